// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK for Android),
// which needs Google Play services, absent on every machine here. Only what the SDK calls.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * A marker image made by [BitmapDescriptorFactory]: a drawable resource id or a bitmap.
 */
class BitmapDescriptor internal constructor(
    internal val resourceId: Int?,
    internal val bitmap: Bitmap?
) {
    override fun toString(): String =
        if (resourceId != null) "BitmapDescriptor(resource=0x${Integer.toHexString(resourceId)})"
        else "BitmapDescriptor(bitmap=${bitmap?.width}x${bitmap?.height})"
}
