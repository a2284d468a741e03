/*
 * Gson type token that keeps the generic list type of Algolia product list items for
 * deserialization.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

public final class ProductListAlgoliaTypeToken extends TypeToken<List<? extends ProductListAlgoliaResponseItem>> {
}
