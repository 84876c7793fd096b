/*
 * Tests each workout session page on its own. A WorkoutPageFragmentFactory built over three shared
 * streams creates the fragment by class name, and the test fills in its arguments bundle. host
 * then creates an account, opens the signed-in main screen and adds the page over its content.
 * After using the page's control, each test waits for the actions flow's replay cache to fill and
 * compares the whole cache with one expected SessionAction. The timer test also pushes an event
 * into sideEffects and waits for the page to show it. JUnit makes a new instance for each test, so
 * every test starts with empty streams.
 */
package app.shred.android.feature.workout.presentation.pages

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentSelectionPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.CircuitOverviewPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.model.CircuitOverviewPageUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseCounterType
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.MotivationalQuoteUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.RegularExerciseUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.WorkoutCompleteUiModel
import app.shred.android.feature.workout.presentation.pages.view.ExercisePageOrganism
import app.shred.android.feature.workout.session.quickselection.WorkoutPageFragmentFactory
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each page of a workout session, made by the session's WorkoutPageFragmentFactory (with the session's
 * action channel, side effects and logged reps, its model in the arguments) and hosted alone, sends its
 * action to the session when its control is used.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutPagesTest {
    /**
     * Each test creates its own account on this server under a different email.
     */
    private val server = TestServer.server
    /**
     * With replay = 10, every action a page emits stays in replayCache, so the test reads what was
     * sent without collecting the flow. Comparing the whole cache with a one-element list also
     * proves the click sent nothing else.
     */
    private val actions = MutableSharedFlow<Event>(replay = 10)
    /**
     * A replay slot lets tryEmit store the event even while nothing collects it, and a page that
     * subscribes later still receives the latest event.
     */
    private val sideEffects = MutableSharedFlow<WorkoutSessionEvent>(replay = 1)
    /**
     * Passed to the factory; no test here sets a value on it.
     */
    private val loggedReps = MutableLiveData<LoggedRepsAdapterUiModel>()
    /**
     * Every page built by this factory sends into actions and reads from sideEffects, so one set
     * of streams serves all the pages a test creates.
     */
    private val pages = WorkoutPageFragmentFactory(actions, sideEffects, loggedReps)

    /**
     * A rep-counted exercise. The rep page shows its displayName and repCount and sends its
     * restInSeconds, and the timer test copies it with a new id and counter type.
     */
    private val pushUps = RegularExerciseUiModel(
        exerciseId = 41, displayName = "Push-ups", videoFileLink = "https://videos.example/pushups.mp4",
        relativeCoverImageUri = "pushups.jpg", restInSeconds = 30L, mainCoachTipTitle = "Tip",
        mainCoachTip = "Keep your back straight", coaching = emptyList(), repCount = "12", repText = "reps",
        counterType = ExerciseCounterType.Rep,
    )

    /**
     * Creates the account, opens the signed-in main screen and adds the page with commitNow, so
     * the page is attached before this method goes on.
     */
    private fun host(email: String, page: Fragment): MainActivity {
        server.state().createAccount(email, "secret-1", "Paige", "Pages")
        val main = signedInMainScreen(email)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "page").commitNow()
        // The tests call requireView right after hosting, and it throws while the page has no
        // view.
        waitFor("the page") { page.isResumed && page.view != null }
        return main
    }

    @Test
    fun theRepPageSendsTheRestScreenWhenTheExerciseIsDone() {
        // The next exercise and the quote go in through the arguments and are expected back
        // unchanged in the rest action.
        val next = ExerciseOverviewUiModel("Squats", "15 reps", "squats.jpg", false)
        val quote = MotivationalQuoteUiModel("Keep going.", "Coach")
        val page = pages.createWorkoutPage(ExerciseRepPageFragment::class.java.name).apply {
            // The fragment reads its arguments by these key strings, so a key that differs from
            // the fragment's leaves the page without that value.
            arguments = bundleOf(
                "bundle_key_accent_color_res" to R.color.exercise_orange,
                "bundle_key_exercise_model" to pushUps,
                "bundle_key_next_exercise_overview_model" to next,
                "bundle_key_show_rest_dialog" to true,
                "bundle_key_motivational_quote" to quote,
            )
        }
        host("paige.reps@example.com", page)
        // The page's root view is expected to be the ExercisePageOrganism itself; the cast fails
        // if it is not.
        val organism = page.requireView() as ExercisePageOrganism
        assertEquals("Push-ups", organism.exerciseTitle.text.toString())
        assertEquals("12", organism.exerciseBodyMolecule.exerciseRepCount.count)

        organism.exerciseBodyMolecule.checkButton.performClick()
        waitFor("the done action") { actions.replayCache.isNotEmpty() }
        // The expected action carries restInSeconds 30 from pushUps, together with next and quote;
        // the match relies on the equality of these models.
        assertEquals(listOf<Event>(SessionAction.OnStartRestScreen(30L, next, quote)), actions.replayCache)
    }

    @Test
    fun theTimerPageStartsItsCountdownAndShowsTheTimeTheSessionSends() {
        // The copy keeps pushUps' other fields. Id 42 must match both the start action checked
        // below and the exerciseId of the timer event the test emits.
        val plank = pushUps.copy(exerciseId = 42, displayName = "Plank", repCount = "45", repText = "seconds",
            counterType = ExerciseCounterType.Timer.StandardTimer)
        val page = pages.createWorkoutPage(ExerciseTimerPageFragment::class.java.name).apply {
            arguments = bundleOf(
                "bundle_key_exercise_model" to plank,
                "bundle_key_accent_color_res" to R.color.exercise_orange,
            )
        }
        host("paige.timer@example.com", page)
        val timer = (page.requireView() as ExercisePageOrganism).exerciseBodyMolecule.exerciseTimerCountDownMolecule

        // Tapping the countdown view makes the page ask the session to start the countdown for
        // exercise 42.
        timer.performClick()
        waitFor("the start action") { actions.replayCache.isNotEmpty() }
        assertEquals(listOf<Event>(SessionAction.StartTimedExerciseCountDown(42)), actions.replayCache)

        // 75 seconds left is 1 minute 15 seconds, which the page is expected to show as "1:15".
        // percentLeft is sent but not checked.
        sideEffects.tryEmit(WorkoutSessionEvent.UpdateExerciseTimerView(exerciseId = 42, timeLeftInSeconds = 75L, percentLeft = 40))
        waitFor("the time left") { timer.progressText == "1:15" }
    }

    @Test
    fun theCardioEquipmentPageSendsTheChosenMachine() {
        // CardioEquipmentSelected is compared against this same model, so the click must send the
        // row's own model back.
        val rower = QuickSelectionUiModel.EquipmentUiModel(3, "Rower", "Rowing machine", null)
        val page = pages.createWorkoutPage(CardioEquipmentSelectionPageFragment::class.java.name).apply {
            arguments = bundleOf(
                "bundle_key_equipment_models" to arrayListOf(
                    QuickSelectionUiModel.EquipmentUiModel(1, "Treadmill", "Treadmill", null), rower,
                )
            )
        }
        host("paige.cardio@example.com", page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // childCount counts only the row views the list has created, so this waits until both
        // machines have rows.
        waitFor("the machines") { list.childCount == 2 }

        // The row is found by its title text, "Rowing machine", which is the model's third
        // argument rather than "Rower". single fails unless exactly one row matches.
        val rowerRow = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title_text)!!.text.toString() == "Rowing machine" }
        rowerRow.performClick()
        waitFor("the choice") { actions.replayCache.isNotEmpty() }
        assertEquals(listOf<Event>(SessionAction.CardioEquipmentSelected(rower)), actions.replayCache)
    }

    @Test
    fun theCircuitOverviewListsTheExercisesAndStartsTheCircuit() {
        val page = pages.createWorkoutPage(CircuitOverviewPageFragment::class.java.name).apply {
            // A model for circuit 2 with two exercises; only the list and the next button are
            // checked.
            arguments = bundleOf(
                "bundle_key_circuit_overview_page_model" to CircuitOverviewPageUiModel(
                    circuitNumber = 2, showSkipFooter = true,
                    exercisesOverview = listOf(
                        ExerciseOverviewUiModel("Push-ups", "12 reps", "pushups.jpg", true),
                        ExerciseOverviewUiModel("Squats", "15 reps", "squats.jpg", false),
                    ),
                    numberOfSets = 3, showRestTimer = false, accentColorRes = R.color.exercise_orange,
                    skipMainMessage = "Equipment taken?", skipSubMessage = "Skip this circuit",
                )
            )
        }
        host("paige.circuit@example.com", page)
        val exercises = page.requireView().findViewById<RecyclerView>(R.id.rvExercises)!!
        // Both exercises must have rows before the first row's title is read.
        waitFor("the exercises") { exercises.childCount == 2 }
        assertEquals("Push-ups", exercises.getChildAt(0).findViewById<TextView>(R.id.text_exercise_title)!!.text.toString())

        // The next button sends OnNextClicked, which carries no data.
        page.requireView().findViewById<android.view.View>(R.id.button_next)!!.performClick()
        waitFor("the next action") { actions.replayCache.isNotEmpty() }
        assertEquals(listOf<Event>(SessionAction.OnNextClicked), actions.replayCache)
    }

    @Test
    fun theWorkoutCompletePageShowsTheSummaryAndEndsTheSession() {
        val page = pages.createWorkoutPage(WorkoutCompletePageFragment::class.java.name).apply {
            // Each field is given as display text, so the page is expected to show it unchanged,
            // for example totalExercises "12".
            arguments = bundleOf(
                "bundle_key_workout_completed_ui_model" to WorkoutCompleteUiModel(
                    title = "Workout complete", totalExercises = "12", onTrackPercentText = "80%",
                    workoutTime = "32 min", workoutStyleText = "Strength", muscleSplitText = "Legs",
                    showQuickCardio = true, quickCardioCompleted = false, quickHiitCompleted = false,
                )
            )
        }
        host("paige.complete@example.com", page)
        val view = page.requireView()
        assertEquals("Workout complete", view.findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals("12", view.findViewById<TextView>(R.id.total_exercises_value_text)!!.text.toString())

        // The done button ends the session through OnSessionEnd.
        view.findViewById<android.view.View>(R.id.button_done)!!.performClick()
        waitFor("the done action") { actions.replayCache.isNotEmpty() }
        assertEquals(listOf<Event>(SessionAction.OnSessionEnd), actions.replayCache)
    }
}
