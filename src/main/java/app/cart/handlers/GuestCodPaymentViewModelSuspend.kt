package app.cart.handlers

// Runs the repository request through the repository's API call wrapper.
suspend fun CartViewModel.guestCodPaymentViewModelSuspend(
    orderNo: String,
    addressId: Int,
    shippingMethodShortKey: String,
    shippingMethodName: String,
    cod: String,
    totalAmount: String,
    shippingCost: String,
    couponAmount: String,
    couponPercentage: String,
    DV_Fee: Int
) =
    repository.apiRequest {
        // Passes totalAmount before cod, the reverse of this function's parameter order; both are
        // Strings, so a mix-up still compiles.
        repository.GuestCodPaymentCoroutine(
            orderNo, addressId, shippingMethodShortKey,
            shippingMethodName, totalAmount, cod, shippingCost,
            couponAmount, couponPercentage, DV_Fee
        )
    }

/**
 * A guest's cash on delivery as Java callers hand it to IoThenMainCoroutine (codguest); the device
 * token comes before the device type, as the checkout screen passes them. The last slot is not
 * used.
 */
class GuestCodPaymentViewModelSuspend(
    private val viewModel: CartViewModel,
    private val deviceId: String,
    private val orderId: Int,
    private val pmethod: String,
    private val userNote: String,
    private val deviceToken: String,
    private val deviceType: String,
    private val couponCode: String,
    private val refCode: String,
    private val giftProductId: String,
    private val splitOrder: Int,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> com.shop.ini.webservice.response.payment.CodPaymentResponse {
    override suspend fun invoke() = viewModel.guestCodPaymentViewModelSuspend(
        deviceId, orderId, pmethod, userNote, deviceToken, deviceType,
        couponCode, refCode, giftProductId, splitOrder
    )
}
