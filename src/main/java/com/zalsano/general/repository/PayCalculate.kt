package com.zalsano.general.repository

import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean

/**
 * 会员折扣与活动折扣计算
 */
abstract class PayCalculate : BaseRepository() {
    abstract suspend fun calculatePrice(goodsList: MutableList<CartGoodsBean>, member: MemberBean?)

    abstract suspend fun calPredictDisAmount(goodsList: MutableList<CartGoodsBean>)
}
