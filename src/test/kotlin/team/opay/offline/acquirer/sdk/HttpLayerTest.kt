/*
 * Drives the SDK's request actions straight through their LiveData, with no screen, against a
 * BackendStub started inside the test. outcome subscribes to one action's LiveData, collects every
 * Resource it emits and pumps the main looper through Host.idleUntil until the latest one leaves
 * LOADING. The single test runs four cases in order on the same backend: a created order, a
 * request sent under a different private key, a poll for an unknown order, and an unreachable opay
 * base URL. Host.init is called again between cases to put the default keys back.
 */
package team.opay.offline.acquirer.sdk

import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import team.opay.offline.acquirer.backend.BackendStub
import team.opay.offline.acquirer.base.base.CheckOutOrderRequest
import team.opay.offline.acquirer.base.http.arch.Resource
import team.opay.offline.acquirer.base.http.arch.Status
import team.opay.offline.acquirer.base.http.interceptor.HttpHost
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {

    /**
     * observeForever needs no LifecycleOwner, so each emission lands in seen as soon as the looper
     * delivers it.
     */
    private fun <T> outcome(live: LiveData<Resource<T>>): List<Resource<T>> {
        val seen = mutableListOf<Resource<T>>()
        live.observeForever { seen += it }
        // The check runs after each 10 ms looper step and stops at the first status other than
        // LOADING; after 5 seconds idleUntil fails with "timed out".
        Host.idleUntil { seen.last().status != Status.LOADING }
        return seen
    }

    @Test
    fun successWrongKeyServerErrorAndFailedConnection() {
        val backend = BackendStub(Host.keys).start()
        Host.init(backend = backend.baseUrl)

        val created = outcome(CheckOutOrderAction(CheckOutOrderRequest(amount = "25", sceneEnum = "COLLECTION_SDK")).asLiveData())
        // The whole status list must be exactly LOADING then SUCCESS, so an extra LOADING or a
        // retry would also fail here.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), created.map { it.status })
        val orderNo = created.last().data!!.orderNo!!
        assertEquals("25", backend.order(orderNo)!!.amount)

        // Marked bodies go encrypted with the host's keys: another private key is refused.
        Host.init(privateKey = "another-key", backend = backend.baseUrl)
        val wrongKey = outcome(CheckOutOrderAction(CheckOutOrderRequest(amount = "25", sceneEnum = "COLLECTION_SDK")).asLiveData()).last()
        assertEquals(Status.ERROR, wrongKey.status)
        assertEquals("The request does not decrypt with the merchant's key", wrongKey.error!!.message)
        // Without this, every later request would still go out under "another-key" and fail the
        // same way.
        Host.init(backend = backend.baseUrl)

        // An unknown order number only has to yield some non-blank error message; the exact text
        // is not checked.
        val refused = outcome(OrderPollAction(OrderPollRequest("no-such-order")).asLiveData()).last()
        assertEquals(Status.ERROR, refused.status)
        assertTrue(refused.error!!.message!!.isNotBlank())

        // The "business" header picks the base URL: oms still answers while opay is unreachable.
        val closedPort = ServerSocket(0).use { it.localPort }
        // ServerSocket(0) bound a free port and use closed it again, so connecting there is
        // refused; only the OPAY entry is pointed at it.
        HttpHost.setBaseUrl(HttpHost.OPAY, "http://127.0.0.1:$closedPort/")
        assertEquals(Status.ERROR, outcome(OrderPollAction(OrderPollRequest(orderNo)).asLiveData()).last().status)
        val methods = outcome(MerchantPayWayAction(CashierMethodRequest("")).asLiveData()).last()
        assertEquals(Status.SUCCESS, methods.status)
        assertTrue(methods.data!!.payList!!.isNotEmpty())
        backend.stop()
    }
}
