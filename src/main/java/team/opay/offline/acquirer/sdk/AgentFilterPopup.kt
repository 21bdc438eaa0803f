/*
 * Shows a dropdown of filter options in a RecyclerView. setItems fills the adapter. The row whose
 * code matches the adapter's selected is drawn in mint and the rest in black_85. Tapping a row
 * hands it to onSelect and closes the popup. Nothing here sets selected, so callers assign it to
 * mark the current choice.
 */
package team.opay.offline.acquirer.sdk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding
import team.opay.offline.acquirer.base.internal.GenericViewHolder
import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener

class AgentFilterPopup(context: Context) : PopupWindow(context) {

    val adapter: FilterAdapter by lazy { FilterAdapter() }

    var onSelect: ((AgentFilterDto) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.agent_popup_filter, null)
        // If the layout has no mer_list view, no adapter is attached and items never appear.
        contentView.findViewById<RecyclerView>(R.id.mer_list)?.adapter = adapter

        setBackgroundDrawable(null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
    }

    fun setItems(list: List<AgentFilterDto>?) {
        // Null clears the list; the whole list is rebound because no diff is computed.
        adapter.items = list ?: emptyList()
        adapter.notifyDataSetChanged()
    }

    inner class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterItemViewHolder>() {

        var items: List<AgentFilterDto> = emptyList()

        var selected: AgentFilterDto? = null

        inner class FilterItemViewHolder(view: View) : GenericViewHolder<AgentFilterDto>(view) {
            val bindings by ViewHolderViewBinding(ItemAgentPopupFilterBinding::class.java)
            fun bind(data: AgentFilterDto) {
                bindings.merTitle.text = data.name
                // Compares by code, so a different DTO instance with the same code still counts as
                // selected; a null selected leaves every row black_85.
                if (selected?.let { it.code == data.code } == true) {
                    bindings.merTitle.setTextColor(
                        AppCompatResources.getColorStateList(bindings.root.context, R.color.mint)
                    )
                } else {
                    bindings.merTitle.setTextColor(
                        AppCompatResources.getColorStateList(bindings.root.context, R.color.black_85)
                    )
                }
                // onSelect runs before dismiss, so the listener is called while the popup is still
                // showing.
                bindings.root.setBlockingOnClickListener {
                    onSelect?.invoke(data)
                    dismiss()
                }
            }

            /**
             * Routes GenericViewHolder's bind hook to bind; the adapter's own onBindViewHolder
             * calls bind directly.
             */
            override fun onBindViewHolder(position: Int, data: AgentFilterDto) {
                bind(data)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder =
            FilterItemViewHolder(parent.inflate(R.layout.item_agent_popup_filter))


        override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) =
            holder.bind(items[position])

        override fun getItemCount(): Int = items.size

    }

}
