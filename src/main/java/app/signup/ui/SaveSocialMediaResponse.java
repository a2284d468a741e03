package app.signup.ui;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Gson-mapped response that holds only message_ar. toString prints data, key, message and
 * success as null.
 */
public final class SaveSocialMediaResponse {
    /**
     * The annotation string must match the JSON key. The Java field name can change freely.
     */
    @SerializedName("message_ar")
    private String messageAr;

    // What the store answers beside the Arabic message: "1" and the new account's key and user.
    @SerializedName("success")
    public String success;

    @SerializedName("key")
    public String key;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public com.google.gson.JsonObject data;

    public String getMessageAr() {
        return messageAr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveSocialMediaResponse)) {
            return false;
        }
        SaveSocialMediaResponse other = (SaveSocialMediaResponse) o;
        Objects.requireNonNull(other);
        // Only messageAr is held; the other response fields always compare as null.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageAr, other.messageAr)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        throw new NullPointerException();
    }

    @Override
    public String toString() {
        return "SaveSocialMediaResponse(data=" + null + ", key=" + (String) null + ", message=" + (String) null
                + ", messageAr=" + messageAr + ", success=" + (String) null + ")";
    }
}
