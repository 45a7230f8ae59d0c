/*
 * Runs a sales screen that hosts a cart child fragment on the left and, on the right, panels for
 * the member, the guide, the current goods and the totals, plus one button that either settles or
 * refunds. init embeds the cart and sets the first texts, addListener wires clicks to dialogs,
 * navigation and view-model calls, and callback subscribes to view-model flows and LiveData. Those
 * subscriptions keep mMember, hasGoods, mNeedRefund and currentGoodsBarcode current, and the click
 * handlers branch on these fields. The view models are scoped to the host activity, so other
 * fragments of that activity that obtain them the same way share their state.
 */
package com.zalsano.retail.view.fragment.shop

import android.graphics.Paint
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.PathUtils
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.SettleStatus
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.utils.Unified
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentSalesNoGoodsBinding
import com.zalsano.retail.view.dialog.GuideDialog
import com.zalsano.retail.view.dialog.ManagerLoginDialog
import com.zalsano.retail.view.dialog.MemberLoginDialog
import com.zalsano.retail.view.dialog.SettleDialog
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.GuideViewModel
import com.zalsano.retail.viewmodel.MemberViewModel
import com.zalsano.retail.viewmodel.SettleViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SalesNoGoodsFragment : BaseFragment<FragmentSalesNoGoodsBinding>() {
    private val memberViewModel: MemberViewModel by activityViewModels()
    internal val cartViewModel: CartViewModel by activityViewModels()
    private val guideViewModel: GuideViewModel by activityViewModels()
    internal val settleViewModel: SettleViewModel by activityViewModels()
    /**
     * Last value from loginMemberData; while null, tapping the member panel opens login instead of
     * member info.
     */
    private var mMember: MemberBean? = null
    /**
     * Barcode of the goods last shown in the goods panel; stays empty until goods arrive or when
     * they have no barcode, and the inventory link does nothing while it is empty.
     */
    internal var currentGoodsBarcode: String = ""
    /**
     * MMKV store under the external app data path, read only by refund() for the NO_RECEIPT_REFUND
     * switch.
     */
    private val authMkv = MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth")
    /**
     * Set from calEndCartData; false until the first emission, so the settle button only warns
     * about an empty cart until then.
     */
    private var hasGoods: Boolean = false
    /**
     * Set from noReceiptRefundData; when true the settle button becomes a refund button and the
     * order amount is shown negated.
     */
    internal var mNeedRefund = false
    override fun init() {
        // replace drops whatever was in leftLayout before adding the new cart fragment.
        val cartFragment2 = CartFragment2()
        childFragmentManager.commit {
            replace(R.id.leftLayout, cartFragment2)
            setMaxLifecycle(cartFragment2, Lifecycle.State.RESUMED)
        }
        // The count starts at "0" and is replaced by each calculationEndResult emission.
        mViewBinding.totalNumTv.text = Html.fromHtml(getString(R.string.goods_num_str1, "0"))
        // Assigning flags overwrites every other paint flag, so anti-aliasing must be switched
        // back on right after.
        mViewBinding.inventoryViewTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        mViewBinding.inventoryViewTv.paint.isAntiAlias = true //抗锯齿
    }

    override fun addListener() {
        mViewBinding.guideLayout.setOnClickListener {
            GuideDialog().show(childFragmentManager, "导购员")
        }
        mViewBinding.memberLayout.setOnClickListener {
            // With no member, login is offered unless the app is in offline sales, where only a
            // warning is shown.
            if (mMember == null) {
                if (Unified.isOffSales()) {
                    activity?.let {
                        ToastUtil.showWarn(
                            it,
                            getString(R.string.offline_sale_vip_tip)
                        )
                    }
                    return@setOnClickListener
                }
                val memberLoginDialog = MemberLoginDialog()
                memberLoginDialog.isCancelable = false
                memberLoginDialog.show(childFragmentManager, "会员登录")
            } else {
                findNavController().navigate(R.id.memberInfoAction)
            }
        }
        // Three outcomes: an empty cart only warns, refund mode asks for confirmation first, and
        // otherwise the settle dialog opens.
        mViewBinding.settleBtn.setOnClickListener {
            if (hasGoods) {
                if (mNeedRefund) {
                    ToastUtil.showConfim(
                        requireActivity(),
                        "提示",
                        "是否确认退款"
                    ) {
                        refund()
                    }
                } else {
                    // The cashier settle status is set before the dialog is shown.
                    settleViewModel.setSettle(SettleStatus.CASHIER_SETTLE)
                    Logger.printer("operating", "进入结算界面")
                    val settleDialog = SettleDialog()
                    settleDialog.isCancelable = false
                    settleDialog.show(childFragmentManager, "结算")
                }
            } else {
                activity?.let {
                    ToastUtil.showWarn(it, resources.getString(R.string.shopping_cart_empty))
                }
            }
        }
        mViewBinding.inventoryViewTv.setOnClickListener {
            // The empty check skips the query while no goods have been shown.
            if (currentGoodsBarcode.isNotEmpty())
                cartViewModel.inventoryQuery(currentGoodsBarcode, resultCallback)
        }
    }

    /**
     * When NO_RECEIPT_REFUND is false or missing, a manager password is collected through a dialog
     * and passed to refund. When it is true, refund runs straight away with no password.
     */
    internal fun refund() {
        if (!authMkv.decodeBool("NO_RECEIPT_REFUND")) {
            val managerDialog = ManagerLoginDialog { authPwd ->
                cartViewModel.refund(authPwd, resultCallback)
            }
            managerDialog.isCancelable = false
            managerDialog.show(childFragmentManager, "店长登录")
        } else {
            cartViewModel.refund(resultCallback = resultCallback)
        }
    }

    override fun callback() {
        // Flow collectors run only while the fragment is at least STARTED; they are cancelled
        // below that state and restarted, with fresh collection, when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each refund result clears the whole cart.
                    cartViewModel.noReceiptRefundResult.collect {
                        cartViewModel.removeAll()
                    }
                }
                launch {
                    cartViewModel.calculationEndResult.collect {
                        // first is the item count and third the amount. In refund mode a minus
                        // sign is put in front of the formatted amount, so an amount formatted as
                        // X is shown as -X.
                        mViewBinding.totalNumTv.text =
                            Html.fromHtml(getString(R.string.goods_num_str1, it.first.toString()))
                        if (mNeedRefund) {
                            mViewBinding.orderAmountTv.text =
                                "-${with(Constants) { it.third.format() }}"
                        } else {
                            mViewBinding.orderAmountTv.text =
                                with(Constants) { it.third.format() }
                        }
                    }
                }
                launch {
                    guideViewModel.selectedGuide.collect {
                        // A chosen guide is also handed to settleViewModel; a null guide only
                        // resets the labels and does not clear the guide already set there.
                        if (it != null) {
                            mViewBinding.guideNameTv.text = it.name
                            mViewBinding.guideCodeTv.text = it.code
                            mViewBinding.guideCodeTv.visibility = View.VISIBLE
                            settleViewModel.guide(it)
                        } else {
                            mViewBinding.guideNameTv.text = "请选择导购"
                            mViewBinding.guideCodeTv.text = ""
                            mViewBinding.guideCodeTv.visibility = View.GONE
                        }
                    }
                }
                launch {
                    cartViewModel.goodsInventory.collect {
                        mViewBinding.inventoryViewTv.text = it
                    }
                }
                launch {
                    // combine emits only after both flows have produced a value, then again on
                    // every change to either one. A null goods value changes nothing, so the panel
                    // keeps its last content and is hidden only by the calEndCartData observer.
                    cartViewModel.currentGoods.combine(cartViewModel.activeTip) { goods, tip ->
                        Pair(goods, tip)
                    }.collect {
                        it.first?.let { goods ->
                            mViewBinding.goodsInfoGroup.visibility = View.VISIBLE
                            currentGoodsBarcode = goods.barCode ?: ""
                            // Resets the inventory link so a count from the previous goods does
                            // not stay on screen.
                            mViewBinding.inventoryViewTv.text = "查看"
                            mViewBinding.goodsNameTv.text = goods.goodsName
                            mViewBinding.goodsBarcodeTv.text = "条码: ${goods.barCode ?: ""}"
                            mViewBinding.goodsSpecTv.text = "规格: ${goods.specName}"
                            mViewBinding.unitTv.text = "单位: ${goods.unit}"
                            mViewBinding.goodsPriceTv.text =
                                "零售价: ${with(Constants) { goods.retailPrice.format() }}"
                            mViewBinding.vipPriceTv.text =
                                "会员价: ${with(Constants) { (goods.vipAmount ?: 0.0).format() }}"
                            mViewBinding.goodsImageIv.load(goods.goodsImageUrl) {
                                crossfade(true)
                                placeholder(R.mipmap.no_image_icon)
                                error(R.mipmap.no_image_icon)
                                transformations(RoundedCornersTransformation(10f))
                            }
                            // An empty tip hides the tip layout instead of showing a blank one.
                            if (it.second.isNotEmpty()) {
                                mViewBinding.activeTipLayout.visibility = View.VISIBLE
                                mViewBinding.activeTipTv.text = it.second
                            } else {
                                mViewBinding.activeTipLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // LiveData observers are bound to the fragment's lifecycle and get the latest value on
        // each start.
        memberViewModel.loginMemberData.observe(this) {
            mMember = it
            if (it != null) {
                mViewBinding.memberNameTv.text = it.name
                mViewBinding.memberPhoneTv.text = it.phone
                mViewBinding.memberPhoneTv.visibility = View.VISIBLE
                // A logged-in member hides the predicted amount, and logging out does not show it
                // again. It reappears only through predictAmountData.
                mViewBinding.predictAmountTv.visibility = View.GONE
            } else {
                mViewBinding.memberNameTv.text = "请选择会员"
                mViewBinding.memberPhoneTv.text = ""
                mViewBinding.memberPhoneTv.visibility = View.GONE
            }
        }
        cartViewModel.predictAmountData.observe(this) {
            if (it > 0.0) {
                // The role text comes from the parcelable stored under memberRole. If there is
                // none, a positive amount leaves the view as it was.
                val memberRole = mKv.decodeParcelable(
                    "memberRole",
                    MemberBean.MemberDisGoodsBean::class.java
                )
                if (memberRole != null) {
                    mViewBinding.predictAmountTv.visibility = View.VISIBLE
                    mViewBinding.predictAmountTv.text = Html.fromHtml(
                        getString(
                            R.string.predict_amount_str,
                            with(Constants) { it.format() },
                            memberRole.name
                        )
                    )
                }
            } else {
                mViewBinding.predictAmountTv.visibility = View.GONE
            }
        }
        cartViewModel.calEndCartData.observe(this) {
            // An empty cart hides the goods and tip panels and shows the no-goods image.
            hasGoods = it.isNotEmpty()
            if (!hasGoods) {
                mViewBinding.goodsInfoGroup.visibility = View.GONE
                mViewBinding.activeTipLayout.visibility = View.GONE
                mViewBinding.noGoodsAdIv.visibility = View.VISIBLE
            } else {
                mViewBinding.noGoodsAdIv.visibility = View.GONE
            }
        }
        // Each switch, into or out of refund mode, clears the cart before restyling the button.
        cartViewModel.noReceiptRefundData.observe(this) {
            mNeedRefund = it
            cartViewModel.removeAll()
            mViewBinding.settleBtn.run {
                if (it) {
                    background = resources.getDrawable(R.drawable.refund_btn_bg)
                    text = resources.getString(R.string.refund)
                } else {
                    background = resources.getDrawable(R.drawable.settle_btn_bg)
                    text = resources.getString(R.string.checkout)
                }
            }
        }
    }

    override fun getViewBinding(): Class<FragmentSalesNoGoodsBinding> =
        FragmentSalesNoGoodsBinding::class.java

}
