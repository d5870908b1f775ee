package o

/**
 * One shared instance; invoking it changes no state.
 */
internal object ConnectivityCallback : (ConnectivityProvider) -> Unit {
    override fun invoke(error: ConnectivityProvider) {
        // The error is ignored.
    }
}
