// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK for Android), which
// needs Google Play services, absent on every machine here. An androidx Fragment whose view is an
// empty FrameLayout; getMapAsync() hands its GoogleMap stand-in to every callback once the view
// exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private val map by lazy { GoogleMap(requireContext().applicationContext) }
    private val pendingCallbacks = ArrayList<OnMapReadyCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var deliveryPosted = false

    private val deliver = Runnable {
        deliveryPosted = false
        // Without a view the callbacks wait for the next onViewCreated().
        if (view == null) return@Runnable
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it.onMapReady(map) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postDelivery()
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacks(deliver)
        deliveryPosted = false
        super.onDestroyView()
    }

    /**
     * Queues [callback]; it gets the map on the main looper once this fragment's view exists
     * (right after the current message when it already does). Each callback is called once.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "getMapAsync() must be called on the main thread" }
        pendingCallbacks.add(callback)
        if (view != null) {
            postDelivery()
        }
    }

    private fun postDelivery() {
        if (pendingCallbacks.isEmpty() || deliveryPosted) return
        deliveryPosted = true
        mainHandler.post(deliver)
    }
}
