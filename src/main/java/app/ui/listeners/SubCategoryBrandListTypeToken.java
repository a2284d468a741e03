/*
 * Gson type token that keeps the generic list type of subcategory brands for deserialization.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.subCategory.Brand;

import java.util.List;

public final class SubCategoryBrandListTypeToken extends TypeToken<List<? extends Brand>> {
}
