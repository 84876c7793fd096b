/*
 * Runs today's workout end to end on Robolectric against the test server. A test signs in, builds
 * the workout path activity from the intent the dashboard uses, starts from the selection fragment
 * and then steps through the session fragment's pager pages. The helpers build on each other:
 * openTheSelectionScreen prepares a subscribed account with a plan, startTodaysWorkout presses
 * start and waits for LoadedState, and firstExercisePage and chooseAlternate work on the session
 * that returns. Pages advance through finishCurrentPage, and every wait is a waitFor poll. Results
 * are read from the session manager, the WorkoutPathEndpoints and WorkoutEndpoints records,
 * WorkManager, or activities recreated to simulate rotation.
 */
package app.shred.android.feature.workout.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.feature.workout.circuit.SessionAction
import app.workout.alternate.ExerciseOptionsBottomSheet
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentSelectionPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.CircuitOverviewPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerPageFragment
import app.shred.android.feature.workout.presentation.pages.view.ExercisePageOrganism
import app.workout.exercise.overview.ExerciseOverviewAdapter
import app.shred.android.feature.workout.circuit.CoachTipsDialogFragment
import app.shred.android.feature.workout.circuit.QuickWorkoutCircuitOverviewDialogFragment
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
import app.shred.android.feature.workout.session.quickselection.QuickSelectionAdapter
import app.testing.allFragments
import app.testing.rowAt
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import app.testing.finishCurrentPage
import app.testing.finishTheWorkout
import app.testing.buildActivity
import app.testing.recreate
import app.workout.circuit.exercise.ui.ExerciseRestDialogFragment
import android.widget.EditText
import app.mellebex.ui.MelleBexBottomSheet
import stubs.server.WorkoutEndpoints
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.mellebex.model.LoggedReps
import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.server.WorkoutPathEndpoints

