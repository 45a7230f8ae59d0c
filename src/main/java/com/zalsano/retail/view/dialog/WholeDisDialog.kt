/*
 * Lets the cashier set a whole-order discount either as a percentage rate or as a bargained final
 * amount, entered through an on-screen keypad. Typing in either field makes DisRateViewModel
 * derive the other field and the discount shown in disAmountTv. The shared SettleViewModel
 * supplies the current settlement, from which the undiscounted total is rebuilt. On confirm,
 * stored cashier limits are checked before the result is written back to SettleViewModel and the
 * dialog closes.
 */
package com.zalsano.retail.view.dialog

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.KeyType
import com.zalsano.general.utils.BigDecimalUtil.div
import com.zalsano.general.utils.BigDecimalUtil.mul
import com.zalsano.general.utils.BigDecimalUtil.sub
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.isPrice
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.ToastUtil.showError
import com.zalsano.general.utils.ToastUtil.showWarn
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogWholeDisBinding
import com.zalsano.retail.viewmodel.DisRateViewModel
import com.zalsano.retail.viewmodel.SettleViewModel

class WholeDisDialog : BaseDialogFragment<DialogWholeDisBinding>() {
    /**
     * Scoped to the activity, so the settlement data and updateTotalDis results are shared with
     * the screen that opened this dialog.
     */
    private val settleViewModel: SettleViewModel by activityViewModels()
    private val disRateViewModel: DisRateViewModel by viewModels()

    //商品本来的总价
    private var totalAmount = 0.0

    override fun getViewBinding(): Class<DialogWholeDisBinding> {
        return DialogWholeDisBinding::class.java
    }

    override fun init() {
        // The system keyboard is suppressed so that only the custom keyBoard view edits these
        // fields.
        mViewBinding.disRateEt.showSoftInputOnFocus = false
        mViewBinding.amountEt.showSoftInputOnFocus = false
    }

