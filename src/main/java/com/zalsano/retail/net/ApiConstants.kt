/*
 * Holds the server endpoints as compile-time string constants, grouped by feature under short
 * headings. Some are full URLs on two different hosts, while most are bare paths with no host, so
 * they only work once the caller joins them to a base address. Being const val, each value is
 * inlined where it is used and can serve as an annotation argument. The version parts of the paths
 * vary in form (V2, V1, V0.0.2, V_0.0.2, v1), and each is sent exactly as written.
 */
package com.zalsano.retail.net

object ApiConstants {
    // 刷脸支付获取alipay的授权
    const val ALIPAY_AUTH_API =
        "https://pay.retailpay.example/api/service/product/pay/ali/pay/face/scrip"


    // 新版门店扫码
    const val DIAN_PAY_NEW_API = "https://pay.retailpay.example/api/service/product/pay/V2/micropay"
    /**
     * Checks orders on the pay host; DIAN_VERIFY_ORDER_OLD_API does the same job for the older
     * storefront host.
     */
    const val DIAN_VERIFY_ORDER_NEW_API =
        "https://pay.retailpay.example/api/service/prPayRecord/sass/order/list"
    /**
     * Queries with a V1 path, while paying above uses V2, so the two versions are separate and
     * must not be unified.
     */
    const val DIAN_PAY_NEW_QUERY_API =
        "https://pay.retailpay.example/api/service/product/pay/V1/query/pay"

    // 会员支付
    const val MEMBER_PAY_API = "/api/android/member/pay"
    /**
     * This is a relative path, unlike the full URLs just above it.
     */
    const val MEMBER_QUERY_API = "/api/android/member/query"

    // 门店扫码
    const val DIAN_PAY_API = "https://www.storefront.example/api/app/ext/fuiou/pay/V0.0.2"
    /**
     * The pay path is spelled V0.0.2 and this query path V_0.0.2; both spellings are literal and
     * must stay as they are.
     */
    const val DIAN_PAY_QUERY_API = "https://www.storefront.example/api/app/ext/fuiou/query/V_0.0.2"
    const val DIAN_VERIFY_ORDER_OLD_API =
        "https://www.storefront.example/api/chaos/dbyShopPayRecord/ext/sass/order/list"

    // 扫码支付渠道设置
    const val PAY_OTHER_TYPE_API = "/api/android/order/other/pay/list"
    const val PAY_QUERY_API = "/api/android/order/query/V_0.0.2"
    /**
     * These two sit under an eros prefix rather than the android prefix that most paths here
     * share.
     */
    const val PAY_REG_QR_API = "/api/eros/seStore/query/qrCode"
    const val PAY_REG_RESULT_API = "/api/eros/seStore/check/merchant/submit/info"

    // 取号查询
    const val BATCH_NUMBER = "/api/android/inventory/number/order/list"
    // 出库单搜索商品
    const val SEARCH_GOODS = "/api/android/inventory/dadjap/goods/page"
    /**
     * Is the V2 counterpart of a goods search on a different path from SEARCH_GOODS; both are
     * kept.
     */
    const val DRP_SEARCH_GOODS = "/api/android/inventory/goods/page/V2"

    // 会员储值
    const val RECHARGE_PROGRAM_API = "/api/android/member/recharge/scheme/list"
    const val RECHARGE_RECORD_API = "/api/android/member/recharge/record/page"
    const val STORE_LIST = "/api/android/inventory/store/list"

    // 盘点
    const val CHECK_INVE = "/api/android/inventory/blitem/order"
    /**
     * Creates, pages and details an inventory check, all sharing the blitem order prefix.
     */
    const val INVENTORY_CHECK_LIST = "/api/android/inventory/blitem/order/page"
    const val CHECK_ORDER_DETAIL = "/api/android/inventory/blitem/order/detail"

    // 普通会员角色
    const val NORMAL_MEMBER_ROLE_API = "/api/android/member/member/category"

    // 卖货配置
    const val SALE_CONFIG_API = "/api/android/order/cash/default"

    const val APK_UPGRADE_API = "/api/android/billOrder/system/version"

    // 供货商相关
    const val ADD_SUPPLIER_API = "/api/android/goods/add/supplier"
    const val SUPPLIER_API = "/api/android/goods/supplier/list"

    // 后台编辑商品相关
    const val ADD_BRAND_API: String = "/api/android/goods/add/brand"
    const val ADD_SPEC_API: String = "/api/android/goods/add/specs"
    const val GOODS_CATEGORY_API = "/api/android/goods/category/use/list"
    const val GOODS_CATEGORY_ALL_API = "/api/android/goods/category/list"
    const val GENERATE_WEIGHT_CODE_API = "/api/android/goods/generate/weigh/code"

    // 进货订单
    const val PURCHASE_RULE_API = "/api/android/inventory/purchase/default"
    const val PURCHASE_IN_API = "/api/android/inventory/purchase/order"

    // 调拨订单
    const val ALLOT_ORDER = "/api/android/inventory/allocation/out/order"
    const val ALLOT_IN_ORDER_LIST = "/api/android/inventory/allocation/enter/page"
    const val ALLOT_IN_ORDER_DETAIL = "/api/android/inventory/allocation/enter/detail"

    // 调拨单审批
    const val ALLOT_ORDER_APPROVE = "/api/android/inventory/allocation/enter/order"

    const val PURCHASE_REFUND = "/api/android/inventory/purchase/return/order"
    const val REFUND_ORDER_DETAILS = "/api/android/inventory/purchase/return/detail"
    const val PURCHASE_RETURN_LIST = "/api/android/inventory/purchase/return/page"

    // 调拨出库订单
    const val ALLOT_OUT_ORDER_LIST = "/api/android/inventory/allocation/out/page"
    const val ALLOT_OUT_ORDER_DETAIL = "/api/android/inventory/allocation/out/detail"

    const val SHIFT_UNLOAD_API: String = "/api/android/billOrder/handover/record/upload"

    const val ORDER_LIST_API: String = "/api/android/billOrder/page"
    const val ORDER_GOODS_API: String = "/api/android/billOrder/goods"
    /**
     * Sync uses V0.0.1, while update below uses V_0.0.1, in the same mixed styles as the pay
     * paths.
     */
    const val SYNC_ORDER_API: String = "/api/android/order/sync/V0.0.1"
    const val PAY_UPDATE_API: String = "/api/android/order/update/V_0.0.1"

    const val INVENTORY_QUERY_API: String = "/api/android/goods/inventory"

    /**
     * Uses a lowercase v1 version segment.
     */
    const val EXCHANGE_GOODS_API: String = "/api/android/goods/integral/gift/page/v1"
    const val EXCHANGE_API: String = "/api/android/goods/integral/exchange/gift/v1"
}
