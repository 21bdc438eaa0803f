/*
 * Pairs a string resource ID used as display text with a type string.
 */
package team.opay.offline.acquirer.sdk

import androidx.annotation.StringRes

data class AccountType(
    @StringRes
    val text: Int,
    val type: String
)
