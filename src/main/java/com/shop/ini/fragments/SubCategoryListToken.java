/*
 * Gson type token for reading a JSON array into a list of subcategory Data.
 */
package com.shop.ini.fragments;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.subCategory.Data;

import java.util.List;

public final class SubCategoryListToken
  extends TypeToken<List<? extends Data>>
{
}
