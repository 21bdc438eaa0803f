/*
 * Checks that Host.init stores the three keys in HttpSecret and that the cashier then opens with
 * CashierFragment in fragment_container. It then checks that a blank private key or public key
 * makes the cashier finish, showing the set-up-your-keys toast. Both blank-key rounds run against
 * a live BackendStub, which must record no orders.
 */
package team.opay.offline.acquirer.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import team.opay.offline.acquirer.backend.BackendStub
import team.opay.offline.acquirer.base.http.interceptor.HttpSecret
import team.opay.offline.acquirer.sdk.module.cashier.CashierFragment

@RunWith(RobolectricTestRunner::class)
class AcquirerSdkTest {

    @Test
    fun initPutsTheKeysInPlaceAndABlankKeyEndsTheStart() {
        Host.init(privateKey = "pk", publicKey = "pub", mapKey = "map")
        assertEquals(listOf("pk", "pub", "map"), listOf(HttpSecret.privateKey, HttpSecret.publicKey, HttpSecret.mapKey))
        val cashier = Host.open("opay://acquirer/main/cashier").get()
        assertFalse(cashier.isFinishing)
        assertTrue(cashier.supportFragmentManager.findFragmentById(R.id.fragment_container) is CashierFragment)

        val backend = BackendStub(Host.keys).start()
        // The two pairs blank one key each: an empty private key, then a public key made of one
        // space. This shows that a whitespace-only key also ends the start.
        for ((privateKey, publicKey) in listOf("" to "pub", "pk" to " ")) {
            Host.init(privateKey = privateKey, publicKey = publicKey, backend = backend.baseUrl)
            ShadowToast.reset()
            val activity = Host.open("opay://acquirer/main/cashier", """{"paymentAmount":"1500"}""").get()
            Host.settle(500)
            assertTrue(activity.isFinishing)
            assertTrue(ShadowToast.showedToast(activity.getString(R.string.set_up_your_keys)))
        }
        assertEquals(emptyList<Any>(), backend.orders) // nothing was routed
        backend.stop()
    }
}
