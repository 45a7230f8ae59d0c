/*
 * Settles a 12.80 sale partly on a member's stored-value card and the rest by another pay type,
 * then checks the pay records and member balance that the backend holds. The settle dialog opens
 * the member login, and confirming it opens the card pay fragment. A wrong password must be
 * refused before the right one takes 10, which leaves 2.80 for the other-pay dialog.
 */
package com.zalsano.retail.view.fragment.shop

import android.view.View
import com.zalsano.retail.R
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.dialog.MemberLoginDialog
import com.zalsano.retail.view.dialog.NewOtherPayDialog
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Member stored-value card and other pay types: part of a sale on the card, the rest by another pay type. */
@RunWith(RobolectricTestRunner::class)
class MemberCardPayTest {
    @Test
    fun memberCardThenOtherPayTypeSettleTheSale() = till { till ->
        val settle = till.sell("6900000000042").settle() // 12.80
        settle.mViewBinding.storedCardPayBtn.performClick()
        val login = find<MemberLoginDialog>(settle)
        login.mViewBinding.memberAccountEt.setText("13800138001")
        login.mViewBinding.searchBtn.performClick()
        waitFor { login.mViewBinding.memberNameTv.text.isNotEmpty() }
        login.mViewBinding.buttonGroup.findViewById<View>(R.id.rightBtn).performClick()
        val card = find<StoredCardPayFragment>(settle)
        fun payByCard(password: String) {
            card.mViewBinding.amountTv.setText("10")
            card.mViewBinding.keyBoardView.findViewById<View>(R.id.keyConfirm).performClick()
            type(R.id.passwordEt, password)
            click("确定")
        }
        // The wrong password goes first, so its refusal prompt is seen; the single card record and
        // the balance checked later show it charged nothing.
        payByCard("000000")
        waitFor { "会员密码错误" in shownTexts() }
        // 138001 matches the end of the account number typed into the login.
        payByCard("138001")
        // 12.80 minus the 10 on the card leaves 2.80 outstanding.
        waitFor { settle.mViewBinding.outstandingAmountTv.text.toString() == "2.80" }
        settle.mViewBinding.morePayBtn.performClick()
        val other = find<NewOtherPayDialog>(settle)
        waitFor { other.mViewBinding.otherPaySp.selectedItem }
        other.mViewBinding.keyBoard.findViewById<View>(R.id.keyConfirm).performClick()
        val pays = till.order().getAsJsonArray("payOrderList").map { it.asJsonObject }
        // The card is expected as pay type 30 for 10.0, and the other pay type as 70 for the
        // remaining 2.8, in that order.
        assertEquals(listOf(30 to 10.0, 70 to 2.8), pays.map { it["payType"].asInt to it["payPrice"].asDouble })
        val member = synchronized(till.server.state) { till.server.state.merchants[0].list("members")[0].asJsonObject }
        // The balance is read under the server state's lock and must be 190 once the card has paid
        // 10.
        assertEquals(190.0, member["balance"].asDouble, 0.0)
    }
}
