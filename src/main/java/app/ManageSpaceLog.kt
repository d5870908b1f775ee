/*
 * Holds one compile-time string constant, reachable as ManageSpaceLog.TAG without an instance.
 */
package app

object ManageSpaceLog {
    const val TAG = "ManageSpace"
}
