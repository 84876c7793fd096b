package app.shred.android.model

/**
 * One option of a SelectableGroupLayout (a style or an intensity): the id the screen sends back when it is
 * chosen, its title and the text about it.
 */
data class SelectableGroupItem(
    val id: String,
    val title: String,
    val about: String,
) {
    /** The layout shows about as the option's description. */
    val description: String
        get() = about
}
