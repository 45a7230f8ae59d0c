/*
 * Full-screen checkout dialog that lets the cashier switch between three payment panes, shows the
 * settlement totals, member and guide details, and blocks leaving, discounting or changing members
 * once settleViewModel.hasPayed() is true. init adds the three pane fragments into one container
 * and shows only the first. The button listeners then switch panes by showing one and hiding the
 * other two. callback links the activity-scoped view models in a chain: calculated cart data feeds
 * settleViewModel.initSettle, settleData fills the amount labels, login changes go to
 * updateMember, and any payResult emission clears the guide and closes the dialog.
 */
package com.zalsano.retail.view.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.utils.Unified
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogNewSettleBinding
import com.zalsano.retail.view.fragment.shop.CashPayFragment
import com.zalsano.retail.view.fragment.shop.DianPayFragment
import com.zalsano.retail.view.fragment.shop.StoredCardPayFragment
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.GuideViewModel
import com.zalsano.retail.viewmodel.MemberViewModel
import com.zalsano.retail.viewmodel.SettleViewModel
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class SettleDialog : BaseDialogFragment<DialogNewSettleBinding>() {

    /**
     * These view models are scoped to the host activity, so the child dialogs and pane fragments
     * that use activityViewModels share the same instances and data.
     */
    private val settleViewModel: SettleViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()
    private val memberViewModel: MemberViewModel by activityViewModels()
    private val guideViewModel: GuideViewModel by activityViewModels()

    //点支付
    private val dianPayFragment by lazy {
        // Created lazily on first access and then reused, so the transaction in init and every
        // later show/hide act on this same instance.
        DianPayFragment()
    }

    //储值卡支付
    private val storedCardPayFragment by lazy {
        StoredCardPayFragment()
    }

    //现金支付
    private val cashPayFragment by lazy {
        CashPayFragment()
    }

    override fun width(): Int {
        return 0
    }

    /**
     * The dialog can be null here, hence the check. The window fills the screen, and
     * ADJUST_NOTHING makes the soft keyboard overlay the layout without resizing or panning it.
     */
    override fun setSize() {
        val d = dialog
        if (d != null) {
            d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            d.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun getViewBinding(): Class<DialogNewSettleBinding> {
        return DialogNewSettleBinding::class.java
    }


    /**
     * The three panes are added once and afterwards only shown or hidden, so a pane keeps its
     * views and input when the cashier switches away and back. The selected flags on the three
     * buttons always mirror whichever pane is visible.
     */
    override fun init() {
        childFragmentManager.beginTransaction()
            .add(R.id.container, dianPayFragment)
            .add(R.id.container, storedCardPayFragment)
            .add(R.id.container, cashPayFragment)
            .show(dianPayFragment)
            .hide(storedCardPayFragment)
            .hide(cashPayFragment)
            .commit()
        mViewBinding.dianPayBtn.isSelected = true
        mViewBinding.storedCardPayBtn.isSelected = false
        mViewBinding.cashPayBtn.isSelected = false
        // 如果是导购员身份的销售, 导航至登陆导购员对话框
        if (mKv.decodeBool("NEED_GUIDE", false)) {
            // Opens the guide picker straight away when the stored NEED_GUIDE flag is set. The
            // chosen guide comes back through selectedGuide in callback.
            GuideDialog().show(childFragmentManager, "导购员")
        }
        // 更新线上支付方式二维码
        if (mKv.decodeBool("payConfig").not() && (mKv.decodeString("storeId") == null
                || mKv.decodeString("storeId") == "")) {
            // Regenerates the QR only when payConfig is false and no storeId is stored. The bitmap
            // arrives through regPayQrData and is shown in noGoodsAdIv.
            settleViewModel.generateQr()
        }
    }

    override fun addListener() {
        //点支付
        mViewBinding.dianPayBtn.setOnClickListener {
            // 替换Fragment
            childFragmentManager.beginTransaction()
                .show(dianPayFragment)
                .hide(storedCardPayFragment)
                .hide(cashPayFragment)
                .commit()
            mViewBinding.dianPayBtn.isSelected = true
            mViewBinding.storedCardPayBtn.isSelected = false
            mViewBinding.cashPayBtn.isSelected = false
        }
        //储值卡支付
        mViewBinding.storedCardPayBtn.setOnClickListener {
            // In offline sales the stored-card pane is refused outright. The early return leaves
            // the current pane and button selection unchanged.
            if (Unified.isOffSales()) {
                ToastUtil.showWarn(requireActivity(), "离线不能使用会员支付")
                return@setOnClickListener
            }
            // With no member logged in, login is refused once payment has started. Otherwise the
            // login dialog opens, and the pane switch below runs straight away whether or not
            // login completes.
            if (memberViewModel.loginMember == null){
                if (settleViewModel.hasPayed()){
                    ToastUtil.showWarn(requireActivity(),"支付中不允许登录会员")
                    return@setOnClickListener
                }
                MemberLoginDialog().show(childFragmentManager, "会员")
            }
            // 替换Fragment
            childFragmentManager.beginTransaction()
                .show(storedCardPayFragment)
                .hide(dianPayFragment)
                .hide(cashPayFragment)
                .commit()
            mViewBinding.dianPayBtn.isSelected = false
            mViewBinding.storedCardPayBtn.isSelected = true
            mViewBinding.cashPayBtn.isSelected = false
        }
        //现金支付
        mViewBinding.cashPayBtn.setOnClickListener {
            // 替换Fragment
            childFragmentManager.beginTransaction()
                .hide(dianPayFragment)
                .hide(storedCardPayFragment)
                .show(cashPayFragment)
                .commit()
            mViewBinding.dianPayBtn.isSelected = false
            mViewBinding.storedCardPayBtn.isSelected = false
            mViewBinding.cashPayBtn.isSelected = true
        }
        // 导购员
        mViewBinding.guideLayout.setOnClickListener {
            GuideDialog().show(childFragmentManager, "导购员")
        }
        //会员登录
        mViewBinding.memberLayout.setOnClickListener {
            if (Unified.isOffSales()){
                // Offline, tapping the member area forces the cash pane and warns. Member login is
                // never offered in this mode.
                childFragmentManager.beginTransaction()
                    .hide(dianPayFragment)
                    .hide(storedCardPayFragment)
                    .show(cashPayFragment)
                    .commit()
                mViewBinding.dianPayBtn.isSelected = false
                mViewBinding.storedCardPayBtn.isSelected = false
                mViewBinding.cashPayBtn.isSelected = true
                ToastUtil.showWarn(requireActivity(),getString(R.string.only_cash_payment_for_offline_sales))
                return@setOnClickListener
            }
            // Three cases: no member and payment started is refused; no member opens login; a
            // logged-in member is asked to confirm logout, unless payment has started.
            if (memberViewModel.loginMember == null) {
                if (settleViewModel.hasPayed()) {
                    ToastUtil.showWarn(requireActivity(), "支付中不允许登录会员")
                    return@setOnClickListener
                }
                MemberLoginDialog().show(childFragmentManager, "会员")
            } else {
                if (settleViewModel.hasPayed()) {
                    ToastUtil.showWarn(requireActivity(), "支付中不允许切换会员")
                    return@setOnClickListener
                }
                XPopup.Builder(requireContext())
                    .maxWidth(500)
                    .asConfirm("提示", "确认退出会员？") {
                        memberViewModel.logout()
                    }.show()
            }
        }
        //其他支付
        mViewBinding.morePayBtn.setOnClickListener {
            NewOtherPayDialog().show(childFragmentManager, "其他支付")
        }
        //返回购物车按钮
        mViewBinding.backBtn.setOnClickListener {
            // Closing is refused once payment has started. Otherwise the settlement is cleared
            // before dismissing; the settleData observer skips null, so the labels are not reset
            // by it.
            if (settleViewModel.hasPayed()) {
                ToastUtil.showWarn(requireActivity(), "支付未完成，不允许关闭")
                return@setOnClickListener
            }
            settleViewModel.setSettle(null)
            dismiss()
        }
        //整单取消按钮
        mViewBinding.wholeCancelBtn.setOnClickListener {
            // Cancelling the whole order empties the cart and logs the member out, but only when
            // no payment has been made.
            if (settleViewModel.hasPayed()) {
                ToastUtil.showWarn(requireActivity(), "支付未完成，不允许关闭")
            } else {
                //清空购物车
                cartViewModel.removeAll()
                //注销会员
                memberViewModel.logout()
                dismiss()
            }
        }

        //整单折扣按钮
        mViewBinding.wholeDisBtn.setOnClickListener {
            // The payment check runs before the discount-permission check, so during payment the
            // cashier sees the payment warning even when discounts are also disallowed.
            if (settleViewModel.hasPayed()) {
                ToastUtil.showWarn(requireActivity(), "支付中禁止操作")
                return@setOnClickListener
            }
            if (!settleViewModel.isDisForWholeOrder()) {
                ToastUtil.showWarn(requireActivity(), "不允许折扣")
                return@setOnClickListener
            }
            WholeDisDialog().show(childFragmentManager, "整单折扣")
        }
        //备注
        mViewBinding.remarkBtn.setOnClickListener {
            OrderRemarkDialog().show(childFragmentManager, "订单备注")
        }
    }

    override fun callback() {
        // repeatOnLifecycle runs these collectors only while the dialog is at least STARTED,
        // cancels them on stop and restarts them on start. Each collect suspends indefinitely,
        // which is why each one gets its own launch.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    guideViewModel.selectedGuide.collect {
                        // A null guide is ignored, so the guide group keeps its previous state. A
                        // non-null guide is shown and also attached to the settlement.
                        if (it != null) {
                            mViewBinding.guideGroup.visibility = View.VISIBLE
                            mViewBinding.guideNameTv.text = it.name
                            mViewBinding.guideNoTv.text = it.code
                            settleViewModel.guide(it)
                        }
                    }
                }
                launch {
                    settleViewModel.regPayQrData.collect {
                        mViewBinding.noGoodsAdIv.setImageBitmap(it)
                    }
                }
            }
        }
        //结算单
        cartViewModel.calEndCartData.observe(this) {
            // Every recalculation of the cart rebuilds the settlement from the new cart data.
            settleViewModel.initSettle(it)
        }
        //结算单
        settleViewModel.settleData.observe(this) { settle ->
            settle?.let {
                mViewBinding.outstandingAmountTv.text = it.amountReceived.format()
                mViewBinding.originalAmountTv.text = it.allPrice.format()
                // The displayed discount is item discounts plus the rounding amount, for example
                // 5.00 + 0.30 = 5.30. The outstanding label shows amountReceived.
                val discountAmount = BigDecimalUtil.add(it.itemDisAmount, it.malingAmount)
                mViewBinding.disAmountTv.text = discountAmount.format()
            }
        }

        //用户
        memberViewModel.loginMemberData.observe(this) {
            // updateMember is called for null as well, so the settlement loses its member when the
            // login data becomes empty.
            settleViewModel.updateMember(it)
            if (it != null) {
                mViewBinding.memberGroup.visibility = View.VISIBLE
                mViewBinding.memberNameTv.text =
                    getString(R.string.member_info, it.name, it.memberCategoryName)
                // The balance shown combines balance and givingMoney, for example 100.00 + 20.00
                // gives 120.00, followed by usableIntegral.
                mViewBinding.memberBalanceTv.text = getString(
                    R.string.member_balance,
                    BigDecimalUtil.add(it.balance, it.givingMoney).format(),
                    it.usableIntegral
                )
            } else {
                // INVISIBLE rather than GONE keeps the member area's space, so the surrounding
                // layout does not shift.
                mViewBinding.memberGroup.visibility = View.INVISIBLE
            }
        }

        //支付成功
        settleViewModel.payResult.observe(this) {
            // Any payResult emission, whatever its value, clears the selected guide and closes the
            // dialog.
            guideViewModel.setGuide(null)
            dismiss()
        }

    }
}