    override fun addListener() {
        //折扣
        mViewBinding.disRateEt.numLimit(3) {
            // An empty rate is computed as 100, meaning no discount. The result's first value
            // fills the amount field and its second value fills the discount label.
            val disRate = if (it.isEmpty()) {
                disRateViewModel.calculationAmountByRate(100.0, totalAmount)
            } else {
                disRateViewModel.calculationAmountByRate(
                    it.toDouble(), totalAmount
                )
            }
            // Keeps the cursor at the end after each change.
            mViewBinding.disRateEt.setSelection(it.length)
            mViewBinding.amountEt.setText(format(disRate.first))
            mViewBinding.disAmountTv.text = format(disRate.second)
        }

        //金额
        mViewBinding.amountEt.numLimit {
            // An amount that isn't a valid price shows an error and leaves the other fields
            // unchanged.
            if (!isPrice(it)) {
                showError(requireActivity(), "请输入正确的金额")
                return@numLimit
            }
            // An empty amount is computed as the full total, meaning no reduction. Here the first
            // value of the pair is the rate.
            val priceDis = if (it.isEmpty()) {
                disRateViewModel.calculationRateByAmount(totalAmount, totalAmount)
            } else {
                disRateViewModel.calculationRateByAmount(
                    it.toDouble(), totalAmount
                )
            }
            mViewBinding.amountEt.setSelection(it.length)
            mViewBinding.disRateEt.setText(format(priceDis.first))
            mViewBinding.disAmountTv.text = format(priceDis.second)
        }

        mViewBinding.titleTypeRb.setOnCheckedChangeListener { _, checkedId ->
            mViewBinding.keyBoard.isClearable = true
            // Switching mode shows one input group, hides the other and moves focus, so keypad
            // input goes to the visible field.
            when (checkedId) {
                R.id.disRb -> {
                    mViewBinding.disGroup.visibility = View.VISIBLE
                    mViewBinding.bargainGroup.visibility = View.INVISIBLE
                    mViewBinding.disRateEt.requestFocusFromTouch()
                }
                R.id.bargainRb -> {
                    mViewBinding.disGroup.visibility = View.INVISIBLE
                    mViewBinding.bargainGroup.visibility = View.VISIBLE
                    mViewBinding.amountEt.requestFocusFromTouch()
                }
            }
        }

        // The first lambda handles character keys; the second handles the function keys described
        // by KeyType.
        mViewBinding.keyBoard.setClickListener(
            { value ->
                if (mViewBinding.disRb.isChecked) {
                    mViewBinding.disRateEt.text?.apply {
                        val originStart = mViewBinding.disRateEt.selectionStart
                        val originEnd = mViewBinding.disRateEt.selectionEnd
                        // If the field already holds text that fails isPrice, the keystroke is
                        // dropped.
                        if (toString().isNotEmpty()) {
                            if (!isPrice(toString().trim())) {
                                return@setClickListener
                            }
                        }
                        // Typed text replaces the current selection, or is inserted at the cursor
                        // when nothing is selected.
                        replace(originStart, originEnd, value)
                    }
                } else {
                    mViewBinding.amountEt.text?.apply {
                        val originStart = mViewBinding.amountEt.selectionStart
                        val originEnd = mViewBinding.amountEt.selectionEnd
                        if (toString().isNotEmpty()) {
                            if (!isPrice(toString().trim())) {
                                return@setClickListener
                            }
                        }
                        replace(originStart, originEnd, value)
                    }
                }
            },
            {
                when (it) {
                    KeyType.DEL -> {

                        if (mViewBinding.disRb.isChecked) {
                            mViewBinding.disRateEt.text?.apply {
                                val start = mViewBinding.disRateEt.selectionStart
                                val end = mViewBinding.disRateEt.selectionEnd

                                // A range deletes the selection, otherwise the character before
                                // the cursor is deleted. With no selection and the cursor at 0,
                                // nothing is deleted.
                                if (end > start) {
                                    delete(start, end)
                                } else if (start > 0) {
                                    delete(start - 1, start)
                                }
                            }
                        } else {
                            mViewBinding.amountEt.text?.apply {
                                val start = mViewBinding.amountEt.selectionStart
                                val end = mViewBinding.amountEt.selectionEnd

                                if (end > start) {
                                    delete(start, end)
                                } else if (start > 0) {
                                    delete(start - 1, start)
                                }
                            }
                        }
                    }

                    KeyType.CLEAR -> {
                        if (mViewBinding.disRb.isChecked) {
                            // Clear acts only on the field of the active mode.
                            mViewBinding.disRateEt.text.clear()
                        } else {
                            mViewBinding.amountEt.text.clear()
                        }
                    }

                    KeyType.CONFIRM -> {
                        // Only the rate field decides the branch: if it is empty, any bargained
                        // amount is ignored.
                        val disRate = mViewBinding.disRateEt.text.toString().trim()
                        if (disRate.isNotEmpty()) {
                            var price = mViewBinding.amountEt.text.toString().trim()

                            // The rate is a percentage, so values above 500 are rejected.
                            if (disRate.toDouble() > 500) {
                                showWarn(requireActivity(), "折扣不能大于500%")
                                return@setClickListener
                            }

                            // With no amount entered, the total itself is used, so the discount
                            // amount is 0.
                            if (price.isEmpty()) {
                                price = format(totalAmount)
                            }

                            // For example, a total of 100 with a price of 80 gives a discount
                            // amount of 20, which is compared with the stored cap.
                            val disAmount = sub(totalAmount,price.toDouble())
                            // If the key is absent the cap reads as 0.0, so any positive discount
                            // amount is refused.
                            if (mKv.decodeDouble("CASHIER_DIS_AMOUNT",0.0) < disAmount) {
                                showWarn(requireActivity(),"整单最多可优惠 ${mKv.decodeDouble("CASHIER_DIS_AMOUNT",0.0)}")
                                return@setClickListener
                            }
                            // CASHIER_DIS is a fraction while the rate is a percentage. With
                            // CASHIER_DIS 0.9 and a rate of 85, 0.85 is below 0.9, so the warning
                            // shows 9 (0.9 × 10).
                            if (mKv.decodeDouble("CASHIER_DIS", 1.0) > div(disRate.toDouble(),100.0)) {
                                showWarn(requireActivity(),"整单折扣不可低于 ${mul(mKv.decodeDouble("CASHIER_DIS", 1.0),10.0)}折")
                                return@setClickListener
                            }

                            // Both the rate and the price are passed on, so the settlement
                            // receives the final amount as well as the rate.
                            settleViewModel.updateTotalDis(disRate.toDouble(), price.toDouble())
                        } else {
                            // An empty rate resets the settlement to 100 with no bargained price.
                            settleViewModel.updateTotalDis(100.0, null)
                        }
                        // Reached only when no warning returned early, so a failed check keeps the
                        // dialog open.
                        dismiss()
                    }
                    else -> {  }
                }
            }
        )
    }

    override fun callback() {
        val response = settleViewModel.settleData
        // Each settlement update refills both fields and recomputes totalAmount, overwriting what
        // the user typed.
        response.observe(this) {
            it?.run {
                // discountStr is a fraction, for example 0.8, which is shown as 80.
                val discount = mul(discountStr?.toDouble() ?: 1.0, 100.0)
                mViewBinding.disRateEt.setText(format(discount))

                val price = bargaining?.toDouble() ?: realAmountReceived
                // The undiscounted total is rebuilt from the current price. For example, a price
                // of 80 at 0.8 gives a totalAmount of 100.
                totalAmount = div(price,discountStr?.toDouble() ?: 1.0)
                mViewBinding.amountEt.setText(format(bargaining?.toDouble() ?: realAmountReceived))
                // The discount label shows the total minus total × fraction, which is 100 − 80 =
                // 20 in the same example.
                mViewBinding.disAmountTv.text = format(sub(totalAmount, mul(totalAmount, *doubleArrayOf(this.discountStr?.toDouble() ?: 1.0))))
            }
        }
    }

    override fun width(): Int = 450
}
