// Stand-in for the acquirer backend, for tests and the start example only: an in-memory HTTP server
// on 127.0.0.1 answering CheckoutApi's endpoints from its own state, plus calls that play the payer.
package team.opay.offline.acquirer.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/**
 * A stored order: [remark] is the record-payment note, [message] and [code] why its payment failed,
 * [codeExpires] when the code issued for it stops being valid. A courier deposit has no [amount].
 */
data class Order(
    val orderNo: String,
    val referCode: String,
    val amount: String?,
    val scene: String?,
    val outOrderNo: String? = null,
    val createTime: Long = System.currentTimeMillis(),
    val status: String = INITIAL,
    val cashierMethod: String? = null,
    val remark: String? = null,
    val message: String? = null,
    val code: String? = null,
    val codeExpires: Long = 0,
)

const val INITIAL = "INITIAL"
const val PENDING = "PENDING"
const val SUCCESS = "SUCCESS"
const val FAIL = "FAIL"

/**
 * Start it, point the SDK's base URLs at [baseUrl], stop it after. Every answer is the envelope
 * {code, message, data} with HTTP 200: code "00000" on success, [BAD_REQUEST] or [NOT_FOUND] otherwise.
 * Units: orderExpireTime in minutes, the USSD expireTime in seconds, the payment link's in hours,
 * pollingTimeInterval in milliseconds, times in epoch milliseconds, amounts as decimal strings.
 * An order for which a code (transfer, USSD, link, QR, card) is issued awaits payment ([PENDING])
 * until the payer pays or fails it, or the code's validity ends: then it is [INITIAL] again.
 * Bodies come encrypted with the merchant's keys ([keys]: public key to private key), but those of
 * [PLAIN] endpoints, and a request with a key it doesn't know or a body that doesn't decrypt is refused.
 */
class BackendStub(private val keys: Map<String, String>) {
    /** Handed out with every code; its pollingCount makes the polling last as long as the code. */
    @Volatile var pollingTimeInterval = 2000L
    /** How long the USSD code (its expireTime) and the transfer code stay valid. */
    @Volatile var ussdExpireSeconds = USSD_EXPIRE_SECONDS
    @Volatile var transferCodeSeconds = TRANSFER_CODE_SECONDS

    private val lock = Any()
    private val store = LinkedHashMap<String, Order>()
    private val links = mutableListOf<Pair<String, String>>()
    private var lastOrder = 0
    private val data = resource("checkout.json")
    private val merchant = data.getAsJsonObject("merchant")
    private val methods = resource("pay_methods.json")
    private val methodCodes = listOf("payList", "secondList").flatMap { list ->
        methods.getAsJsonArray(list).map { it.asJsonObject.str("code") }
    }
    private val agents = AgentDirectory()
    private var server: HttpServer? = null

    private val routes: Map<String, (JsonObject) -> JsonElement?> = mapOf(
        "/api/third/checkout/createCheckOutOrder" to { r ->
            val o = newOrder(r.str("amount"), r.str("sceneEnum"), r.str("outOrderNo"))
            obj("orderNo" to o.orderNo, "referCode" to o.referCode, "orderExpireTime" to ORDER_EXPIRE_MINUTES)
        },
        "/newConfig/getOpenMerchantPayWay" to { _ ->
            val served = obj("payList" to methods["payList"], "secondList" to methods["secondList"]).toString()
            JsonParser.parseString(served.replace("https://static.acquirer.invalid/", baseUrl)) // icons served here
        },
        "/api/third/checkout/createCheckOutPayOrder" to ::payOrder,
        "/api/third/checkout/orderPoll" to { r ->
            val o = find(r.str("orderNo"))
            obj("orderNo" to o.orderNo, "status" to o.status, "message" to o.message, "code" to o.code)
        },
        "/api/ussd/order/refactorBankUssdCashOutPre" to { r ->
            obj("orderNo" to newOrder(r.str("orderAmount"), "BANK_USSD").orderNo)
        },
        "/api/ussd/order/refactorBankUssdCashOutConfirm" to { r ->
            ussd(issue(find(r.str("orderNo")), "NO_CARD_CASH"))
        },
        "/api/third/checkout/generatePaylink" to ::sendLink,
        "/api/third/checkout/checkoutOrderList" to ::listOrders,
        "/api/third/checkout/checkoutOrderDetail" to ::orderDetail,
        "/api/third/checkout/allCheckOrderStatus" to { _ -> obj("statusList" to data["statuses"]) },
        "/api/near/sdk/agent/queryAgentConfig" to { _ -> agents.config() },
        "/api/near/sdk/agent/pageQueryAgentPosition" to { r -> agents.search(r, paged = true) },
        "/api/near/sdk/agent/queryAgentPosition" to { r -> agents.search(r, paged = false) },
        "/api/near/sdk/agent/queryAgentFeeDetail" to agents::fees,
    )

