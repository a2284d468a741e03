package app.productdetails.listeners

/**
 * Forwards all nine arguments unchanged, in the same order, to repository.api.addToCart.
 */
suspend fun addProductToCart(
    repository: ProductDetailsRepository,
    productId: String,
    quantity: Int,
    storeId: Int,
    variantID: String,
    price: Double,
    discount: Double,
    colorId: Int,
    sizeId: Int,
    userId: Int
) =
    repository.api.addToCart(
        productId,
        quantity,
        storeId,
        variantID,
        price,
        discount,
        colorId,
        sizeId,
        userId
    )
