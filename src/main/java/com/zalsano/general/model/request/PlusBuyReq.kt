/*
 * Carries request data for an order whose orderType defaults to OrderType.BUY_PLUS.id and whose
 * payType defaults to PayType.DIAN_PAY.id.
 */
package com.zalsano.general.model.request

import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType

/**
 * memberId and sn have no defaults but follow defaulted parameters, so positional calls must pass
 * every earlier argument.
 */
data class PlusBuyReq(
		var id: Int,
		var name: String,
		var orderNo: String,
		var productMoney: Double,
		var endDttm: String,
		val type: Int,
		var orderType: Int = OrderType.BUY_PLUS.id,
		var payType: Int = PayType.DIAN_PAY.id,
		var memberId: Int,
		var payCode: String? = null,
		val billType: Int = 20,
		var sn: String,
		val sourceType:Int=10,
		val depositType:Int=10,
		var genre :String?=null,
		var guideId:Int ?=null
)
