package app.shred.android.util

import app.services.logging.ErrorLogger
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Logs an error with its own message as the note. */
fun ErrorLogger.logError(error: Throwable) = logError(error, error.message.orEmpty())

/**
 * Formats epoch milliseconds (a Play purchase time) as a UTC timestamp like "2017-01-19T12:31:40.123Z".
 */
fun formatTimestamp(timestampMillis: Long): String =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .format(Instant.ofEpochMilli(timestampMillis).atOffset(ZoneOffset.UTC))
