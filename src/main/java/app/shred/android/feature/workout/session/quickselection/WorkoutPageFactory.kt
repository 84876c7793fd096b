/*
 * Builds the ordered list of pager fragments for a workout session: the pages for one circuit, and
 * the pages shown once the workout ends. createCircuitPages groups the circuit's exercise rows by
 * id for an overview page, which only Standard circuits get. It then walks the exercises in their
 * given order and picks a rep, each-side timer, cardio equipment or plain timer page for each one,
 * taking one motivational quote per exercise. createWorkoutCompletePages builds a summary page,
 * followed by the quick cardio and HIIT selection pages the user has not yet completed. Each page
 * comes from the passed WorkoutPageFragmentFactory and gets its data as a bundle of arguments,
 * while ExerciseOverviewMapper supplies the UI models, string helpers and cached user.
 */
package app.shred.android.feature.workout.session.quickselection

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.shred.android.R
import app.shred.android.feature.exercise.timer.domain.exerciseTimeInSeconds
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.domain.WorkoutStyle.BodyWeightStyle
import app.shred.android.feature.workout.domain.WorkoutStyle.GymStyle
import app.shred.model.tracking.WorkoutDetail.Circuit
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.DefaultValue
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.IntVal as IntValue
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.MaxValue
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.MinValue
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.NoValue
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSeatPosition.Seated
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSeatPosition.Standing
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedFast
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedMax
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedMedium
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedOff
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedSlow
import app.shred.model.tracking.WorkoutDetail.WorkoutType2 as WorkoutType
import app.shred.model.tracking.RepType
import app.shred.model.tracking.isCardioSessionStyle
import i.a.a.b.c.a.quote.MotivationalQuote
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.android.util.workoutTypeColorRes
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExerciseUiModel
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExerciseUiModel.CardioEquipmentUiModel.Elliptical
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExerciseUiModel.CardioEquipmentUiModel.Rower
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExerciseUiModel.CardioEquipmentUiModel.StationaryBike
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExerciseUiModel.CardioEquipmentUiModel.Treadmill
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentSelectionPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.CircuitOverviewPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerEachSidePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.model.CircuitOverviewPageUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.CoachTipUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseCounterType
import app.shred.android.feature.workout.presentation.pages.circuit.model.WorkoutCompleteUiModel
import app.shred.android.feature.workout.presentation.pages.hiit.HiitEquipmentSelectionPageFragment
import app.shred.android.feature.workout.circuit.ExerciseOverviewMapper
import app.shred.android.util.formatDuration
import java.util.Locale

/**
 * Holds only the context, used for string resources, and the mapper, both read-only, so each call
 * builds a fresh set of pages and no state carries over between calls.
 */
