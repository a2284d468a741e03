/*
 * Suspends on repository.api.getSellerList with user, seller name and paging offset and limit.
 */
package app.sellerlist

suspend fun SellerListDataCoroutine(
    repository: SellerListRepository,userId: String,
    sellerName: String,
    offset: Int,
    limit: Int
) = repository.api.getSellerList(userId, sellerName,offset,limit)
