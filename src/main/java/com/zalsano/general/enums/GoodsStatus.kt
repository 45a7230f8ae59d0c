package com.zalsano.general.enums

/**
 * 商品状态 (GoodsBean.status, 10 上架): goods in these states cannot be sold.
 */
enum class GoodsStatus(val id: Int) {
    //停售
    HALT_SALES(20),
    //淘汰
    OUT(30)
}
