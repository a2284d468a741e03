/*
 * Fetches favourite sellers for one seller id by passing FavSellerCall's invoke to the
 * repository's apiRequest.
 */
package app.dashboard.listeners

internal class FavSellerFetchWork(
    private val viewModel: HomeViewModel,
    private val sellerId: String
) {
    suspend operator fun invoke() =
        viewModel.repository.apiRequest(FavSellerCall(viewModel.repository, sellerId)::invoke)
}
