package app.points.ui;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

/**
 * Subclassing keeps the list element type at runtime, so Gson can deserialize the items.
 */
public final class ProductListTypeToken extends TypeToken<List<? extends ProductListAlgoliaResponseItem>> {
}
