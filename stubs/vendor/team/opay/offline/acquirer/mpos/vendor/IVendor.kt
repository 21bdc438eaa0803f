// Stand-in for the card-reader vendor layer: the readers are devices that no machine here has.
// It keeps the one call the SDK makes and sets up no reader.
package team.opay.offline.acquirer.mpos.vendor

import android.app.Application

interface IVendor {
    companion object {
        /** The application the vendors were set up with, or null before AcquirerSdk.init. */
        var application: Application? = null
            private set

        fun initVendor(application: Application) {
            this.application = application
        }
    }
}
