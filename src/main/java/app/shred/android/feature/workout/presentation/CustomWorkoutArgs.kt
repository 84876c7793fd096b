package app.shred.android.feature.workout.presentation

import android.os.Parcelable
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutType
import kotlinx.parcelize.Parcelize

/**
 * A custom workout chosen on the dashboard's custom workout dialog: the chosen muscle groups and training plan
 * (CustomWorkoutType.Default), or the cardio equipment of a cardio session (CustomWorkoutType.CardioSession).
 * Passed to WorkoutPathActivity as BUNDLE_KEY_IS_CUSTOM_WORKOUT and on to the selection screen as customWorkout.
 */
@Parcelize
data class CustomWorkoutArgs(
    val workoutType: CustomWorkoutType,
    val selectedWorkoutParams: List<String>? = null,
    val trainingPlan: String? = null,
    val cardioEquipment: String? = null,
) : Parcelable
