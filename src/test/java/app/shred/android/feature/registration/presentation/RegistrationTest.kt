/*
 * Drives the registration activity's navigation graph through the questionnaire pager, then down
 * one of four paths: e-mail sign-up, the e-mail form's errors, a Facebook device account, or the
 * beginner fitness test. Each test then checks what the server holds or what the screens show.
 * current() idles the main looper and returns the nav host's primary fragment, and page() finds a
 * questionnaire page among the tab fragment's children after giving the pager a second to settle.
 * The settings sent at sign-up are read back from the server account's settings object by key.
 */
package app.shred.android.feature.registration.presentation

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.registration.inject.FitnessCircuitTestFragment
import app.registration.inject.FitnessTestRepsFragment
import app.shred.android.R
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.model.Gender
import app.testing.TestServer
import app.testing.waitFor
import app.testing.buildActivity
import com.facebook.login.LoginManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Sign-up: the questionnaire, then registration with e-mail, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val server = TestServer.server

    /**
     * Lazy, so the activity is built only when a test first touches it, after any seeding the test
     * did before that.
     */
    private val activity by lazy { buildActivity(RegistrationActivity::class.java).setup().get() }

    /** The fragment the registration graph shows now. */
    private fun current(): Fragment {
        // Idling first lets a pending navigation finish, so the fragment returned is the one the
        // last click led to.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.registration_nav_host_fragment) as NavHostFragment
        // The nav host makes its shown destination the primary navigation fragment of its child
        // manager.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The questionnaire page of the given class (the pager builds a page when it scrolls to it). */
    private fun <T : Fragment> page(type: Class<T>): View {
        val tabs = current() as QuestionnaireTabFragment
        // One second of main-looper time lets the pager's move to the next page finish, because a
        // page is built only when the pager reaches it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // first() fails if the pager has not built a page of that class yet.
        return tabs.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()
    }

    private fun View.item(position: Int): View {
        val list = findViewById<RecyclerView>(R.id.items)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Measured and laid out at a fixed size so the item at position has a bound view holder;
        // otherwise the !! below fails.
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.clickItem(position: Int) {
        item(position).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Get started, then every questionnaire page (skill level item [level]), ending on the e-mail form or the registration choice. */
    private fun answerTheQuestionnaire(level: Int = 1, useEmail: Boolean = true) {
        current().requireView().findViewById<Button>(R.id.get_started_button)!!.performClick()
        page(GenderSelectionFragment::class.java).findViewById<View>(R.id.male)!!.performClick()
        ShadowLooper.idleMainLooper()
        page(WorkoutConfigurationTypeSelectionFragment::class.java).findViewById<View>(R.id.home_button_selection)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The default position 1 is the one the first test expects to be saved as the intermediate
        // skill level.
        page(WorkoutEnvironmentSelectionFragment::class.java).clickItem(level) // 0 beginner, 1 intermediate
        // day_4 comes back from the server as 4 workouts in the plan.
        page(WorkoutDaysFragment::class.java).findViewById<View>(R.id.day_4)!!.performClick()
        ShadowLooper.idleMainLooper()
        page(WorkoutGoalFragment::class.java).clickItem(0)
        page(IntenseSelectionFragment::class.java).clickItem(1)
        page(WorkoutLengthFragment::class.java).clickItem(1)
        page(CoachingStyleFragment::class.java).clickItem(0) // positive
        // The coaching-style pick is the last page; after it the graph leaves the pager for the
        // registration choice.
        waitFor("the registration choice") { current() is RegistrationSelectionFragment }
        if (!useEmail) return
        current().requireView().findViewById<View>(R.id.use_email_button)!!.performClick()
        waitFor("the e-mail form") { current() is RegisterWithEmailFragment }
    }

    private fun fillAndRegister(name: String, email: String, password: String) {
        val form = current().requireView()
        form.findViewById<EditText>(R.id.name)!!.setText(name)
        form.findViewById<EditText>(R.id.email)!!.setText(email)
        form.findViewById<EditText>(R.id.password)!!.setText(password)
        // The terms box is ticked in every call, so any error shown comes from the name, e-mail or
        // password.
        form.findViewById<CheckBox>(R.id.terms_checkbox)!!.isChecked = true
        form.findViewById<Button>(R.id.register_button)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theQuestionnaireAndEmailSignUpCreateTheAccountWithTheChosenSettings() {
        answerTheQuestionnaire()
        fillAndRegister("Dana Reed", "dana.signup@example.com", "secret-12")
        // The account must exist on the server before the screen change is checked.
        waitFor("the account") { server.state().account("dana.signup@example.com") != null }
        waitFor("the next screen") { current() !is RegisterWithEmailFragment }

        val account = server.account("dana.signup@example.com")
        assertEquals("Dana", account.firstName)
        assertEquals("Reed", account.lastName)
        val settings = account.settings
        // Each setting is compared with the enum's value as a string; the day count is compared as
        // an int.
        assertEquals(Gender.MALE.value, settings.get("gender").asString)
        assertEquals(TrainingPlan.HOME.value, settings.get("trainingPlan").asString)
        assertEquals(TrainingEnvironmentType.INTERMEDIATE.value, settings.get("skillLevel").asString)
        assertEquals(4, settings.get("workoutsNumberInPlanning").asInt)
        assertEquals(CoachingStyle.POSITIVE.value, settings.get("coachingStyle").asString)
        assertNotNull(account.goal)
        // Not a beginner, so no fitness test: the plan is optimized right away.
        assertTrue(current() is OptimizingTrainingPlanFragment)
    }

    @Test
    fun aTakenEmailAndAnEmptyNameShowTheFormErrors() {
        server.state().createAccount("eve.taken@example.com", "secret-34", "Eve", "Old")
        answerTheQuestionnaire()

        // The empty name is refused on the device: the field carries the required-name error and
        // no account is created.
        fillAndRegister("", "new.person@example.com", "secret-34")
        val form = current().requireView()
        assertEquals(activity.getString(R.string.onboarding_name_required), form.findViewById<EditText>(R.id.name)!!.error)
        assertNull(server.state().account("new.person@example.com"))

        // A second submit with a taken e-mail reaches the server, which refuses it.
        fillAndRegister("Eve New", "eve.taken@example.com", "secret-34")
        // Reuses the view from the first attempt, which holds only because the form stays shown
        // after the refusal.
        val error = form.findViewById<TextView>(R.id.error_message)!!
        waitFor("the server's refusal") { error.visibility == View.VISIBLE }
        assertEquals("This e-mail is already used", error.text.toString())
        // The existing account's last name is unchanged, so the refused request did not overwrite
        // it.
        assertEquals("Old", server.account("eve.taken@example.com").lastName)
    }

    @Test
    fun aFacebookUserIsRegisteredWithTheChosenSettings() {
        // The same token and id are registered with the server and handed to LoginManager, so the
        // login the button starts can be matched to this account.
        server.state().addFacebookUser("fb-token-kim", "fb-kim", "kim.facebook@example.com", "Kim", "Lane")
        LoginManager.getInstance().setDeviceAccount("fb-token-kim", "fb-kim", "Kim Lane", "kim.facebook@example.com")
        try {
            answerTheQuestionnaire(useEmail = false)
            current().requireView().findViewById<View>(R.id.login_facebook_button)!!.performClick()
            waitFor("the next screen") { current() is OptimizingTrainingPlanFragment }
        } finally {
            LoginManager.getInstance().setDeviceAccount(null, null, null, null)
        }
        val account = server.account("kim.facebook@example.com")
        assertEquals("fb-kim", account.facebookId)
        assertEquals(TrainingPlan.HOME.value, account.settings.get("trainingPlan").asString)
        assertEquals(4, account.settings.get("workoutsNumberInPlanning").asInt)
    }

    /** The goal list follows the gender chosen, and the recommended style the answers given (a gym plan). */
    @Test
    fun aWomanIsOfferedTheWomensGoalsAndTheStyleHerAnswersRecommend() {
        current().requireView().findViewById<Button>(R.id.get_started_button)!!.performClick()
        page(GenderSelectionFragment::class.java).findViewById<View>(R.id.female)!!.performClick()
        ShadowLooper.idleMainLooper()
        page(WorkoutConfigurationTypeSelectionFragment::class.java).findViewById<View>(R.id.gym_button_selection)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Gym plan, beginner level and female: the answers the recommended style below depends on.
        page(WorkoutEnvironmentSelectionFragment::class.java).clickItem(0) // beginner
        page(WorkoutDaysFragment::class.java).findViewById<View>(R.id.day_4)!!.performClick()
        ShadowLooper.idleMainLooper()
        val goals = page(WorkoutGoalFragment::class.java)
        // The first goal carries the women's wording, which shows the list follows the gender
        // chosen.
        assertEquals(activity.getString(R.string.female_stronger_goal), goals.item(0).findViewById<TextView>(R.id.top_label)!!.text.toString())
        goals.clickItem(0) // get stronger
        page(IntenseSelectionFragment::class.java).clickItem(1)
        page(WorkoutLengthFragment::class.java).clickItem(1)
        page(CoachingStyleFragment::class.java).clickItem(0)
        // On the style page, the first item is the recommended one and is marked by its visible
        // badge.
        val recommended = page(WorkoutStyleFragment::class.java).item(0)
        assertEquals(activity.getString(R.string.style_tone), recommended.findViewById<TextView>(R.id.tv_header)!!.text.toString())
        assertEquals(View.VISIBLE, recommended.findViewById<View>(R.id.fl_recommended)!!.visibility)
    }

    /** The page of the fitness test's pager that is shown now, if it is of the given class. */
    private fun <T : Fragment> shownTestPage(type: Class<T>): T? =
        current().childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.isResumed }?.let { type.cast(it) }

    /** The test's results stay on the device (no request carries them): the end screen shows them; a man gets push-ups. */
    @Test
    fun aMaleBeginnerTakesTheMensFitnessTestAndSeesTheResults() {
        // Level 0 is beginner, so after sign-up the graph leads into the fitness test.
        answerTheQuestionnaire(level = 0)
        fillAndRegister("Ben Stone", "ben.fitness@example.com", "secret-56")
        waitFor("the fitness test") { current() is FitnessTestBeginFragment }
        current().requireView().findViewById<Button>(R.id.begin_button)!!.performClick()
        waitFor("the circuit") { current() is FitnessTestCircuitFragment }

        // One count per circuit exercise, in order; the end screen must show them in the same
        // order.
        val reps = listOf(31, 22, 18)
        for (count in reps) {
            waitFor("the timed page") { shownTestPage(FitnessCircuitTestFragment::class.java) != null }
            val timed = shownTestPage(FitnessCircuitTestFragment::class.java)!!
            timed.requireView().findViewById<Button>(R.id.start_button)!!.performClick()
            // The start countdown (3 s), then the exercise's time limit.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(timed.exerciseModel.timeLimit + 5L))
            waitFor("the reps page") { shownTestPage(FitnessTestRepsFragment::class.java) != null }
            val form = shownTestPage(FitnessTestRepsFragment::class.java)!!.requireView()
            form.findViewById<EditText>(R.id.edit_text_number_signed)!!.setText(count.toString())
            form.findViewById<Button>(R.id.next_button)!!.performClick()
            // Lets the pager move on to the next exercise before the loop waits for the timed page
            // again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        waitFor("the end screen") { current() is FitnessTestEndFragment }
        val end = current().requireView()
        assertEquals(activity.getString(R.string.jumping_jacks), end.findViewById<TextView>(R.id.tv_first_exercise)!!.text.toString())
        assertEquals("31", end.findViewById<TextView>(R.id.tv_first_exercise_reps)!!.text.toString())
        assertEquals(activity.getString(R.string.push_ups), end.findViewById<TextView>(R.id.tv_second_exercise)!!.text.toString())
        assertEquals("22", end.findViewById<TextView>(R.id.tv_second_exercise_reps)!!.text.toString())
        assertEquals("18", end.findViewById<TextView>(R.id.tv_third_exercise_reps)!!.text.toString())
        // Saving the results leads on to plan optimisation, the same screen a non-beginner reaches
        // directly.
        end.findViewById<View>(R.id.save_button)!!.performClick()
        waitFor("the plan") { current() is OptimizingTrainingPlanFragment }
    }
}
