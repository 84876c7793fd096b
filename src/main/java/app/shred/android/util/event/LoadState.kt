package app.shred.android.util.event

/**
 * The loading state of a resource operation.
 *
 * SUCCESS indicates the operation completed successfully.
 * ERROR indicates failure.
 * LOADING indicates the operation is in progress.
 */
enum class LoadState {
    /**
     * Resource's single-argument constructor always sets SUCCESS; the other states are passed
     * explicitly.
     */
    SUCCESS, ERROR, LOADING
}
