/*
 * Holds the data for placing a payment and implements Parcelable by hand. writeToParcel and
 * createFromParcel must agree on field order: type, payType, payPrice, outTradeNo, two flagged
 * nullable ints, then createDttm.
 */
package com.zalsano.general.model.request

import android.os.Parcel
import android.os.Parcelable

import com.blankj.utilcode.util.TimeUtils

/**
 * desc:需下单所有信息
 */

data class PayBean(
		var type: Int,
		var payType: Int,
		var payPrice: Double,
		var outTradeNo: String? = "",
		var mbMemberId: Int?  = null,
		var otherPayId: Int?  = null,
		val createDttm: String = TimeUtils.getNowString()
):Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(type)
		parcel.writeInt(payType)
		parcel.writeDouble(payPrice)
		parcel.writeString(outTradeNo)
		// nullable ints are written as a presence flag followed by the value
		if (mbMemberId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(mbMemberId!!)
		}
		if (otherPayId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(otherPayId!!)
		}
		// createDttm is written out so that a rebuilt object keeps its original time rather than
		// taking a new default.
		parcel.writeString(createDttm)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	companion object CREATOR : Parcelable.Creator<PayBean> {
		override fun createFromParcel(parcel: Parcel): PayBean {
			// Reads fields in write order; each nullable int reads a flag and then, only if the
			// flag is nonzero, its value, so 0 gives null and 1,7 gives 7.
			return PayBean(
					parcel.readInt(),
					parcel.readInt(),
					parcel.readDouble(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()!!
			)
		}
		
		override fun newArray(size: Int): Array<PayBean?> {
			return arrayOfNulls(size)
		}
	}
}
