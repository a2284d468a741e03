/*
 * Gson-mapped membership plan reply with a success code, data as a list of groups of DataItem
 * entries, and data_plan as a flat list of DataPlan entries. The nested types have getters only,
 * so just deserialization fills them. All their fields start null.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class MembershipPlanDataResponse {
    @SerializedName("success")
    private Integer success;
    @SerializedName("data")
    private List<List<DataItem>> data;
    @SerializedName("data_plan")
    private List<DataPlan> dataPlan;

    public MembershipPlanDataResponse() {
    }

    public final List<DataPlan> getDataPlan() {
        return this.dataPlan;
    }

    public final void setDataPlan(List<DataPlan> dataPlan) {
        this.dataPlan = dataPlan;
    }

    public final Integer getSuccess() {
        return this.success;
    }

    public final void setSuccess(Integer success) {
        this.success = success;
    }

    public final List<List<DataItem>> getData() {
        return this.data;
    }

    public final void setData(List<List<DataItem>> data) {
        this.data = data;
    }

    /**
     * All three values are stored as strings, value included, so a caller needing a number must
     * parse it.
     */
    public static final class DataItem {
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;

        public DataItem() {
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * id is a boxed Integer and may be null when the key is missing; balance is kept as a string.
     */
    public static final class DataPlan {

        @SerializedName("name")
        private String name;
        @SerializedName("balance")
        private String balance;
        @SerializedName("id")
        private Integer id;

        public DataPlan() {
        }

        public final String getBalance() {
            return this.balance;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }
}