    /** "http://127.0.0.1:PORT/" once started. */
    val baseUrl: String get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/"

    /** Icon files (e.g. "qr.png") answered with 404, so a test can see a failing one. */
    @Volatile var missingIcons = emptySet<String>()

    /** (email, link) of each payment link sent, oldest first. */
    val sentLinks: List<Pair<String, String>> get() = synchronized(lock) { links.toList() }

    /** Every order, oldest first. */
    val orders: List<Order> get() = synchronized(lock) { lapse(); store.values.toList() }

    fun order(orderNo: String): Order? = synchronized(lock) { lapse(); store[orderNo] }

    /** Stores an order directly, e.g. for list tests with orders at various create times. */
    fun addOrder(
        amount: String,
        scene: String = "DEPOSIT_SDK",
        createTime: Long = System.currentTimeMillis(),
        status: String = INITIAL,
        cashierMethod: String? = null,
        outOrderNo: String? = null,
    ): Order = synchronized(lock) {
        val order = newOrder(amount, scene, outOrderNo, createTime)
        update(order) { it.copy(status = status, cashierMethod = cashierMethod) }
    }

    /** The payer pays the order. */
    fun pay(orderNo: String) {
        synchronized(lock) { update(find(orderNo)) { it.copy(status = SUCCESS, message = null, code = null) } }
    }

    /** The payer's payment fails with [message] and [code]. */
    fun failPayment(orderNo: String, message: String, code: String) {
        synchronized(lock) { update(find(orderNo)) { it.copy(status = FAIL, message = message, code = code) } }
    }

