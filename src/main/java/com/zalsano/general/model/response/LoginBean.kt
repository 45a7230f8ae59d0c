/*
 * Models a login response holding the cashier's privilege list, the cashier user, a key string and
 * optional extra settings whose CashDigits block can travel through an Android Parcel. CashDigits
 * writes itself in writeToParcel and is rebuilt by CREATOR.createFromParcel, so both must handle
 * the same ten fields in the same order.
 */
package com.zalsano.general.model.response

import android.os.Parcel
import android.os.Parcelable
import com.zalsano.general.room.Cashier

/**
 * Only the nested CashDigits is Parcelable; LoginBean and ExtInfo are not, and extInfo may be
 * null.
 */
data class LoginBean(
    val jurisdictionPrivilege: List<CashierAuthInfo>,
    val user: Cashier, val key: String,
    val extInfo: ExtInfo?) {

    data class ExtInfo(val retailDefaultImpl: CashDigits) {

        data class CashDigits(
            var decimalNum: Int?,
            var discountType: Int?,
            var id: Int?,
            var lumpSum: Int?,
            var malingType: Int?,
            var allowSale: Boolean,
            var orderMustGuide: Boolean,
            val memberCategoryId: String? = null,
            val wholeOrderDiscount: Boolean,
            val negativeInventorySale: Boolean = false,//可负库存销售
        ) : Parcelable {
            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            override fun describeContents(): Int {
                return 0
            }

            // Nullable ints are written as a presence flag followed by the value
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Copying the mutable property into a local lets Kotlin smart-cast it to a
                // non-null Int, which a var property cannot be.
                val decimalNum = this.decimalNum
                if (decimalNum == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(decimalNum)
                }
                val discountType = this.discountType
                if (discountType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(discountType)
                }
                val id = this.id
                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                val lumpSum = this.lumpSum
                if (lumpSum == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(lumpSum)
                }
                val malingType = this.malingType
                if (malingType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(malingType)
                }
                // Booleans are stored as ints; createFromParcel treats any nonzero value as true.
                parcel.writeInt(if (allowSale) 1 else 0)
                parcel.writeInt(if (orderMustGuide) 1 else 0)
                // writeString accepts null, and the matching readString returns null, so
                // memberCategoryId needs no separate flag.
                parcel.writeString(this.memberCategoryId)
                parcel.writeInt(if (wholeOrderDiscount) 1 else 0)
                parcel.writeInt(if (negativeInventorySale) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<CashDigits> {
                /**
                 * Kotlin evaluates arguments left to right, so each flag is read just before its
                 * value. With decimalNum = null and discountType = 3, the stream starts 0, 1, 3,
                 * and the first readInt returns 0 for decimalNum, so no value is read for it.
                 */
                override fun createFromParcel(source: Parcel): CashDigits =
                    CashDigits(if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                    )

                /**
                 * Used by the framework to make typed arrays when reading lists of CashDigits.
                 */
                override fun newArray(size: Int): Array<CashDigits?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
