/*
 * Sends an edit of a guest's saved address. The constructor captures every field, and execute
 * passes them to repository.api.editGuestAddress and returns the raw Retrofit response.
 */
package app.cart.handlers

class GuestEditAddressJob(
    private val repository: CartRepository,
    private val guestId: String,
    private val addressId: String,
    private val provinceId: Int,
    private val recipientName: String,
    private val phone: String,
    private val street: String,
    private val city: String,
    private val district: String,
    private val zipCode: String,
    private val countryCode: String,
    private val province: String,
    private val region: String,
    private val remark: String) {

    /**
     * Arguments go by position and most are Strings, so a reordering would still compile. This
     * order must match the constructor and the API.
     */
    suspend fun execute(): retrofit2.Response<com.google.gson.JsonObject> {
        return repository.api.editGuestAddress(
            guestId,
            addressId,
            provinceId,
            recipientName,
            phone,
            street,
            city,
            district,
            zipCode,
            countryCode,
            province,
            region,
            remark
        )
    }

}