class WorkoutPageFactory(
    private val context : Context,
    val uiModelFactory : ExerciseOverviewMapper,
) {

    /**
     * Returns the overview page first (Standard only), then one page per row of circuit.exercises
     * in that list's order. The caller must pass at least as many motivational quotes as the
     * circuit has exercises, because one quote is taken per exercise and first() throws
     * NoSuchElementException on an empty list.
     */
    fun createCircuitPages(
        fragmentFactory : WorkoutPageFragmentFactory,
        workoutType : WorkoutType,
        workoutStyle : WorkoutStyle,
        circuit : Circuit,
        circuitIndex : Int,
        currentExerciseIndex : Int,
        canSkipCircuit : Boolean,
        motivationalQuotes : List<MotivationalQuote>,
    ) : List<WorkoutPageFragment> {

        // Copies the caller's quotes so the removals below never touch the caller's list; because
        // the head is taken and then removed on each pass, exercise i receives quote i.
        val remainingMotivationalQuotes = ArrayList<MotivationalQuote>(motivationalQuotes)
        // Collects pages in display order; the list is cast to List<WorkoutPageFragment> only at
        // the return.
        val workoutPageList = ArrayList<Fragment>()

        // building exercise to set data to visualize sets
        val exerciseIdToSetsAndExercise =
            mutableMapOf<Int, Pair<CircuitRound.ExerciseDetail, MutableList<String>>>()

        // Sorting by id and inserting into mutableMapOf (insertion-ordered) lists the overview in
        // ascending id order, one entry per distinct id; sortedWith is stable, so rows sharing an
        // id keep their relative order. Example: rows (5, "10"), (2, "30s"), (5, "8") give 2 to
        // ["30s"], then 5 to ["10", "8"].
        circuit.exercises.sortedWith(ExerciseOrderComparator()).forEach { circuitExercise ->
            if (exerciseIdToSetsAndExercise[circuitExercise.id] == null) {
                // The first row seen for an id becomes the representative ExerciseDetail; later
                // rows with that id only add their set value to its list.
                exerciseIdToSetsAndExercise[circuitExercise.id] = Pair(circuitExercise, arrayListOf())
            }
            // The entry was ensured just above, so the safe call always finds it and each row adds
            // exactly one set value.
            exerciseIdToSetsAndExercise[circuitExercise.id]?.second?.add(circuitExercise.set.value)
        }

        // circuit overview page to introduce the circuit
        when (workoutType) {
            // Only Standard circuits start with an overview page that introduces the circuit
            // before its exercise pages.
            WorkoutType.Standard -> {
                // The accent color depends on both the workout type and the style, and is passed
                // into the overview model.
                val colorRes = workoutTypeColorRes(workoutType, workoutStyle)
                require(workoutType == WorkoutType.Standard) { "Must Provide a valid Workout Type" }
                // The overview shows a 1-based circuit number (circuitIndex 0 shows as 1), the
                // skip footer only when canSkipCircuit is true, and the rest timer hidden.
                val circuitOverviewPage =
                    fragmentFactory.createWorkoutPage(CircuitOverviewPageFragment::class.java.name)
                circuitOverviewPage.arguments = bundleOf(
                    "bundle_key_circuit_overview_page_model" to CircuitOverviewPageUiModel(
                        circuitNumber = circuitIndex + 1,
                        showSkipFooter = canSkipCircuit,
                        exercisesOverview = exerciseIdToSetsAndExercise.entries.map { element ->
                            val circuitExercise = element.value.first
                            val sets = element.value.second
                            // Each grouped exercise is summarised from its representative row
                            // together with every set value collected for its id.
                            uiModelFactory.buildExerciseOverview(circuitExercise, sets)
                        },
                        numberOfSets = circuit.setsQuantity,
                        showRestTimer = false,
                        accentColorRes = colorRes,
                        skipMainMessage = context.getString(R.string.equipment_taken_or_not_available),
                        skipSubMessage = context.getString(R.string.tap_to_skip_to_next_circuit_and_complete_later),
                    )
                )
                workoutPageList.add(circuitOverviewPage)
            }

            WorkoutType.Interval -> {

            }

            WorkoutType.Amrap -> {
            }

            WorkoutType.Free -> {
            }

        }

        // exercise pages
        circuit.exercises.forEachIndexed { ringIndex, exerciseInfo ->
            val isLastOfTheCircuit = ringIndex + 1 >= circuit.exercises.size
            val repType = exerciseInfo.repType
            // Takes the quote for this exercise; it is removed only after the page is added below,
            // so the same quote is used for this whole iteration.
            val motivationalQuote = remainingMotivationalQuotes.first()
            // Recomputed on each pass from the same inputs, so every exercise page in the circuit
            // gets the same accent color.
            val accentColor = workoutTypeColorRes(workoutType, workoutStyle)
            // The page kind depends on repType. Reps give a rep page and Untimed an each-side
            // timer. Timed gives a cardio page when there is equipment, otherwise a plain timer.
            val workoutPage = when (repType) {
                // A rep page also gets a preview of the following exercise, the circuit's rest
                // time and the quote.
                RepType.Reps -> {
                    // The preview uses only the next row's own set value, not the grouped list
                    // built for the overview. With three exercises, ringIndex 2 gives 3 < 3, which
                    // is false, so the last page has a null preview.
                    val nextExerciseUiModel = if (ringIndex + 1 < circuit.exercises.size) {
                        circuit.exercises[ringIndex + 1].let { e ->
                            uiModelFactory.buildExerciseOverview(
                                exercise = e,
                                repList = listOf(e.set.value),
                            )
                        }
                    } else {
                        null
                    }
                    val repPage = fragmentFactory.createWorkoutPage(ExerciseRepPageFragment::class.java.name)
                    // The rest dialog flag is false only on the last exercise of the circuit, so
                    // no rest is offered after the final page.
                    repPage.arguments = bundleOf(
                        "bundle_key_accent_color_res" to accentColor,
                        "bundle_key_exercise_model" to uiModelFactory.toRegularExercise(
                            exerciseInfo,
                            circuit.restTimeSeconds,
                        ),
                        "bundle_key_next_exercise_overview_model" to nextExerciseUiModel,
                        "bundle_key_show_rest_dialog" to !isLastOfTheCircuit,
                        "bundle_key_motivational_quote" to uiModelFactory.toMotivationalQuote(motivationalQuote),
                    )
                    repPage
                }

                is RepType.Time -> {
                    // This when covers every Time case, so adding a new case needs a
                    // branch here.
                    when (repType) {
                        // Untimed exercises get an each-side timer page whose bundle carries only
                        // the accent color and the exercise model, with no preview, rest flag or
                        // quote.
                        RepType.Time.Untimed -> {
                            val eachSidePage =
                                fragmentFactory.createWorkoutPage(ExerciseTimerEachSidePageFragment::class.java.name)
                            eachSidePage.arguments = bundleOf(
                                "bundle_key_accent_color_res" to accentColor,
                                "bundle_key_exercise_model" to uiModelFactory.toRegularExercise(
                                    exerciseInfo,
                                    circuit.restTimeSeconds,
                                ),
                            )
                            eachSidePage
                        }

                        RepType.Time.Timed,
                         -> {
                            // Timed exercises with equipment get the cardio page; those without it
                            // fall through to the plain timer page below.
                            if (exerciseInfo.hasEquipment) {
                                val cardioPage =
                                    fragmentFactory.createWorkoutPage(CardioEquipmentExercisePageFragment::class.java.name)
                                // Reads the name of the first item in the first equipment group,
                                // so both lists must be non-empty or indexing throws
                                // IndexOutOfBoundsException.
                                val equipmentName = exerciseInfo.parentExercise.equipment[0][0].name
                                // The name must match one of the four strings exactly, including
                                // case and spacing. Any other name throws
                                // IllegalArgumentException, which aborts building the whole
                                // circuit's page list.
                                val cardioEquipment =
                                    when (equipmentName) {
                                        "Treadmill" -> Treadmill
                                        "Elliptical" -> Elliptical
                                        "Rower" -> Rower
                                        "Stationary Bike" -> StationaryBike
                                        else -> null
                                    } ?: throw IllegalArgumentException("$equipmentName is not valid Cardio equipment}")

                                // The model's arguments are positional, so their order must match
                                // the constructor. The current-exercise flag is true only for the
                                // row at currentExerciseIndex. The last argument converts the
                                // exercise time to milliseconds, so 45 seconds becomes 45000.
                                cardioPage.arguments = bundleOf(
                                    "bundle_key_cardio_exercise_model" to CardioEquipmentExerciseUiModel(
                                        exerciseInfo.parentExercise.id,
                                        exerciseInfo.parentExercise.displayName,
                                        exerciseInfo.parentExercise.videoFile,
                                        exerciseInfo.parentExercise.relativeCoverImageUri,
                                        uiModelFactory.stringHelper.getCoachTip(),
                                        exerciseInfo.parentExercise.personalizeTip(
                                            uiModelFactory.userRepository.getCachedUser()?.firstName ?: ""
                                        ).toString(),
                                        exerciseInfo.parentExercise.coaching.map {
                                            // A coaching entry with a null tip is shown with an
                                            // empty string, and its image URL is kept as given.
                                            CoachTipUiModel(it.tip ?: "", it.imageUrl)
                                        },
                                        exerciseInfo.set.value,
                                        uiModelFactory.stringHelper.formatRepText(
                                            set = exerciseInfo.set,
                                            repText = exerciseInfo.text,
                                            repType = repType
                                        ),
                                        when (val counterRepType = exerciseInfo.repType) {
                                            // The counter type is derived again from the row's
                                            // repType. In this branch the row is Timed, so it
                                            // resolves to StandardTimer, but the when must still
                                            // cover every case.
                                            RepType.Reps -> ExerciseCounterType.Rep
                                            is RepType.Time -> when (counterRepType) {
                                                RepType.Time.Untimed -> ExerciseCounterType.Timer.EachSideTimer
                                                RepType.Time.Timed -> ExerciseCounterType.Timer.StandardTimer
                                            }
                                        },
                                        exerciseInfo.cardioSpeed?.let { speed ->
                                            when (speed) {
                                                // SpeedOff gives no speed label, and a null
                                                // cardioSpeed gives none either; the numeric level
                                                // is still passed separately from cardioSpeed.
                                                SpeedOff -> null
                                                // Speed words depend on the equipment: treadmill and
                                                // elliptical use running terms, while rower and bike
                                                // use pace terms.
                                                SpeedSlow -> when (cardioEquipment) {
                                                    Treadmill, Elliptical -> context.getString(R.string.speed_jog)
                                                    Rower, StationaryBike -> context.getString(R.string.speed_slow_pace)
                                                    else -> context.getString(R.string.speed_slow)
                                                }

                                                SpeedMedium -> when (cardioEquipment) {
                                                    Treadmill, Elliptical -> context.getString(R.string.speed_light_run)
                                                    Rower, StationaryBike -> context.getString(R.string.speed_medium_pace)
                                                    else -> context.getString(R.string.speed_medium)
                                                }

                                                SpeedFast -> when (cardioEquipment) {
                                                    Treadmill, Elliptical -> context.getString(R.string.speed_fast_run)
                                                    Rower, StationaryBike -> context.getString(R.string.speed_fast_pace)
                                                    else -> context.getString(R.string.speed_fast)
                                                }

                                                // SpeedMax uses the same sprint label on every kind
                                                // of equipment.
                                                SpeedMax -> context.getString(R.string.speed_sprint)
                                            }
                                        },
                                        exerciseInfo.cardioSpeed?.level,
                                        exerciseInfo.cardioIncline,
                                        exerciseInfo.cardioIncline?.let { incline ->
                                            context.getString(R.string.one_decimal).format(incline.toFloat())
                                        },
                                        exerciseInfo.cardioResistance?.let { resistance ->
                                            when (resistance) {
                                                // Each named resistance value gets a fixed label. An
                                                // IntVal is shown as its number formatted through
                                                // the one_decimal resource, so 7 is formatted from
                                                // 7.0f.
                                                NoValue -> context.getString(R.string.resistance_light)
                                                DefaultValue -> context.getString(R.string.resistance_medium)
                                                MaxValue -> context.getString(R.string.resistance_heavy)
                                                MinValue -> context.getString(R.string.resistance_max)
                                                is IntValue -> context.getString(R.string.one_decimal).format(resistance.value.toFloat())
                                            }
                                        },
                                        exerciseInfo.cardioResistance?.let { resistance ->
                                            when (resistance) {
                                                // This pairs with the labels above. The named values
                                                // map to levels 3, 6, 9 and 12 in the same branch
                                                // order, and an IntVal passes its own number, so
                                                // IntVal 7 gives level 7.
                                                NoValue -> 3
                                                DefaultValue -> 6
                                                MaxValue -> 9
                                                MinValue -> 12
                                                is IntValue -> resistance.value
                                            }
                                        },
                                        when (exerciseInfo.cardioSeatPosition) {
                                            // A seat position only yields a label when one is set;
                                            // a null position leaves the label null.
                                            Seated -> context.getString(R.string.seated)
                                            Standing -> context.getString(R.string.off_seat)
                                            null -> null
                                        },
                                        cardioEquipment,
                                        ringIndex == currentExerciseIndex,
                                        exerciseInfo.exerciseTimeInSeconds * 1000
                                    )
                                )
                                cardioPage
                            } else {
                                // A Timed exercise without equipment gets a plain timer page with
                                // only the exercise model and the accent color.
                                val timerPage =
                                    fragmentFactory.createWorkoutPage(ExerciseTimerPageFragment::class.java.name)
                                timerPage.arguments = bundleOf(
                                    "bundle_key_exercise_model" to uiModelFactory.toRegularExercise(
                                        exerciseInfo,
                                        circuit.restTimeSeconds,
                                    ),
                                    "bundle_key_accent_color_res" to accentColor,
                                )
                                timerPage
                            }
                        }
                    }
                }

            }
            // Each exercise adds exactly one page, so exercise pages follow circuit.exercises
            // order after any overview page.
            workoutPageList.add(workoutPage)
            // Drops the quote used by this exercise so the next iteration's first() returns the
            // next quote.
            remainingMotivationalQuotes.removeFirst()
        }

        // The cast is unchecked, so the element types are not verified here. It relies on every
        // page from createWorkoutPage being a WorkoutPageFragment, and any mismatch would only
        // surface when an element is read as one.
        @Suppress("UNCHECKED_CAST")
        return workoutPageList as List<WorkoutPageFragment>
    }

    /**
     * Returns the summary page first, then the cardio selection page and then the HIIT selection
     * page, each included only if not yet completed.
     */
    fun createWorkoutCompletePages(
        fragmentFactory: WorkoutPageFragmentFactory,
        exercisesCompleted: Int,
        workoutTime: Long,
        workoutStyle : WorkoutStyle,
        muscleSplitDisplayName: String,
        hasCompletedQuickCardio: Boolean,
        hasCompletedQuickHiit: Boolean,
        quickCardioEquipment: List<QuickSelectionUiModel>,
        quickHiitEquipment: List<QuickSelectionUiModel>,
    ) : List<WorkoutPageFragment> {
        // The summary's quick cardio button is hidden when the session style already counts as a
        // cardio session.
        val showQuickCardioButton = !workoutStyle.isCardioSessionStyle()

        // A missing first name becomes an empty string in the greeting. onTrackPercentText uses integer
        // division with Locale.US: a total count of 3 gives "33%", and 7 gives "14%".
        val planAdherenceWorkoutCompleteUiModel = WorkoutCompleteUiModel(
            title = uiModelFactory.stringHelper.getFormattedString(
                R.string.great_workout_mask,
                "${uiModelFactory.stringHelper.shredAppSettings.firstName}",
            ),
            totalExercises = "$exercisesCompleted",
            onTrackPercentText = String.format(
                Locale.US,
                "%d%%",
                100 / uiModelFactory.stringHelper.shredAppSettings.totalWorkoutPathWorkouts,
            ),
            workoutTime = formatDuration(workoutTime),
            workoutStyleText = when (workoutStyle) {
                // The when has no else, so every WorkoutStyle must have a branch here and a new
                // style needs one. Several styles share a label, for example GymStandard and
                // BodyWeight both use style_classic.
                GymStyle.GymStandard -> uiModelFactory.stringHelper.context.getString(R.string.style_classic)
                GymStyle.GymAthlete -> uiModelFactory.stringHelper.context.getString(R.string.style_athlete)
                GymStyle.Basic -> uiModelFactory.stringHelper.context.getString(R.string.style_basic)
                GymStyle.LeanX -> uiModelFactory.stringHelper.context.getString(R.string.style_lean_x)
                GymStyle.CrossShred -> uiModelFactory.stringHelper.context.getString(R.string.style_cross_shred)
                GymStyle.Tone -> uiModelFactory.stringHelper.context.getString(R.string.style_tone)
                GymStyle.BulkShred -> uiModelFactory.stringHelper.context.getString(R.string.style_bulk)
                BodyWeightStyle.BodyWeight -> uiModelFactory.stringHelper.context.getString(R.string.style_classic)
                BodyWeightStyle.BodyWeightBasic -> uiModelFactory.stringHelper.context.getString(R.string.style_basic)
                BodyWeightStyle.BodyWeightAthlete -> uiModelFactory.stringHelper.context.getString(R.string.style_athlete)
                BodyWeightStyle.BodyWeightBand -> uiModelFactory.stringHelper.context.getString(R.string.style_band)
                BodyWeightStyle.BodyWeightKettle -> uiModelFactory.stringHelper.context.getString(R.string.style_kettlebell)
                BodyWeightStyle.BodyWeightDumbbell -> uiModelFactory.stringHelper.context.getString(R.string.style_bodyweight_dumbbell)
                BodyWeightStyle.BodyWeightLeanX -> uiModelFactory.stringHelper.context.getString(R.string.style_lean_x)
                GymStyle.LongCardio -> uiModelFactory.stringHelper.context.getString(R.string.style_long_cardio)
                GymStyle.LongCardioBasic -> uiModelFactory.stringHelper.context.getString(R.string.style_long_cardio_basic)
                GymStyle.LongCardioBurn -> uiModelFactory.stringHelper.context.getString(R.string.style_long_cardio_burn)
                GymStyle.LongCardioHardcore -> uiModelFactory.stringHelper.context.getString(R.string.style_long_cardio_hardcore)
                WorkoutStyle.Beginner -> uiModelFactory.stringHelper.context.getString(R.string.beginner)
            },
            muscleSplitText = muscleSplitDisplayName,
            showQuickCardio = showQuickCardioButton,
            quickCardioCompleted = hasCompletedQuickCardio,
            quickHiitCompleted = hasCompletedQuickHiit
        )

        // The summary page is always the first page in the returned list.
        val workoutCompletePage = fragmentFactory.createWorkoutPage(WorkoutCompletePageFragment::class.java.name)
        workoutCompletePage.arguments = bundleOf(
            "bundle_key_workout_completed_ui_model" to planAdherenceWorkoutCompleteUiModel
        )

        // Both selection pages are always created and given their equipment lists, but only the
        // ones still needed are added below.
        val cardioSelectionPage =
            fragmentFactory.createWorkoutPage(CardioEquipmentSelectionPageFragment::class.java.name)
        cardioSelectionPage.arguments = bundleOf("bundle_key_equipment_models" to quickCardioEquipment)

        val hiitSelectionPage = fragmentFactory.createWorkoutPage(HiitEquipmentSelectionPageFragment::class.java.name)
        hiitSelectionPage.arguments = bundleOf("bundle_key_equipment_models" to quickHiitEquipment)

        val pagesToShred = arrayListOf<Fragment>()
        pagesToShred.add(workoutCompletePage)

        // Example: with cardio done and HIIT not done, the result is the summary page followed by
        // the HIIT page; with both done, only the summary remains.
        if (!hasCompletedQuickCardio) pagesToShred.add(cardioSelectionPage)
        if (!hasCompletedQuickHiit) pagesToShred.add(hiitSelectionPage)

        // The same unchecked cast as for circuit pages, relying on createWorkoutPage returning
        // WorkoutPageFragment instances.
        @Suppress("UNCHECKED_CAST")
        return pagesToShred as List<WorkoutPageFragment>
    }

    /**
     * Orders exercise rows by id alone, ascending. Rows with equal ids compare as 0, so the stable
     * sort keeps them in their original order.
     */
    private class ExerciseOrderComparator : Comparator<CircuitRound.ExerciseDetail> {
        override fun compare(o1 : CircuitRound.ExerciseDetail, o2 : CircuitRound.ExerciseDetail) : Int {
            return compareValues(o1.id, o2.id)
        }
    }
}
