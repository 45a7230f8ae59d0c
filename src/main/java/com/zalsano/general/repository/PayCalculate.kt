/*
 * Prices a cart in place. calculateMemberPrice applies one member rule to each eligible line, and
 * calculateActivePrice spreads the reduction of stored full-reduction and full-discount activities
 * over the lines they cover. Lines with a manual discount are never touched, and a line takes at
 * most one activity. Both methods walk a copy of the list but change the shared CartGoodsBean
 * objects.
 */
package com.zalsano.general.repository

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalsano.general.enums.MemberDisType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.ActivitiReductBean
import com.zalsano.general.model.response.ActivitiesGoodsBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.room.ActivitiesBean
import com.zalsano.general.utils.BigDecimalUtil

/**
 * 会员折扣与活动折扣计算
 */
abstract class PayCalculate : BaseRepository() {
    abstract suspend fun calculatePrice(goodsList: MutableList<CartGoodsBean>, member: MemberBean?)

    abstract suspend fun calPredictDisAmount(goodsList: MutableList<CartGoodsBean>)

    /**
     * 会员价: discountType 20 按会员折扣率, 30 按商品会员价(openVipPrice); 改过价(discount 不为空)的商品、
     * 不参与会员折扣的商品保持原价
     */
    fun calculateMemberPrice(goodsList: MutableList<CartGoodsBean>, role: MemberBean.MemberDisGoodsBean) {
        // Exclusion and inclusion each prefer the id list and fall back to the ids from the
        // goods-bean list; a null or empty inclusion list admits every line that is not excluded.
        val notJoin = role.notJoiningGoods ?: role.noParticipationGoodsList?.map { it.id }
        val join = role.participateGoods ?: role.participationGoodsList?.map { it.id }
        // a copy of the list: it is priced on the IO dispatcher while the till may add to the cart
        goodsList.toList().forEach { goods ->
            if (goods.discount != null || notJoin?.contains(goods.goodsId) == true) return@forEach
            if (!join.isNullOrEmpty() && !join.contains(goods.goodsId)) return@forEach
            val price = when (role.discountType) {
                // A null discountRate multiplies by 1.0; a retail price of 10 at rate 0.8 gives 8.
                MemberDisType.USE_MEMBER_DIS.getId() -> BigDecimalUtil.mul(goods.retailPrice, role.discountRate ?: 1.0)
                MemberDisType.USE_MEMBER_PRICE.getId() -> if (goods.openVipPrice) goods.vipPrice ?: goods.retailPrice else goods.retailPrice
                else -> goods.retailPrice
            }
            // vipAmount is set even when the price is not lower, and only a lower price reprices
            // the line: a price of 8 with goodsNum 2 and giveNum 1 gives totalPrice 24.
            goods.vipAmount = price
            if (price < goods.retailPrice) {
                goods.currVipPrice = price
                goods.totalPrice = BigDecimalUtil.mul(price, BigDecimalUtil.add(goods.goodsNum, goods.giveNum))
                goods.disType = 2
            }
        }
    }

