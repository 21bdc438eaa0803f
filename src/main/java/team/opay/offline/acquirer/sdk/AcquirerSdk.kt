package team.opay.offline.acquirer.sdk

import android.app.Application

import androidx.annotation.Keep

import team.opay.offline.acquirer.base.http.interceptor.HttpHost
import team.opay.offline.acquirer.base.http.interceptor.HttpSecret
import team.opay.offline.acquirer.base.internal.ConfigStorage
import team.opay.offline.acquirer.base.internal.Logger
import team.opay.offline.acquirer.mpos.vendor.IVendor

/**
 * Entry point of the acquirer SDK.
 */
@Keep
object AcquirerSdk {

    /**
     * Order matters: config storage is initialised before its meta-data is read, and vendors are
     * set up last, after the HTTP keys are in place.
     */
    fun init(application: Application, debug: Boolean = false) {
        ConfigStorage.get().init(application, debug)
        setInfoData(application)
        IVendor.initVendor(application)
    }

    // Reads the keys from the manifest meta-data and hands them to the HTTP layer.
    private fun setInfoData(context: Application) {
        val privateKey = ConfigStorage.get()
            .getMetaDataString(context, "privateKey", "") as? String
        val publicKey = ConfigStorage.get()
            .getMetaDataString(context, "publicKey", "") as? String
        val mapKey = ConfigStorage.get()
            .getMetaDataString(context, "com.google.android.geo.API_KEY", "") as? String
        // Only the presence of the private key is logged, masked as "***"; the public key is
        // logged in full.
        Logger.e("AcquirerSdk privateKey=${if (privateKey.isNullOrEmpty()) "" else "***"}\npublicKey=$publicKey")
        // A missing or non-string meta-data value becomes an empty string, so the HTTP layer never
        // holds null.
        HttpSecret.privateKey = privateKey ?: ""
        HttpSecret.publicKey = publicKey ?: ""
        HttpSecret.mapKey = mapKey ?: ""
        // The backend's base URL for each "business" header is a setting of the host app too.
        listOf(HttpHost.OPAY, HttpHost.OMS, HttpHost.PAYBILL).forEach {
            val url = ConfigStorage.get().getMetaDataString(context, "acquirer.host.$it", "") as? String
            HttpHost.setBaseUrl(it, url ?: "")
        }

    }
}