/**
 * Today's workout: started from the selection screen as the training dashboard opens it, run exercise by exercise
 * and completed through the session's own pages.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionTest {
    /**
     * Each test uses its own account email on this server, and the endpoint records are read back
     * by that email.
     */
    private val server = TestServer.server


    /** Sessions that log reps save in the background: each test starts its own WorkManager (see WorkoutSessionTrackingTest). */
    @Before
    @After
    fun forgetWorkManager() {
        // Reflection sets the private static default instance to null, so a WorkManager left
        // behind by an earlier test is not found by the next one. Because this method is marked
        // both @Before and @After, it runs around every test.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Because the type is reified, the filter by T can run at runtime. The function returns the
     * first match, or null when none is attached.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = allFragments(fm).filterIsInstance<T>().firstOrNull()

    /** Signs [email] in and opens today's workout's selection screen as the training dashboard does. */
    private fun openTheSelectionScreen(email: String): WorkoutStartSelectionFragment {
        // Registration stores the plan the user chose (RegisterWorkoutSettings.trainingPlan).
        server.state().createAccount(email, "secret-1", "Sam", "Session").settings.addProperty("trainingPlan", "Gym")
        // The plan's GymStandard workouts need a subscription.
        server.state().setSubscribed(email, true)
        // main serves only as the Context for the intent built below.
        val main = signedInMainScreen(email)
        // The extras of TrainingFragment.launchWorkoutPath for today's plan.
        val intent = Intent(main, WorkoutPathActivity::class.java)
            .putExtra("resumingWorkout", false)
        // The path activity is built straight from the intent and brought to resumed by setup,
        // rather than being launched from main.
        val activity = buildActivity(WorkoutPathActivity::class.java, intent).setup().get()

        // At first the fragment, its binding or the visible button may all be missing. The safe
        // calls keep the poll running until the button shows, so callers can click it at once.
        waitFor("the selection screen") {
            find<WorkoutStartSelectionFragment>(activity.supportFragmentManager)?.binding?.startWorkoutButton?.visibility == View.VISIBLE
        }
        return find<WorkoutStartSelectionFragment>(activity.supportFragmentManager)!!
    }

    /** Signs [email] in and starts today's workout from the selection screen; returns the session screen. */
    private fun startTodaysWorkout(email: String): WorkoutSessionFragment {
        val selection = openTheSelectionScreen(email)
        val activity = selection.requireActivity()
        // The session fragment is then looked up in the same activity's fragment manager as the
        // selection screen.
        selection.binding!!.startWorkoutButton.performClick()

        // The safe calls cover the session fragment or its view model not existing yet.
        // LoadedState marks the workout as ready to step through.
        waitFor("the session") {
            find<WorkoutSessionFragment>(activity.supportFragmentManager)?.viewModel?.stateLiveData?.value is WorkoutSessionState.LoadedState
        }
        return find<WorkoutSessionFragment>(activity.supportFragmentManager)!!
    }

    /** Gets past the circuit's overview; returns the first exercise's page once it shows. */
    private fun firstExercisePage(session: WorkoutSessionFragment): ExercisePageOrganism {
        // Position 0 is the circuit's overview, and finishing it moves the pager to position 1,
        // the first exercise.
        finishCurrentPage(session)
        // The test treats createFragment(1) as returning the page instance the pager shows.
        // Waiting for that page to be resumed with a view confirms this before its root is cast.
        val page = session.adapter.createFragment(1)
        waitFor("the first exercise") { session.binding!!.vpSession.currentItem == 1 && page.isResumed && page.view != null }
        // An exercise page's root view is an ExercisePageOrganism, which exposes its buttons and
        // texts directly.
        return page.requireView() as ExercisePageOrganism
    }

    /** In the open options sheet, picks the alternate [name] of [count] and asks to replace the exercise; returns the sheet. */
    private fun chooseAlternate(session: WorkoutSessionFragment, name: String, count: Int): View {
        // The sheet is a child of the session fragment, so it is looked up in the session's child
        // manager, not in the activity's.
        waitFor("the options sheet") { find<ExerciseOptionsBottomSheet>(session.childFragmentManager)?.view != null }
        val sheet = find<ExerciseOptionsBottomSheet>(session.childFragmentManager)!!.requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.alternate_exercises_recycler_view)!!
        // The search below looks only at attached child views, not at the adapter, so it waits
        // until every alternate has a row.
        waitFor("the alternates") { list.childCount == count }
        // single fails the test if no row, or more than one row, carries this title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title_text)!!.text.toString() == name }
        // Tapping the image selects the row and reveals its save button. Save then brings up the
        // sheet's confirmation, where the caller picks the final choice on the returned sheet
        // view.
        row.findViewById<View>(R.id.exercise_image)!!.performClick()
        waitFor("the save button") { row.findViewById<View>(R.id.save_button_container)!!.visibility == View.VISIBLE }
        row.findViewById<View>(R.id.save_button)!!.performClick()
        waitFor("the confirmation") { sheet.findViewById<View>(R.id.alternate_confirmation_container)!!.visibility == View.VISIBLE }
        return sheet
    }

    @Test
    fun theSelectionScreenShowsItsChoicesBelowThePlanSwitch() {
        val selection = openTheSelectionScreen("paula.plan@example.com")
        val root = selection.requireActivity().window.decorView
        // Robolectric gives the decor view no real size, so it is measured and laid out at 1080 by
        // 1920 to make visible rectangles meaningful.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // getGlobalVisibleRect is true only if some part of the style group lies inside that
        // laid-out screen.
        assertTrue(selection.binding!!.styleGroup.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun aUserStartsTodaysWorkoutGoesThroughItsExercisesAndCompletesIt() {
        val email = "sam.session@example.com"
        val session = startTodaysWorkout(email)
        val activity = session.requireActivity()
        val manager = session.viewModel.workoutSessionManager
        val workoutId = manager.workout!!.id
        // Starting the workout already records a progress entry for this workout that is not
        // completed.
        assertTrue(WorkoutPathEndpoints.progress(email).any { it.workoutId == workoutId && !it.completed })

        finishTheWorkout(session)
        // finishTheWorkout steps through every page, after which every exercise counts as
        // completed.
        assertEquals(manager.exercises.size, manager.completedExerciseCount)
        // last picks the newest entry for this workout, so the record made at the start cannot
        // satisfy the check.
        val recorded = WorkoutPathEndpoints.progress(email).last { it.workoutId == workoutId }
        assertTrue(recorded.completed)
        assertEquals("Workout completed", recorded.status)

        waitFor("the completion page") { find<WorkoutCompletePageFragment>(session.childFragmentManager)?.view != null }
        find<WorkoutCompletePageFragment>(session.childFragmentManager)!!.requireView()
            .findViewById<View>(R.id.button_done)!!.performClick()
        // Done is expected to finish the activity with RESULT_OK, while leaving with back in the
        // next test gives RESULT_CANCELED.
        waitFor("the screen closed") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun leavingTheSessionRecordsTheWorkoutAsInterrupted() {
        val email = "lena.leaving@example.com"
        val session = startTodaysWorkout(email)
        val activity = session.requireActivity()
        val pager = session.binding!!.vpSession
        repeat(2) { // the circuit's overview, then its first exercise
            val position = pager.currentItem
            finishCurrentPage(session)
            waitFor("the page after $position") { pager.currentItem != position }
        }
        // Only one exercise is done at the moment of leaving, so the record must be partial.
        assertEquals(1, session.viewModel.workoutSessionManager.completedExerciseCount)

        session.binding!!.buttonBack.performClick()
        waitFor("the screen closed") { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The newest record for this email is the one sent on leaving.
        val recorded = WorkoutPathEndpoints.progress(email).last()
        assertEquals("Partially Completed", recorded.status)
        assertTrue(!recorded.completed)
    }

    @Test
    fun anAlternateChosenForGoodInTheSessionIsKeptByTheServer() {
        val email = "alma.alternate@example.com"
        val session = startTodaysWorkout(email)
        // The session is still on the circuit overview, and the swap acts on the current exercise.
        val exercise = session.viewModel.workoutSessionManager.currentExercise().parentExercise
        val alternate = exercise.alternateExercises.last()

        // As the circuit overview dialog's swap footer sends it.
        session.viewModel.actionChannel.tryEmit(SessionAction.OnSwapExercise)
        // The sheet's secondary_button keeps the alternate for good, which the server check below
        // confirms.
        chooseAlternate(session, alternate.displayName, exercise.alternateExercises.size)
            .findViewById<View>(R.id.secondary_button)!!.performClick()

        // The server stores the alternate under the original exercise's id, and the session's
        // current exercise then takes the alternate's id.
        waitFor("the alternate kept") { WorkoutPathEndpoints.alternate(email, exercise.id) == alternate.id }
        waitFor("the alternate in the session") { session.viewModel.workoutSessionManager.currentExercise().parentExercise.id == alternate.id }
    }

    @Test
    fun anAlternateChosenJustForNowShowsOnTheExercisePage() {
        val email = "jo.justonce@example.com"
        val session = startTodaysWorkout(email)
        val page = firstExercisePage(session)
        val exercise = session.viewModel.workoutSessionManager.currentExercise().parentExercise
        val alternate = exercise.alternateExercises.last()

        // The page's log button opens the same options sheet with its alternates.
        page.logRepButton.performClick()
        chooseAlternate(session, alternate.displayName, exercise.alternateExercises.size)
            .findViewById<View>(R.id.just_for_now_button)!!.performClick()

        waitFor("the alternate on the page") { page.exerciseTitle.text.toString() == alternate.displayName }
        assertEquals(alternate.id, session.viewModel.workoutSessionManager.currentExercise().parentExercise.id)
        // A choice made just for now changes the session and the page but stores nothing on the
        // server for the original exercise.
        assertEquals(null, WorkoutPathEndpoints.alternate(email, exercise.id))
    }

    @Test
    fun theExerciseListShowsTheCurrentCircuitAndClosesWithItsButtons() {
        val session = startTodaysWorkout("olga.overview@example.com")
        val pager = session.binding!!.vpSession
        // adapter.pages holds the page fragments by pager position, and the current one is the
        // circuit overview.
        val overview = session.adapter.pages[pager.currentItem] as CircuitOverviewPageFragment
        waitFor("the circuit overview") { overview.view != null }
        // The list is copied with toList, so later changes to that adapter cannot change the
        // expected items.
        val exercises = (overview.requireView().findViewById<RecyclerView>(R.id.rvExercises)!!.adapter as ExerciseOverviewAdapter).items.toList()
        finishCurrentPage(session)
        // The bottom bar being visible marks the exercise page as settled before the list button
        // is used.
        waitFor("the first exercise") { pager.currentItem == 1 && session.binding!!.layoutBottomBar.visibility == View.VISIBLE }

        val activity = session.requireActivity()
        // The dialog is opened once for each button, so both close_button and button_next are
        // checked to close it. Neither moves the pager, as the assertion after the loop shows.
        for (button in listOf(R.id.close_button, R.id.button_next)) {
            session.binding!!.buttonExerciseList.performClick()
            waitFor("the circuit list") { find<QuickWorkoutCircuitOverviewDialogFragment>(activity.supportFragmentManager)?.view != null }
            val dialog = find<QuickWorkoutCircuitOverviewDialogFragment>(activity.supportFragmentManager)!!
            val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvExercises)!!
            // This guards against an empty expected list, which would let the equality below pass
            // trivially.
            assertTrue(exercises.isNotEmpty())
            assertEquals(exercises, (list.adapter as ExerciseOverviewAdapter).items)
            dialog.requireView().findViewById<View>(button)!!.performClick()
            waitFor("the circuit list closed") { find<QuickWorkoutCircuitOverviewDialogFragment>(activity.supportFragmentManager) == null }
        }
        assertEquals(1, pager.currentItem)

        // After a rotation the list cannot reach the session, so it closes; the recreated session opens it again.
        session.binding!!.buttonExerciseList.performClick()
        waitFor("the circuit list") { find<QuickWorkoutCircuitOverviewDialogFragment>(activity.supportFragmentManager)?.view != null }
        // recreate rebuilds the activity as a rotation would and returns the new instance. From
        // here on, fragments must be looked up in that instance's manager.
        val screen = recreate(activity)
        waitFor("the circuit list closed") { find<QuickWorkoutCircuitOverviewDialogFragment>(screen.supportFragmentManager) == null }
        val again = find<WorkoutSessionFragment>(screen.supportFragmentManager)!!
        // The recreated session fragment may not have a binding yet, hence the safe calls.
        waitFor("the session again") { again.binding?.layoutBottomBar?.visibility == View.VISIBLE }
        again.binding!!.buttonExerciseList.performClick()
        waitFor("the circuit list again") { find<QuickWorkoutCircuitOverviewDialogFragment>(screen.supportFragmentManager)?.view != null }
        val list = find<QuickWorkoutCircuitOverviewDialogFragment>(screen.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.rvExercises)!!
        assertEquals(exercises, (list.adapter as ExerciseOverviewAdapter).items)
    }

    @Test
    fun theCoachTipsButtonOfAnExercisePageOpensItsTips() {
        val session = startTodaysWorkout("cleo.coachtips@example.com")
        val page = firstExercisePage(session)
        val exercise = session.viewModel.workoutSessionManager.currentExercise().parentExercise

        page.exerciseBodyMolecule.coachTipButton.performClick()
        waitFor("the coach tips") { find<CoachTipsDialogFragment>(session.childFragmentManager)?.view != null }
        val tips = find<CoachTipsDialogFragment>(session.childFragmentManager)!!.requireView()
        assertEquals(exercise.displayName, tips.findViewById<TextView>(R.id.exercise_title_text)!!.text.toString())
        // The tips list holds one row per coaching entry of the current exercise.
        assertEquals(exercise.coaching.size, tips.findViewById<RecyclerView>(R.id.coach_tips_list)!!.adapter!!.itemCount)
    }

    @Test
    fun anExerciseTimerRunsAfterItsCountIn() {
        val session = startTodaysWorkout("tim.timer@example.com")
        val pager = session.binding!!.vpSession
        // This loop relies on today's workout having a timed exercise, since it stops only on a
        // timer page. Each pass waits for the pager to leave the position it started from.
        while (session.adapter.createFragment(pager.currentItem) !is ExerciseTimerPageFragment) {
            val position = pager.currentItem
            finishCurrentPage(session)
            waitFor("the page after $position") { pager.currentItem != position }
        }
        val page = session.adapter.createFragment(pager.currentItem)
        waitFor("the timer page") { page.isResumed && page.view != null }
        // The countdown view sits inside the page's exercise body.
        val timer = (page.requireView() as ExercisePageOrganism).exerciseBodyMolecule.exerciseTimerCountDownMolecule

        // Clicking the countdown is what starts it.
        timer.performClick()
        // The 3-2-1 count-in, then the exercise's own seconds, down to its last one.
        waitFor("the timer run down") { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); timer.progressText == "1" }
    }

    @Test
    fun repsLoggedForAnExerciseAreSavedInTheBackgroundWhenItIsDone() {
        val session = startTodaysWorkout("bea.background@example.com")
        firstExercisePage(session)
        val manager = session.viewModel.workoutSessionManager
        // logReps is called on the test thread through runBlocking, and getOrThrow turns a failed
        // result into a test failure. The set goes straight through the manager rather than
        // through the sheets.
        runBlocking {
            manager.logReps(LoggedReps(RepComplexity.Hard, MeasureType.WeightMeasure, manager.currentExercise().set.value,
                System.currentTimeMillis(), 40.0)).getOrThrow()
        }

        // Finishing the page marks the exercise done, which is when the save is expected to run.
        finishCurrentPage(session)
        val workManager = WorkManager.getInstance(session.requireContext())
        waitFor("the progress saved") {
            // get() blocks on the work query. The poll passes once any run of the unique work has
            // succeeded.
            workManager.getWorkInfosForUniqueWork("WORKOUT_PROGRESS_SAVER_TAG").get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
    }

    @Test
    fun twoSetsLoggedInTheSessionReachTheServerAndTheLoggedHistory() {
        val email = "lia.log@example.com"
        val session = startTodaysWorkout(email)
        val pager = session.binding!!.vpSession
        val manager = session.viewModel.workoutSessionManager
        // The first exercise's id, used below to recognise its second round.
        val exercise = manager.currentExercise().parentExercise
        // The page's log button, then the options sheet's; returns the sheet.
        val openOptions = { page: ExercisePageOrganism ->
            page.logRepButton.performClick()
            waitFor("the options sheet") { find<ExerciseOptionsBottomSheet>(session.childFragmentManager)?.view != null }
            find<ExerciseOptionsBottomSheet>(session.childFragmentManager)!!
        }
        // Logs value through the options sheet's log button and the reps log sheet. It then waits
        // until the session's current reps equal that number, so the save has finished before the
        // test moves on.
        val logSet = { page: ExercisePageOrganism, value: String ->
            openOptions(page).requireView().findViewById<View>(R.id.log_button)!!.performClick()
            waitFor("the reps log") { find<MelleBexBottomSheet>(session.childFragmentManager)?.view != null }
            val log = find<MelleBexBottomSheet>(session.childFragmentManager)!!.requireView()
            log.findViewById<EditText>(R.id.edit_text_value)!!.setText(value)
            log.findViewById<View>(R.id.button_save)!!.performClick()
            waitFor("the set kept") { manager.sessionState.currentReps()?.value == value.toDouble() }
        }
        logSet(firstExercisePage(session), "40")
        // A do-while is needed because the current exercise is already this one right after
        // logging. At least one page must pass, and the loop stops when the same exercise comes
        // round again.
        do { // to the exercise's second round
            val position = pager.currentItem
            finishCurrentPage(session)
            waitFor("the page after $position") { pager.currentItem != position }
        } while (manager.currentExercise().parentExercise.id != exercise.id)
        val page = session.adapter.createFragment(pager.currentItem)
        waitFor("the second round") { page.isResumed && page.view != null }
        logSet(page.requireView() as ExercisePageOrganism, "45")

        // On the second round, the history in the options sheet lists both sets.
        val history = openOptions(page.requireView() as ExercisePageOrganism).requireView().findViewById<RecyclerView>(R.id.rv_log_history)!!
        waitFor("the history") { history.adapter?.itemCount == 2 }
        // The sheet is dismissed before the page is finished.
        find<ExerciseOptionsBottomSheet>(session.childFragmentManager)!!.dismiss()
        finishCurrentPage(session)
        waitFor("the sets on the server") {
            // Order matters here: the server's logs for this exercise must be exactly 40 followed
            // by 45.
            WorkoutEndpoints.logs(server.account(email), exercise.id).map { it.value } == listOf(40.0, 45.0)
        }
    }

    @Test
    fun aRotationKeepsTheRestAndClosesTheLogSheetsWhichThePlusOpens() {
        val session = startTodaysWorkout("rory.rotate@example.com")
        val pager = session.binding!!.vpSession
        // To the first exercise with a rest after it, then its rest.
        while ((session.adapter.createFragment(pager.currentItem) as? ExerciseRepPageFragment)?.showRestDialog != true) {
            val position = pager.currentItem
            finishCurrentPage(session)
            waitFor("the page after $position") { pager.currentItem != position }
        }
        val page = session.adapter.createFragment(pager.currentItem)
        waitFor("the exercise") { page.isResumed && page.view != null }
        (page.requireView() as ExercisePageOrganism).exerciseBodyMolecule.checkButton.performClick()
        waitFor("the rest") { find<ExerciseRestDialogFragment>(session.childFragmentManager)?.view != null }

        // The rest comes back after a rotation, and its next button moves the session on.
        var screen = recreate(session.requireActivity())
        var again = find<WorkoutSessionFragment>(screen.supportFragmentManager)!!
        waitFor("the rest again") { find<ExerciseRestDialogFragment>(again.childFragmentManager)?.view != null }
        // The position is saved so the wait can tell when the next button has moved the pager.
        val position = again.binding!!.vpSession.currentItem
        find<ExerciseRestDialogFragment>(again.childFragmentManager)!!.requireView().findViewById<View>(R.id.next_button)!!.performClick()
        waitFor("the next page") { again.binding!!.vpSession.currentItem != position }

        // The options sheet's plus opens the reps log, whose value takes a decimal point typed inside it.
        val shown = { again.childFragmentManager.findFragmentByTag("f${again.binding!!.vpSession.currentItem}") }
        // FragmentStateAdapter tags each page "f" followed by its item id. This lookup assumes
        // that ids equal positions, which is the adapter's default.
        waitFor("the page") { shown()?.isResumed == true && shown()?.view is ExercisePageOrganism }
        (shown()!!.requireView() as ExercisePageOrganism).logRepButton.performClick()
        waitFor("the options sheet") { find<ExerciseOptionsBottomSheet>(again.childFragmentManager)?.view != null }
        // The sheet's plus button opens the reps log directly.
        find<ExerciseOptionsBottomSheet>(again.childFragmentManager)!!.requireView().findViewById<View>(R.id.button_log_plus)!!.performClick()
        waitFor("the reps log") { find<MelleBexBottomSheet>(again.childFragmentManager)?.view != null }
        val value = find<MelleBexBottomSheet>(again.childFragmentManager)!!.requireView().findViewById<EditText>(R.id.edit_text_value)!!
        value.setText("1234")
        // Inserting at index 1 of "1234" gives "1.234", so the field must accept a point placed
        // inside the number, not only at its end.
        value.text.insert(1, ".")
        assertEquals("1.234", value.text.toString())

        // After a rotation the sheets cannot reach the session, so they close; the session goes on.
        screen = recreate(screen)
        again = find<WorkoutSessionFragment>(screen.supportFragmentManager)!!
        // Both sheets must be gone from the recreated session's child manager.
        waitFor("the sheets to close") {
            find<MelleBexBottomSheet>(again.childFragmentManager) == null && find<ExerciseOptionsBottomSheet>(again.childFragmentManager) == null
        }
        // The session itself stays loaded after its sheets close.
        assertTrue(again.viewModel.stateLiveData.value is WorkoutSessionState.LoadedState)
    }

    @Test
    fun aQuickCardioPickedAfterTheWorkoutRunsAndIsRecorded() {
        val email = "quinn.quickcardio@example.com"
        val session = startTodaysWorkout(email)
        val manager = session.viewModel.workoutSessionManager
        val workoutId = manager.workout!!.id
        val pager = session.binding!!.vpSession
        finishTheWorkout(session)
        waitFor("the completion page") { find<WorkoutCompletePageFragment>(session.childFragmentManager)?.view != null }
        val complete = find<WorkoutCompletePageFragment>(session.childFragmentManager)!!.requireView()
        // The quick cardio panel is tapped before its start button.
        complete.findViewById<View>(R.id.quick_cardio_panel)!!.performClick()
        complete.findViewById<View>(R.id.button_start_quick_cardio)!!.performClick()

        // Once quick cardio starts, the completion page sits at position 0 and the machine choice
        // at position 1, as pages[0] below also shows.
        val machines = session.adapter.pages[1] as CardioEquipmentSelectionPageFragment
        waitFor("the machines page") { pager.currentItem == 1 && machines.isResumed && machines.view != null }
        val list = machines.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val names = (list.adapter as QuickSelectionAdapter).items.map { it.name }
        // The machine list must be exactly these two entries, in this order.
        assertEquals(listOf("Treadmill", "Rower"), names)
        list.rowAt(names.indexOf("Treadmill")).performClick()

        waitFor("the quick cardio") { session.viewModel.stateLiveData.value is WorkoutSessionState.LoadedState }
        // Taking the first name of the first equipment entry from every exercise and removing
        // duplicates leaves only Treadmill.
        assertEquals(listOf("Treadmill"), manager.exercises.map { it.parentExercise.equipment[0][0].name }.distinct())
        // Each pass presses the current machine page's check button. The wait also ends on
        // CompletedState, because the last check may end the session without moving the pager.
        while (session.viewModel.stateLiveData.value !is WorkoutSessionState.CompletedState) {
            val position = pager.currentItem
            val page = session.adapter.createFragment(position) as CardioEquipmentExercisePageFragment
            waitFor("the machine's page $position") { page.isResumed && page.binding != null }
            page.binding!!.checkButton.performClick()
            waitFor("the page after $position") {
                pager.currentItem != position || session.viewModel.stateLiveData.value is WorkoutSessionState.CompletedState
            }
        }
        val done = session.adapter.pages[0] as WorkoutCompletePageFragment
        waitFor("the completion page again") { done.view != null }
        assertEquals(View.VISIBLE, done.requireView().findViewById<View>(R.id.completed_quick_cardio_panel)!!.visibility)
        assertEquals(View.GONE, done.requireView().findViewById<View>(R.id.quick_cardio_panel)!!.visibility)
        // single requires exactly one record of this kind. It must belong to the same workout, be
        // completed, and carry the cardio flag in the last body sent.
        val recorded = WorkoutPathEndpoints.progress(email).single { it.kind == "shred" }
        assertEquals(workoutId, recorded.workoutId)
        assertTrue(recorded.completed)
        assertTrue(recorded.lastBody.get("completed_cardio_shred").asBoolean)
    }

    @Test
    fun theNextExercisePageShowsItsOwnLoggedLineNotTheSetJustLogged() {
        val session = startTodaysWorkout("nell.nextline@example.com")
        val manager = session.viewModel.workoutSessionManager
        val first = firstExercisePage(session)
        // The first exercise's id, compared against the next page's exercise below.
        val logged = manager.currentExercise().parentExercise.id
        first.logRepButton.performClick()
        waitFor("the options sheet") { find<ExerciseOptionsBottomSheet>(session.childFragmentManager)?.view != null }
        find<ExerciseOptionsBottomSheet>(session.childFragmentManager)!!.requireView().findViewById<View>(R.id.log_button)!!.performClick()
        waitFor("the reps log") { find<MelleBexBottomSheet>(session.childFragmentManager)?.view != null }
        val log = find<MelleBexBottomSheet>(session.childFragmentManager)!!.requireView()
        log.findViewById<EditText>(R.id.edit_text_value)!!.setText("14")
        log.findViewById<View>(R.id.button_save)!!.performClick()
        // The first page's logged line shows the 14 that was just saved.
        waitFor("the set on its page") { first.recentLoggedText.text.toString().contains("14") }
        find<ExerciseOptionsBottomSheet>(session.childFragmentManager)?.dismiss()

        val pager = session.binding!!.vpSession
        finishCurrentPage(session)
        // Finishing the first exercise moves the pager to position 2.
        waitFor("the next exercise") { pager.currentItem == 2 }
        val next = session.adapter.createFragment(2) as ExerciseRepPageFragment
        waitFor("its page") { next.isResumed && next.view != null }
        // The next page belongs to a different exercise, so the 14 logged earlier does not apply
        // to it.
        assertTrue(manager.currentExercise().parentExercise.id != logged)
        val line = (next.requireView() as ExercisePageOrganism).recentLoggedText
        // Its line must show the log_weight string rather than the value logged on the first page.
        waitFor("its own logged line") { line.text.toString() == session.getString(R.string.log_weight) }
    }
}
