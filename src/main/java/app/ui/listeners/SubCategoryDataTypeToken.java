/*
 * Gson type token that keeps the generic list type of subcategory data entries.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.subCategory.Data;

import java.util.List;

public final class SubCategoryDataTypeToken extends TypeToken<List<? extends Data>> {
}
