/*
 * A thin wrapper that writes info and warning messages to the Android log under one fixed XPTV
 * tag.
 */
package unnamed

import android.util.Log

/** The app's log writer: the EPG loader writes its event lines through it. */
class AppLogger(val primarySchemeFilter: Boolean = false) {
    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    private companion object {
        const val TAG = "XPTV"
    }
}
