package app.signup.ui;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Gson-mapped response that holds message_ar, data, key, message and success. toString prints
 * all of them.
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
        // All response fields are compared.
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageAr, other.messageAr)) {
            return false;
        }
        if (!Intrinsics.areEqual(success, other.success)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, key, message, messageAr, success);
    }

    @Override
    public String toString() {
        return "SaveSocialMediaResponse(data=" + data + ", key=" + key + ", message=" + message
                + ", messageAr=" + messageAr + ", success=" + success + ")";
    }
}
