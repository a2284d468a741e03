/*
 * Sends cash-on-delivery payment details to the api's submitCodPayment call, keeping every
 * argument in the order declared here.
 */
package app.cart.handlers

suspend fun CartRepository.codPaymentRepoSuspend(
    orderNo: String,
    addressId: Int,
    shippingMethodShortKey: String,
    shippingMethodName: String,
    totalAmount: String,
    cod: String,
    shippingCost: String,
    couponAmount: String,
    couponPercentage: String,
    DV_Fee: Int
) =
    api.submitCodPayment(
        orderNo, addressId, shippingMethodShortKey, shippingMethodName,
        totalAmount, cod, shippingCost, couponAmount,
        couponPercentage, DV_Fee
    )
