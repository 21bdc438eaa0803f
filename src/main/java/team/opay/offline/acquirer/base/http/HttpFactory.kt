/*
 * Builds the OkHttp client and the Retrofit services for the SDK's backends. The routing
 * interceptor is added before HttpSecretInterceptor, so encryption sees the request with its final
 * URL and without the business header. Retrofit's base URL is always the OPAY host, and a request
 * that carries the header is moved to its business host per call.
 */
package team.opay.offline.acquirer.base.http

import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import team.opay.offline.acquirer.base.http.interceptor.HttpHost
import team.opay.offline.acquirer.base.http.interceptor.HttpSecretInterceptor
import java.util.concurrent.TimeUnit

object HttpFactory {

    /**
     * A client that sends each request to the base URL [HttpHost] holds for the value of its
     * [headerName] header ("opay", "oms"), and drops that header; marked bodies go encrypted
     * ([HttpSecretInterceptor]).
     */
    fun getOkHttpClient(headerName: String): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // Without the header, the request keeps the Retrofit base URL, which is the OPAY host.
            val business = request.header(headerName)
            if (business == null) {
                chain.proceed(request)
            } else {
                val base = HttpHost.baseUrl(business).toHttpUrl()
                val url = request.url.newBuilder()
                    .scheme(base.scheme)
                    .host(base.host)
                    .port(base.port)
                    .encodedPath(base.encodedPath.trimEnd('/') + request.url.encodedPath)
                    .build()
                // The header only chooses the host, so it is removed before the request is sent.
                chain.proceed(request.newBuilder().url(url).removeHeader(headerName).build())
            }
        })
        .addInterceptor(HttpSecretInterceptor())
        .build()

    fun <T> getApiService(client: OkHttpClient, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(HttpHost.baseUrl(HttpHost.OPAY).toHttpUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(service)
}
