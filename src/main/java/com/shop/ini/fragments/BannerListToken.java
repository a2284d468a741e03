/*
 * Gson type token for reading a JSON array into a list of Banner objects.
 */
package com.shop.ini.fragments;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.category.subCategory.Banner;

import java.util.List;

public final class BannerListToken
  extends TypeToken<List<? extends Banner>>
{
}
