/*
 * Models the splash-screen reply: maintenance state and texts, version numbers, splash media, a
 * message count and server time, on top of BaseResponse and marked Serializable for Java
 * serialization. Gson fills it by reflection: annotated fields read the key given in
 * @SerializedName, and the one unannotated field uses its own name. When a key is absent,
 * primitive int fields fall back to 0, the Integer field to null, and string fields keep the
 * defaults set in the constructor.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public final class SplashResponse extends BaseResponse implements Serializable {
    @SerializedName("before_login_id")
    private String before_login_id;
    /**
     * Defaults to "0" rather than empty, so a caller that parses it as a number gets 0 when the
     * key is absent instead of a parse failure on an empty string.
     */
    @SerializedName("current_server_time")
    private String currentServerTime;
    /**
     * An int, so a missing isbtn_show key reads as 0.
     */
    @SerializedName("isbtn_show")
    private int isbtn_show;
    @SerializedName("is_maintenance")
    private int is_maintenance;
    /**
     * The JSON key is spelled arabik while the field says Arabic; the annotation string, not the
     * field name, must match the server.
     */
    @SerializedName("maintenance_text_arabik")
    private String maintenanceTextArabic;
    @SerializedName("maintenance_text_english")
    private String maintenanceTextEnglish;
    @SerializedName("maintenance_title_english")
    private String maintenance_title_english;
    @SerializedName("maintenance_title_english_arabic")
    private String maintenance_title_english_arabic;
    /**
     * Comes from the msgcount key as a string, not a number, so any count arithmetic needs parsing
     * first.
     */
    @SerializedName("msgcount")
    private String notiMsgCount;
    @SerializedName("qidValue")
    private String qidValue;
    @SerializedName("splash_image_plus")
    private String splashImage;
    @SerializedName("splash_video_plus")
    private String splashVideo;
    /**
     * No annotation, so Gson looks for the key update_cancel_button; being Integer, it reads null
     * when absent, where the int fields read 0.
     */
    private Integer update_cancel_button;
    /**
     * The Android version arrives as an int while version_ios is a string, so the two cannot be
     * handled with the same type.
     */
    @SerializedName("version_android")
    private int versionAndroid;
    @SerializedName("version_ios")
    private String versionIos;

    /**
     * These defaults hold only for absent keys: a key that is present with JSON null makes Gson
     * write null over them.
     */
    public SplashResponse() {
        this.splashImage = "";
        this.splashVideo = "";
        this.maintenanceTextEnglish = "";
        this.maintenanceTextArabic = "";
        this.versionIos = "";
        this.qidValue = "";
        this.currentServerTime = "0";
        this.notiMsgCount = "";
        this.before_login_id = "";
        this.maintenance_title_english = "";
        this.maintenance_title_english_arabic = "";
    }

    public final String getBefore_login_id() {
        return this.before_login_id;
    }

    public final String getCurrentServerTime() {
        return this.currentServerTime;
    }

    public final int getIsbtn_show() {
        return this.isbtn_show;
    }

    public final String getMaintenanceTextArabic() {
        return this.maintenanceTextArabic;
    }

    public final String getMaintenanceTextEnglish() {
        return this.maintenanceTextEnglish;
    }

    public final String getMaintenance_title_english() {
        return this.maintenance_title_english;
    }

    public final String getMaintenance_title_english_arabic() {
        return this.maintenance_title_english_arabic;
    }

    public final String getNotiMsgCount() {
        return this.notiMsgCount;
    }

    public final String getQidValue() {
        return this.qidValue;
    }

    public final String getSplashImage() {
        return this.splashImage;
    }

    public final String getSplashVideo() {
        return this.splashVideo;
    }

    public final Integer getUpdate_cancel_button() {
        return this.update_cancel_button;
    }

    public final int getVersionAndroid() {
        return this.versionAndroid;
    }

    public final String getVersionIos() {
        return this.versionIos;
    }

    /**
     * Reads is_maintenance; this accessor has no get prefix, and its paired setter is
     * set_maintenance.
     */
    public final int is_maintenance() {
        return this.is_maintenance;
    }

    public final void setBefore_login_id(String before_login_id) {
        this.before_login_id = before_login_id;
    }

    public final void setCurrentServerTime(String currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public final void setIsbtn_show(int isbtn_show) {
        this.isbtn_show = isbtn_show;
    }

    public final void setMaintenanceTextArabic(String maintenanceTextArabic) {
        this.maintenanceTextArabic = maintenanceTextArabic;
    }

    public final void setMaintenanceTextEnglish(String maintenanceTextEnglish) {
        this.maintenanceTextEnglish = maintenanceTextEnglish;
    }

    public final void setMaintenance_title_english(String maintenance_title_english) {
        this.maintenance_title_english = maintenance_title_english;
    }

    public final void setMaintenance_title_english_arabic(String maintenance_title_english_arabic) {
        this.maintenance_title_english_arabic = maintenance_title_english_arabic;
    }

    public final void setNotiMsgCount(String notiMsgCount) {
        this.notiMsgCount = notiMsgCount;
    }

    public final void setQidValue(String qidValue) {
        this.qidValue = qidValue;
    }

    public final void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public final void setSplashVideo(String splashVideo) {
        this.splashVideo = splashVideo;
    }

    public final void setUpdate_cancel_button(Integer update_cancel_button) {
        this.update_cancel_button = update_cancel_button;
    }

    public final void setVersionAndroid(int versionAndroid) {
        this.versionAndroid = versionAndroid;
    }

    public final void setVersionIos(String versionIos) {
        this.versionIos = versionIos;
    }

    public final void set_maintenance(int is_maintenance) {
        this.is_maintenance = is_maintenance;
    }
}
