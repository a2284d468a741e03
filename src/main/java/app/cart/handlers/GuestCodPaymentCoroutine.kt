/*
 * Submits a guest payment for a cart through the api's submitGuestCodPayment, forwarding the
 * payment id and the contact, address and city values unchanged and in order.
 */
package app.cart.handlers

suspend fun CartRepository.GuestCodPaymentCoroutine(
    cartId: String,
    paymentId: Int,
    email: String,
    phoneCode: String,
    phone: String,
    location: String,
    addressArea: String,
    zipCode: String,
    buildingName: String,
    cityId: Int
) = api.submitGuestCodPayment(
    cartId,
    paymentId,
    email,
    phoneCode,
    phone,
    location,
    addressArea,
    zipCode,
    buildingName,
    cityId
)
