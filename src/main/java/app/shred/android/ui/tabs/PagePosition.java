/*
 * Three constants in the order PREVIOUS, CURRENT, NEXT, with ordinals 0, 1, 2.
 */
package app.shred.android.ui.tabs;

public enum PagePosition {
    PREVIOUS,
    CURRENT,
    NEXT
}
