package team.opay.offline.acquirer.base.base

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Replaces whatever is in the container [id] with [fragment] (not added to the back stack). */
fun FragmentActivity.replaceFragment(@IdRes id: Int, fragment: Fragment) {
    // This commits even after onSaveInstanceState, and the change may then be lost if the activity
    // is recreated.
    supportFragmentManager.beginTransaction()
        .replace(id, fragment)
        .commitAllowingStateLoss()
}

/**
 * Another JVM name is needed, because this would clash with the extension's static signature.
 */
@JvmName("replaceFragmentIn")
fun replaceFragment(activity: FragmentActivity, @IdRes id: Int, fragment: Fragment) =
    activity.replaceFragment(id, fragment)

/**
 * Adds [fragment] to the container [containerId] and hides [hideFragment]; the added fragment's
 * [BaseFragment.preFragment] back handling shows it again.
 */
fun FragmentActivity.addHideFragment(@IdRes containerId: Int, fragment: Fragment, hideFragment: Fragment) {
    // Adding and hiding in one transaction means the two fragments are never shown together.
    // preFragment is not set here, so the caller must set it for back to restore hideFragment.
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment)
        .hide(hideFragment)
        .commitAllowingStateLoss()
}

fun FragmentActivity.showDialogFragment(dialog: DialogFragment) {
    // The class name serves as the tag, so a shown dialog can be found by its class with
    // findFragmentByTag.
    dialog.show(supportFragmentManager, dialog.javaClass.name)
}

@JvmName("showDialogFragmentIn")
fun showDialogFragment(activity: FragmentActivity, dialog: DialogFragment) =
    activity.showDialogFragment(dialog)

fun Fragment.showDialogFragment(dialog: DialogFragment) {
    // The child manager ties the dialog to this fragment's lifecycle rather than the activity's.
    dialog.show(childFragmentManager, dialog.javaClass.name)
}

fun Fragment.showSheetFragment(sheet: BottomSheetDialogFragment) {
    sheet.show(childFragmentManager, sheet.javaClass.name)
}

/** The top-most ancestor of this fragment (itself when it has no parent). */
fun Fragment.getRootFragment(): Fragment {
    var fragment = this
    while (true) {
        // The loop stops at the first fragment whose parentFragment is null.
        fragment = fragment.parentFragment ?: return fragment
    }
}
