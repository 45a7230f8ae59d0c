/*
 * Weighs a single goods item and adds it to the cart by weight. The item's retail price is shown,
 * and the weight field is filled from scale readings that ScaleGoodsViewModel publishes as
 * widgetData. The amount label is recomputed as price times weight. Typed edits update the amount
 * through a callback, while a debounced text stream submits automatically when the QUICK_WIDGET
 * flag is on. Otherwise the left button submits. Each call to dismiss also calls closeScale.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding4.widget.textChanges
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogScaleGoodsBinding
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.ScaleGoodsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ScaleGoodsDialog(val goods: GoodsBean) : BaseDialogFragment<DialogScaleGoodsBinding>() {

    private val scaleGoodsViewModel by activityViewModels<ScaleGoodsViewModel>()
    private val cartViewModel by activityViewModels<CartViewModel>()

    /**
     * Set just before the automatic submit, so the debounced stream submits at most once per
     * dialog, even if more non-zero weights arrive later.
     */
    private var isFinish = false
    /**
     * Number of decimal places applied to scale readings. It is read from the key-value store
     * under "digits", defaulting to "3".
     */
    private var digits: String? = null

    override fun dismiss() {
        super.dismiss()
        scaleGoodsViewModel.closeScale()
    }

    override fun init() {
        mViewBinding.goodsNameTv.setText("请将 ${goods.goodsName} 放到称上")
        mViewBinding.priceTv.setText(goods.retailPrice.format())
        digits = mKv.decodeString("digits", "3") ?: "3"
        // Starts reading the scale. Readings come back through widgetData, which callback()
        // observes.
        scaleGoodsViewModel.getScaleWidget(requireContext())
    }

    override fun addListener() {
        mViewBinding.clearBtn.setOnClickListener {
            mViewBinding.widgetEt.setText("")
        }

        val call: (value: String) -> Unit = { value: String ->
            try {
                val price = mViewBinding.priceTv.text.toString().trim()
                // An empty field or a lone "." counts as weight 0, so the amount stays valid while
                // typing. For example, price 12.5 and typed "0.4" give 12.5 × 0.4 = 5.0.
                val weight = if (value.isNotEmpty() && value != ".") value.toDouble() else 0.0
                val result = BigDecimalUtil.mul(price.toDouble(), *doubleArrayOf(weight))
                mViewBinding.amountTv.setText(result.format())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mViewBinding.widgetEt.numLimit(decimalDigits = 3u, callback = call)

        // Waits until the text has been unchanged for 400 ms. Only values that parse to a number
        // above zero pass the filter; parse errors are logged and the value is dropped.
        mViewBinding.widgetEt.textChanges()
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .filter {
                var isFilter = false
                try {
                    if (it.isNotEmpty() && it.toDouble() > 0) {
                        isFilter = true
                    }
                } catch (e: Exception) {
                    Logger.printer("error", e.toString())
                }
                isFilter
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // QUICK_WIDGET is re-read on every emission, so the mode can change while the
                // dialog is open.
                if (mKv.decodeBool("QUICK_WIDGET", false) && !isFinish) {
                    try {

                        isFinish = true
                        submit()
                    } catch (e: Exception) {
                        Logger.printer("error", e.toString())
                        e.printStackTrace()
                    }
                }
            }
        mViewBinding.scaleButtonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // In quick mode the confirm button does nothing; submission comes only from the
                // debounced stream.
                if (!mKv.decodeBool("QUICK_WIDGET", false)) {
                    submit()
                }
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    private fun submit() {
        val text = mViewBinding.widgetEt.text.toString().trim()
        if (text.isEmpty()) {
            activity?.let { ToastUtil.showWarn(it, "没有获取到重量, 请重新输入") }
            return
        }
        if (!com.zalsano.general.utils.Constants.isNum(text)) {
            activity?.let { ToastUtil.showWarn(it, "重量不正确") }
            return
        }

        // The weight is stored as goodsNum with isWidget = true. A null lowestPrice becomes 0.0.
        val cartGoodsBean = CartGoodsBean(
            goods.id, goods.goodsName, goods.retailPrice, goods.vipPrice, goods.plusVipPrice,
            goods.inventoryNum, goods.goodsImageUrl, goods.lowestPrice ?: 0.0, barCode = goods.barCode,
            goodsNum = text.toDouble(), isWidget = true, bargaining = goods.bargaining, give =  goods.give,
            openPlusPrice = goods.openPlusPrice, openVipPrice = goods.openVipPrice, goodsCategoryId = goods.goodsCategoryId,
            purchasePrice = goods.purchasePrice
        )
        // A zero retail price opens a non-cancelable price prompt. A zero entry shows a warning
        // and adds nothing. A valid entry replaces retailPrice, adds the goods, and dismisses this
        // dialog.
        if (cartGoodsBean.retailPrice == 0.0) {
            val dialog = NumberInputDialog(cartGoodsBean) {
                if (it.toDouble() == 0.0) {
                    ToastUtil.showWarn(requireActivity(), "价格不能是零")
                    return@NumberInputDialog
                }
                cartGoodsBean.retailPrice = it.toDouble()
                cartViewModel.addGoodsToCart(cartGoodsBean, resultCallback)
                dismiss()
            }
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "价格输入")
        } else {
            cartViewModel.addGoodsToCart(cartGoodsBean, resultCallback)
            dismiss()
        }
    }



    override fun callback() {
        scaleGoodsViewModel.widgetData.observe(this) {
            var temp = it

            val text = mViewBinding.widgetEt.text.toString()
            // Readings are applied only while the field is empty, so a shown or typed weight is
            // not overwritten. The clear button empties the field, letting the next reading fill
            // it again.
            if (text == ""){
                // An empty digits setting uses the reading as received; otherwise the reading is
                // parsed and formatted with that many decimals.
                if (digits?.isEmpty() == true){
                    temp = it
                }else{
                    temp = digits?.let { it1 -> it!!.toDouble().format(it1.toInt()) }
                }
                if (text != temp) {
                    mViewBinding.widgetEt.setText(temp)
                }
                try {

                    if (temp!!.isNotEmpty()) {

                        val price = mViewBinding.priceTv.text.toString().trim()

                        val result = BigDecimalUtil.mul(price.toDouble(), *doubleArrayOf(temp!!.toDouble()))

                        mViewBinding.amountTv.setText(result.format())
                    } else {
                        // An empty reading shows a zero amount instead of multiplying.
                        mViewBinding.amountTv.setText("0.00")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun width(): Int {
        // Fixed dialog width, returned to BaseDialogFragment.
        return 500
    }

    override fun getViewBinding(): Class<DialogScaleGoodsBinding> {
        return DialogScaleGoodsBinding::class.java
    }
}
