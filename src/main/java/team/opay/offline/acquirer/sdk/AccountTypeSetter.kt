/*
 * Function object that stores a given account type string in CommonStorage, replacing the previous
 * value.
 */
package team.opay.offline.acquirer.sdk

import team.opay.offline.acquirer.base.internal.CommonStorage

object AccountTypeSetter : (String) -> Unit {
    override fun invoke(accountType: String) {
        CommonStorage.accountType = accountType
    }
}
