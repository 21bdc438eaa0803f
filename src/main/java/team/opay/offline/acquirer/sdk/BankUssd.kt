/*
 * Gson-mapped pair of a bank name and its USSD string, both nullable.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

data class BankUssd(
        @SerializedName("bankName")
        var bankName: String?=null,

        @SerializedName("ussd")
        var ussd: String?=""

) {

}
