package app.dashboard.listeners

/**
 * Loads the user's favourite sellers.
 */
internal class FavSellerCall(
    private val repository: ApiRequestBase,
    private val userId: String
) {
    /**
     * Unwrapped; FavSellerFetchWork passes this reference through apiRequest.
     */
    suspend operator fun invoke() = getFavSellerListData(repository, userId)
}
