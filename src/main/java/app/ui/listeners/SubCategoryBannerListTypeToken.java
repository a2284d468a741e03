/*
 * Gson type token that keeps the generic list type of subcategory banners for deserialization.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.subCategory.Banner;

import java.util.List;

public final class SubCategoryBannerListTypeToken extends TypeToken<List<? extends Banner>> {
}
