/*
 * Maps one goods record to a Room table row and also carries client-side data with it. Constructor
 * properties are stored columns. Body properties with custom getters store values that are derived
 * from other fields each time Room reads them to write a row. Fields marked @Ignore are never
 * persisted and hold lists or screen state. Equality and hashing use only id.
 */
package com.zalsano.general.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.zalsano.general.enums.SpecType
import com.zalsano.general.model.GoodsDoWayBean
import com.zalsano.general.model.GoodsSpecBean
import com.zalsano.general.model.response.BarcodeBean
import com.zalsano.general.model.response.SpecGoodsBean

@Entity(tableName = AppDB.t_goodsInfo_table_Name)
data class GoodsBean(
        @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "g_category_id")
    var goodsCategoryId: Int = 0,
    var goodsName: String = "",// 商品名称
    var retailPrice: Double = 0.00,// 商品售价
    var vipPrice: Double? = null,// V1价格
    var lowestPrice: Double? = 0.00,// 商品最低售价
    var goodsImageUrl: String? = "",// 商品图片地址
    var artNo: String? = null,
    var barCode: String = "",
    var specs: String? = "",// 商品规格组合id
    var specsStr: String? = "",// 商品规格组合名称，按照逗号分隔
    var pluCode: Int? = null,// PLU码
    var mnemonicCode: String? = null,// 助记码
    var pricingMethod: Int = 10,// 计价方式 10-按件计售 20-按重计售
    var inventoryNum: Double = 0.00,// 仓库库存
    var bargaining: Boolean = false,// 是否开启时价购买
    var give: Boolean = false,// 是否赠送商品
    var vipDiscount: Boolean = false,//是否是会员折扣 0 否 1是
    @ColumnInfo(name = "g_status")
    var status: Int = 10,// 商品是否上下架 10 上架 20 下架
    var placeOrigin: String? = "",// 产地
    var isWidget: Boolean? = false, //是否是小部件
    var openPlusPrice: Boolean = false,//是否开启超市Plus会员价
    var openVipPrice: Boolean = false,//是否开启V1等级商品会员价
    var plusVipPrice: Double? = null,//超市PLUS会员价
    var unitName: String? = null,//计量单位
    var goodsRestBarcode: String? = null,//剩余条码
    var customPluCode: String? = null,//自定义plu码
    var specGoodsList: String? = null,//规格组合信息
    var goodsProduceTime: String? = null,//生产时间
    var qualityGuaranteePeriod: String? = null,//保质期
    var activityId: Int? = null,
    var supplierId: Int? = null,//支持商品关联供应商 非必传
    var purchasePrice: String? = "",//进货价
    var merchantId: String? = "",//商户id
    var buyPrice: String? = "0.0",//超市plus e 优惠价格
    var deliveryPrice: String? = "0.0",//起送价
    @ColumnInfo(name = "is_comb")
    var openCombination: Int = 0,//是否开启组合 0:否 1.是
    var openSpecs: Boolean = false,//是否开启固定再简化规格
    var father: Boolean? = false,
    var openRecipe: Boolean = false,
    var storeId: String = "",
    var guidePrice: String? = "",
    var goodsAbbreviate: String? = "",//商品简称
    var goodsBrandName: String? = "",//商品品牌
    var goodsLevel: String? = "",//商品等级  全1，含2，含3
    var doWayStr: String = ""//做法反显字段
) {
    // 以下各列供 GoodsDao 的查询使用
    @ColumnInfo(name = "g_id")
    var goodsKey: Int = 0
        get() = id

    // 关键字查询的内容: 名称、条码、货号、助记码、其余条码
    @ColumnInfo(name = "g_intro")
    var intro: String = ""
        get() = "$goodsName,$barCode,${artNo ?: ""},${mnemonicCode ?: ""},${goodsRestBarcode ?: ""}"

    // 称重商品按秤上的商品编号查询, 规格商品按规格组合中的条码查询
    @ColumnInfo(name = "g_code")
    var code: String = ""
        get() = if (openSpecs) specGoodsList ?: "" else customPluCode ?: pluCode?.toString() ?: barCode

    // These custom getters ignore their backing field, so a value Room loads back is replaced by
    // the derived one on every read. Body properties are also left out of the generated copy() and
    // toString().
    @ColumnInfo(name = "isSpecGoods")
    var specGoods: Boolean = false
        get() = openSpecs

    // Derived by comparing pricingMethod with SpecType.WIDGET.id, so changing pricingMethod
    // changes this column on the next save.
    @ColumnInfo(name = "isEnableWeight")
    var enableWeight: Boolean = false
        get() = pricingMethod == SpecType.WIDGET.id

    // These are plain stored columns declared in the body, so copy() resets them to these defaults
    // instead of carrying them over.
    @ColumnInfo(name = "g_secondary_id")
    var secondaryCategoryId: Int? = null

    @ColumnInfo(name = "g_sales")
    var sales: Int = 0

    @ColumnInfo(name = "g_update_time")
    var updateTime: Long = 0

    var limitW: Int = 0

    @ColumnInfo(name = "isDelete")
    var deleted: Int = 0

    @ColumnInfo(name = "comb_range")
    var combRange: Int = 0

    // Room does not persist these fields, so they are null or at their defaults after a bean is
    // loaded from the table.
    @Ignore
    var asGoodsBarcodeList: List<BarcodeBean>? = null //条形码数组
    @Ignore
    var asGoodsSpecsMapList: List<SpecGoodsBean>? = null

    @Ignore
    var goodsSpecList: List<GoodsSpecBean>? = null// 规格

    @Ignore
    var isSelect: Boolean = false

    @Ignore
    var name: String? = null

    @Ignore
    var noSavePluCode: String? = null //用于客户端回显plu码，无需做传递后台用

    //自己加的字段
    @Ignore
    var goodsNum: Double? = null//商品数量

    @Ignore
    var paRetailPrice: Double? = null//父商品售价

    @Ignore
    var goodsId: String? = null

    @Ignore
    var specsMapId: String? = null

    @Ignore
    var recipe: List<GoodsDoWayBean>? = null

    // Compares id only, so beans that differ in every other field still count as equal, and sets
    // or list lookups treat them as the same goods.
    override fun equals(other: Any?): Boolean {
        return if (other is GoodsBean) {
            return other.id == this.id
        } else {
            false
        }
    }

    // Returns id so that it agrees with equals: equal ids always give equal hashes.
    override fun hashCode(): Int {
        return id
    }
}
