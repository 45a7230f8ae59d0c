/*
 * Applies member and activity discounts to a mutable cart goods list on the injected dispatcher,
 * using calculateMemberPrice and calculateActivePrice inherited from PayCalculate; both public
 * methods call them in the same order on the same list.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.repository.PayCalculate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** 计算会员折扣和活动折扣 */
class PayCalculateRepository(private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO) : PayCalculate() {

    override suspend fun calculatePrice(goodsList: MutableList<CartGoodsBean>, member: MemberBean?) =
        withContext(dispatcher) {
            // Member discount is applied before activity discount. A member whose categoryVo is
            // null gets no member discount.
            member?.categoryVo?.let { calculateMemberPrice(goodsList, it) }
            // Runs even when member is null, passing a null category id.
            calculateActivePrice(goodsList, member?.memberCategoryId)
        }

    /** 计算每个商品的会员折扣和活动折扣，用于预测折扣信息 */
    override suspend fun calPredictDisAmount(goodsList: MutableList<CartGoodsBean>) {
        withContext(dispatcher) {
            //本地读取预测计算的会员信息
            mKv.decodeParcelable("memberRole", MemberBean.MemberDisGoodsBean::class.java)?.apply {
                calculateMemberPrice(goodsList, this)
                calculateActivePrice(goodsList, id)
            }
        }
    }

}
