package app.shred.android.logic.workout.callbacks

import app.shred.android.data.entity.MotivationalQuote
import app.shred.android.logic.workout.WorkoutViewModel
import io.reactivex.functions.Consumer

/** Keeps the latest list of motivational quotes on the workout view model. */
class MotivationalQuotesConsumer(private val model: WorkoutViewModel) : Consumer<List<MotivationalQuote>> {
    override fun accept(quotes: List<MotivationalQuote>) {
        model.motivationalQuotes = quotes
    }
}
