// Stand-in for com.google.android.gms.maps.model.MapStyleOptions (Google Maps SDK for Android),
// which needs Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps.model

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.IOException

/** A map style as JSON; GoogleMap.setMapStyle() checks it. */
class MapStyleOptions(internal val json: String) {

    companion object {
        /**
         * Reads the style JSON from a raw resource (UTF-8).
         * Throws [Resources.NotFoundException] when the resource is missing or cannot be read.
         */
        @JvmStatic
        fun loadRawResourceStyle(context: Context, @RawRes resourceId: Int): MapStyleOptions {
            val json = try {
                context.resources.openRawResource(resourceId).use { it.readBytes().toString(Charsets.UTF_8) }
            } catch (e: IOException) {
                throw Resources.NotFoundException("Failed to read resource $resourceId: $e")
            }
            return MapStyleOptions(json)
        }
    }
}
