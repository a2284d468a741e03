/*
 * Updates a customer's shipping address. It wraps the repository and the address fields in an
 * UpdateShippingAddressAction and returns the result of repository.apiRequest. The object is also
 * a suspend function, and the second constructor accepts the argument list that Java callers pass.
 */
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
    private val isDefault: Int) : suspend () -> Any? {

    /** The form Java callers hand to IoThenMainCoroutine; the last slot is not used. */
    constructor(
        viewModel: CartViewModel, addressId: String, customerId: Int, recipientName: String,
        phone: String, street: String, city: String, district: String, zipCode: String,
        countryCode: String, province: String, isDefault: Int, completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, addressId, customerId, recipientName, phone, street, city, district, zipCode, countryCode, province, isDefault)

    /**
     * Invoking the job runs execute, so both entry points make the same request.
     */
    override suspend fun invoke(): Any? = execute()


    suspend fun execute(): Any? {
        // Arguments are positional. customerId and isDefault are the only Int fields, so swapping
        // any two String fields would still compile.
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
