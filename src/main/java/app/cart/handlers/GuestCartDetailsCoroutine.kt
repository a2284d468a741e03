package app.cart.handlers

/**
 * Forwards guest contact details and the city and area ids without checking them.
 */
suspend fun CartRepository.GuestCartDetailsCoroutine(
	cart_id: String,
	email: String,
	phoneCode: String,
	phone: String,
	cityId: Int,
	areaId: Int
) = api.getGuestCartDetails(cart_id, email, phoneCode, phone, cityId, areaId)
