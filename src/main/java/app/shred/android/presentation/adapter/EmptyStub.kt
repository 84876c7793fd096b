/*
 * Declares an empty class with no members.
 */
package app.shred.android.presentation.adapter

class EmptyStub
