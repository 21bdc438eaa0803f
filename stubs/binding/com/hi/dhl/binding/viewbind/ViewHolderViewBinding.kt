// Stand-in for ViewHolderViewBinding of the com.hi.dhl:binding library (view-binding property
// delegates), which Maven Central does not serve. Written from the SDK's call sites:
// `val binding by ViewHolderViewBinding(XBinding::class.java)` inside a RecyclerView.ViewHolder.
package com.hi.dhl.binding.viewbind

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binding of the holder's `itemView` through the static `bind(View)`, made on first access and
 * kept for the life of the holder (one delegate per holder instance).
 */
class ViewHolderViewBinding<T : ViewBinding>(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {

    private var binding: T? = null

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
        return binding ?: bindView(bindingClass, thisRef.itemView).also { binding = it }
    }
}
