// Stand-in for FragmentViewBinding of the com.hi.dhl:binding library (view-binding property
// delegates), which Maven Central does not serve. Written from the SDK's call sites:
// `private val binding by FragmentViewBinding(XBinding::class.java, this)` inside a Fragment.
package com.hi.dhl.binding.viewbind

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binding of a fragment's view, made on first access and kept until that view is destroyed.
 *
 * - When the fragment already has a view (fragments built with a layout id), the binding binds it
 *   with the static `bind(View)`.
 * - When it has none yet, e.g. `onCreateView() = binding.root` in a dialog fragment, the binding is
 *   inflated with the static `inflate(...)` and its root becomes the fragment's view.
 *
 * The cache is dropped on ON_DESTROY of the view's lifecycle, and a cached binding whose root is no
 * longer the fragment's view is replaced by one bound to the current view.
 */
class FragmentViewBinding<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = fragment.view
        val cached = binding
        // view is null while onCreateView() is still building the root from this binding.
        if (cached != null && (view == null || cached.root === view)) {
            return cached
        }
        val created = if (view != null) {
            bindView(bindingClass, view)
        } else {
            inflateView(bindingClass, fragment.layoutInflater)
        }
        binding = created
        clearOnViewDestroyed(created)
        return created
    }

    private fun clearOnViewDestroyed(created: T) {
        // Before onCreateView() and after onDestroyView() there is no view lifecycle to follow;
        // the root check in getValue() then replaces a stale binding.
        val owner: LifecycleOwner = try {
            fragment.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            return
        }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (binding === created) {
                        binding = null
                    }
                }
            }
        })
    }
}
