/*
 * Hosts the nearby-agent map and gates it on the fine-location permission. onCreate leaves the
 * screen with a toast when HttpSecret.mapKey is blank. onStart checks the permission each time the
 * activity becomes visible, then either swaps in NearbyAgentMapFragment or asks for the
 * permission. Every permission request uses request code 1, which onRequestPermissionsResult
 * matches. A denial shows an indefinite Snackbar whose action opens the system settings page for
 * this app. All Snackbars anchor on fragment_container from the activity_container layout.
 */
package team.opay.offline.acquirer.sdk.module.deposit.nearbyagents

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import team.opay.offline.acquirer.base.base.BaseActivity
import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.base.base.showToast
import team.opay.offline.acquirer.base.http.interceptor.HttpSecret
import team.opay.offline.acquirer.sdk.R

class NearbyAgentMapActivity : BaseActivity(R.layout.activity_container) {

    /**
     * The array has a single entry, so index 0 of grantResults always refers to fine location.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Calling finish() inside onCreate sends the activity straight to onDestroy, so onStart
        // never runs and no map is loaded without a key.
        if (HttpSecret.mapKey.isBlank()) {
            showToast(this, R.string.set_up_your_keys)
            finish()
            return
        }

    }

    /**
     * This runs on every start, so coming back from the settings page re-checks the permission and
     * can show the map then.
     */
    override fun onStart() {
        super.onStart()

        // 1. 是否已经授权
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showMapFragment()
        } else {
            showPermissionPrompt()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Both request sites pass code 1, so other request codes are ignored here.
        if (requestCode == 1) {
            // Only a granted permission shows the map; a denial, once or for good, does not.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                showMapFragment()
            } else {
                // The user declined; offer a way to the app's settings page.
                Snackbar.make(
                    findViewById<View>(R.id.fragment_container)!!,
                    getString(R.string.permission_tip),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(R.string.permission_dialog_settings) {
                        openAppSettings(this, it)
                    }
                    .show()
            }
        }
    }

    /**
     * When getPermissionTip returns text, a Snackbar explains the need first and the request
     * starts only when its action is tapped. Otherwise the system dialog is requested at once.
     */
    private fun showPermissionPrompt() {
        if (getPermissionTip().isNotEmpty()) {
            Snackbar.make(
                findViewById<View>(R.id.fragment_container)!!,
                getPermissionTip(),
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(R.string.fmcg_sure) {
                    requestLocationPermission(this, it)
                }
                .show()

        } else {
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    /**
     * Returns the permission_tip string only when the system says a rationale should be shown. In
     * every other case it returns an empty string, which showPermissionPrompt takes as the signal
     * to request directly.
     */
    private fun getPermissionTip(): String {
        var content = ""
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            content = getString(R.string.permission_tip)
        }
        return content
    }

    /**
     * Even when the permission is already granted, the rationale flag is checked again. While that
     * flag is true, the prompt is shown in place of the map.
     */
    private fun showMapFragment() {
        // 2. 是否提示过授权
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            showPermissionPrompt()
        } else {
            replaceFragment(
                this,
                R.id.fragment_container,
                NearbyAgentMapFragment().apply {
                    // The launching intent's "data" bundle becomes the fragment's arguments.
                    // NearbyAgentMapFragment reads KEY_CONDITION and KEY_AGENT from it.
                    arguments = intent.getBundleExtra("data")
                })
        }
    }

    companion object {

        private fun requestLocationPermission(activity: NearbyAgentMapActivity, view: View) {
            // Requests through the activity with code 1, so the answer reaches
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, activity.permissions, 1)
        }

        private fun openAppSettings(activity: NearbyAgentMapActivity, view: View) {
            // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI opens this app's own
            // details page. FLAG_ACTIVITY_NEW_TASK starts that page in a separate task.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        }
    }
}
