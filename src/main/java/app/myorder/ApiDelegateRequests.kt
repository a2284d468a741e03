package app.myorder

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.shop.ini.webservice.response.myorders.MyorderResponse
import com.shop.ini.webservice.response.profile.ReviewDataResponsePojo
import java.util.HashMap

// The order screens' requests, each through apiRequest so a non-2xx reply throws NetworkException.

/** One page of the user's orders (POST myorders). */
suspend fun ApiDelegate.getMyOrderList(userId: String, page: Int): MyorderResponse =
    apiRequest { api.getMyOrders(userId, page) }

/** Stock left per product of the given order products, as {"stock":{pid:qty}}. */
suspend fun ApiDelegate.getReturnItems(opId: String): JsonObject =
    apiRequest { api.checkItemStock(opId) }

/** The replace options (variants) of the given order products for this user. */
suspend fun ApiDelegate.getDataItemStockForReplace(opId: String, userId: String): JsonObject =
    apiRequest { api.getReplaceOptions(opId, userId) }

/** The user's earlier review of one product (fields user_id, product_id). */
suspend fun ApiDelegate.getReviewData(params: HashMap<String, String>): ReviewDataResponsePojo =
    Gson().fromJson(apiRequest { api.getProductReviews(params) }, ReviewDataResponsePojo::class.java)
