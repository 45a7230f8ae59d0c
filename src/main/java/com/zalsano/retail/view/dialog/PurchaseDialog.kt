/*
 * Shows an editable purchase-order list in a dialog and keeps its totals in step with a
 * PurchaseViewModel owned by the parent fragment. Cart goods observed from the view model fill the
 * adapter, and each row's quantity, purchase price and gift quantity fields write straight back
 * into the item beans as the user types. After every edit the whole list is handed to
 * calculationTotal, whose result arrives through calculationData and fills the three total fields.
 * The left button asks the view model to store the order, and a purchase result closes the dialog.
 */
package com.zalsano.retail.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.PurchaseGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.setSelectAllOnFocus
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPurchaseBinding
import com.zalsano.retail.viewmodel.PurchaseViewModel

class PurchaseDialog : BaseDialogFragment<DialogPurchaseBinding>() {

    // 与父 Fragment 共享同一个 ViewModel
    private val purchaseViewModel by viewModels<PurchaseViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Created in init and read by the observers in callback and by the row watchers, so init has
     * to run before cart data can arrive.
     */
    private lateinit var goodsAdapter: BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>

    override fun getViewBinding(): Class<DialogPurchaseBinding> = DialogPurchaseBinding::class.java

    override fun init() {
        mViewBinding.titleTv.text = "入库单"

        goodsAdapter = object : BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>(R.layout.item_purchase_goods) {

            override fun convert(holder: BaseViewHolder, item: PurchaseGoodsBean) {
                // Keeps this holder from being recycled, so the watchers attached below, which
                // capture this item, are never reused for a different row.
                holder.setIsRecyclable(false)

                // 计算小计
                item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.00, item.goodsNum)

                // Row numbers are one-based, taken from the item's position in the adapter list.
                holder.setText(R.id.numberTv, (getItemPosition(item) + 1).toString())
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.barCode)
                    .setText(R.id.purchasePriceTv, item.price?.let { format(it) })
                    .setText(R.id.goodsNumTv, format(item.goodsNum))
                    .setText(R.id.giveNumTv, format(item.giveGoodsNum))
                    .setText(R.id.amountTv, format(item.totalPrice))

                holder.setSelectAllOnFocus(R.id.purchasePriceTv, true)
                holder.setSelectAllOnFocus(R.id.giveNumTv, true)
                holder.setSelectAllOnFocus(R.id.goodsNumTv, true)

                // 实时获取数量变化
                holder.getView<TextView>(R.id.goodsNumTv).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            var params = s.toString()

                            if (params.isEmpty() || params == ".") params = "0.0"
                            // Text failing Constants.isNum is cleared and reported. Clearing fires
                            // this watcher again with empty text, which becomes "0.0", and this
                            // pass also continues with "0.0", so the item's quantity ends up zero
                            // either way.
                            if (!Constants.isNum(params)) {
                                holder.getView<TextView>(R.id.goodsNumTv).setText("")
                                ToastUtil.showError(requireActivity(), "请输入正确的数量")
                                params = "0.0"
                            }

                            // 计算金额
                            item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.00, params.toDouble())
                            item.goodsNum = params.toDouble()
                            holder.setText(R.id.amountTv, format(item.totalPrice))

                            // Passes the whole adapter list so the totals include every row, not
                            // just the edited one.
                            purchaseViewModel.calculationTotal(goodsAdapter.data)
                        }
                    }

                })

                // 实时获取采购价变化
                holder.getView<TextView>(R.id.purchasePriceTv).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            var params = s.toString()

                            if (params.isEmpty() || params == ".") params = "0.0"
                            // The price check uses isPrice rather than isNum. A rejected price is
                            // cleared and stored as 0.0 in the same way as a rejected quantity.
                            if (!Constants.isPrice(params)) {
                                holder.getView<TextView>(R.id.purchasePriceTv).setText("")
                                ToastUtil.showError(requireActivity(), "请输入正确的金额")
                                params = "0.0"
                            }

                            // 计算金额
                            item.price = params.toDouble()
                            item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.00, item.goodsNum)
                            holder.setText(R.id.amountTv, format(item.totalPrice))

                            purchaseViewModel.calculationTotal(goodsAdapter.data)
                        }
                    }

                })

                // 实时获取赠送数量变化
                holder.getView<TextView>(R.id.giveNumTv).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            var params = s.toString()

                            if (params.isEmpty() || params == ".") params = "0.0"
                            if (!Constants.isNum(params)) {
                                holder.getView<TextView>(R.id.giveNumTv).setText("")
                                ToastUtil.showError(requireActivity(), "请输入正确的数量")
                                params = "0.0"
                            }

                            // A gift quantity change leaves the row amount untouched; only the
                            // totals are recalculated.
                            item.giveGoodsNum = params.toDouble()
                            purchaseViewModel.calculationTotal(goodsAdapter.data)
                        }
                    }

                })
            }
        }

        mViewBinding.goodsRv.adapter = goodsAdapter
    }

    override fun width(): Int = 700

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener { dismiss() }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                purchaseViewModel.purchaseStorage(resultCallback = resultCallback)
            }

            override fun rightClick() {
                dismiss()
            }

        })
    }

    override fun callback() {

        purchaseViewModel.cartGoodsData.observe(this) {
            // Replaces the list and then recomputes the totals at once, since no row watcher has
            // fired yet for the new data.
            goodsAdapter.setList(it)

            purchaseViewModel.calculationTotal(it)
        }

        purchaseViewModel.calculationData.observe(this) {
            // The first, second and third values of the result fill total quantity, gift quantity
            // and total amount in that order.
            mViewBinding.totalNumTv.text = format(it.first)
            mViewBinding.totalGiveNumTv.text = format(it.second)
            mViewBinding.totalAmountTv.text = format(it.third)
        }

        // Any emitted order result closes the dialog; the value itself is not read.
        purchaseViewModel.purchaseOrderResultData.observe(this) {
            dismiss()
        }

        purchaseViewModel.supplierData.observe(this) {
            // A null supplier or null name still shows the label, followed by an empty name.
            mViewBinding.supplierTv.text = "供应商：${it?.name ?: ""}"
        }

    }
}
