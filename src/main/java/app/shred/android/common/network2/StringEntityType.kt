/*
 * Base for entity types serialized as the string from getValue.
 */
package app.shred.android.common.network2

abstract class StringEntityType {
    abstract fun getValue(): String
}
