/*
 * Moves one order's payment summary between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and ParcelCreator reads them back in exactly that order.
 * Each nullable number is preceded by an int flag, 0 for null and 1 for present, so the reader
 * knows whether a value follows.
 */
package com.shop.ini.webservice.response.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaymentDetailsModel(
        val orderid: Int?,
        val imagelink: String,
        val payment_type_id: Int,
        val payment_type: String,
        val payment_type_name: String,
        var total_amount: Double?,
        val product_amount: Double?,
        val shipping_amount: Double?,
        val user_id: String,
        val exclude_frm_order_split: Int,
        val city_id: String,
        val province_id: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null orderid writes only the 0 flag and no value, so the stream is one int shorter
        // than when an id is present.
        if (orderid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(orderid)
        }
        out.writeString(imagelink)
        out.writeInt(payment_type_id)
        out.writeString(payment_type)
        out.writeString(payment_type_name)
        if (total_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // total_amount is a var, so Kotlin cannot smart-cast it after the null check, and !!
            // is needed.
            out.writeDouble(total_amount!!.toDouble())
        }
        if (product_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(product_amount.toDouble())
        }
        if (shipping_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(shipping_amount.toDouble())
        }
        out.writeString(user_id)
        out.writeInt(exclude_frm_order_split)
        out.writeString(city_id)
        out.writeString(province_id)
    }

    class ParcelCreator : Parcelable.Creator<PaymentDetailsModel?> {

        override fun createFromParcel(parcel: Parcel): PaymentDetailsModel? {
            // Arguments are evaluated left to right, so each read lines up with its matching
            // write. For example, a flag of 0 gives a null orderid, and the next read is the
            // imagelink string.
            return PaymentDetailsModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
