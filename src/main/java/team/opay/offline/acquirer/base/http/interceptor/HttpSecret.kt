package team.opay.offline.acquirer.base.http.interceptor

/**
 * The keys the host app declares in its manifest meta-data, set by AcquirerSdk.init.
 */
object HttpSecret {
    /**
     * HttpSecretInterceptor reads these at request time, so they must be set before the first
     * encrypted request.
     */
    var privateKey: String = ""
    var publicKey: String = ""
    var mapKey: String = ""
}
