package com.zalsano.general.model.request

import com.zalsano.general.enums.SpecType
import com.zalsano.general.utils.BigDecimalUtil
import kotlin.properties.Delegates

data class AddGoodsReq(
    var barCode: String="",//条形码
    var brandName: String?="",//品牌名
    var imageLink1: String? = "",//商品图1
    var name: String="",//商品名
    var specs: String? ="",//规格
    var unitName: String? ="",//单位
    var goodsImageUrl: String? = imageLink1,//商品图URL
    var retailPrice: String="",//零售价
    var buyPrice: String="",//会员价
    var tradePrice: String="",//批发价
    var deliveryPrice: String="",//配送价
    var vipPrice: String="",//VIP价格
    var lowestPrice: String="0",//最低售价，不传默认为0
    var inventoryNum: String="0",//库存
    var goodsCategoryId: String="",//分类Id
    var category: String="",//分类
    var supplierId: String="",//供应商ID
    var supplier: String="",//供应商
    var goodsBrandId: String="",//品牌id
    var goodsUnitId: String="",//单位id
    var pricingMethod: Int= SpecType.CONVE.id,//计价方式 1 计量 2 计件 3 计重 4组合 5 时价 6 规格 7 条码
    var openCombination: Int=0,//开启组合商品  这个字段应用于：在时价模式下，是否支持组合商品功能
    var combinationType: Int=10,//组合商品类型 10.金额模式 20.优惠模式    --若无可不传，默认为10
    var openSpecs: Boolean=false,//是否开启多规格
    var asGoodsSpecsMapList: List<SpecGoodsBean>?=null,//商品规格属性

    var multipleCodes:Boolean = false,      //是否是多条码组合商品

    var sonVoList: MutableList<SonGoods> = mutableListOf(),  //组合商品需要的数据

): Any() {
    data class SonGoods(
        var goodsId: String,
        var goodsNum: String = "1",     //组合商品，每个子商品的数量
        var totalPrice: String = ""     //每个子商品的总金额 --》 [采购价格 * 商品数量]
    ){
        /**
         * Body properties are left out of copy() and toString().
         */
        var goodsName: String = ""
        /**
         * 采购价格
         */
        var purchasePrice : String = "0.00"   //子条码商品，需要每个商品 单独的采购价

        /**
         * Setting this copies the value into goodsNum and recomputes totalPrice as purchasePrice ×
         * quantity, for example 2.5 × 3 = 7.5. It only acts when the value changes, so assigning
         * the initial "1" recomputes nothing.
         */
        @delegate:Transient
        var _goodsNum: String by Delegates.observable("1") {property, oldValue, newValue ->
            if (oldValue != newValue) {
                try {
                    goodsNum = newValue
                    //采购价格 * 数量 = 金额
                    totalPrice = BigDecimalUtil.mul(purchasePrice.toDouble(), newValue.toDouble()).toString()

                } catch (e: Exception) {
                    totalPrice = ""
                    e.printStackTrace()
                }
            }
        }

        /**
         * Equality uses goodsId only, so two entries for the same goods with different quantities
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is SonGoods) {
                false
            } else {
                other.goodsId == this.goodsId
            }
        }

        override fun hashCode(): Int {
            return goodsId.hashCode()
        }

    }
}
