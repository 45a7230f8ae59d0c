/*
 * Mutable payment request holding auth code, device, merchant, shop and order fields; only orderNo
 * must be non-null.
 */
package com.zalsano.general.model.request

import com.zalsano.general.enums.PaySence

/**
 * payScene falls back to the BARCODE scene id when the caller omits it.
 */
data class DianPayNewReq(
    var authCode: String?,
    var dbyMchntNo: String?,
    var deviceSn: String?,
    var orderNo: String,
    var merchantId: String?,
    var merchantName: String?,
    var orderAmt: Double?,
    var orderType: String?,
    var shopId: String?,
    var shopName: String?,
    var merchantCode: String?,
    var storeCode: String?,
    var serialNum: String?,
    var payScene: Int = PaySence.BARCODE.id,
    var userRelateCode: String?,
)
