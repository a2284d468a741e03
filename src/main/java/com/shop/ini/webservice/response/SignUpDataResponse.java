/*
 * Gson-mapped sign-up form data with country and city lists plus a success string, all exposed
 * through getters only. countries and citylist carry no annotation, so the JSON keys must match
 * these field names, and both lists are null when missing. Country carries name and phonecode.
 * City carries an int id and the two names from city_name_english and city_name_arabic.
 */
package com.shop.ini.webservice.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public final class SignUpDataResponse {
    private ArrayList<Country> countries;
    private ArrayList<City> citylist;
    private String success;

    public SignUpDataResponse() {
    }

    public final ArrayList<Country> getCountries() {
        return this.countries;
    }

    public final ArrayList<City> getCitylist() {
        return this.citylist;
    }

    public final String getSuccess() {
        return this.success;
    }

    public static final class City {
        /**
         * Primitive int, so a missing id reads as 0 rather than null.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("city_name_english")
        private String cityNameEnglish;
        @SerializedName("city_name_arabic")
        private String cityNameArabic;

        /**
         * The name fields start empty, so absent keys do not leave them null.
         */
        public City() {
            this.cityNameEnglish = "";
            this.cityNameArabic = "";
        }

        public final int getId() {
            return this.id;
        }

        public final String getCityNameEnglish() {
            return this.cityNameEnglish;
        }

        public final String getCityNameArabic() {
            return this.cityNameArabic;
        }
    }

    public static final class Country {
        @SerializedName("name")
        private String name;
        @SerializedName("phonecode")
        private String phoneCode;

        public Country() {
            this.name = "";
            this.phoneCode = "";
        }

        public final String getName() {
            return this.name;
        }

        public final String getPhoneCode() {
            return this.phoneCode;
        }
    }
}
