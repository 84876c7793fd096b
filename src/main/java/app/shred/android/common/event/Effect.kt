/*
 * Declares Effect, an empty marker interface; implementing it adds no members.
 */
package app.shred.android.common.event

interface Effect
