/*
 * Carries an optional price and original price, and makes the pair Parcelable by hand.
 * writeToParcel and createFromParcel must read and write the fields in the same order.
 */
package com.shop.ini.webservice.response.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FilterModel(val price: String? = null,val original_price: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes price before original_price, the order createFromParcel reads them back.
        // writeString accepts null, so a missing price comes back as null.
        out.writeString(price)
        out.writeString(original_price)
    }

    /**
     * Naming the companion CREATOR supplies the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
