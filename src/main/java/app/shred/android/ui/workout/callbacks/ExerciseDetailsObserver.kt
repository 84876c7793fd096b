/*
 * Binds the cardio exercise screen to the exercise selected from each emitted Training. Four
 * direction rows show speed, incline, resistance and position. Each row is first hidden and
 * titled, then shown only if the exercise holds a usable value, so a previous exercise's value
 * never lingers. Next come a rep-based progress bar, the start-or-timer controls and the video
 * view, all reached through the fragment's binding and view model, which must be non-null whenever
 * this runs.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.model.EquipmentNameType
import app.shred.android.model.ExercisePosition
import app.shred.android.model.ExerciseSpeed
import app.shred.android.model.Training

class ExerciseDetailsObserver(private val fragment: ExerciseCardioFragment) :
    Observer<Training?> {
    override fun onChanged(training: Training?) {
        // The circuit and exercise indexes come from the view model, not from the Training, so the
        // view model must already point at the exercise when the value is emitted.
        val exerciseModel = training?.workout!!.circuitsModel[fragment.workoutViewModel.circuitIndex].exercises[fragment.workoutViewModel.exerciseIndex]
        fragment.binding!!.firstDirectionItem.root.visibility = View.GONE
        fragment.binding!!.firstDirectionItem.tvTitle.text = fragment.getString(R.string.speed)
        // The speed row appears only when speed and equipment name are both set and both resolve
        // to enum values, and the speed is not UNDEFINED.
        exerciseModel.speed?.let { seledcetSpped ->
            exerciseModel.equipmentName?.let { selectedEquipment ->
                ExerciseSpeed.getSpeedName(seledcetSpped)?.let { speed ->
                    if (speed != ExerciseSpeed.Speed.UNDEFINED) {
                        EquipmentNameType.getEquipmentNameType(selectedEquipment)
                            ?.let { equipmentName ->
                                fragment.binding!!.firstDirectionItem.root.visibility = View.VISIBLE
                                fragment.binding!!.firstDirectionItem.tvDescription.text =
                                    when (speed.ordinal) {
                                        1 -> if (equipmentName != EquipmentNameType.TREADMILL && equipmentName != EquipmentNameType.ELLIPTICAL) {
                                            if (equipmentName != EquipmentNameType.ROWER && equipmentName != EquipmentNameType.STATIONARY_BIKE) {
                                                fragment.getString(R.string.speed_slow)
                                            } else {
                                                fragment.getString(R.string.speed_slow_pace)
                                            }
                                        } else {
                                            fragment.getString(R.string.speed_jog)
                                        }

                                        2 -> if (equipmentName != EquipmentNameType.TREADMILL && equipmentName != EquipmentNameType.ELLIPTICAL) {
                                            if (equipmentName != EquipmentNameType.ROWER && equipmentName != EquipmentNameType.STATIONARY_BIKE) {
                                                fragment.getString(R.string.speed_medium)
                                            } else {
                                                fragment.getString(R.string.speed_medium_pace)
                                            }
                                        } else {
                                            fragment.getString(R.string.speed_light_run)
                                        }

                                        3 -> if (equipmentName != EquipmentNameType.TREADMILL && equipmentName != EquipmentNameType.ELLIPTICAL) {
                                            if (equipmentName != EquipmentNameType.ROWER && equipmentName != EquipmentNameType.STATIONARY_BIKE) {
                                                fragment.getString(R.string.speed_fast)
                                            } else {
                                                fragment.getString(R.string.speed_fast_pace)
                                            }
                                        } else {
                                            fragment.getString(R.string.speed_fast_run)
                                        }

                                        4 -> {
                                            fragment.getString(R.string.speed_sprint)
                                        }

                                        else -> null
                                    }

                                // The segment count uses the raw stored speed, not the enum
                                // ordinal, so a stored speed of 2 fills 6 segments.
                                fragment.binding!!.firstDirectionItem.pbSegmented.completedSegments =
                                    3 * seledcetSpped
                            }
                    }
                }
            }
        }
        fragment.binding!!.secondDirectionItem.root.visibility = View.GONE
        fragment.binding!!.secondDirectionItem.tvTitle.text =
            fragment.getString(R.string.incline)
        exerciseModel.incline?.let {
            fragment.binding!!.secondDirectionItem.root.visibility = View.VISIBLE
            fragment.binding!!.secondDirectionItem.tvDescription.text =
                fragment.getString(R.string.one_decimal).format(it.toFloat())
            fragment.binding!!.secondDirectionItem.pbSegmented.completedSegments = it
        }
        fragment.binding!!.thirdDirectionItem.root.visibility = View.GONE
        // The bar is made visible again on each emission because the text branch below may have
        // hidden it for an earlier exercise.
        fragment.binding!!.thirdDirectionItem.pbSegmented.visibility = View.VISIBLE
        fragment.binding!!.thirdDirectionItem.tvTitle.text =
            fragment.getString(R.string.resistance)
        exerciseModel.resistanceNumber?.let { count ->
            fragment.binding!!.thirdDirectionItem.root.visibility = View.VISIBLE
            fragment.binding!!.thirdDirectionItem.tvDescription.text =
                fragment.getString(R.string.one_decimal).format(count.toFloat())
            fragment.binding!!.thirdDirectionItem.pbSegmented.completedSegments = count
        }
        // This runs after the numeric branch, so when both are set the text replaces the number.
        // The bar turns INVISIBLE and keeps its space in the layout while the row stays shown.
        exerciseModel.resistanceText?.let { text ->
            fragment.binding!!.thirdDirectionItem.root.visibility = View.VISIBLE
            fragment.binding!!.thirdDirectionItem.pbSegmented.visibility = View.INVISIBLE
            fragment.binding!!.thirdDirectionItem.tvDescription.text = text
        }
        fragment.binding!!.fourthDirectionItem.root.visibility = View.GONE
        fragment.binding!!.fourthDirectionItem.pbSegmented.visibility = View.INVISIBLE
        fragment.binding!!.fourthDirectionItem.tvTitle.text =
            fragment.getString(R.string.position)
        exerciseModel.seated?.let { position ->
            ExercisePosition.getPositionName(position)?.let { dbPosition ->
                val positionText = when (dbPosition.ordinal) {
                    0 -> fragment.getString(R.string.off_seat)
                    1 -> fragment.getString(R.string.seated)
                    else -> null
                }
                positionText?.let {
                    fragment.binding!!.fourthDirectionItem.root.visibility = View.VISIBLE
                    fragment.binding!!.fourthDirectionItem.tvDescription.text =
                        positionText
                }
            }
        }
        // Totals each set value that parses as an integer, across all circuits and exercises of
        // the training held in the view model. Null or non-numeric values add nothing, so sets of
        // "10", "12" and "max" sum to 22.
        var sum = 0
        fragment.workoutViewModel.trainingLiveData.value?.let { dbTraining ->
            dbTraining.workout.circuitsModel.forEach { circuit ->
                circuit.exercises.forEach { exercise ->
                    exercise.sets.forEach {
                        it.value?.toIntOrNull()?.let {
                            sum += it
                        }
                    }
                }
            }
        }
        val count = fragment.workoutViewModel.countReps()

        fragment.binding!!.tvTimer.visibility = View.GONE
        fragment.binding!!.tvTimerStart.visibility = View.GONE

        // This checks only the exercise and set indexes, whatever the circuit index. At 0 and 0
        // the start button shows, the complete button is disabled at half alpha, and the start tap
        // goes to ExerciseStartClickListener. Any other position shows the timer started from the
        // set, resets the video and enables completion at once.
        if (fragment.workoutViewModel.exerciseIndex == 0 &&
            fragment.workoutViewModel.setIndex == 0
        ) {
            fragment.binding!!.tvTimerStart.visibility = View.VISIBLE

            fragment.binding!!.ibtnCompleteExercise.setEnabled(false)
            fragment.binding!!.ibtnCompleteExercise.setAlpha(0.5f)
            fragment.binding!!.tvTimerStart.setOnClickListener(
                ExerciseStartClickListener(
                    fragment, exerciseModel
                )
            )
        } else {
            fragment.binding!!.tvTimer.visibility = View.VISIBLE

            fragment.initTimerFromSet(exerciseModel)

            fragment.binding!!.videoView.reset()

            fragment.binding!!.playPauseButton.setOnClickListener(
                PlayPauseClickListener(
                    fragment
                )
            )

            fragment.enableCompleteButton()
        }

        // The numeric total becomes the bar maximum and the view model's rep count its progress;
        // with no numeric sets the maximum is 0.
        fragment.binding!!.pbExercise.max = sum
        fragment.binding!!.pbExercise.progress = count

        // The video settings are reapplied on each emission, with autoplay off and a cardio blue
        // play icon.
        fragment.binding!!.videoView.setImageUrl(exerciseModel.cover)
        fragment.binding!!.videoView.setVideo(exerciseModel.videoFile)
        fragment.binding!!.videoView.autoPlay = false
        fragment.binding!!.videoView.setPlayIconColor(R.color.cardio_blue)

        fragment.binding!!.tvDirection.text = exerciseModel.defaultTip
    }
}
