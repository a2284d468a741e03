/*
 * Captures the generic type List<? extends HomeAlgoliaResponseItem> so Gson can deserialize a JSON
 * array into those items.
 */
package app.points.ui;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import java.util.List;

public final class HomeAlgoliaTypeToken extends TypeToken<List<? extends HomeAlgoliaResponseItem>> {
}
