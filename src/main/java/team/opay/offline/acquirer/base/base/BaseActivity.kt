package team.opay.offline.acquirer.base.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import team.opay.offline.acquirer.sdk.R

/**
 * Back is first offered to the [BaseFragment] shown in R.id.fragment_container; the default
 * handling runs only when that fragment does not consume it.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Only an added BaseFragment is asked. A true result means it already went back, so the
        // default handling must not run a second time.
        if (fragment is BaseFragment && fragment.isAdded && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
