/*
 * Holds the social login reply, which Gson fills by reflection because there are no setters.
 * Fields without @SerializedName use their own names as JSON keys, so data and the responcedata_
 * spellings must match the server exactly.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import app.model.account.UserProfile;
import com.google.gson.annotations.SerializedName;

@Keep
public final class SocialLoginResponse {
    @SerializedName("success")
    private final String success;

    @SerializedName("key")
    private final String key;
    private UserProfile data;
    private final String responcedata_email;
    private final String responcedata_firstname;
    private final String responcedata_phone;

    /**
     * Gson runs this constructor first, so absent string keys stay empty instead of null; data has
     * no default and stays null.
     */
    public SocialLoginResponse() {
        this.success = "";
        this.responcedata_email = "";
        this.responcedata_firstname = "";
        this.responcedata_phone = "";
        this.key = "";
    }

    public final UserProfile getData() {
        return this.data;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getResponcedata_email() {
        return this.responcedata_email;
    }

    public final String getResponcedata_firstname() {
        return this.responcedata_firstname;
    }

    public final String getResponcedata_phone() {
        return this.responcedata_phone;
    }

    public final String getSuccess() {
        return this.success;
    }
}
