// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK for Android),
// which Maven Central does not serve. The SDK only creates it (Places.createClient) and calls
// nothing on it.
package com.google.android.libraries.places.api.net

import android.content.Context

/** A Places client bound to an application context and the key given to Places.initialize(). */
class PlacesClient internal constructor(
    internal val context: Context,
    internal val apiKey: String
)
