/*
 * Turns a list of subCategory Data into a JSON string and back with Gson, using an anonymous
 * TypeToken so the element type survives erasure; a null or empty string parses to null, not to an
 * empty list.
 */
package com.shop.ini.webservice.response.category;

import androidx.annotation.Keep;

import com.shop.ini.webservice.response.category.subCategory.Data;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

@Keep
public class CategoryDataTypeConverters {
    public static Gson gson = new Gson();

    public static String measurementsToString(List<Data> list) {
        return new Gson().toJson(list, new TypeToken<List<Data>>() {
        }.getType());
    }

    public static List<Data> stringToMeasurements(String json) {
        return (List) new Gson().fromJson(json, new TypeToken<List<Data>>() {
        }.getType());
    }
}
