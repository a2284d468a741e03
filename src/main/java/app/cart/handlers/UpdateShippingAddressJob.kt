package app.cart.handlers

class UpdateShippingAddressJob(
    private val viewModel: CartViewModel,
    private val addressId: String,
    private val customerId: Int,
    private val recipientName: String,
    private val phone: String,
    private val street: String,
    private val city: String,
    private val district: String,
    private val zipCode: String,
    private val countryCode: String,
    private val province: String,
    private val isDefault: Int) {

    /**
     * The Strings are passed by position, so their order must match UpdateShippingAddressAction;
     * swapping two compiles silently. isDefault is passed as an Int without change.
     */
    suspend fun execute(): Any? {
        return viewModel.repository.apiRequest(
            UpdateShippingAddressAction(
                viewModel.repository,
                addressId,
                customerId,
                recipientName,
                phone,
                street,
                city,
                district,
                zipCode,
                countryCode,
                province,
                isDefault
            )
        )
    }

}
