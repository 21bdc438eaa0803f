package team.opay.offline.acquirer.base.http.interceptor

/**
 * Base URLs by "business" header. Each is a setting: the host app's manifest meta-data
 * "acquirer.host.<business>" (read by AcquirerSdk.init) replaces the default.
 */
object HttpHost {
    const val OPAY = "opay"
    const val OMS = "oms"
    const val PAYBILL = "paybill"

    private val hosts = mutableMapOf(
        OPAY to "https://opay.acquirer.invalid/",
        OMS to "https://oms.acquirer.invalid/",
        PAYBILL to "https://paybill.acquirer.invalid/"
    )

    /**
     * The URL is given without its trailing slash, for appending paths that begin with '/'.
     */
    val PAYBILL_HOST: String get() = baseUrl(PAYBILL).trimEnd('/')

    /**
     * An unknown business gets the OPAY URL.
     */
    fun baseUrl(business: String): String = hosts[business] ?: hosts.getValue(OPAY)

    fun setBaseUrl(business: String, url: String) {
        // A blank value keeps the current URL, so an empty meta-data entry changes nothing.
        if (url.isNotBlank()) hosts[business] = url
    }
}
