/*
 * Declares the Retrofit POST endpoints for checkout orders, nearby agents, payment channels, pay
 * links and bank USSD cash-out. Each takes its request as the body and wraps the result in
 * HttpResponse. getCheckoutOrderList and pageQueryAgentPosition are suspend functions that return
 * the response directly; every other method returns a Call that the caller must execute or
 * enqueue. All endpoints send business:opay with http-secret:encrypt, except
 * getOpenMerchantPayWay, which sends only business:oms.
 */
package team.opay.offline.acquirer.sdk

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import team.opay.offline.acquirer.base.base.BaseCheckoutPayRequest
import team.opay.offline.acquirer.base.base.BaseRequest
import team.opay.offline.acquirer.base.base.CheckOutOrderRequest
import team.opay.offline.acquirer.base.http.HttpResponse

interface CheckoutApi {

    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/checkoutOrderList")
    suspend fun getCheckoutOrderList(@Body request: CheckoutOrderListReq): HttpResponse<CheckoutOrderListResp>

    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/checkoutOrderDetail")
    fun getCheckoutOrderDetail(@Body request: OrderDetailRequest): Call<HttpResponse<OrderDetailDto>>

    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/allCheckOrderStatus")
    fun getAllCheckOrderStatus(@Body request: BaseRequest): Call<HttpResponse<OrderStatusResp>>

    /**
     * The body is typed Any, so any object the configured converter can serialize may be sent.
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/near/sdk/agent/queryAgentConfig")
    fun queryAgentConfig(@Body request: Any): Call<HttpResponse<AgentConfigResp>>

    /**
     * Uses the same request and response types as queryAgentPosition, but as a suspend call.
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/near/sdk/agent/pageQueryAgentPosition")
    suspend fun pageQueryAgentPosition(@Body request: AgentListRequest): HttpResponse<AgentListResponse>

    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/near/sdk/agent/queryAgentPosition")
    fun queryAgentPosition(@Body request: AgentListRequest): Call<HttpResponse<AgentListResponse>>

    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/near/sdk/agent/queryAgentFeeDetail")
    fun queryAgentFeeDetail(@Body request: FeeDetailRequest): Call<HttpResponse<FeeDetailResp>>

    /**
     * poll order status
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/orderPoll")
    fun pollOrder(@Body request: OrderPollRequest): Call<HttpResponse<CashierResponse>>

    @POST("/api/third/checkout/createCheckOutPayOrder")
    @Headers(value = ["business:opay", "http-secret:encrypt"])
    fun createCheckOutPayOrder(@Body request: BaseCheckoutPayRequest): Call<HttpResponse<PaymentChannels>>

    /**
     * Unlike the others, the path has no /api prefix and the request carries no http-secret
     * header.
     */
    @POST("/newConfig/getOpenMerchantPayWay")
    @Headers(value = ["business:oms"])
    fun getOpenMerchantPayWay(
        @Body request: CashierMethodRequest
    ): Call<HttpResponse<CashierMethodResponse>>


    @POST("/api/third/checkout/createCheckOutOrder")
    @Headers("business:opay", "http-secret:encrypt")
    fun createCheckOutOrder(@Body request: CheckOutOrderRequest): Call<HttpResponse<CheckOutOrderResponse>>

    /**
     * The response data is typed Any, so callers get no typed payload.
     */
    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/third/checkout/generatePaylink")
    fun generatePaylink(@Body request: PaymentLinkSendEmailReq): Call<HttpResponse<Any>>


    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/ussd/order/refactorBankUssdCashOutPre")
    fun preBankUssdCashOut(@Body request: BankUssdPreReq): Call<HttpResponse<BankUssdPreResp>>

    @Headers("business:opay", "http-secret:encrypt")
    @POST("/api/ussd/order/refactorBankUssdCashOutConfirm")
    fun confirmBankUssdCashOut(@Body request: BankUssdConfirmReq): Call<HttpResponse<BankUssdConfirmResp>>

}
