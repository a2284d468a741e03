/*
 * Gson-mapped province list of LocalizedValue items with message and success strings. There are no
 * setters, so only deserialization fills the fields; message starts empty from the constructor.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

import app.model.account.LocalizedValue;

@Keep
public final class ProvinceDataResoponse {
    private final String message;
    private String success;
    private ArrayList<LocalizedValue> data;

    public ProvinceDataResoponse() {
        this.message = "";
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final ArrayList<LocalizedValue> getData() {
        return this.data;
    }
}
