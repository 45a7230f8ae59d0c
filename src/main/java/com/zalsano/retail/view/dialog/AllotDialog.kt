/*
 * Shows a dialog listing cart goods with editable price and quantity fields, and keeps each row's
 * subtotal and the dialog's totals in step as the user types. The view model is shared with the
 * parent fragment. Its cartGoodsData fills the adapter. Edits write straight into the adapter's
 * items, and that same list is handed back to calculationTotal, whose result updates the total
 * labels. The left button submits through the view model, and the dialog closes once
 * allotOrderResultData emits.
 */
package com.zalsano.retail.view.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.AllotGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.isPrice
import com.zalsano.general.utils.Constants.setSelectAllOnFocus
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogAllotBinding
import com.zalsano.retail.viewmodel.AllotViewModel

class AllotDialog : BaseDialogFragment<DialogAllotBinding>() {

    //ViewModel 与父 Fragment 共享
    private val allotViewModel by viewModels<AllotViewModel>({ requireParentFragment() })

    /**
     * Assigned in init. The text watchers below read goodsAdapter.data, so init must run before
     * any row is edited.
     */
    private lateinit var goodsAdapter: BaseQuickAdapter<AllotGoodsBean, BaseViewHolder>

    override fun init() {
        goodsAdapter = object :
            BaseQuickAdapter<AllotGoodsBean, BaseViewHolder>(R.layout.item_allot_goods, null) {
            override fun convert(baseViewHolder: BaseViewHolder, item: AllotGoodsBean) {
                // Keeps this holder from being reused for another row, so the text watchers added
                // below stay bound to this item and its views.
                baseViewHolder.setIsRecyclable(false)
                // The subtotal is rebuilt on every bind from price times goodsNum, with a null
                // price counted as 0. For example, price 2.5 and goodsNum 4 give 10.0.
                item.subtotalAmount =
                    BigDecimalUtil.mul(
                        item.deliveryPrice ?: 0.0,
                        doubleArrayOf(item.goodsNum)
                    )
                // The row label is the 1-based position, so the first item shows 1.
                baseViewHolder.setText(
                    R.id.numberTv,
                    (getItemPosition(item) + 1).toString()
                )
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.goodsBarCode)
                    .setText(
                        R.id.priceTv,
                        (item.deliveryPrice ?: 0.0).format()
                    )
                    .setText(
                        R.id.goodsNumTv,
                        item.goodsNum.format()
                    )
                    .setText(
                        R.id.amountTv,
                        item.subtotalAmount.format()
                    )
                    .setSelectAllOnFocus(R.id.priceTv, true)
                    .setSelectAllOnFocus(R.id.goodsNumTv, true)
                // Price edits update this item's deliveryPrice and subtotal, then recompute the
                // dialog totals.
                baseViewHolder.getView<TextView>(R.id.priceTv)
                    .addTextChangedListener(object : TextWatcher {
                        @SuppressLint("SetTextI18n")
                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable?) {
                            if (s != null) {
                                var ss =
                                    if (s.toString().isEmpty() || s.toString() == ".") "0.0" else s.toString()
                                // Text that fails isPrice is cleared and 0.0 is used for this
                                // pass. Clearing the field fires this watcher again with empty
                                // text, which also maps to "0.0".
                                if (!ss.isPrice()) {
                                    baseViewHolder.getView<TextView>(R.id.priceTv).setText("")
                                    ToastUtil.showError(requireActivity(), "请输入正确的金额")
                                    ss = "0.0"
                                }
                                // The new price times the current goodsNum. For example, typing
                                // "3" with goodsNum 2 gives a subtotal of 6.0.
                                val subtotalAmount =
                                    BigDecimalUtil.mul(ss.toDouble(),
                                        doubleArrayOf(item.goodsNum))
                                item.subtotalAmount = subtotalAmount
                                // The item is changed in place inside goodsAdapter.data, which is
                                // the list passed to calculationTotal just below.
                                item.deliveryPrice = ss.toDouble()
                                baseViewHolder.setText(
                                    R.id.amountTv,
                                    item.subtotalAmount.format()
                                )
                                // Totals are recomputed over the whole list after every change to
                                // the text, not only this row.
                                allotViewModel.calculationTotal(goodsAdapter.data)
                            }
                        }
                    })
                baseViewHolder.getView<TextView>(R.id.goodsNumTv)
                    .addTextChangedListener(object : TextWatcher {
                        @SuppressLint("SetTextI18n")
                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable?) {
                            if (s != null) {
                                var ss =
                                    if (s.toString().isEmpty() || s.toString() == ".") "0.0" else s.toString()
                                // Quantity is checked with Constants.isNum rather than isPrice.
                                // Failing text is cleared the same way as the price field.
                                if (!Constants.isNum(ss)) {
                                    baseViewHolder.getView<TextView>(R.id.goodsNumTv).setText("")
                                    ToastUtil.showError(requireActivity(), "请输入正确的数量")
                                    ss = "0.0"
                                }
                                // The subtotal uses the new quantity ss directly, because goodsNum
                                // is only updated on the next line. Price 1.5 with "4" typed gives
                                // 6.0.
                                item.subtotalAmount = BigDecimalUtil.mul(
                                    item.deliveryPrice ?: 0.0,
                                    doubleArrayOf(ss.toDouble())
                                )
                                item.goodsNum = ss.toDouble()
                                baseViewHolder.setText(
                                    R.id.amountTv,
                                    item.subtotalAmount.format()
                                )
                                // The totals are refreshed from the full adapter list, the same as
                                // for price edits.
                                allotViewModel.calculationTotal(goodsAdapter.data)
                            }
                        }
                    })
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // Submitting does not close the dialog. It closes only when allotOrderResultData
                // emits, as set up in callback.
                allotViewModel.submitAllotOrder(resultCallback = resultCallback)
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        // Each emission replaces the whole list and recomputes totals at once, so the total labels
        // match the new rows before any edit happens.
        allotViewModel.cartGoodsData.observe(this, Observer {
            goodsAdapter.setList(it)
            allotViewModel.calculationTotal(it)
        })
        // The first value of the pair fills the total quantity label and the second fills the
        // total amount label.
        allotViewModel.calculationData.observe(this, Observer {
            mViewBinding.totalNumTv.text = it.first.format()
            mViewBinding.totalAmountTv.text = it.second.format()
        })
        // Any emission closes the dialog, whatever value it carries.
        allotViewModel.allotOrderResultData.observe(this, Observer {
            dismiss()
        })
        allotViewModel.storeBeanData.observe(this, Observer {
            // If the emitted store is null, the string template shows the text null after the
            // label.
            mViewBinding.storeNameTv.text = "收货门店: ${it?.name}"
        })
    }

    override fun width(): Int {
        return 700
    }

    override fun getViewBinding(): Class<DialogAllotBinding> {
        return DialogAllotBinding::class.java
    }

}
