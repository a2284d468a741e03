/*
 * Gson type token for reading a JSON array into a list of Brand objects.
 */
package com.shop.ini.fragments;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.subCategory.Brand;

import java.util.List;

public final class BrandListToken
  extends TypeToken<List<? extends Brand>>
{
}
