/*
 * A suspend function that runs an OfferBannerCall, built from the view model's repository and
 * params, through apiRequest.
 */
package app.offer

class OfferBannerListWork(
    val viewModel: OfferViewModel,
    val params: HashMap<String, String>
) : suspend () ->Any {
    override suspend fun invoke():Any = viewModel.repository.apiRequest(
        OfferBannerCall(
            viewModel.repository,
            params
        )::invoke
    )
}
