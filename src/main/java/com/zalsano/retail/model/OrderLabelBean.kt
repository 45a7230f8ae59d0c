/*
 * Parcelable print settings of four ints, where range defaults to 0, written to and read from a
 * Parcel in declaration order.
 */
package com.zalsano.retail.model

import android.os.Parcel
import android.os.Parcelable

data class OrderLabelBean(
    val printerType:Int,   //打印机类型
    val printer:Int,       //打印机
    val copies:Int,        //打印份数
    val range:Int = 0      //打印范围
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel ints are positional, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(printerType)
        out.writeInt(printer)
        out.writeInt(copies)
        out.writeInt(range)
    }

    class Creator:Parcelable.Creator<OrderLabelBean>{
        override fun createFromParcel(parcel: Parcel): OrderLabelBean {
            return OrderLabelBean(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderLabelBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OrderLabelBean> = Creator()
    }

}
