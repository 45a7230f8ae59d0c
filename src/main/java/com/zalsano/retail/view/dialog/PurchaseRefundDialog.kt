/*
 * Shows a store purchase-return dialog with an editable list of cart goods, where each row's
 * price, quantity and gift quantity can be changed before the return is submitted. Data comes from
 * the parent fragment's PurchaseViewModel: cartGoodsData fills the adapter, every edit is written
 * back into its PurchaseGoodsBean and triggers calculationTotal over the whole list, and
 * calculationData feeds the three total labels. goodsAdapter is only assigned in init, so init
 * must run before cartGoodsData delivers a value. Submitting calls purchaseRefund, and any
 * emission of purchaseOrderResultData closes the dialog.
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
import com.zalsano.general.utils.Constants.isPrice
import com.zalsano.general.utils.Constants.setSelectAllOnFocus
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPurchaseBinding
import com.zalsano.retail.viewmodel.PurchaseViewModel

/**
 * 门店采购退货单
 */
class PurchaseRefundDialog : BaseDialogFragment<DialogPurchaseBinding>() {

    /**
     * Assigned in init; the TextWatchers and the cartGoodsData observer read its data list, which
     * holds the same bean objects the edits mutate.
     */
    private lateinit var goodsAdapter : BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>
    /**
     * Owned by the parent fragment, so the dialog shares one view model instance with it and must
     * be shown as a child fragment, otherwise requireParentFragment throws.
     */
    private val purchaseViewModel : PurchaseViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun getViewBinding(): Class<DialogPurchaseBinding> {
        return DialogPurchaseBinding::class.java
    }

    override fun width(): Int {
        return 700
    }

    override fun init() {

        mViewBinding.titleTv.text = "退货单"
        //初始化适配器
        goodsAdapter = object : BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>(R.layout.item_purchase_goods) {
            override fun convert(holder: BaseViewHolder, item: PurchaseGoodsBean) {
                // Each bind adds three new TextWatchers to this holder's views, so turning off
                // recycling keeps the watchers bound for one item from firing for another item's
                // data.
                holder.setIsRecyclable(false)
                // The amount is recomputed on every bind from price times quantity, with a null
                // price counted as 0; for example a price of 2.5 and a quantity of 4 give 10.0.
                item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.0, item.goodsNum)
                // The row number is 1-based, so the item at position 0 shows 1.
                holder.setText(R.id.numberTv, (getItemPosition(item)+1).toString())
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.barCode)
                    .setText(R.id.purchasePriceTv, item.price?.format())
                    .setText(R.id.goodsNumTv, item.goodsNum.format())
                    .setText(R.id.giveNumTv, item.giveGoodsNum.format())
                    .setText(R.id.amountTv, item.totalPrice.format())
                    .setSelectAllOnFocus(R.id.purchasePriceTv, true)
                    .setSelectAllOnFocus(R.id.giveNumTv, true)
                    .setSelectAllOnFocus(R.id.goodsNumTv, true)

                // Quantity edits update the row amount and the overall totals as the user types.
                holder.getView<TextView>(R.id.goodsNumTv).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                        s?.let {
                            var editText = it.toString()
                            if(editText.isEmpty() or (editText == "."))editText = "0.0"
                            // Clearing the text on invalid input fires this watcher again with an
                            // empty string, which takes the zero path, and the outer call then
                            // also goes on with "0.0".
                            if(!Constants.isNum(editText)){
                                holder.getView<TextView>(R.id.goodsNumTv).text = ""
                                ToastUtil.showError(requireActivity(), "请输入正确的数量")
                                editText = "0.0"
                            }

                            // Both lines use the same parsed value, so their order does not
                            // matter; a price of 3.0 with input "5" gives a total of 15.0.
                            item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.0, editText.toDouble())
                            item.goodsNum = editText.toDouble()

                            holder.setText(R.id.amountTv, item.totalPrice.format())

                            // The whole list is passed so the totals reflect every row, not only
                            // the edited one.
                            purchaseViewModel.calculationTotal(goodsAdapter.data)

                        }
                    }
                })

                // Price edits are checked with isPrice instead of isNum, then the row amount is
                // recomputed from the new price and the stored quantity.
                holder.getView<TextView>(R.id.purchasePriceTv).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                        s?.let {
                            var editText = it.toString()
                            if(editText.isEmpty() or (editText == "."))editText = "0.0"
                            if(!editText.isPrice()){
                                holder.getView<TextView>(R.id.purchasePriceTv).text = ""
                                ToastUtil.showError(requireActivity(), "请输入正确的价格")
                                editText = "0.0"
                            }

                            item.price = editText.toDouble()
                            item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.0, item.goodsNum)

                            holder.setText(R.id.amountTv, item.totalPrice.format())

                            purchaseViewModel.calculationTotal(goodsAdapter.data)

                        }
                    }
                })

                // Gift quantity does not change the row amount, so only the bean and the totals
                // are updated here.
                holder.getView<TextView>(R.id.giveNumTv).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                        s?.let {
                            var editText = it.toString()
                            if(editText.isEmpty() or (editText == "."))editText = "0.0"
                            if(!Constants.isNum(editText)){
                                holder.getView<TextView>(R.id.giveNumTv).text = ""
                                ToastUtil.showError(requireActivity(), "请输入正确的数量")
                                editText = "0.0"
                            }
                            item.giveGoodsNum = editText.toDouble()
                            purchaseViewModel.calculationTotal(goodsAdapter.data)

                        }
                    }
                })
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter
    }


    override fun addListener() {

        mViewBinding.closeBtn.setOnClickListener { dismiss() }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {

                // The dialog stays open until purchaseOrderResultData emits.
                purchaseViewModel.purchaseRefund(resultCallback = resultCallback)

            }

            override fun rightClick() {
                dismiss()
            }
        })

    }

    override fun callback() {

        // Each new cart list replaces the adapter contents and recalculates the totals straight
        // away, so the labels match the list that was just shown.
        purchaseViewModel.cartGoodsData.observe(this) {
            goodsAdapter.setList(it)
            purchaseViewModel.calculationTotal(it)
        }

        purchaseViewModel.calculationData.observe(this){
            // The Triple holds, in order, the total quantity, the total gift quantity and the
            // total amount.
            mViewBinding.totalNumTv.text = it.first.format()
            mViewBinding.totalGiveNumTv.text = it.second.format()
            mViewBinding.totalAmountTv.text = it.third.format()
        }

        // Any emitted value closes the dialog, whatever its content.
        purchaseViewModel.purchaseOrderResultData.observe(this) {
            //收到提交结果后关闭弹窗
            dismiss()
        }

        purchaseViewModel.supplierData.observe(this){
            // A null supplier leaves an empty name after the label.
            mViewBinding.supplierTv.text = "供应商：${it?.name ?: ""}"
        }

    }

}
