/*
 * Shows one cart item's discount percentage, quantity and current unit price for editing, with
 * input coming from an on-screen keypad instead of the soft keyboard. init fills the fields from
 * the CartGoodsBean. Each edit to one of the three editable fields is passed to DiscountViewModel,
 * and the LiveData observers set up in callback write the derived discount, price and total back
 * into the fields and the m* state. Confirm writes the quantity and the discount, as a fraction,
 * into the goods object, refreshes the activity-scoped CartViewModel and invokes the callback.
 * Delete removes the goods from the cart and invokes the delete callback.
 */
package com.zalsano.retail.view.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import coil.load
import com.jakewharton.rxbinding4.view.touches
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.KeyType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSingleProductDiscountBinding
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.DiscountViewModel

/**
 * goods is mutated in place on confirm rather than copied.
 */
class RefundDiscountDialog(val goods: CartGoodsBean): BaseDialogFragment<DialogSingleProductDiscountBinding>() {

    private var mCallback: (() -> Unit)? = null
    private var mDelCallback: ((CartGoodsBean) -> Unit)? = null
    private var mTotalMoney = 0.0
    private var mNowPrice: Double = 0.0
    /**
     * Holds a percentage, not a fraction; null means the field is empty or just ".", and every
     * consumer then falls back to 100.0.
     */
    private var mDiscount: Double? = null
    private var mNum = 0.0

    private val discountViewModel: DiscountViewModel by viewModels()

    private val cartViewModel: CartViewModel by activityViewModels()

    override fun init() {
        // Example: retailPrice 20.0 and discount 0.85 give a now price of 17.0 and mDiscount 85.0;
        // a null discount counts as 1.0, so the full price.
        mNowPrice = BigDecimalUtil.mul(goods.retailPrice,goods.discount ?: 1.0)
        mDiscount =  BigDecimalUtil.mul(goods.discount ?: 1.0,100.0)
        mNum = goods.goodsNum

        mViewBinding.run {
            disGoodsNameEt.setText(goods.goodsName)
            disStockTv.text = goods.inventoryNum.toString()

            DisVipPriceTv.setText(Constants.format(goods.vipAmount ?: goods.retailPrice))

            retailPriceTv.setText(Constants.format(goods.retailPrice))
            disNowPriceEt.setText(Constants.format(mNowPrice))
            numEt.setText(mNum.toString())
            discountEt.setText(mDiscount.toString())
            disGoodsImg.load(goods.goodsImageUrl) {
                crossfade(true)
                placeholder(R.mipmap.no_image_icon)
                error(R.mipmap.no_image_icon)
            }
            // Total is the unit price times the quantity, for example 17.0 × 2.0 = 34.0.
            disTotalMoneyEt.setText(Constants.format( BigDecimalUtil.mul(mNowPrice , mNum)))

        }
    }

