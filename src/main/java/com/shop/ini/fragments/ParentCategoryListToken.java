/*
 * Gson type token for reading a JSON array into a list of parent-category Data objects.
 */
package com.shop.ini.fragments;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.parentCategory.Data;

import java.util.List;

public final class ParentCategoryListToken
  extends TypeToken<List<? extends Data>>
{
}
