/*
 * Parcelable pair of a time string and a count, written and read back as one string followed by
 * one int.
 */
package com.zalsano.retail.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Both fields are var, so a bean can be changed after it is built or unparcelled.
 */
data class OrderNumBean(var time:String,var num:Int = 0):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(time)
        out.writeInt(num)
    }

    class Creator:Parcelable.Creator<OrderNumBean>{
        override fun createFromParcel(parcel: Parcel): OrderNumBean {
            // readString() may return null, and the !! then throws instead of building a bean with
            // a null time.
            return OrderNumBean(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderNumBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OrderNumBean> = Creator()
    }
}
