/*
 * Models a member with balance, integral and discount-category data; among these types only the
 * nested discount bean is Parcelable, with a hand-written format. writeToParcel and
 * createFromParcel must go through the same fields in the same order: id, name, discountType,
 * discountRate, then four id lists. Changing one side without the other shifts every later read.
 */
package com.zalsano.general.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员信息
 */
data class MemberBean(
    val id: Int,
    val name: String?,
    val phone: String?,
    val cardNum: String?,
    val memberNo: String?,
    val memberBirthday: String?,
    val memberCategoryId: Int?,
    val memberCategoryName: String?,
    val balance: Double,
    val givingMoney: Double,
    val usableIntegral: Int,
    val status: Int?,
    val storeName: String?,
    val createDttm: String,
    val memberIntegral: MemberIntegral?,
    val categoryVo: MemberDisGoodsBean?,
    var vipDiscountType: Int? = null,
    var vipDiscountRate: Double? = null,
    val password: String? = null
) {
    /**
     * 积分规则：integralPayment 是否可积分抵现，cashOutRatio 抵现比例，price 抵现金额
     */
    data class MemberIntegral(
        val integralPayment: Boolean,
        val cashOutRatio: Double?,
        val price: Double?
    )

    /**
     * 不参与/参与会员折扣的商品
     */
    data class DisGoods(val id: Int)

    /**
     * 会员等级折扣；notJoiningGoods、participateGoods 为商品id
     */
    data class MemberDisGoodsBean(
        val id: Int,
        val name: String?,
        val discountType: Int?,
        val discountRate: Double?,
        val noParticipationGoodsList: List<DisGoods>? = null,
        val participationGoodsList: List<DisGoods>? = null,
        var notJoiningGoods: List<Int>? = null,
        var participateGoods: List<Int>? = null
    ) : Parcelable {
        /**
         * Reports no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are written as a presence flag followed by the value; the goods lists
        // go out as their ids.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // name goes through writeString, which also stores null, so it needs no presence flag.
            parcel.writeInt(id)
            parcel.writeString(name)
            // Example: discountType 2 writes 1 then 2, while null writes only 0; createFromParcel
            // reads that flag before deciding whether to read a value.
            if (discountType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(discountType)
            }
            if (discountRate == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(discountRate)
            }
            // Each DisGoods is reduced to its id and rebuilt as DisGoods(id) when read; a null
            // list stays null and an empty list stays empty.
            writeIds(parcel, noParticipationGoodsList?.map { it.id })
            writeIds(parcel, participationGoodsList?.map { it.id })
            writeIds(parcel, notJoiningGoods)
            writeIds(parcel, participateGoods)
        }

        /**
         * Named CREATOR, so it appears as the static creator field that Android's Parcelable
         * loading looks up; it also holds the id-list helpers.
         */
        companion object CREATOR : Parcelable.Creator<MemberDisGoodsBean> {
            /**
             * Writes a length prefix, -1 for null, then each id; [4, 7] becomes 2, 4, 7 and an
             * empty list becomes 0.
             */
            private fun writeIds(parcel: Parcel, ids: List<Int>?) {
                if (ids == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(ids.size)
                    ids.forEach { parcel.writeInt(it) }
                }
            }

            /**
             * Reads the prefix written by writeIds: a negative count gives null, 0 gives an empty
             * list, and n reads n more ints in order.
             */
            private fun readIds(parcel: Parcel): List<Int>? {
                val size = parcel.readInt()
                return if (size < 0) null else List(size) { parcel.readInt() }
            }

            // Read in writeToParcel order.
            override fun createFromParcel(parcel: Parcel): MemberDisGoodsBean {
                // Arguments follow constructor order, which matches the write order; a flag of 1
                // before discountRate is followed by readDouble.
                return MemberDisGoodsBean(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    readIds(parcel)?.map { DisGoods(it) },
                    readIds(parcel)?.map { DisGoods(it) },
                    readIds(parcel),
                    readIds(parcel)
                )
            }

            /**
             * Supplies an array of nulls of the requested size for the Parcelable framework.
             */
            override fun newArray(size: Int): Array<MemberDisGoodsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
