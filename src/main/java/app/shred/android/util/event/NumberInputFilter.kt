package app.shred.android.util.event

import android.text.InputFilter
import android.text.Spanned

/**
 * Performs some light filtering of user input in order to construct numbers like donation amounts
 * using a standard Editable text view. Ensures the following:
 *
 *   - Entered values are not greater than [maxValue].
 *   - Extracts numbers from any non-numerical values. Digits, decimals, '?' and '!' are kept while other symbols are ignored.
 *   - Rejects edits that result in integers or decimals that exceed maximum allowed digits.
 *
 * This input filter must be expanded or refactored before it can be used to filter integers with a thousand separator.
 *
 * @param maxIntegerDigits max allowed integer digits
 * @param maxDecimalDigits max allowed decimal places
 * @param maxValue the maximum value to allow
 */
class NumberInputFilter(private val maxIntegerDigits : Int, private val maxDecimalDigits : Int, private val maxValue : Double) : InputFilter {

    /**
     * This is also passed text that is completely deleted, in which case this method will receive
     * "" as the source.
     *
     * Returns null to accept the edit and "" to reject it. If the resulting text is empty and the
     * source doesn't start with '0', '.' or ',', the edit is accepted.
     *
     * A trailing decimal (i.e., "1.") is accepted.
     *
     * @param source new text being entered (or "" if multiple characters are deleted, or if character deleted is at end of text)
     * @param start the start of the range in 'source' that is a character being inserted (or 0 if chars are deleted)
     * @param end the end of the range in 'source' that is a character being inserted (or 0 if chars are deleted)
     * @param dest existing text, complete with thousand separators and decimals
     * @param dstart range of dest being replaced by source (which is "" if chars are deleted)
     * @param dend ending index of dest for range being replaced by source (which is dstart if chars are deleted)
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Kotlin parameters are read-only, so a local copy shadows dstart.
        var dstart = dstart

        // Clamped so the index for the string builders below is never negative.
        if (dstart < 0) {
            dstart = 0
        }

        //Flag set if 'source' starts with '0' or '.' or ','
        val singleZeroOrDec = source.firstOrNull() == '0' || source.firstOrNull() == '.' || source.firstOrNull() == ','

        //Flag set if a character/gibberish is being deleted and there are existing digits
        val charDeleteWithExistingDigits = dest.toString().isNotEmpty() && source.toString().isEmpty()

        //This refers to dest's string after applying changes but before filtering
        val expectedDonationSequence = when {
            // A deletion removes the character of dest at dstart; an insertion places source into
            // dest there. An empty dest yields an empty sequence.
            charDeleteWithExistingDigits -> StringBuilder(dest).deleteCharAt(dstart).toString()
            dest.toString().isNotEmpty() -> StringBuilder(dest).insert(dstart, source).toString()
            else -> ""
        }

        // Everything except digits, '?', '!', '.' and ',' is stripped, for example "12a.5" becomes
        // "12.5".
        val filteredDecimalDonationSequence = expectedDonationSequence.replace(Regex("[^0-9?!.,]"), "")

        return when {
            expectedDonationSequence.isEmpty() && !singleZeroOrDec ->
                //total deletion without '0' or a decimal indicator, accept the edit
                null
            (try { filteredDecimalDonationSequence.toDouble() } catch (e: NumberFormatException) { return "" }) > maxValue -> //cancel this onFilter if over defined max
                ""
            filteredDecimalDonationSequence.contains('.') || filteredDecimalDonationSequence.contains(',') -> { //Handle complex case containing decimal

                //Replace with whichever decimal indicator is present (either '.' or ',', but not both)
                val firstDecimalIndicatorLocation = filteredDecimalDonationSequence.indexOf('.')
                val firstCommaIndicatorLocation = filteredDecimalDonationSequence.indexOf(',')

                val decimalIndicatorLocation = when {
                    firstDecimalIndicatorLocation == -1 -> firstCommaIndicatorLocation
                    firstCommaIndicatorLocation == -1 -> firstDecimalIndicatorLocation
                    else -> throw  IllegalArgumentException("$filteredDecimalDonationSequence does not have a supported decimal indicator")
                }

                //Ensure the length of decimal digits doesn't exceed defined max
                val decimalDigits = filteredDecimalDonationSequence.substring(decimalIndicatorLocation, filteredDecimalDonationSequence.length - 1)

                // Per the InputFilter contract, "" rejects the whole edit and null keeps it as
                // typed.
                if (decimalDigits.length > maxDecimalDigits) "" else null
            }
            // Without a decimal indicator, the whole filtered length counts as integer digits, for
            // example maxIntegerDigits 4 rejects "12345".
            filteredDecimalDonationSequence.length > maxIntegerDigits -> //handle simple case without decimals
                ""
            else -> null
        }
    }
}
