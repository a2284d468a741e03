/*
 * Holds lists of filter values keyed by JSON name, filled by Gson. Four Arabic-named lists take
 * their keys from escaped @SerializedName strings, because those keys differ from the property
 * names. الالوان has no annotation, so its key must equal the property name exactly.
 */
package com.shop.ini.webservice.response.filter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys to field names at runtime, so a field renamed during shrinking would leave its
 * list unset.
 */
@Keep
data class Data(
    val measurement: List<String>,
    @SerializedName("product_groups")
    val productGroups: List<String>,
    @SerializedName("product_groups_ar")
    val productGroupsAr: List<String>,
    val type: List<String>,
    @SerializedName("\u0627\u0633\u0645 \u0627\u0644\u0639\u0644\u0627\u0645\u0629 \u0627\u0644\u062a\u062c\u0627\u0631\u064a\u0629")
    val اسمالعلامةالتجارية: List<String>,
    @SerializedName("1 \u0627\u0644\u0627\u0642\u0633\u0627\u0645")
    val الاقسام: List<String>,
    val الالوان: List<String>,
    @SerializedName("\u0639\u0644\u0627\u0645\u0629 \u062a\u062c\u0627\u0631\u064a\u0629 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629")
    val علامةتجاريةبالعربية: List<String>,
    @SerializedName("\u0646\u0642\u0627\u0637 \u0634\u0631\u0627\u0621")
    val نقاطشراء: List<String>
)
