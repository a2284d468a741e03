/*
 * Gson type token that keeps List<? extends HomeAlgoliaResponseItem> available at runtime, so a
 * JSON array can be read into that list type despite erasure.
 */
package app.adapters;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import java.util.List;

public final class HomeAlgoliaResponseListToken extends TypeToken<List<? extends HomeAlgoliaResponseItem>> {
}
