/*
 * Same pair-list type token as TrackedRepsListType, used by saveReps.
 */
package app.shred.registration.data

import com.google.gson.reflect.TypeToken

class TrackedRepsListTypeAlt : TypeToken<List<Pair<String, Int>>>()
