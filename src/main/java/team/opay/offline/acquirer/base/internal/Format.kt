package team.opay.offline.acquirer.base.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new SimpleDateFormat is made per call, because one instance must not be shared across threads.
 */
object Format {
    /** Formats [timeMillis] with a SimpleDateFormat [pattern] in the default locale and time zone. */
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
