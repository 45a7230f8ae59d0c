/*
 * Handles paying with a member's stored-value card. The settlement data in the shared
 * SettleViewModel sets the amount due (aAmount) and fills it into the amount field. The on-screen
 * keypad then edits that field. On confirm, the amount is checked and paid either after a password
 * prompt or directly. payingResultCallback shows and hides the paying popup around the view
 * model's request.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.fragment.app.activityViewModels
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.KeyType
import com.zalsano.general.enums.PayType
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentStoredCardPayBinding
import com.zalsano.retail.view.dialog.PasswordDialog
import com.zalsano.retail.view.dialog.PayingDialog
import com.zalsano.retail.viewmodel.SettleViewModel

class StoredCardPayFragment : BaseFragment<FragmentStoredCardPayBinding>() {
    var payingLoading: BasePopupView? = null
    /**
     * activityViewModels shares this SettleViewModel with every fragment of the host activity, so
     * settleData and the chosen pay method are shared state.
     */
    private val settleViewModel: SettleViewModel by activityViewModels()
    /**
     * Holds the amount due from the last non-null settleData. It stays 0.0 until then, so any
     * positive amount fails the upper-bound check.
     */
    private var aAmount = 0.0
    override fun getViewBinding(): Class<FragmentStoredCardPayBinding> {
        return FragmentStoredCardPayBinding::class.java
    }

    override fun init() {
        // Blocks the system keyboard so the amount can only be typed with keyBoardView.
        mViewBinding.amountTv.showSoftInputOnFocus = false
        // Touching outside cannot close the popup, so it stays up until payingResultCallback
        // dismisses it.
        payingLoading =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(
                PayingDialog(requireContext()) {
                }
            )
    }

    override fun addListener() {
        mViewBinding.keyBoardView.setClickListener({
            //每次输入都要改变状态
            mViewBinding.amountTv.setText(it)
            if (it.isNotEmpty()) {
                // Moves the cursor to the end of the new text. An empty string needs no selection.
                mViewBinding.amountTv.setSelection(it.length)
            }
        }) {
            when (it) {
                KeyType.CONFIRM -> {
                    val amount = mViewBinding.amountTv.text.toString()
                    if (!settleViewModel.memberIsLogin()) {
                        ToastUtil.showWarn(requireActivity(), "请先登录会员")
                        return@setClickListener
                    }
                    if (amount.isEmpty()) {
                        ToastUtil.showWarn(requireActivity(), "支付金额不正确")
                        return@setClickListener
                    }
                    // The amount due is the upper bound and equality passes. With 50.00 due, 50 is
                    // paid but 60 only shows a warning.
                    if (amount.toDouble() > aAmount) {
                        ToastUtil.showWarn(requireActivity(), "不能大于应付金额")
                        return@setClickListener
                    }
                    // The stored flag defaults to true, so a password is asked for unless the
                    // setting was saved as false.
                    if (mKv.decodeBool("MEMBER_PAY_NEED_PWD", true)) {
                        XPopup.Builder(requireContext())
                            .maxWidth(400)
                            .asCustom(
                                PasswordDialog(requireContext()) {
                                    // An empty password only shows a warning and sends no payment.
                                    if (it.isEmpty()) {
                                        activity?.let { it1 ->
                                            ToastUtil.showWarn(
                                                it1,
                                                resources.getString(R.string.please_enter_password)
                                            )
                                        }
                                        return@PasswordDialog
                                    }
                                    // Both branches set MEMBER_PAY before calling memberPay.
                                    settleViewModel.updatePayMethod(PayType.MEMBER_PAY)
                                    // Only the MD5 hash of the entered password is passed on.
                                    settleViewModel.memberPay(
                                        amount.toDouble(),
                                        Constants.md5(it),
                                        payingResultCallback
                                    )
                                }
                            )
                            .show()
                    } else {
                        settleViewModel.updatePayMethod(PayType.MEMBER_PAY)
                        // Sends null as the password when none is required.
                        settleViewModel.memberPay(amount.toDouble(), null, payingResultCallback)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun callback() {
        settleViewModel.settleData.observe(this) {
            if (it != null) {
                aAmount = it.amountReceived
                mViewBinding.amountTv.setText(Constants.format(it.amountReceived))
                // Marks the keypad as clearable and selects the prefilled amount.
                mViewBinding.keyBoardView.isClearable = true
                mViewBinding.amountTv.selectAll()
            }
        }
    }
    val payingResultCallback = object : ResultCallback {
        override fun before() {
            payingLoading?.show()
        }

        override fun after() {
            payingLoading?.dismiss()
        }

        // Dismisses the popup first, then passes the code and message to BaseFragment's error
        // handling.
        override fun error(code: Int, errMsg: String, confirm: Boolean) {
            payingLoading?.dismiss()
            this@StoredCardPayFragment.error(code, errMsg)
        }

        override fun message(msg: String) {
            // requireActivity throws if the fragment is no longer attached; the catch keeps a late
            // message from crashing.
            try {
                payingLoading?.dismiss()
                ToastUtil.showSuccess(requireActivity(), msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
