/*
 * Requests a scratch coupon code by passing params to api.scratchCouponCode.
 */
package app.dashboard.listeners

internal class ScratchCouponFetchWork(
    private val repository: ApiRequestBase,
    private val params: java.util.HashMap<String, Any>
) {
    suspend operator fun invoke() = repository.api.scratchCouponCode(params)
}
