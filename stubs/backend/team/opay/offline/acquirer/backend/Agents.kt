// Stand-in for the acquirer backend, for tests and the start example only: the agent directory
// (filter options, agent search, fee tiers) from agents.json, and the JSON helpers of the stand-in.
package team.opay.offline.acquirer.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** An answer with a code other than "00000"; [message] is what the SDK shows. */
class BackendError(val code: String, message: String) : RuntimeException(message)

internal const val BAD_REQUEST = "10001"
internal const val NOT_FOUND = "10404"
internal const val UNAUTHORIZED = "10401"

private val gson = Gson()

/** A JSON object from pairs; null values are left out. */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonElement = gson.toJsonTree(linkedMapOf(*pairs))

/** A data file beside the stand-in, from the classpath. */
internal fun resource(name: String): JsonObject =
    BackendStub::class.java.getResourceAsStream(name)!!.reader().use { JsonParser.parseReader(it).asJsonObject }

internal fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
internal fun JsonObject.num(name: String): Double? = str(name)?.trim()?.ifEmpty { null }?.let {
    it.toDoubleOrNull() ?: throw BackendError(BAD_REQUEST, "$name is not a number: $it")
}
internal fun JsonObject.int(name: String): Int? = num(name)?.toInt()
internal fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()

/** Rows [page] (from 1) of [size] rows each. */
internal fun <T> List<T>.page(page: Int?, size: Int?): List<T> {
    val p = page ?: 1
    val s = size ?: 20
    if (p < 1 || s < 1) throw BackendError(BAD_REQUEST, "Bad page $p of size $s")
    return drop((p - 1) * s).take(s)
}

/**
 * The agents. Ranges are low-inclusive and high-exclusive: distances in metres from the request's
 * position ("0-1000" is within 1 km), deposit caps in naira.
 */
internal class AgentDirectory(data: JsonObject = resource("agents.json")) {
    private val config = data.getAsJsonObject("config")
    private val agents = data.getAsJsonArray("agents").map { it.asJsonObject }

    fun config(): JsonElement = config

    /** Whole list, or one page by pageIndex / pageSize when [paged]. */
    fun search(req: JsonObject, paged: Boolean): JsonElement {
        val lat = req.num("latitude")
        val lon = req.num("longitude")
        if (lat == null || lon == null) throw BackendError(BAD_REQUEST, "Your location is required")
        val level = req.str("userLevel")?.ifBlank { null }
        val name = req.str("fullName")?.trim().orEmpty()
        val rows = agents.map { Row(it, metres(lat, lon, it.num("latitude")!!, it.num("longitude")!!)) }
            .filter { it.distance.inRange(req.num("startDistance"), req.num("endDistance")) }
            .filter { it.cap.inRange(req.num("lowerDeposit"), req.num("upperDeposit")) }
            .filter { level == null || it.agent.str("userLevel") == level }
            .filter { it.agent.str("fullName")!!.contains(name, ignoreCase = true) }
        val byDistance = compareBy<Row> { it.distance }
        val order = when {
            req.str("distanceSort") == "1" -> byDistance
            req.str("userLevelSort") == "1" -> compareByDescending<Row> { it.level }.then(byDistance) // highest first
            req.str("depositSort") == "1" -> compareByDescending<Row> { it.cap }.then(byDistance)
            req.str("feeRateSort") == "asc" -> compareBy<Row> { it.fee }.then(byDistance)
            req.str("feeRateSort") == "desc" -> compareByDescending<Row> { it.fee }.then(byDistance)
            else -> byDistance
        }
        val sorted = rows.sortedWith(order)
        val list = if (paged) sorted.page(req.int("pageIndex"), req.int("pageSize")) else sorted
        return obj("agentResponseList" to list.map { it.toJson() })
    }

    fun fees(req: JsonObject): JsonElement {
        val agent = agents.find { it.str("userId") == req.str("userId") }
            ?: throw BackendError(NOT_FOUND, "Agent not found: ${req.str("userId")}")
        return obj("voList" to agent.get("fees"))
    }

    private class Row(val agent: JsonObject, val distance: Double) {
        val cap = agent.num("depositUpperLimit")!!
        val level = agent.int("userLevel") ?: 0
        val feeText = agent.getAsJsonArray("fees")[0].asJsonObject.str("feeRate") // the lowest tier's fee
        val fee = feeText!!.toDouble()

        fun toJson() = obj(
            "address" to agent.str("address"), "depositUpperLimit" to agent.str("depositUpperLimit"),
            "feeRate" to feeText,
            "fullName" to agent.str("fullName"), "mobile" to agent.str("mobile"), "distance" to distance,
            "latitude" to agent.num("latitude"), "longitude" to agent.num("longitude"),
            "userLevel" to agent.str("userLevel"), "userId" to agent.str("userId"),
        )
    }

    private fun Double.inRange(low: Double?, high: Double?) =
        (low == null || this >= low) && (high == null || this < high)

    /** Haversine distance in whole metres. */
    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return Math.round(2 * 6_371_000 * asin(sqrt(a))).toDouble()
    }
}
