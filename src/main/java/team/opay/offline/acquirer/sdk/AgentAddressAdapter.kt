/*
 * Shows a mutable list of agent addresses as RecyclerView rows built from one item layout, with
 * name, phone, distance, address, deposit cap and fee. Each clickable view gets an action object
 * that holds the adapter and that row's item. At tap time the action reads the adapter's nullable
 * callback properties, so callbacks set after binding still take effect. The list is read by index
 * each time a row is bound, so changes to it appear only after the adapter is notified.
 */
package team.opay.offline.acquirer.sdk

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.binding.viewbind.ViewHolderViewBinding

import java.math.BigDecimal

import team.opay.offline.acquirer.base.internal.hide
import team.opay.offline.acquirer.base.internal.inflate
import team.opay.offline.acquirer.base.internal.show
import team.opay.offline.acquirer.base.internal.setBlockingOnClickListener
import team.opay.offline.acquirer.sdk.NbaAgentItemBinding

class AgentAddressAdapter(val addressList: MutableList<AgentAddress>) :
    RecyclerView.Adapter<AgentAddressAdapter.AgentAddressViewHolder>() {

    var onPhoneClick: ((String?) -> Unit)? = null

    var onItemClick: ((AgentAddress) -> Unit)? = null

    var onDetailClick: ((AgentAddress) -> Unit)? = null

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AgentAddressViewHolder {
        return AgentAddressViewHolder(parent.inflate(R.layout.nba_agent_item))
    }

    override fun onBindViewHolder(holder: AgentAddressViewHolder, position: Int) {
        // getOrNull skips binding when the position is out of range, so the holder keeps whatever
        // it showed before.
        addressList.getOrNull(position)?.run item@{
            holder.binding.run {
                this.agentNameText.text = this@item.fullName
                this.phoneNumberText.run {
                    // A null or empty mobile hides the whole phone line, not only the number text.
                    if (this@item.mobile.isNullOrEmpty()) {
                        phoneLine.hide()
                    } else {
                        phoneLine.show()
                        this.text = this@item.mobile
                        this.setBlockingOnClickListener(AgentPhoneAction(this@AgentAddressAdapter, this@item))
                    }
                }
                // distance is in metres, shown in km with two decimals
                this.distanceText.text = (this@item.distance
                    ?: 0.0).toBigDecimal().divide(BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_UP).toString() + " km"
                // A null distance shows as "0.00 km"; for example, 1234.5 m shows as "1.23 km".
                this.merchantAddressText.text = this@item.address
                this.depositCapText.text = this@item.depositUpperLimit?.toText()

                this.feeText.run {
                    // The fee is hidden when the fee rate or its value is null or empty. Otherwise
                    // it is shown, and tapping it runs AgentDetailAction for this item.
                    if (this@item.feeRate?.value.isNullOrEmpty()) {
                        hide()
                    } else {
                        show()
                        text = this@item.feeRate?.toText()
                        setBlockingOnClickListener(AgentDetailAction(this@AgentAddressAdapter, this@item))
                    }
                }

                // Tapping the button passes this row's item to onItemClick.
                this.goHereButton.setBlockingOnClickListener(
                    AgentGoHereAction(
                        this@AgentAddressAdapter,
                        this@item
                    )
                )
            }

        }
    }

    inner class AgentAddressViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val binding by ViewHolderViewBinding(NbaAgentItemBinding::class.java)

    }


}
