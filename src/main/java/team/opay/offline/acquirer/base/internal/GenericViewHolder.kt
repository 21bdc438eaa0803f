package team.opay.offline.acquirer.base.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds data, the item at position, to this holder's views.
     */
    abstract fun onBindViewHolder(position: Int, data: T)
}

/** Holder type of adapters that mix several [GenericViewHolder] kinds. */
typealias AdapterViewHolder = GenericViewHolder<*>
