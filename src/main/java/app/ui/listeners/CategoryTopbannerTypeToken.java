/*
 * Gson type token that keeps the generic list type of top banners for deserialization.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.parentCategory.CategorylistTopbanner;

import java.util.List;

public final class CategoryTopbannerTypeToken extends TypeToken<List<? extends CategorylistTopbanner>> {
}
