/*
 * Fills a day's history list, choosing for each position between a single-activity row and a
 * numbered group-of-workouts row. getItemViewType reads each model's type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it in. Group rows build a nested
 * WorkoutListAdapter from the group's three workout slots and route their share, repeat and delete
 * buttons to the optional GroupActionListener. Activity rows show a type icon and a name with a
 * formatted duration. workoutGroups and groupListener are public vars, so the owner can swap them
 * after construction.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.databinding.ItemDayActivityHistoryDataBinding
import app.shred.android.databinding.ItemDayGroupWorkoutsHistoryDataBinding
import app.shred.android.model.HistoryItemType
import app.shred.android.model.WorkoutTypeEnum
import app.shred.android.model.WorkoutsGroupModel

class WorkoutGroupsAdapter(var workoutGroups: List<WorkoutsGroupModel>?, var groupListener: GroupActionListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 comes from getItemViewType for ACTIVITY items; every other value gets the
        // group layout.
        return if(viewType == 0){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_day_activity_history_data, parent, false)
            val binding = ItemDayActivityHistoryDataBinding.bind(view)
            ActivityViewHolder(binding)
        }else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_day_group_workouts_history_data, parent, false)
            val binding = ItemDayGroupWorkoutsHistoryDataBinding.bind(view)
            GroupViewHolder(binding)
        }

    }



    override fun getItemCount(): Int {
        // A null list shows as empty.
        return workoutGroups?.size ?: 0
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the model's type, picks the branch, so this relies on
        // getItemViewType and onCreateViewHolder agreeing.
        if (holder is GroupViewHolder) {
            val group = workoutGroups?.get(position)
            group?.let {
                // Numbering is one-based and counts every row above, activity rows included: a
                // group at position 2 reads as the third.
                val index = position + 1
                // Indexes 1 to 5 use string resources, and from 6 on the bare number is used, so
                // index 7 gives "7".
                val numberText = when (index) {
                    1 -> holder.itemView.context.getString(R.string.first)
                    2 -> holder.itemView.context.getString(R.string.second)
                    3 -> holder.itemView.context.getString(R.string.third)
                    4 -> holder.itemView.context.getString(R.string.fourth)
                    5 -> holder.itemView.context.getString(R.string.fifth)
                    else -> "$index"
                }.toString()

                val regularText = holder.itemView.context.getString(R.string.number_workout, numberText)
                holder.binding.tvWorkoutNumber.text = regularText
                // The nested list always has three entries, in the order workouts, cardio, muscle;
                // a null entry still takes a row in WorkoutListAdapter but gets no content.
                val workoutsModelLs = listOf(it.workouts, it.cardio, it.muscle)
                // A new nested adapter is made on every bind, so a recycled holder does not keep
                // the previous group's list.
                val adapter = WorkoutListAdapter(workoutsModelLs)
                holder.binding.workoutItemList.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter

                }
                groupListener?.let {a->
                    holder.binding.doItAgainRegularButton.setOnClickListener { a.onDoItAgainClick(group) }
                    holder.binding.shareRegularButton.setOnClickListener { a.onShareClick(group) }
                    holder.binding.deleteRegularButton.setOnClickListener { a.onDeleteClick(group) }
                }
            }
        }else if (holder is ActivityViewHolder) {
            val activity = workoutGroups?.get(position)

            activity?.let {
                // Nothing is set when the model carries no activity.
                activity.activity?.let {
                    val binding = holder.binding
                    binding.workoutTypeIcon.setImageResource(
                        when (it.type) {
                            WorkoutTypeEnum.CARDIO.value -> R.drawable.ic_cardio_shred_small
                            WorkoutTypeEnum.MUSCLE.value -> R.drawable.ic_muscle_shred_small
                            WorkoutTypeEnum.REGULAR.value -> R.drawable.ic_base_workout_icon
                            else -> R.color.exercise_orange
                        }
                    )
                    // The duration is split with integer division and remainder, so 75 gives 1 and
                    // 15 for the hours-and-minutes format, and 59 stays in the minutes-only
                    // format.
                    if (it.duration >= 60){
                        val hours: Int = it.duration / 60
                        val remainingMinutes: Int = it.duration %60
                        binding.tvWorkoutName.text = binding.root.context.getString(R.string.activity_name_h_m_duration,it.name,hours,remainingMinutes)
                    }else
                        binding.tvWorkoutName.text = binding.root.context.getString(R.string.activity_name_m_duration,it.name,it.duration)
                }

            }

        }
    }

    // 0 = single activity row, 1 = group of workouts
    override fun getItemViewType(position: Int): Int {
        // A null list or null item also yields 1, because null is not equal to ACTIVITY.
        return if (workoutGroups?.get(position)?.type != HistoryItemType.ACTIVITY) 1 else 0
    }

    /**
     * The owner implements this; each callback receives the group whose row was tapped.
     */
    interface GroupActionListener {
        fun onShareClick(group: WorkoutsGroupModel)
        fun onDoItAgainClick(group: WorkoutsGroupModel)
        fun onDeleteClick(group: WorkoutsGroupModel)
    }

    class GroupViewHolder(val binding: ItemDayGroupWorkoutsHistoryDataBinding) : RecyclerView.ViewHolder(binding.root)

    class ActivityViewHolder(val binding: ItemDayActivityHistoryDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object

}
