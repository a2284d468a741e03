/*
 * Captures the generic type List<? extends ProductListAlgoliaResponseItem> as a Gson type token,
 * so the element type survives erasure.
 */
package app.offer;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

public final class ProductListAlgoliaType extends TypeToken<List<? extends ProductListAlgoliaResponseItem>> {
}
