/*
 * Runs GetReplaceProductSuspend with productMap through repository.apiRequest, and
 * submitReturnDataMap posts the result to submitResult.
 */
package app.myorder

import java.util.HashMap

suspend fun replaceDataSubmission(viewModel: MyOrderViewModel, productMap: HashMap<String, String>) = viewModel.repository.apiRequest(GetReplaceProductSuspend(viewModel.repository, productMap))
