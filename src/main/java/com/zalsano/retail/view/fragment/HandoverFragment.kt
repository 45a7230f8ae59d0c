/*
 * Shows a shift-handover screen. On init it displays the cashier name and asks the view model for
 * a sales report, then fills the amount fields and scales a row of bar views from that report. The
 * left button of the button group starts an order check, and its boolean result picks one of two
 * dialogs: a non-cancelable dialog that logs out, or a prompt offering to sync pending orders or
 * log out anyway. Any emission of the logout result opens LoginActivity and finishes the host
 * activity. Money texts pass through Constants.isShow with a flag read from an MMKV store.
 */
package com.zalsano.retail.view.fragment

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintProperties
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.FragmentHandoverBinding
import com.zalsano.retail.view.LoginActivity
import com.zalsano.retail.view.dialog.CenterDialog
import com.zalsano.retail.viewmodel.HandoverViewModel
import com.tencent.mmkv.MMKV
import kotlin.math.abs

class HandoverFragment : BaseFragment<FragmentHandoverBinding>() {
    val handoverViewModel: HandoverViewModel by viewModels()
    /**
     * Read lazily on first use and then cached, so a change to the stored value does not reach a
     * screen that is already open; it defaults to false when the key is absent.
     */
    private val isShowMoney: Boolean by lazy {
        MMKV.mmkvWithID("${PathUtils.getExternalAppDataPath()}/auth")
            .decodeBool("SHIFT_MONEY_SHOW", false)
    }

    override fun getViewBinding(): Class<FragmentHandoverBinding> {
        return FragmentHandoverBinding::class.java
    }

    override fun init() {
        mViewBinding.run {
            // Shows an empty string when no cashier name is stored.
            cashierNameTv.text = mKv.decodeString("cashier_name", "")
            handoverViewModel.getSellReport(resultCallback)
        }
    }

