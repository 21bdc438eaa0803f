// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK for
// Android), which needs Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

object BitmapDescriptorFactory {

    /** An image from a drawable resource; the id is kept, the resource is not loaded. */
    @JvmStatic
    fun fromResource(@DrawableRes resourceId: Int): BitmapDescriptor = BitmapDescriptor(resourceId, null)

    /** An image from [image]. */
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(null, image)
}
