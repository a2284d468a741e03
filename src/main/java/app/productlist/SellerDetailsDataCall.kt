/*
 * Requests one page of a seller's info, by seller id and type, directly from the repository API.
 */
package app.productlist

class SellerDetailsDataCall (
    private val repository: ProductListRepository,
    private val sellerId: String,
    private val pageNumber: Int,
    private val sellerType: String
) {
    suspend operator fun invoke() = repository.api.getSellerInfo(sellerId, pageNumber, sellerType)
}
