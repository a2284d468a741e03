/*
 * Exposes the cash-on-delivery payment at view-model level by wrapping the repository extension's
 * request.
 */
package app.cart.handlers

// Runs the repository request through the repository's API call wrapper.
suspend fun CartViewModel.codPaymentViewModelSuspend(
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
        // This function takes cod before totalAmount, so the two are swapped back here to match
        // the order of codPaymentRepoSuspend's parameters.
        repository.codPaymentRepoSuspend(
            orderNo, addressId, shippingMethodShortKey,
            shippingMethodName, totalAmount, cod, shippingCost,
            couponAmount, couponPercentage, DV_Fee
        )
    }