    override fun addListener() {

        mViewBinding.run {
            discountEt.numLimit(3u) { text ->
                discountEt.setSelection(text.length)
                mDiscount = if(text.isNotEmpty() && text != "."){
                    text.toDouble()
                }else{
                    null
                }
                // The percentage, retail price and quantity go to the view model, whose observers
                // then update the price and total fields.
                discountViewModel.computeForDiscount(goods.retailPrice,mDiscount ?: 100.0,mNum)
            }
            numEt.numLimit(5u, 3u) { text ->
                numEt.setSelection(text.length)
                // An empty quantity is computed as 1.0 rather than 0, so the total never collapses
                // to zero while typing.
                mNum = if(text.isNotEmpty() && text != "."){
                    text.toDouble()
                }else{
                    1.0
                }
                discountViewModel.computeForNum(goods.retailPrice,mDiscount ?: 100.0,mNum)
            }
            disNowPriceEt.numLimit(5u) { text ->
                disNowPriceEt.setSelection(text.length)
                mNowPrice = if(text.isNotEmpty() && text != "."){
                    text.toDouble()
                }else{
                    0.0
                }
                // The typed price and the retail price are passed so the view model can work out
                // the discount that matches it.
                discountViewModel.computeForPrice(mNowPrice,mNum, goods.retailPrice )
            }

            // With the soft keyboard suppressed, digits reach these fields only through the
            // keyBoard view below.
            discountEt.showSoftInputOnFocus = false
            numEt.showSoftInputOnFocus = false
            disNowPriceEt.showSoftInputOnFocus = false

            touch()

            // On-screen keyboard input goes into whichever field has focus
            keyBoard.setClickListener( { value ->
                when {
                    discountEt.hasFocus() -> {
                        // Because touching a field selects all of its text, the first keypad press
                        // replaces the whole value instead of appending to it.
                        discountEt.text?.replace(discountEt.selectionStart,discountEt.selectionEnd,value)
                    }
                    numEt.hasFocus() -> {
                        numEt.text?.replace(numEt.selectionStart,numEt.selectionEnd,value)
                    }
                    disNowPriceEt.hasFocus() -> {
                        disNowPriceEt.text?.replace(disNowPriceEt.selectionStart,disNowPriceEt.selectionEnd,value)
                    }
                }
            },{ enum ->
                when(enum){
                    KeyType.CONFIRM ->{

                        goods.goodsNum = mNum
                        goods.giveNum = 0.0
                        // Converts the percentage back to a fraction with 4 decimals: 85.0 becomes
                        // 0.85, and a null percentage becomes 1.0.
                        goods.discount = BigDecimalUtil.div(mDiscount ?: 100.0,100.0,4)
                        goods.originalDis = goods.discount
                        goods.giveGoodsType = 20

                        cartViewModel.refresh()
                        mCallback?.invoke()
                        dismiss()
                    }
                    else ->{
                    }
                }

            })

            disCloseBtn.setOnClickListener {
                dismiss()
            }

            disDelBtn.setOnClickListener {
                // Removes the item from the activity-scoped cart, then passes the same goods to
                // the caller before closing.
                cartViewModel.remove(goods)
                mDelCallback?.invoke(goods)
                dismiss()
            }

        }

    }

    /**
     * Each touch focuses its field and selects its whole text, so keypad input overwrites it; the
     * returned subscriptions are not kept.
     */
    @SuppressLint("CheckResult")
    private fun touch(){
        mViewBinding.run {
            discountEt.touches().subscribe {
                discountEt.requestFocusFromTouch()
                discountEt.selectAll()
            }
            disNowPriceEt.touches().subscribe {
                disNowPriceEt.requestFocusFromTouch()
                disNowPriceEt.selectAll()
            }
            // The price field takes focus when the dialog opens, so keypad input goes there first.
            disNowPriceEt.requestFocusFromTouch()
            disNowPriceEt.selectAll()
            numEt.touches().subscribe {
                numEt.requestFocusFromTouch()
                numEt.selectAll()
            }
        }
    }

    override fun callback() {

        discountViewModel.run {
            // Each observer updates both the m* field and the matching field on screen, so confirm
            // uses the last computed values.
            discountData.observe(this@RefundDiscountDialog){
                mDiscount = it
                mViewBinding.discountEt.setText(it.toString())
            }
            nowPriceData.observe(this@RefundDiscountDialog){
                mNowPrice = it
                mViewBinding.disNowPriceEt.setText(Constants.format(it))
            }
            totalMoneyData.observe(this@RefundDiscountDialog){
                mTotalMoney = it
                mViewBinding.disTotalMoneyEt.setText(Constants.format(it))
            }
        }

    }

    /**
     * Callbacks left unset are skipped, because both are invoked with ?.
     */
    fun setCallback(callback: () -> Unit,delCallback: (CartGoodsBean) -> Unit) {
        mCallback = callback
        mDelCallback = delCallback
    }

    override fun getViewBinding(): Class<DialogSingleProductDiscountBinding> {
        return DialogSingleProductDiscountBinding::class.java
    }

    override fun width(): Int {
        return 450
    }

}
