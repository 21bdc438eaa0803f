/*
 * Supplies the DiffUtil item callback that DepositAgentAdapter uses to compare old and new pages.
 */
package team.opay.offline.acquirer.sdk

import androidx.recyclerview.widget.DiffUtil

object DepositAgentDiff {
    val callback = DepositAgentDiffCallback()

    class DepositAgentDiffCallback : DiffUtil.ItemCallback<AgentAddress>() {
        override fun areItemsTheSame(oldItem: AgentAddress, newItem: AgentAddress): Boolean {
            // Identity rests on fullName alone, so two agents with the same name count as one row.
            return oldItem.fullName == newItem.fullName
        }

        override fun areContentsTheSame(oldItem: AgentAddress, newItem: AgentAddress): Boolean {
            return oldItem == newItem
        }
    }
}
