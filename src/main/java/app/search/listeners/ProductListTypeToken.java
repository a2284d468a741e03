/*
 * An anonymous-style TypeToken subclass that keeps the generic List element type at runtime for
 * Gson deserialization.
 */
package app.search.listeners;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

public final class ProductListTypeToken extends TypeToken<List<? extends ProductListAlgoliaResponseItem>> {}