    /**
     * 满减(30)/满折(40)活动: 进行中的活动依次计算, 一个商品只参与一个活动。满减按金额、满折按件数取达到的最高档,
     * 优惠按小计占比分摊到参与的商品, 最后一件取余数
     */
    fun calculateActivePrice(goodsList: MutableList<CartGoodsBean>, memberCategoryId: Int?) {
        val now = TimeUtils.getNowMills()
        val actives = if (memberCategoryId != null) {
            db.activitiesDao().getActivityByGoodsTimeAndMember(memberCategoryId.toString(), now)
        } else {
            db.activitiesDao().getActivityByGoodsTimeAndUser(now)
        }
        actives.forEach { active ->
            if (active.activityType != 30 && active.activityType != 40) return@forEach
            // Skipping lines that already have an originActivityId gives the first activity in
            // query order priority over later ones.
            val lines = goodsList.toList().filter { it.discount == null && it.originActivityId == null && joinActive(active, it) }
            if (lines.isEmpty()) return@forEach
            // amount sums the current line totals, with null counting as 0, while num sums
            // goodsNum only and leaves giveNum out.
            val amount = BigDecimalUtil.add(0.0, *lines.map { it.totalPrice ?: 0.0 }.toDoubleArray())
            val num = BigDecimalUtil.add(0.0, *lines.map { it.goodsNum }.toDoubleArray())
            val tiers: List<ActivitiReductBean> =
                Gson().fromJson(active.fullReduceOrDis ?: "[]", object : TypeToken<List<ActivitiReductBean>>() {}.type)
            val reach = if (active.activityType == 40) num else amount
            // Picks the highest threshold reached: tiers of 100 and 200 with an amount of 250 pick
            // 200. If no tier is reached, or there is no tier JSON, the activity is skipped.
            val tier = tiers.filter { reach >= it.maxNum }.maxByOrNull { it.maxNum } ?: return@forEach
            val reduce = if (active.activityType == 40) {
                // For type 40, subtractNum is a rate, so an amount of 200 at 0.9 is reduced by 20;
                // for type 30, the cut is capped at the amount.
                BigDecimalUtil.sub(amount, BigDecimalUtil.mul(amount, tier.subtractNum))
            } else {
                minOf(tier.subtractNum, amount)
            }
            var rest = reduce
            lines.forEachIndexed { index, goods ->
                val total = goods.totalPrice ?: 0.0
                // Shares follow each line's total, and the last line takes what remains so the
                // parts add up exactly: a reduction of 30 over totals of 100 and 150 gives 12 and
                // 18.
                val part = if (index == lines.lastIndex) rest else BigDecimalUtil.div(BigDecimalUtil.mul(reduce, total), amount)
                rest = BigDecimalUtil.sub(rest, part)
                goods.totalPrice = BigDecimalUtil.sub(total, part)
                // The unit price after the reduction counts given items too: 88 over goodsNum 2
                // and giveNum 0 gives 44.
                goods.activityPrice = BigDecimalUtil.div(goods.totalPrice!!, BigDecimalUtil.add(goods.goodsNum, goods.giveNum))
                goods.originActivityId = active.id
                // Stores the whole activity reduction, not this line's share, for example
                // "7:30.0".
                goods.fullActivePriceMap = "${active.id}:$reduce"
                goods.disType = 3
            }
        }
    }

    /** 10 全部商品(除去不参与的类别/商品) 20 指定类别 30 指定商品; retaleId 为类别id或条码 */
    private fun joinActive(active: ActivitiesBean, goods: CartGoodsBean): Boolean {
        // Categories are matched as the text of classifyId, and goods by barCode, against retaleId
        // values.
        val category = goods.classifyId.toString()
        return when (active.participationType) {
            10 -> when (active.noParticipationType) {
                20 -> !retaleIds(active.notJoiningClassify).contains(category)
                30 -> !retaleIds(active.notJoiningGoods).contains(goods.barCode)
                else -> true
            }
            // For type 20, an excluded barcode still overrides a listed category; unknown
            // participation types match nothing.
            20 -> retaleIds(active.participateClassify).contains(category) &&
                    !(active.noParticipationType == 30 && retaleIds(active.notJoiningGoods).contains(goods.barCode))
            30 -> retaleIds(active.participateGoods).contains(goods.barCode)
            else -> false
        }
    }

    /**
     * A null or empty string gives no ids; otherwise the JSON is parsed again on each call.
     */
    private fun retaleIds(json: String?): List<String?> =
        if (json.isNullOrEmpty()) emptyList()
        else Gson().fromJson<List<ActivitiesGoodsBean>>(json, object : TypeToken<List<ActivitiesGoodsBean>>() {}.type)
            .map { it.retaleId }
}
