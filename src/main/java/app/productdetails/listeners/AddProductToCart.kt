/*
 * Suspending helper that returns whatever repository.api.addToCart returns.
 */
package app.productdetails.listeners

/**
 * The arguments are passed in this exact order. Swapped Ints or Doubles would still compile.
 */
suspend fun addProductToCart(
    repository: ProductDetailsRepository,
    userId: String,
    itemId: Int,
    quantity: Int,
    option: String,
    price: Double,
    discount: Double,
    sellerId: Int,
    purchaseThroughPoint: Int,
    isRetailProduct: Int
) =
    repository.api.addToCart(
        userId,
        itemId,
        quantity,
        option,
        price,
        discount,
        sellerId,
        purchaseThroughPoint,
        isRetailProduct
    )
