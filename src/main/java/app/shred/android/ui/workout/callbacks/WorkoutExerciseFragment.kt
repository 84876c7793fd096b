/*
 * Runs a single exercise screen of a SHRED-type workout using two view models: an activity-scoped
 * one that holds the shared indices and one-shot events, and a fragment-scoped one that loads the
 * workout. setupToolbar marks the type SHRED and, given a workout id, loads the workout and starts
 * it. When trainings arrive, the observer binds the exercise at the shared circuit and exercise
 * indices. Event observers release the video and then signal a circuit, complete the exercise or
 * mark the workout completed. setupViews wires the complete, close and coaching controls to the
 * shared view model.
 */
package app.shred.android.ui.workout.callbacks

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.data.entity.WorkoutType
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.logic.workout.ExerciseMuscleViewModel
import app.shred.android.logic.workout.callbacks.CardioWorkoutResetAction
import app.shred.android.ui.views.ExerciseVideoView
import app.shred.android.util.event.Resource

/**
 * [Fragment] to be used for Exercise within a Workout
 */
class WorkoutExerciseFragment :
    HiltCustomBase() {

    /**
     * Scoped to the activity, so its indices and LiveData are shared with other fragments of that
     * activity.
     */
    private val cardioViewModel: CardioAndMuscleWorkoutViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it holds this screen's loaded trainings and first name.
     */
    private val exerciseViewModel: ExerciseMuscleViewModel by viewModels()

    companion object {
        fun newInstance(circuitIndex:Int,exerciseIndex:Int,setIndex: Int):WorkoutExerciseFragment{
            val fragment= WorkoutExerciseFragment()
            // Arguments must be set first, because requireArguments would throw on a fragment
            // without them.
            fragment.arguments= Bundle()
            fragment.requireArguments().putInt("circuitIndex",circuitIndex)
            fragment.requireArguments().putInt("setIndex",setIndex)
            fragment.requireArguments().putInt("exerciseIndex",exerciseIndex)
            return fragment
        }
    }

    override fun setDefaultTip(defaultTip: String?) {
        // Replaces the first-name placeholder ignoring case, or removes it when firstName is null.
        // A null tip sets null text.
        binding.textTip.text=defaultTip?.replace(getString(R.string.user_first_name_replacement_key),exerciseViewModel.firstName?:"",true)
    }

    override fun setupObservers() {
        exerciseViewModel.trainings.observe(viewLifecycleOwner,{
            // startWorkout runs again on every trainings emission, in addition to the call in
            // setupToolbar.
            cardioViewModel.startWorkout()
            // Throws if either shared index is outside the loaded workout's lists.
            val exercise=it.workout.circuitsModel[cardioViewModel.circuitIndex].exercises[cardioViewModel.exerciseIndex]

            bindExercise(exercise)

        })

        cardioViewModel.isFirstLiveData.observe(viewLifecycleOwner, { event ->
            if(!event.consumed){
                // The event is acted on only if consumed is false and consume() returns true.
                if(event.consume()==true){
                    this.releaseVideo()
                    val exercise=exerciseViewModel.trainings.value?.workout
                        ?.circuitsModel?.get(cardioViewModel.circuitIndex)
                        ?.exercises?.get(cardioViewModel.exerciseIndex)
                    // A missing exercise or restTime counts as 0. For example, restTime 30 sets
                    // isCircuitLiveData, while restTime 0 calls completeExercise.
                    if(exercise?.restTime?:0>0) cardioViewModel.isCircuitLiveData.value= Resource(true)
                    else cardioViewModel.completeExercise()
                }
            }
        })

        cardioViewModel.isErrorLiveData.observe(viewLifecycleOwner,{ event ->
            if(!event.consumed){
                if(event.consume()==true){
                    this.releaseVideo()
                    // On an error event the video is released and the workout is flagged as
                    // completed.
                    cardioViewModel.isCompletedLiveData.value=Resource(true)
                }
            }
        })

    }

    override fun setupViews() {
        // Without a view yet, no listeners are attached. Each lookup may be null, so missing views
        // are skipped.
        val root=view ?: return

        //views
        val video=root.findViewById<ExerciseVideoView>(R.id.exercise_video_view)
        val completeExercise=root.findViewById<ImageButton>(R.id.ibtn_complete_exercise)
        val closeWorkout=root.findViewById<ImageButton>(R.id.close_button)
        val layoutCoded=root.findViewById<View>(R.id.coaching_steps)


        completeExercise?.setOnClickListener {
            cardioViewModel.completeExercise()
        }

        closeWorkout?.setOnClickListener {
            // Passes cancelWorkout as the action the cancel dialog runs on confirmation.
            showCancelDialog(::cancelWorkout)
        }


        layoutCoded?.setOnClickListener {
            cardioViewModel.workoutTypeLiveData.value=Resource(WorkoutType.SHRED)
        }

        // The close button is visible only while the video controls are shown.
        video?.controlsStateListener = (
            object: ExerciseVideoView.ControlsStateListener {
                override fun onControlsShown() {
                    closeWorkout?.visibility = View.VISIBLE
                }

                override fun onControlsHidden() {
                    closeWorkout?.visibility = View.GONE
                }
            }
        )

    }

    override fun setupToolbar() {
        cardioViewModel.workoutType = WorkoutType.SHRED

        applyAccentColor(R.color.hiit_green)

        binding.exerciseVideoView.setPlayIconColor(R.color.hiit_green)

        // Without a workoutId, nothing is loaded here and startWorkout is not called.
        cardioViewModel.workoutId?.let {
            exerciseViewModel.loadWorkout(it)
            cardioViewModel.startWorkout()

        }
    }

    private fun cancelWorkout() {
        // The three booleans go positionally to saveAndNavigate, with a reset action bound to the
        // same shared view model.
        CardioAndMuscleWorkoutViewModel.saveAndNavigate(cardioViewModel, true,false,true,CardioWorkoutResetAction(cardioViewModel))
    }

}
