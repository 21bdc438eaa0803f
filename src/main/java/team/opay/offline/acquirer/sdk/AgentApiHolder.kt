/*
 * Builds the shared CheckoutApi on first access of api, after lazily building the OkHttp client
 * that it depends on.
 */
package team.opay.offline.acquirer.sdk

import okhttp3.OkHttpClient
import team.opay.offline.acquirer.base.http.HttpFactory

internal object AgentApiHolder {

    val okHttpLazy = lazy(OkHttpClientInitializer)

    val apiLazy = lazy(ApiServiceInitializer)

    val api: CheckoutApi get() = apiLazy.value

    private object OkHttpClientInitializer : () -> OkHttpClient {
        override fun invoke(): OkHttpClient = HttpFactory.getOkHttpClient("business")
    }

    private object ApiServiceInitializer : () -> CheckoutApi {
        /**
         * Reads okHttpLazy.value, so the client is built before the service is created from it.
         */
        override fun invoke(): CheckoutApi = HttpFactory.getApiService(okHttpLazy.value, CheckoutApi::class.java)
    }
}
