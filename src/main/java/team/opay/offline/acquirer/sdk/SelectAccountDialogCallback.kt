/*
 * A callback that shows a new MposFragment in the given activity when it is invoked as a plain
 * function.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.base.replaceFragment
import team.opay.offline.acquirer.sdk.module.AcquirerActivity
import team.opay.offline.acquirer.sdk.module.cashier.miniPos.MposFragment

class SelectAccountDialogCallback(private val activity: AcquirerActivity) : () -> Unit{

    override fun invoke() {
        // Each call replaces the contents of fragment_container with a new instance.
        activity.replaceFragment(
            R.id.fragment_container,
            MposFragment.newInstance()
        )
    }
}
