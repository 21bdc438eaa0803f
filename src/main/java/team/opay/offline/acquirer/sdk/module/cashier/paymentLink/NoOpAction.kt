/*
 * Provides a singleton callback whose invocation does nothing at all.
 */
package team.opay.offline.acquirer.sdk.module.cashier.paymentLink

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
