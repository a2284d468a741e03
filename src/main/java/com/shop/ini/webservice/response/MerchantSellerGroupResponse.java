/*
 * Gson-mapped list of seller groups with an Integer success code. The data field is exposed
 * through getDate and setDate, but the JSON key it reads is still data. Each SellerGroup carries a
 * name and an Integer id, both null until filled.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class MerchantSellerGroupResponse {
    @SerializedName("success")
    private Integer success;
    @SerializedName("data")
    private List<SellerGroup> data;

    public MerchantSellerGroupResponse() {
    }

    public final Integer getSuccess() {
        return this.success;
    }

    public final void setSuccess(Integer success) {
        this.success = success;
    }

    public final List<SellerGroup> getDate() {
        return this.data;
    }

    public final void setDate(List<SellerGroup> data) {
        this.data = data;
    }

    /**
     * Has getters only, so its name and id are set solely by deserialization.
     */
    public static final class SellerGroup {
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private Integer id;

        public SellerGroup() {
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }
}
