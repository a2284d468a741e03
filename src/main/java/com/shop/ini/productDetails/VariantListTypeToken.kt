/*
 * Gson type token that lets JSON be read as List<Variant>.
 */
package com.shop.ini.productDetails

import com.shop.ini.webservice.response.productDetails.Variant

import com.google.gson.reflect.TypeToken

class VariantListTypeToken : TypeToken<List<Variant>>()
