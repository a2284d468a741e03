/*
 * Sends a new shipping address to the api client's addShippingAddress call, passing all ten fields
 * unchanged and in the order declared.
 */
package app.cart.handlers

suspend fun CartRepository.addShippingAddressSuspend(
    name: String,
    phone: String,
    country: String,
    countryName: String,
    city: String,
    region: String,
    street: String,
    house: String,
    apartment: String,
    addressId: Int
) =
    api.addShippingAddress(
        name, phone, country, countryName, city,
        region, street, house, apartment, addressId
    )
