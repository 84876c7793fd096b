/*
 * Gson type token that captures the nullable-string-array type for deserialization.
 */
package app.shred.android.data.dao

import com.google.gson.reflect.TypeToken

class StringArrayTypeToken : TypeToken<Array<String?>?>()
