/*
 * Writes SDK messages to logcat under one tag, whatever the debug setting.
 */
package team.opay.offline.acquirer.base.internal

import android.util.Log

object Logger {
    private const val TAG = "AcquirerSdk"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun d(message: String) {
        Log.d(TAG, message)
    }
}
