package com.zalsano.retail.view.fragment.shop

import com.tencent.mmkv.MMKV
import com.zalsano.retail.R
import com.zalsano.retail.idleFor
import com.zalsano.retail.shownTexts
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scan-code payment through the payment gateway and the storefront route, and its unknown results. */
@RunWith(RobolectricTestRunner::class)
class ScanPayTest {
    @Test
    fun payCodeIsPaidThroughTheGateway() = till { till ->
        find<DianPayFragment>(till.sell("6900000000011").settle()).pay(PAY_CODE)
        // the customer confirms on the phone while the till asks the gateway
        val payment = waitFor { till.payments().firstOrNull() }
        assertEquals(350L, payment.amountCents)
        payment.paid = true
        val pay = till.order(payment.orderNo).getAsJsonArray("payOrderList").single().asJsonObject
        assertEquals(20, pay["payType"].asInt)
        assertEquals(3.5, pay["payPrice"].asDouble, 0.0)
    }

    @Test
    fun pendingPaymentIsFoundByContinuingTheQuery() = till { till ->
        find<DianPayFragment>(till.sell("6900000000011").settle()).pay(PAY_CODE)
        waitFor { till.requests.any { "/pay/V1/query/pay" in it } }
        clickId(R.id.closeBtn) // the cashier stops waiting
        till.continueQuery()
        waitFor { "暂未查询到支付结果" in shownTexts() }
        val payment = till.payments().single()
        payment.paid = true
        till.continueQuery()
        till.order(payment.orderNo)
    }

    @Test
    fun payCodeScannedIntoTheCartGoesTheStorefrontRoute() = till { till ->
        // a merchant without a channel merchant no., whose cart takes pay codes
        MMKV.defaultMMKV().encode("channelNo", "")
        MMKV.defaultMMKV().encode("IDENTIFY_PAY_CODE", true)
        val cart = till.sell("6900000000028")
        idleFor(1100) // the cart takes one scan a second
        cart.scan("6900000000080") // 2.30 due: 2.3 * 100 is a hair under 230
        waitFor { cart.mViewBinding.amountTv.text.toString() == "2.30" }
        idleFor(1100)
        cart.scan("284567890123456789")
        val payment = waitFor { till.payments().firstOrNull() }
        assertEquals(230L, payment.amountCents)
        assertTrue(till.requests.any { "/fuiou/pay/V0.0.2" in it })
        payment.paid = true
        till.order(payment.orderNo)
    }
}
