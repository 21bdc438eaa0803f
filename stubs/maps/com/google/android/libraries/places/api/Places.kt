// Stand-in for com.google.android.libraries.places.api.Places (Places SDK for Android), which
// Maven Central does not serve. Only the two calls the SDK makes: initialize() and createClient().
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {

    @Volatile
    private var apiKey: String? = null

    /** Records [apiKey] for the clients made afterwards. */
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        require(apiKey.isNotBlank()) { "Places API key must not be empty" }
        this.apiKey = apiKey
    }

    /** A client for the recorded key; throws [IllegalStateException] before [initialize]. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        val key = checkNotNull(apiKey) { "Places must be initialized first: call Places.initialize()" }
        return PlacesClient(context.applicationContext ?: context, key)
    }
}
