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
    repository.apiCall {
        // Arguments follow this function's own order; eleven are Strings, so a misplaced one still
        // compiles but fills the wrong field.
        repository.payByCreditCardRepoSuspend(
            totalAmount, shippingCost, couponAmount, addressId,
            name, phone, city, areaCode, address,
            flatNumber, comment, DV_Fee
        )
    }
