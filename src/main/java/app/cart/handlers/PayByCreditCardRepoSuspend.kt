/*
 * Sends the twelve credit-card payment fields to the api's payByCreditCard call, unchanged and in
 * the order declared, and returns its result.
 */
package app.cart.handlers

suspend fun CartRepository.payByCreditCardRepoSuspend(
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
    api.payByCreditCard(
        totalAmount, shippingCost, couponAmount, addressId,
        name, phone, city, areaCode, address,
        flatNumber, comment, DV_Fee
    )
