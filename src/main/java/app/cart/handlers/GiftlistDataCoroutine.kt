/*
 * Fetches the gift list through the repository's api. The extension forwards its five arguments
 * unchanged to getGiftList. The class stores five values so CartRepository.apiRequest can later
 * run the same call as a no-argument suspend block.
 */
package app.cart.handlers
import retrofit2.Response
import com.shop.ini.webservice.response.giftlist.GiftlistResponse

suspend fun CartRepository.GiftlistDataCoroutine(
	categoryId: String,
	offset: Int,
	limit: Int,
	sortType: Int,
	minPrice: Double
) = api.getGiftList(categoryId, offset, limit, sortType, minPrice)

/** The request as the block that CartRepository.apiRequest runs. */
class GiftlistDataCoroutine(
    private val repository: CartRepository,
    private val userId: String,
    private val page: Int,
    private val categoryId: Int,
    private val showCategories: Int,
    private val orderValue: Double
) : suspend () -> Response<GiftlistResponse> {
    override suspend fun invoke(): Response<GiftlistResponse> =
        repository.GiftlistDataCoroutine(userId, page, categoryId, showCategories, orderValue)
}
