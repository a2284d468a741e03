package app.productdetails.listeners

/**
 * The requests ProductDetailsViewModel makes through its repository. Each runs the matching call
 * of this package through apiRequest, so the answer's body comes back and a non-2xx answer throws
 * NetworkException.
 */
suspend fun ProductDetailsRepository.getProductDetails(userid: String, productId: Int, pageslug: String) =
    apiRequest { getProductDetailsData(this, userid, productId, pageslug) }

suspend fun ProductDetailsRepository.videos(userid: String, productId: Int) =
    apiRequest { getProductVideosData(this, userid, productId) }

suspend fun ProductDetailsRepository.pdf(userid: String, productId: Int) =
    apiRequest { getProductPdfData(this, userid, productId) }

suspend fun ProductDetailsRepository.addToWishlist(userid: String, productId: Int) =
    apiRequest { addtoWishlist(this, userid, productId) }

suspend fun ProductDetailsRepository.addProductToCart(
    userid: String, itemId: Int, quantity: Int, option: String, price: Double, discount: Double,
    sellerId: Int, purchaseThroughPoint: Int, isRetailProduct: Int
) = apiRequest {
    app.productdetails.listeners.addProductToCart(
        this, userid, itemId, quantity, option, price, discount, sellerId, purchaseThroughPoint, isRetailProduct
    )
}

// guestAddProductToCart's parameter names are not the api's, but its order is: each value below
// lands in the addtocartguest field of the same position.
suspend fun ProductDetailsRepository.guestAddProductToCart(
    deviceId: String, deviceType: String, deviceToken: String, itemId: Int, quantity: Int, option: String,
    price: Double, discount: Double, sellerId: Int, purchaseThroughPoint: Int, isRetailProduct: Int
) = apiRequest {
    app.productdetails.listeners.guestAddProductToCart(
        this, deviceId, deviceType, deviceToken, itemId, quantity, option, price, discount, sellerId,
        purchaseThroughPoint, isRetailProduct
    )
}
