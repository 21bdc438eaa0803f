package team.opay.offline.acquirer.base.internal

import android.os.Handler
import android.os.Looper

/**
 * Sends [request] at a fixed interval, at most [maxCount] times. Each answer asks for the next
 * query through [pollTransactionStatus]; [onStateChanged] tells whether polling is running.
 */
class FixedIntervalPolling(
    private val maxCount: Int,
    private val intervalMillis: Long,
    private val onStateChanged: (Boolean) -> Unit,
    private val request: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private var count = 0

    fun pollingFinished() = count >= maxCount

    fun pollTransactionStatus(immediate: Boolean) {
        // Past maxCount no request is sent, and the listener is told false instead.
        if (pollingFinished()) {
            onStateChanged(false)
            return
        }
        // A query is counted when it is scheduled, so immediate and delayed queries count alike.
        count++
        onStateChanged(true)
        // Any pending query is dropped first, so at most one is ever waiting.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ request() }, if (immediate) 0 else intervalMillis)
    }
}
