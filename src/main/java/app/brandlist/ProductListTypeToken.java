/*
 * Gson TypeToken subclass capturing List of ProductListAlgoliaResponseItem as a type for parsing
 * JSON arrays.
 */
package app.brandlist;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

public final class ProductListTypeToken extends TypeToken<List<? extends ProductListAlgoliaResponseItem>> {
}
