package com.zalsano.retail.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.dialog.MemberLoginDialog
import com.zalsano.retail.view.fragment.shop.CartFragment1
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member panel and its dialogs, from the cashier's member login, against the backend stand-in's seeded members. */
@RunWith(RobolectricTestRunner::class)
class MemberFragmentTest {
    @Test
    fun panelShowsTheMemberFoundByCardNo() = Till().use { till ->
        val panel = openPanel(till, "880001").mViewBinding
        assertEquals("王芳", panel.nameTv.text.toString())
        assertEquals("138 **** 8001", panel.phoneNumTv.text.toString())
        assertEquals("220.00", panel.balanceTv.text.toString())
        assertEquals("500", panel.integralTv.text.toString())
        assertEquals("普通会员", panel.memberLevelTv.text.toString())
    }
}

/** Logs in the member by phone or card no. from the cart's member login, and opens the member panel. */
internal fun openPanel(till: Till, key: String): MemberFragment {
    val cart = waitFor { find<CartFragment1>(till.main.supportFragmentManager) }!!
    cart.mViewBinding.memberLoginBtn.performClick()
    val login = waitFor { find<MemberLoginDialog>(cart.childFragmentManager) }!!
    login.mViewBinding.memberAccountEt.setText(key)
    login.mViewBinding.searchBtn.performClick()
    waitFor { login.mViewBinding.memberNameTv.text.isNotEmpty() }
    click(login.mViewBinding.buttonGroup, right = true)
    waitFor { cart.mViewBinding.memberLayer.isShown }
    cart.mViewBinding.memberLayer.performClick()
    return waitFor { find<MemberFragment>(till.main.supportFragmentManager)?.takeIf { it.isVisible && it.mViewBinding.nameTv.text.isNotEmpty() } }!!
}

internal fun click(group: ButtonGroup, right: Boolean) {
    group.findViewById<View>(if (right) R.id.rightBtn else R.id.leftBtn).performClick()
    idle()
}

/** The first fragment of that class anywhere under the manager. */
internal inline fun <reified T : Fragment> find(fm: FragmentManager): T? = find(fm, T::class.java)

internal fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
    fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

internal fun shows(text: String) = waitFor { shownTexts().any { text in it } }
