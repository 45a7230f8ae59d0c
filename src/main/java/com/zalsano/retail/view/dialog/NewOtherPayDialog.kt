/*
 * Lets the user pay part of a settlement with an "other" payment type chosen from a spinner,
 * typing the amount on a custom on-screen keypad. init sets up the spinner adapter and requests
 * the type list, and callback fills the spinner from that list. callback also takes the amount
 * received from the activity-scoped SettleViewModel, using it both to prefill the field and as the
 * upper limit. CONFIRM checks the typed amount against that limit, then hands the payment to
 * SettleViewModel and closes the dialog.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.enums.KeyType
import com.zalsano.general.enums.PayType
import com.zalsano.general.room.OtherPayTypeBean
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.isPrice
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogNewOtherPayBinding
import com.zalsano.retail.viewmodel.OtherPayViewModel
import com.zalsano.retail.viewmodel.SettleViewModel

class NewOtherPayDialog : BaseDialogFragment<DialogNewOtherPayBinding>() {
    private val settleViewModel: SettleViewModel by activityViewModels()
    private val otherPayViewModel: OtherPayViewModel by viewModels()
    /**
     * Null until settle data arrives; the CONFIRM check then treats it as 0.0, so every amount is
     * rejected until then.
     */
    private var mAmount: Double? = null
    private lateinit var otherPayAdapter: SpinnerBaseAdapter<OtherPayTypeBean>

    override fun init() {
        // With the system keyboard suppressed, the field still shows a cursor but only keyBoard
        // can type into it.
        mViewBinding.amountTv.showSoftInputOnFocus = false
        otherPayAdapter =
            object : SpinnerBaseAdapter<OtherPayTypeBean>(requireContext(), R.layout.item_spinner) {
                override fun convert(holder: ViewHolder, item: OtherPayTypeBean) {
                    holder.setText(R.id.text, item.name)
                }
            }
        mViewBinding.otherPaySp.adapter = otherPayAdapter
        otherPayViewModel.getOtherPayList()
    }

    override fun addListener() {

        mViewBinding.amountTv.numLimit {
            // Keeps the cursor at the end of the text after numLimit runs.
            mViewBinding.amountTv.setSelection(it.length)
        }
        // Further keys are ignored once non-empty text fails isPrice. Otherwise the key
        // replaces the current selection.
        mViewBinding.keyBoard.setClickListener({ s ->
            val begin = mViewBinding.amountTv.text
            val s1 = mViewBinding.amountTv.selectionStart
            val s2 = mViewBinding.amountTv.selectionEnd
            if (begin.toString().isNotEmpty() && !begin.trim()
                    .toString().isPrice()
            ) return@setClickListener
            // For example, text "12.5" with the cursor at 4 and key "0" becomes "12.50".
            begin?.replace(s1, s2, s)
        }, {
            when (it) {
                KeyType.CONFIRM -> {
                    try {
                        // With an empty spinner this cast fails, and the generic catch shows the
                        // no-payment-type warning.
                        val adapterItem = mViewBinding.otherPaySp.selectedItem as OtherPayTypeBean
                        val f = mViewBinding.amountTv.text.toString()
                        // For example, with mAmount 100.0, "30" passes, while "150", "0" and ""
                        // are rejected.
                        if (f.isNotEmpty() && f.toDouble() > 0 && (mAmount
                                ?: 0.0) >= f.toDouble()
                        ) {
                            settleViewModel.updatePayMethod(PayType.OTHER_PAY)
                            settleViewModel.otherPay(
                                f.toDouble(),
                                adapterItem.id,
                                resultCallback
                            )
                            dismiss()
                        } else {
                            // Restores the field to the full received amount after a rejected
                            // entry.
                            mViewBinding.amountTv.setText(mAmount?.format())
                            ToastUtil.showWarn(requireActivity(), "支付金额不正确")
                        }
                    } catch (e: NumberFormatException) {
                        mViewBinding.amountTv.setText(mAmount?.format())
                        ToastUtil.showWarn(requireActivity(), "支付金额不正确")
                    } catch (e: Exception) {
                        ToastUtil.showWarn(requireActivity(), "没有选择支付方式")
                    }

                }
                KeyType.DEL -> {
                    val begin = mViewBinding.amountTv.text
                    val s1 = mViewBinding.amountTv.selectionStart
                    val s2 = mViewBinding.amountTv.selectionEnd
                    // Deletes the selected range if there is one, otherwise the character before
                    // the cursor; a cursor at 0 deletes nothing.
                    if (begin != null && s1 >= 0 && s2 > s1) {
                        begin.delete(s1, s2)
                    } else if (s1 > 0) {
                        begin.delete(s1 - 1, s1)
                    }
                }
                KeyType.CLEAR -> {
                    mViewBinding.amountTv.text.clear()
                }
                else -> {}
            }
        })
    }

    override fun getViewBinding(): Class<DialogNewOtherPayBinding> =
        DialogNewOtherPayBinding::class.java

    override fun width(): Int {
        return 450
    }

    override fun callback() {
        otherPayViewModel.otherPayTypeListData.observe(this@NewOtherPayDialog) {
            otherPayAdapter.setNewData(it)
        }
        // Each settle update overwrites mAmount and the field, discarding whatever the user typed.
        settleViewModel.settleData.observe(this@NewOtherPayDialog) {
            mAmount = it?.amountReceived
            mViewBinding.amountTv.setText(it?.amountReceived?.format())
        }
    }
}
