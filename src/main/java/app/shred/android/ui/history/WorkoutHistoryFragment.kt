/*
 * Shows a calendar of past workouts alongside the workouts of one selected day, and lets the user
 * delete a workout or repeat it. The view model publishes two streams: per-day workout types for
 * the month, which the day binder draws as colored dots or stars, and the selected day's workout
 * groups, which feed the list adapter. Scrolling to another month loads that month's types, and
 * tapping a day loads that day's workouts. The view binding exists only between onCreateView and
 * onDestroyView. Repeating a workout passes its id back to the previous screen through that
 * screen's saved state, then pops back.
 */
package app.shred.android.ui.history

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.databinding.WorkoutHistoryBinding
import app.shred.android.logic.history.handlers.WorkoutHistoryErrorConsumer
import app.shred.android.logic.history.handlers.WorkoutHistoryRunnable
import app.shred.android.logic.history.WorkoutHistoryViewModel
import app.shred.android.model.DayWorkoutHistoryTypesModel
import app.shred.android.model.WorkoutTypeEnum
import app.shred.android.model.WorkoutsGroupModel
import app.history.injection.WorkoutHistoryFragmentBase
import app.history.adapter.WorkoutGroupsAdapter
import app.shred.android.ui.tabs.DialogFactory
import app.shred.android.ui.utils.DotColoredView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import kotlinx.coroutines.launch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import unnamed.HistoryClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Also receives the delete, repeat and share actions from the list adapter, which is built with
 * this fragment as its listener.
 */
class WorkoutHistoryFragment : WorkoutHistoryFragmentBase(), WorkoutGroupsAdapter.GroupActionListener {
    /**
     * Last month reported by the scroll listener. While it is null, arriving day types are stored
     * but the calendar is not asked to redraw.
     */
    private var calendarMonth: CalendarMonth? = null
    private lateinit var selectedDate: LocalDate
    /**
     * Captured once, when the fragment is created. It drives the first loads and the highlight for
     * today.
     */
    private val today = LocalDate.now()
    /**
     * Holds the most recently shown dialog so the delete confirmation callback can dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Created with the fragment, so it outlives each view. onViewCreated attaches it and
     * onDestroyView detaches it.
     */
    private val adapter: WorkoutGroupsAdapter = WorkoutGroupsAdapter(mutableListOf(), this)
    private var binding: WorkoutHistoryBinding? = null

    /**
     * One holder per calendar cell. The calendar reuses holders across days, so bind must reset
     * everything it sets. It is an inner class so it can read selectedDate, binding and viewModel.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        /**
         * Set by bind before the cell is shown, so the click handler always sees the day the cell
         * currently shows.
         */
        lateinit var day: CalendarDay

        val dayNumberText: TextView = view.findViewById<TextView>(R.id.day_number_text)!!
        val rootCalendarDay: View = view.findViewById<View>(R.id.root_calendar_day)!!
        val dotsView: DotColoredView = view.findViewById<DotColoredView>(R.id.dotsView)!!

