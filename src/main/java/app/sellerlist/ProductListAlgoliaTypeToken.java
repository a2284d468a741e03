package app.sellerlist;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

/**
 * Type token for parsing a list of ProductListAlgoliaResponseItem.
 */
public final class ProductListAlgoliaTypeToken extends TypeToken<List<? extends ProductListAlgoliaResponseItem>> {
}
