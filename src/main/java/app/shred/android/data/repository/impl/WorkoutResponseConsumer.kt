/*
 * RxJava consumer that saves a code-200 workout payload through the repository and ignores other
 * codes. Any exception, including a null payload failing the !! assertion, is printed and not
 * rethrown.
 */
package app.shred.android.data.repository.impl

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response.v2.WorkoutResponseV2

import io.reactivex.functions.Consumer

class WorkoutResponseConsumer<T>(private val workoutRepository: WorkoutRepositoryImpl) :
    Consumer<T> {
    override fun accept(o: T) {
        val x = o as BaseResponseV2<*>
        if (x.code == 200) {
            var response: WorkoutResponseV2? = null
            try {
                response =
                    x.response as WorkoutResponseV2?
                workoutRepository.saveWorkoutResponse(response!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
