/*
 * Base for entity types serialized as a single Int value.
 */
package app.shred.android.common.network2

abstract class IntEntityType {
    abstract fun getValue(): Int
}
