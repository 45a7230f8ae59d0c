/*
 * Shows the cart goods held by the parent fragment's view model in a list, and lets the user type
 * a new retail price for each row. Each edit is written straight into the row's item as
 * paRetailPrice. Confirm hands those edited items to the view model's readjustPrice, and the
 * dialog closes once readjustResult emits.
 */
package com.zalsano.retail.view.dialog

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogReadjustPriceBinding
import com.zalsano.retail.viewmodel.ReadjustPriceViewModel

class ReadjustPriceDialog : BaseDialogFragment<DialogReadjustPriceBinding>() {
    /**
     * The view model is scoped to the parent fragment, so this dialog and the parent share
     * cartGoodsData and readjustResult. requireParentFragment throws if the dialog is not hosted
     * by a fragment.
     */
    private val readjustPriceViewModel by viewModels<ReadjustPriceViewModel>(ownerProducer = { requireParentFragment() })
    private lateinit var goodsAdapter: BaseQuickAdapter<DrpGoodsBean, BaseViewHolder>

    override fun width() = 600

    override fun getViewBinding() = DialogReadjustPriceBinding::class.java

    override fun init() {
        goodsAdapter = object : BaseQuickAdapter<DrpGoodsBean, BaseViewHolder>(R.layout.item_readjust_price) {
            override fun convert(holder: BaseViewHolder, item: DrpGoodsBean) {
                // doAfterTextChanged adds another watcher on every bind, so rows are kept out of
                // recycling; otherwise a reused view would still write into an earlier item.
                holder.setIsRecyclable(false)
                Constants.setSelectAllOnFocus(
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.barcodeTv, item.barCode)
                        .setText(R.id.priceTv, Constants.format(item.retailPrice))
                        .setText(R.id.nowPriceTv, item.paRetailPrice?.let { Constants.format(it) }),
                    R.id.nowPriceTv, true
                )
                val nowPriceTv = holder.getView<TextView>(R.id.nowPriceTv)
                nowPriceTv.doAfterTextChanged {
                    if (it == null) return@doAfterTextChanged
                    when (val text = it.toString()) {
                        // An empty input falls back to the original retail price
                        "" -> {
                            item.paRetailPrice = item.retailPrice
                        }

                        else -> {
                            // Text rejected by Constants.isPrice is cleared. The setText("") call
                            // re-enters this watcher through the empty branch, which resets the
                            // price to retailPrice again.
                            if (text.isNotEmpty() && !Constants.isPrice(text)) {
                                nowPriceTv.setText("")
                                item.paRetailPrice = item.retailPrice
                                ToastUtil.showError(requireActivity(), "输入的金额不正确")
                            } else item.paRetailPrice = text.toDouble()
                        }
                    }
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener { dismiss() }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // The dialog does not dismiss here; it waits for readjustResult in callback().
                readjustPriceViewModel.readjustPrice(resultCallback)
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        // setList replaces every row whenever the shared cart data changes.
        readjustPriceViewModel.cartGoodsData.observe(this) { data ->
            goodsAdapter.setList(data)
        }
        readjustPriceViewModel.readjustResult.observe(this) {
            dismiss()
        }
    }
}