    fun start(): BackendStub = apply {
        check(server == null) { "already started" }
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
            createContext("/") { handle(it) }
            createContext("/icon/") { icon(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The pay methods' images, the PNG files in icon/ beside the stand-in; 404 when missing. */
    private fun icon(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val png = path.takeIf { it.substringAfterLast('/') !in missingIcons }
            ?.let { BackendStub::class.java.getResourceAsStream(it.removePrefix("/")) }?.use { it.readBytes() }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(if (png == null) 404 else 200, png?.size?.toLong() ?: -1)
        exchange.responseBody.use { png?.let(it::write) }
    }

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val path = exchange.requestURI.path
            val route = routes[path] ?: throw BackendError(NOT_FOUND, "No such endpoint: $path")
            if (exchange.requestMethod != "POST") throw BackendError(BAD_REQUEST, "POST only")
            val raw = exchange.requestBody.readBytes()
            val text = if (path in PLAIN) String(raw) else decrypt(exchange.requestHeaders.getFirst("publicKey"), raw)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            obj("code" to "00000", "message" to "success", "data" to synchronized(lock) { lapse(); route(body) })
        } catch (e: BackendError) {
            obj("code" to e.code, "message" to e.message)
        } catch (e: RuntimeException) { // a body that is not the JSON the endpoint takes
            obj("code" to BAD_REQUEST, "message" to "Bad request: ${e.message}")
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A Base64 body: a 12-byte IV, then AES-GCM under the SHA-256 of the merchant's private key. */
    private fun decrypt(publicKey: String?, body: ByteArray): String {
        val privateKey = keys[publicKey] ?: throw BackendError(UNAUTHORIZED, "Unknown merchant key: $publicKey")
        return try {
            val bytes = Base64.getDecoder().decode(body)
            val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(privateKey.toByteArray()), "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
            String(cipher.doFinal(bytes, 12, bytes.size - 12))
        } catch (e: Exception) {
            throw BackendError(UNAUTHORIZED, "The request does not decrypt with the merchant's key")
        }
    }

    private fun find(orderNo: String?): Order =
        store[orderNo] ?: throw BackendError(NOT_FOUND, "Order not found: $orderNo")

    private fun update(order: Order, change: (Order) -> Order): Order = change(order).also { store[it.orderNo] = it }

    /** Orders whose code is no longer valid await no payment any more. */
    private fun lapse() {
        val now = System.currentTimeMillis()
        store.values.filter { it.status == PENDING && now >= it.codeExpires }.forEach { update(it) { o -> o.copy(status = INITIAL) } }
    }

    /** How long a code for [method] stays valid, in seconds. */
    private fun validity(method: String?): Long = when (method) {
        "RECEIVE_MONEY" -> transferCodeSeconds.toLong()
        "NO_CARD_CASH" -> ussdExpireSeconds.toLong()
        "PAYMENT_LINK" -> LINK_EXPIRE_HOURS * 3600L
        else -> ORDER_EXPIRE_MINUTES * 60L
    }

    /** A code for [method] is issued: the order awaits payment while the code is valid. */
    private fun issue(order: Order, method: String?, remark: String? = null): Order = update(order) {
        val expires = System.currentTimeMillis() + validity(method) * 1000
        it.copy(cashierMethod = method, remark = remark, status = PENDING, codeExpires = expires)
    }

    /** Polls at [pollingTimeInterval], the first one included, until the code of [method] lapses. */
    private fun polling(method: String?) = arrayOf(
        "pollingCount" to validity(method) * 1000 / pollingTimeInterval + 1, "pollingTimeInterval" to pollingTimeInterval,
    )

    private fun newOrder(
        amount: String?,
        scene: String?,
        outOrderNo: String? = null,
        createTime: Long = System.currentTimeMillis(),
    ): Order {
        val plain = amount?.trim()?.takeIf { (it.toBigDecimalOrNull()?.signum() ?: 0) > 0 }
        // A courier deposit is created without an amount; an amount that is given must be positive.
        if (plain == null && (amount != null || scene != "DEPOSIT_SDK")) {
            throw BackendError(BAD_REQUEST, "Invalid amount: $amount")
        }
        val referCode = generateSequence { Random.nextInt(10_000_000, 100_000_000).toString() }
            .first { code -> store.values.none { it.referCode == code } }
        val order = Order("ORD%08d".format(++lastOrder), referCode, plain, scene, outOrderNo, createTime)
        return order.also { store[it.orderNo] = it }
    }

    private fun payOrder(r: JsonObject): JsonElement {
        val order = find(r.str("orderNo"))
        val method = r.str("cashierMethod")
        if (method !in methodCodes) throw BackendError(BAD_REQUEST, "Payment method not supported: $method")
        if (order.status != INITIAL && order.status != PENDING) { // a new code for an awaited order is fine
            throw BackendError(BAD_REQUEST, "Order ${order.orderNo} is already ${order.status}")
        }
        val remark = r.get("recordPayment")?.takeIf { it.isJsonObject }?.asJsonObject?.str("remark")
        val settles = method == "CASH" || method == "RECORD_PAYMENT"
        val o = if (settles) update(order) { it.copy(cashierMethod = method, remark = remark, status = SUCCESS) }
        else issue(order, method, remark)
        val polling = polling(method)
        val name = merchant.str("name")
        val channel = when (method) {
            "CASH" -> "cash" to obj(*polling)
            "RECORD_PAYMENT" -> "recordPayment" to obj(*polling)
            "MINI_POS" -> "bankCard" to obj(*polling)
            "RECEIVE_MONEY" -> {
                val code = Random.nextLong(1_000_000_000L, 10_000_000_000L).toString() // a new one each time
                val hint = "Transfer NGN ${o.amount} to $name with this code"
                "bankTransfer" to obj("amount" to o.amount, "code" to code, "hint" to hint, *polling)
            }
            "NO_CARD_CASH" -> "bankUssdData" to ussd(o)
            "PAYMENT_LINK" -> {
                val url = "https://pay.acquirer.invalid/link/${o.orderNo}"
                "paymentLink" to obj(
                    "amount" to o.amount, "url" to url, "hint" to "Your customer pays NGN ${o.amount} on this page",
                    "paymentLinkShareDesc" to "$name asks you to pay NGN ${o.amount}: $url",
                    "expireTime" to LINK_EXPIRE_HOURS, *polling,
                )
            }
            "QR_CODE" -> "paymentQr" to obj(
                "amount" to o.amount, "url" to "https://pay.acquirer.invalid/qr/${o.orderNo}",
                "businessName" to name, *polling,
            )
            else -> throw BackendError(BAD_REQUEST, "Payment method not supported: $method")
        }
        return obj("orderNo" to o.orderNo, channel)
    }

    /** The USSD data of an order: its refer code goes into each bank's USSD string. */
    private fun ussd(o: Order) = obj(
        "amount" to o.amount, "bankUssdList" to data["banks"], "code" to o.referCode,
        "expireTime" to ussdExpireSeconds,
        "orderNo" to o.orderNo, "payCoreOrderNo" to "PC${o.orderNo}", "payOrderNo" to "PO${o.orderNo}",
        *polling("NO_CARD_CASH"),
    )

    private fun sendLink(r: JsonObject): JsonElement? {
        val email = r.str("userEmail")?.trim().orEmpty()
        val link = r.str("payLinkUrl")?.trim().orEmpty()
        if (email.isEmpty() || '@' !in email) throw BackendError(BAD_REQUEST, "A valid email address is required")
        if (link.isEmpty()) throw BackendError(BAD_REQUEST, "The payment link is required")
        links += email to link
        return null
    }

    /** Empty filters match all; the refer code matches by prefix (so an equal code matches too). */
    private fun listOrders(r: JsonObject): JsonElement {
        val scenes = r.strings("sceneEnumArray")
        val statuses = r.strings("orderStatusArray")
        val refer = r.str("referCode")?.trim().orEmpty()
        val start = r.num("startTime")?.toLong()
        val rows = store.values.reversed().sortedByDescending { it.createTime }.filter {
            (scenes.isEmpty() || it.scene in scenes) && (statuses.isEmpty() || it.status in statuses) &&
                it.referCode.startsWith(refer) && (start == null || it.createTime >= start)
        }.page(r.int("pageNum"), r.int("pageSize"))
        return obj("records" to rows.map {
            obj(
                "amount" to it.amount, "createTime" to it.createTime, "orderNo" to it.orderNo,
                "orderStatus" to it.status, "payMethod" to it.cashierMethod, "referCode" to it.referCode,
            )
        })
    }

    /** depositMethod is the cashier method used, or "AGENT" when the payer paid an order directly. */
    private fun orderDetail(r: JsonObject): JsonElement {
        val o = find(r.str("orderNo"))
        return obj(
            "createTime" to o.createTime, "depositMethod" to (o.cashierMethod ?: "AGENT"),
            "merchantId" to merchant.str("merchantId"),
            "orderAmount" to o.amount, "orderNo" to o.orderNo, "orderStatus" to o.status, "outOrderNo" to o.outOrderNo,
            "recipientAccount" to merchant.str("account"), "referCode" to o.referCode,
        )
    }

    companion object {
        const val ORDER_EXPIRE_MINUTES = 30
        const val USSD_EXPIRE_SECONDS = 300
        const val TRANSFER_CODE_SECONDS = 600
        /** The endpoints whose bodies are not encrypted. */
        val PLAIN = setOf("/newConfig/getOpenMerchantPayWay")
        const val LINK_EXPIRE_HOURS = 24
    }
}
