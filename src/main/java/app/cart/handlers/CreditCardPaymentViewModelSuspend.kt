package app.cart.handlers

// Runs the repository request through the repository's API call wrapper.
suspend fun CartViewModel.creditCardPaymentViewModelSuspend(
    totalAmount: String,
    shippingCost: String,
    couponAmount: String,
    addressId: Int,
    name: String,
    phone: String,
    city: String,
    areaCode: String,
    address: String,
    flatNumber: String,
    comment: String,
    DV_Fee: Int
) =
    repository.apiRequest {
        // Arguments follow this function's own order; eleven are Strings, so a misplaced one still
        // compiles but fills the wrong field.
        repository.payByCreditCardRepoSuspend(
            totalAmount, shippingCost, couponAmount, addressId,
            name, phone, city, areaCode, address,
            flatNumber, comment, DV_Fee
        )
    }

/**
 * The card payment as Java callers hand it to IoThenMainCoroutine: the crcard fields in the
 * request's order (user_id, shipprice, lang, orderid, usernote, device_type, device_token,
 * couponcode, ref_code, gift_product_id, pmethod, split_order); the last slot is not used.
 */
class CreditCardPaymentViewModelSuspend(
    private val viewModel: CartViewModel,
    private val userId: String,
    private val shipPrice: String,
    private val lang: String,
    private val orderId: Int,
    private val userNote: String,
    private val deviceType: String,
    private val deviceToken: String,
    private val couponCode: String,
    private val refCode: String,
    private val giftProductId: String,
    private val pmethod: String,
    private val splitOrder: Int,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> com.shop.ini.webservice.response.payment.CodPaymentResponse {
    override suspend fun invoke() = viewModel.creditCardPaymentViewModelSuspend(
        userId, shipPrice, lang, orderId, userNote, deviceType, deviceToken,
        couponCode, refCode, giftProductId, pmethod, splitOrder
    )
}