    override fun addListener() {
        mViewBinding.handoverBtnGroup.setOnGroupListener(object :
            ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                checkOrder()
            }

            override fun rightClick() {
            }

        })
    }

    private fun checkOrder() {
        // The outcome does not come back here; it arrives through the canHandoverData observer.
        handoverViewModel.checkOrder()
    }

    override fun callback() {
        handoverViewModel.run {
            canHandoverData.observe(this@HandoverFragment) {
                if (it) {
                    // The lambda runs the logout, and isCancelable = false keeps a back press or
                    // outside tap from dismissing the dialog without a choice.
                    CenterDialog {
                        handoverViewModel.logout(resultCallback)
                    }.run {
                        isCancelable = false
                        show(this@HandoverFragment.childFragmentManager, "退出")
                    }
                } else {
                    // The first listener passed to asConfirm is the confirm action (sync), and the
                    // second is the cancel action (log out without syncing).
                    XPopup.Builder(requireContext())
                        .maxWidth(500)
                        .asConfirm("提示", "检测到当前有未上传数据，是否上传", {
                            handoverViewModel.syncOrder(resultCallback)
                        }, {
                            handoverViewModel.logout(resultCallback)
                        }).show()
                }
            }
            sellReportData.observe(this@HandoverFragment) {
                // A null report leaves every field unchanged.
                if (null == it) return@observe
                mViewBinding.run {
                    loginTimeTv.text = TimeUtils.millis2String(it.createTime.toLong())
                    // Actual amount is sales received plus recharge received minus refunds, with
                    // null fields counted as 0.0, so 100 + 50 − 20 shows 130.
                    actualAmountTv.text = Constants.isShow(
                        Constants.format(
                            BigDecimalUtil.sub(
                                BigDecimalUtil.add(
                                    (it.salesReceivedAmount ?: "0.0").toDouble(),
                                    (it.rechargeReceivedAmount ?: "0.0").toDouble()
                                ), (it.refundAmount ?: "0.0").toDouble()
                            )
                        ), isShowMoney, "****"
                    )
                    receivedAmountItem.text = Constants.isShow(
                        Constants.format((it.salesReceivableAmount ?: "0.0").toDouble()),
                        isShowMoney,
                        "****"
                    )
                    saleNumItem.text = "${it.salesNum}"
                    // Discount is sales receivable minus sales received, so 120 receivable and 100
                    // received gives 20.
                    saleOfferItem.text = Constants.isShow(
                        Constants.format(
                            BigDecimalUtil.sub(
                                (it.salesReceivableAmount ?: "0.0").toDouble(),
                                (it.salesReceivedAmount ?: "0.0").toDouble()
                            )
                        ),
                        isShowMoney, "****"
                    )
                    paidAmountItem.text = Constants.isShow(
                        Constants.format((it.salesReceivedAmount ?: "0.0").toDouble()),
                        isShowMoney, "****"
                    )
                    rechargeAmountItem.text = Constants.isShow(
                        Constants.format((it.rechargeAmount ?: "0.0").toDouble()),
                        isShowMoney, "****"
                    )
                    rechargeAccountItem.text = "${it.rechargeNum}"
                    rechargeActualItem.text = Constants.isShow(
                        Constants.format((it.rechargeReceivedAmount ?: "0.0").toDouble()),
                        isShowMoney, "****"
                    )
                    // Gift amount is the recharge face value minus the cash received for it, so
                    // 200 − 150 gives 50.
                    giveAmountItem.text = Constants.isShow(
                        Constants.format(
                            BigDecimalUtil.sub(
                                (it.rechargeAmount ?: "0.0").toDouble(),
                                (it.rechargeReceivedAmount ?: "0.0").toDouble()
                            )
                        ),
                        isShowMoney, "****"
                    )
                    refundNumItem.text = "${it.refundNum}"
                    // The minus sign is added before masking, so it is hidden along with the
                    // figure.
                    refundAmountItem.text =
                        Constants.isShow(
                            "-" + Constants.format((it.refundAmount ?: "0.0").toDouble()),
                            isShowMoney,
                            "****"
                        )
                    // These payment figures use the two-argument isShow, which passes no explicit
                    // "****" mask.
                    dianPayItem.text = Constants.isShow(Constants.format((it.dianPayAmount ?: "0.0").toDouble()), isShowMoney)
                    cashPayItem.text = Constants.isShow(Constants.format((it.cashAmount ?: "0.0").toDouble()), isShowMoney)
                    memberPayItem.text = Constants.isShow(Constants.format((it.memberAmount ?: "0.0").toDouble()), isShowMoney)
                    otherPayItem.text = Constants.isShow(Constants.format((it.otherAmount ?: "0.0").toDouble()), isShowMoney)
                    // WeChat and Alipay always show 0.00, and their bars below are sized for 0.
                    wechatPayItem.text = Constants.isShow("0.00", isShowMoney)
                    alipayItem.text = Constants.isShow("0.00", isShowMoney)

                    // 计算
                    val moneyData = arrayListOf(
                        it.dianPayAmount ?: "0.0",
                        it.cashAmount ?: "0.0",
                        it.memberAmount ?: "0.0",
                        it.otherAmount ?: "0.0",
                        "0.0",
                        "0.0"
                    ).map { it2 -> it2.toDouble() }
                    // The scale never goes below 300, so bars stay small when takings are low.
                    // With a largest amount of 120, the scale is 300 and that bar fills 40% of the
                    // height. With 800, the scale is 800 and that bar fills the full height.
                    // maxOrNull cannot be null here because the list always has six entries.
                    val max = if ((moneyData.maxOrNull() ?: 0.0) < 300) 300.0
                    else moneyData.maxOrNull() ?: 0.0
                    // This pixel height is what an amount equal to the scale maximum maps to.
                    val maxHeight = calcuView.measuredHeight
                    Logger.d("$max, $maxHeight")
                    setHeight(
                        dianPayChart,
                        it.dianPayAmount?.toDouble() ?: 0.0,
                        max,
                        maxHeight
                    )
                    setHeight(cashPayChart, it.cashAmount?.toDouble() ?: 0.0, max, maxHeight)
                    setHeight(
                        memberPayChart,
                        it.memberAmount?.toDouble() ?: 0.0,
                        max,
                        maxHeight
                    )
                    setHeight(otherPayChart, it.otherAmount?.toDouble() ?: 0.0, max, maxHeight)
                    setHeight(
                        wechatPayChart,
                        0.0, max, maxHeight
                    )
                    setHeight(
                        alipayChart,
                        0.0,
                        max, maxHeight
                    )
                }
            }
            // The emitted value is ignored, so every emission navigates to login and closes the
            // current activity.
            logoutData.observe(this@HandoverFragment) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                requireActivity().finish()
            }
        }
    }

    /**
     * Sets the view's height constraint to height × money / maxMoney, truncated to an int. For
     * example, 400 px × 150 / 300 gives 200 px. Any non-zero amount whose result is 0 or below,
     * including a negative amount, gets 1 px instead. In this screen maxMoney is always at least
     * 300, so the division never has a zero divisor.
     */
    private fun setHeight(view: View, money: Double, maxMoney: Double, height: Int) {
        var resultHeight = BigDecimalUtil.div(
            BigDecimalUtil.mul(height.toDouble(), money), maxMoney
        )
        // keep non-zero amounts visible as at least one pixel
        if (abs(money) > 0 && resultHeight <= 0)
            resultHeight = 1.0
        ConstraintProperties(view).constrainHeight(resultHeight.toInt()).apply()
    }
}
