package app.cart.handlers

// Runs the repository request through the repository's API call wrapper.
suspend fun CartViewModel.guestAddAddressViewModelSuspend(
    name: String,
    phone: String,
    country: Int,
    city: String,
    street: String,
    house: String,
    apartment: String,
    email: String,
    shippingMethodShortKey: String,
    guestCode: String,
    floorNumber: String,
    entranceNumber: String,
    doorcodeNumber: String
) =
    repository.apiCall {
        // country is an Int here, unlike the String country in addShippingAddressSuspend; the
        // twelve String values are positional, so their order must match.
        repository.guestAddAddressRepoSuspend(
            name, phone, country, city, street, house, apartment,
            email, shippingMethodShortKey, guestCode,
            floorNumber, entranceNumber, doorcodeNumber
        )
    }
