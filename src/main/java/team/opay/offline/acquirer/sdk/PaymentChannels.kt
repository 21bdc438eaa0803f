/*
 * Gson model of the payment options returned for one order. Each channel has its own nullable
 * response object, so any channel missing from the payload stays null. Callers must null-check
 * every field before use, including orderNo, because no field is required or given a value other
 * than null by default.
 */
package team.opay.offline.acquirer.sdk

import com.google.gson.annotations.SerializedName

class PaymentChannels(
    @SerializedName("orderNo")
    val orderNo: String? = null,
    @SerializedName("bankCard")
    val bankCard: BankCardResponse? = null,
    @SerializedName("bankTransfer")
    val bankTransfer: PollingPaymentInfo? = null,
    @SerializedName("bankUssdData")
    val bankUssdData: BankUssdConfirmResp? = null,
    @SerializedName("cash")
    val cash: CashResponse? = null,
    @SerializedName("opayAccountOtp")
    val opayAccountOtp: AccountOtpResponse? = null,
    @SerializedName("opayCode")
    val opayCode: OpaycodeResponse? = null,
    @SerializedName("opayQrCard")
    val opayQrCard: QrcardResponse? = null,
    @SerializedName("opayUssd")
    val opayUssd: OpayUssdResponse? = null,
    @SerializedName("paymentLink")
    val paymentLink: PaymentLinkInfo? = null,
    //聚合码支付
    @SerializedName("paymentQr")
    val paymentQr: PaymentQrcodeResponse? = null,
    @SerializedName("recordPayment")
    val recordPayment: RecordPaymentResponse? = null
)
