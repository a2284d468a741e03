/*
 * Gson type token that holds the generic type List<? extends HomeAlgoliaResponseItem> at runtime,
 * so Gson can deserialize a JSON array into such a list.
 */
package app.adapters;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import java.util.List;

public final class HomeAlgoliaResponseListTypeToken extends TypeToken<List<? extends HomeAlgoliaResponseItem>> {
}
