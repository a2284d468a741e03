/*
 * Suspending helper that returns the result of repository.api.addToGuestCart and checks nothing.
 */
package app.productdetails.listeners

/**
 * All eleven arguments go through in this order. Several share a type, so a swap would still
 * compile.
 */
suspend fun guestAddProductToCart(
    repository: ProductDetailsRepository,
    productId: String,
    goodId: String,
    userId: String,
    qty: Int,
    storeId: Int,
    deviceId: String,
    price: Double,
    offer: Double,
    colourId: Int,
    dimentionId: Int,
    status: Int
) =
    repository.api.addToGuestCart(
        productId,
        goodId,
        userId,
        qty,
        storeId,
        deviceId,
        price,
        offer,
        colourId,
        dimentionId,
        status
    )