        init {
            view.setOnClickListener {
                // Only days of the displayed month react to a tap. Greyed leading and trailing
                // days from neighbouring months are ignored.
                if (day.owner == DayOwner.THIS_MONTH) {
                    val currentSelection = selectedDate
                    val date = day.date
                    // Tapping the day that is already selected neither reloads nor redraws.
                    if (currentSelection != date) {
                        selectedDate = date
                        // Both the old and the new date are rebound, so the old cell loses its
                        // highlight and the new one gains it.
                        binding!!.calendarView.notifyDateChanged(currentSelection)
                        binding!!.calendarView.notifyDateChanged(date)

                        // The list stays hidden behind the progress bar until the dayWorkouts
                        // observer swaps them back.
                        binding!!.dayHistoryDataView.visibility = View.GONE
                        binding!!.progressBar.visibility = View.VISIBLE
                        viewModel.loadDayWorkouts(date.dayOfMonth, date.monthValue, date.year)
                    }
                }
            }
        }
    }

    /**
     * Workout types for the loaded month. While this is null, every cell hides its dots.
     */
    private var dayTypes: List<DayWorkoutHistoryTypesModel>? = null

    private val viewModel by viewModels<WorkoutHistoryViewModel>()

    /**
     * Does nothing when there is no context. The delete reads selectedDate when the user confirms,
     * not when the dialog opens.
     */
    override fun onDeleteClick(item: WorkoutsGroupModel) {
        context?.let {
            dialog = DialogFactory.createGeneralDialog(
                it,
                it.getString(R.string.delete_workout),
                it.getString(R.string.delete_workout_prompt),
                it.getString(R.string.delete),
                it.getString(R.string.cancel)
            ) {
                // A group without a workout progress id skips both the delete and the dismiss
                // below.
                val progressId = item.workouts?.progressId ?: return@createGeneralDialog
                // On success, WorkoutHistoryRunnable receives the view model and the selected
                // day's date parts. Failures go to WorkoutHistoryErrorConsumer. The subscription
                // is kept in the view model's disposables.
                viewModel.disposables.add(
                    viewModel.workoutRepository.deleteWorkout(progressId).subscribe(
                        WorkoutHistoryRunnable(
                            viewModel,
                            selectedDate.dayOfMonth,
                            selectedDate.monthValue,
                            selectedDate.year
                        ),
                        WorkoutHistoryErrorConsumer
                    )
                )
                dialog?.dismiss()
            }

            dialog?.show()
        }
    }

    /**
     * Runs in the view lifecycle's coroutine scope, so it is cancelled if the view is destroyed.
     * GYM_STANDARD and BODY_WEIGHT workouts always go back. Any other workout type, and any
     * cardio, goes back only when no upgrade is required; otherwise the upgrade dialog is shown.
     */
    override fun onDoItAgainClick(item: WorkoutsGroupModel) {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            val workoutModel = item.workouts
            val cardioModel = item.cardio
            // The workout is checked before the cardio, so a group holding both repeats the
            // workout. A group holding neither does nothing.
            if (workoutModel != null) {
                if (workoutModel.trainingType == TrainingType.GYM_STANDARD || workoutModel.trainingType == TrainingType.BODY_WEIGHT ) {
                    // If there is no previous back-stack entry, the safe calls skip storing the
                    // id, but the pop below still runs.
                    findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("do_it_again_key", workoutModel.id)
                    findNavController().popBackStack()
                } else {
                    if (!viewModel.subscriptionRepository.isUpgradeRequired()) {
                        findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("do_it_again_key", workoutModel.id)

                        findNavController().popBackStack()
                    } else {
                        dialog = createUpgradeDialog(this@WorkoutHistoryFragment)
                        dialog?.show()
                    }
                }
            } else if (cardioModel != null) {
                if (!viewModel.subscriptionRepository.isUpgradeRequired()) {
                    findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("do_it_again_key", cardioModel.id)

                    findNavController().popBackStack()
                } else {
                    dialog = createUpgradeDialog(this@WorkoutHistoryFragment)
                    dialog?.show()
                }
            }
        }
    }

    override fun onShareClick(item: WorkoutsGroupModel) {
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     * Afterwards the current month's types and today's workouts are requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Redrawing the visible month makes bind recompute every cell's dots from the new list.
        viewModel.dayTypes.observe(viewLifecycleOwner) {
            dayTypes = it
            calendarMonth?.yearMonth?.run {
                binding!!.calendarView.notifyMonthChanged(this)
            }
        }

        viewModel.dayWorkouts.observe(viewLifecycleOwner) {
            // A null result gives the adapter null groups. The list is then refreshed in full.
            adapter.workoutGroups = it?.workoutGroups
            adapter.notifyDataSetChanged()

            binding!!.dayHistoryDataView.visibility = View.VISIBLE
            binding!!.progressBar.visibility = View.GONE
        }

        viewModel.loadMonthTypes(today.monthValue, today.year)
        // Set here because bind and the day click handler both read this lateinit field.
        selectedDate = today
        viewModel.loadDayWorkouts(today.dayOfMonth, today.monthValue, today.year)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = WorkoutHistoryBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching lets the long-lived adapter drop its link to the destroyed RecyclerView.
        binding?.dayHistoryDataView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.navBackButton.setOnClickListener { activity?.onBackPressed() }

        binding!!.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // Runs each time a cell is shown or notified. It sets the day, dots, text color and
            // background from dayTypes, selectedDate and today.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                container.dayNumberText.text = day.date.dayOfMonth.toString()

                val util = Calendar.getInstance()

                val dayType = dayTypes?.firstOrNull {
                    // The stored date is in seconds, so it is multiplied by 1000 for milliseconds;
                    // for example, 1_700_000_000 becomes 1_700_000_000_000. The match compares
                    // day-of-year values, and the first entry that matches wins.
                    util.timeInMillis = it.date * 1000
                    day.date.dayOfYear == util[Calendar.DAY_OF_YEAR]
                }

                val dotsView = container.dotsView
                if (dayType != null) {
                    dotsView.visibility = View.VISIBLE

                        // Each type adds at most one icon: a count of 1 gives a dot, more than 1
                        // gives a star, and 0 gives nothing. For example, [REGULAR, REGULAR,
                        // CARDIO] gives an orange star and a blue dot.
                        val regCount = dayType.type.count { it == WorkoutTypeEnum.REGULAR}
                        val cardCount = dayType.type.count { it == WorkoutTypeEnum.CARDIO}
                        val musCount = dayType.type.count { it == WorkoutTypeEnum.MUSCLE }

                    // Clears the icons left over from whichever day this reused cell showed
                    // before.
                    dotsView.removeAllViews()
                        if (regCount == 1) {
                            val imageView = LayoutInflater.from(dotsView.context).inflate(
                                R.layout.dot_line_view,
                                dotsView,
                                false
                            ) as ImageView
                            imageView.setImageResource(R.drawable.ic_dot_orange_8dp)
                            dotsView.addView(imageView)
                        } else if (regCount > 1) {
                            val imageView = LayoutInflater.from(dotsView.context).inflate(
                                R.layout.dot_line_view,
                                dotsView,
                                false
                            ) as ImageView
                            imageView.setImageResource(R.drawable.ic_star_orange)
                            // SRC_IN replaces the star's own color with the exercise orange.
                            imageView.setColorFilter(
                                ContextCompat.getColor(
                                    dotsView.context,
                                    R.color.exercise_orange
                                ),
                                PorterDuff.Mode.SRC_IN
                            )
                            dotsView.addView(imageView)
                        }
                        if (cardCount == 1) {
                            val imageView = LayoutInflater.from(dotsView.context).inflate(
                                R.layout.dot_line_view,
                                dotsView,
                                false
                            ) as ImageView
                            imageView.setImageResource(R.drawable.ic_dot_blue_8dp)
                            dotsView.addView(imageView)
                        } else if (cardCount > 1) {
                            val imageView = LayoutInflater.from(dotsView.context).inflate(
                                R.layout.dot_line_view,
                                dotsView,
                                false
                            ) as ImageView
                            imageView.setImageResource(R.drawable.ic_star_orange)
                            // The same star drawable, tinted cardio blue instead.
                            imageView.setColorFilter(
                                ContextCompat.getColor(
                                    dotsView.context,
                                    R.color.cardio_blue
                                ),
                                PorterDuff.Mode.SRC_IN
                            )
                            dotsView.addView(imageView)
                        }
                        if (musCount == 1) {
                            val imageView = LayoutInflater.from(dotsView.context).inflate(
                                R.layout.dot_line_view,
                                dotsView,
                                false
                            ) as ImageView
                            imageView.setImageResource(R.drawable.ic_dot_green_8dp)
                            dotsView.addView(imageView)
                        } else if (musCount > 1) {
                            val imageView = LayoutInflater.from(dotsView.context).inflate(
                                R.layout.dot_line_view,
                                dotsView,
                                false
                            ) as ImageView
                            // This star gets no color filter, so it keeps the drawable's own
                            // color.
                            imageView.setImageResource(R.drawable.ic_star_orange)
                            dotsView.addView(imageView)
                        }
                } else {
                    // INVISIBLE keeps the dot area's space in the layout.
                    container.dotsView.visibility = View.INVISIBLE
                }

                val textColor = if (day.owner ==
                    DayOwner.THIS_MONTH
                ) Color.WHITE else Color.GRAY
                container.dayNumberText.setTextColor(textColor)
                // Today's bordered background wins even when today is selected. The selected day
                // gets the dark fill. Every other day has its background cleared, because the cell
                // may be reused.
                if (day.date == selectedDate && day.date != today) {
                    container.rootCalendarDay.setBackgroundResource(R.drawable.dark_grey_round_background)
                } else if (day.date == today) {
                    container.rootCalendarDay.setBackgroundResource(R.drawable.white_round_8dp_border)
                } else {
                    container.rootCalendarDay.setBackgroundResource(0)
                }
            }
        }
        // The range covers 25 months: the 24 before now plus the current month, whose upper bound
        // is unchanged by adding zero. Weeks start on Monday.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusMonths(24)
        val lastMonth = currentMonth.plusMonths(0)
        binding!!.calendarView.setup(firstMonth, lastMonth, DayOfWeek.MONDAY)
        binding!!.calendarView.scrollToMonth(currentMonth)

        // Remembers the visible month, sets the toolbar title and loads that month's types.
        // java.util.Calendar months are zero-based, so YearMonth month 3 becomes index 2 (MARCH).
        // The day is set to 1 first so that a date such as the 31st cannot roll into the next
        // month when the month changes.
        binding!!.calendarView.monthScrollListener = {
            calendarMonth = it

            val calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, it.month - 1)
            }

            requireActivity().findViewById<TextView>(R.id.toolbar_title_text)?.run {
                // With Locale.US the title is the English month name, for example "March". Nothing
                // is set if the activity has no toolbar title view.
                text = SimpleDateFormat("MMMM", Locale.US).format(calendar.time)
            }

            viewModel.loadMonthTypes(it.month, it.year)
        }

        // Each view creation builds a new layout manager, but the same adapter is reattached.
        val manager = LinearLayoutManager(binding!!.dayHistoryDataView.context)
        binding!!.dayHistoryDataView.setHasFixedSize(true)
        binding!!.dayHistoryDataView.layoutManager = manager
        binding!!.dayHistoryDataView.adapter = adapter
    }

    companion object {
        /**
         * Kept in the companion, so it works only through the fragment passed in. The layout is
         * inflated with no parent because the dialog supplies the container. The accept button's
         * listener receives the fragment.
         */
        private fun createUpgradeDialog(fragment: WorkoutHistoryFragment): AlertDialog {
            val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_info, null, false)

            val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                .setView(dialogView)
                .create()

            val dialogText = dialogView.findViewById<TextView>(R.id.dialog_message)!!
            val acceptButton = dialogView.findViewById<Button>(R.id.dialog_button)!!
            val closeButton = dialogView.findViewById<Button>(R.id.dialog_cancel_button)!!

            dialogText.text = fragment.getString(R.string.upgrade_membership_prompt)
            acceptButton.text = fragment.getString(R.string.accept_upgrade_membership)
            closeButton.text = fragment.getString(R.string.cancel)

            // The first argument selects which action the listener performs.
            acceptButton.setOnClickListener(HistoryClickListener(0, fragment))

            // The close button's listener receives the dialog rather than the fragment.
            closeButton.setOnClickListener(HistoryClickListener(1, dialog))

            return dialog
        }
    }
}
