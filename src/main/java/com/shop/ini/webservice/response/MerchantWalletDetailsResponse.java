/*
 * Gson-mapped wallet details: a success string, the account balance acbalance as a string,
 * custom_points as an Integer, and data as a list of WalletDetail rows. Here success is a String,
 * while several neighbouring responses use Integer, so comparisons must match the type. Each
 * WalletDetail holds prepaid_code, amount and validated_on as strings with getters only.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class MerchantWalletDetailsResponse {
    @SerializedName("success")
    private String success;
    @SerializedName("acbalance")
    private String acbalance;
    @SerializedName("custom_points")
    private Integer customPoints;
    @SerializedName("data")
    private List<WalletDetail> data;

    public MerchantWalletDetailsResponse() {
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    public final String getAcbalance() {
        return this.acbalance;
    }

    public final void setAcbalance(String acbalance) {
        this.acbalance = acbalance;
    }

    public final Integer getCustomPoints() {
        return this.customPoints;
    }

    public final void setCustomPoints(Integer customPoints) {
        this.customPoints = customPoints;
    }

    public final List<WalletDetail> getData() {
        return this.data;
    }

    public final void setData(List<WalletDetail> data) {
        this.data = data;
    }

    /**
     * validated_on is kept as raw text, and no date parsing happens in this class.
     */
    public static final class WalletDetail {
        @SerializedName("prepaid_code")
        private String prepaidCode;
        @SerializedName("amount")
        private String amount;
        @SerializedName("validated_on")
        private String validatedOn;

        public WalletDetail() {
        }

        public final String getAmount() {
            return this.amount;
        }

        public final String getPrepaidCode() {
            return this.prepaidCode;
        }

        public final String getValidatedOn() {
            return this.validatedOn;
        }
    }
}
