/*
 * Holds receipt printing settings (connection type, paper width, printer ip, copies, blank lines,
 * which sections to print, printer name and three remark lines) and makes them Parcelable so they
 * can pass between Android components. writeToParcel writes every field in declaration order, with
 * booleans as 1 or 0 ints. Creator.createFromParcel reads them back in that same order, so the two
 * must always change together.
 */
package com.zalsano.general.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 小票参数
 */
data class ReceiptBean(
    // 连接方式 0：网络 1：USB 2：蓝牙
    var type: Int = 0,
    // 65:58mm,80:80mm
    var width: Int = 0,
    // 打印ip
    var ip: String = "",
    // 打印份数
    var copies: Int = 1,
    // 空白行
    var lines: Int = 3,
    // 是否打印货号
    var isPrintGoodsNo: Boolean = true,
    // 是否打印原销售价
    var isPrintOriPrice: Boolean = false,
    // 是否打印订单编号
    var isPrintOrderCode: Boolean = false,
    // 是否打印会员信息
    var isPrintMemberInfo: Boolean = true,
    // 是否打印扫码指引
    var isPrintGuide: Boolean = false,
    var isPrintNum: Boolean = false,
    // 打印机品名
    var printer: String? = null,
    // 第一行备注
    var remark1: String = "",
    // 第二行备注
    var remark2: String = "",
    // 第三行备注
    var remark3: String = ""
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the reads in Creator exactly; adding a field on only one side
     * shifts every later value. For example, isPrintGoodsNo true is written as 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeInt(width)
        out.writeString(ip)
        out.writeInt(copies)
        out.writeInt(lines)
        out.writeInt(if (isPrintGoodsNo) 1 else 0)
        out.writeInt(if (isPrintOriPrice) 1 else 0)
        out.writeInt(if (isPrintOrderCode) 1 else 0)
        out.writeInt(if (isPrintMemberInfo) 1 else 0)
        out.writeInt(if (isPrintGuide) 1 else 0)
        out.writeInt(if (isPrintNum) 1 else 0)
        // printer is the only nullable string, and the reader does not assert non-null for its
        // slot.
        out.writeString(printer)
        out.writeString(remark1)
        out.writeString(remark2)
        out.writeString(remark3)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptBean> = Creator()
    }

    class Creator : Parcelable.Creator<ReceiptBean> {
        /**
         * Any nonzero int read back becomes true. The !! on ip and the remarks throws if a null
         * was written in those slots.
         */
        override fun createFromParcel(parcel: Parcel): ReceiptBean {
            return ReceiptBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReceiptBean?> {
            return arrayOfNulls(size)
        }
    }
}
