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
    repository.apiCall {
        // Passes totalAmount before cod, the reverse of this function's parameter order; both are
        // Strings, so a mix-up still compiles.
        repository.guestCodPaymentRepoSuspend(
            orderNo, addressId, shippingMethodShortKey,
            shippingMethodName, totalAmount, cod, shippingCost,
            couponAmount, couponPercentage, DV_Fee
        )
    }
