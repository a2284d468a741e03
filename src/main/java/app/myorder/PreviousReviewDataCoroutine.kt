/*
 * Runs GetProductReviewSuspend with productMap through the view model's repository.apiRequest and
 * returns its result.
 */
package app.myorder

import java.util.HashMap

suspend fun previousReviewData(viewModel: MyOrderViewModel, productMap: HashMap<String, String>) = viewModel.repository.apiRequest(GetProductReviewSuspend(viewModel.repository, productMap))
