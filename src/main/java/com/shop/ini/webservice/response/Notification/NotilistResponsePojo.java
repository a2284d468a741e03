/*
 * Wraps the notification list reply: data holds the parsed Datum entries and success holds an
 * Integer flag. Both stay null when their keys are absent, so check data before iterating.
 */
package com.shop.ini.webservice.response.Notification;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class NotilistResponsePojo {

    @SerializedName("data")
    private ArrayList<Datum> data = null;
    @SerializedName("success")
    private Integer success;

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
