/*
 * A bare exception subclass with no message, cause or fields.
 */
package app.shred.android.data.service.exception

class UserNotFoundException : Exception()
