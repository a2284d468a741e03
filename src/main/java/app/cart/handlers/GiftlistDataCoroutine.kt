package app.cart.handlers

/**
 * Forwards the paging, sort and minimum-price arguments to the API unchanged.
 */
suspend fun CartRepository.GiftlistDataCoroutine(
	categoryId: String,
	offset: Int,
	limit: Int,
	sortType: Int,
	minPrice: Double
) = api.getGiftList(categoryId, offset, limit, sortType, minPrice)
