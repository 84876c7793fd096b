/*
 * Gson type token for a list of exercise-name and rep-count pairs.
 */
package app.shred.registration.data

import com.google.gson.reflect.TypeToken

class TrackedRepsListType : TypeToken<List<Pair<String, Int>>>()
