/*
 * Edits one cart line in a dialog: discounted unit price, discount percent, quantity and line
 * total, all typed on an in-dialog keypad. The constructor's goods seeds the fields in init, each
 * field's numLimit callback stores its value locally and asks DiscountViewModel to recompute the
 * other fields, and the observers in callback() write the results back into the fields and the
 * local state. The CONFIRM key checks the values against the cashier limits and writes them into
 * goods, then refreshes the cart, calls the confirm callback and closes the dialog. Other keys and
 * buttons mark the line as a gift or remove it from the cart.
 */
package com.zalsano.retail.view.dialog

import android.graphics.Paint
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.blankj.utilcode.util.PathUtils
import com.jakewharton.rxbinding4.view.touches
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.KeyType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSingleProductDiscountBinding
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.DiscountViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * The goods object is changed in place on confirm or give, so the cart holding the same instance
 * sees the edits once cartViewModel.refresh() runs.
 */
class SingleDiscountDialog(
    private val goods: CartGoodsBean,
) : BaseDialogFragment<DialogSingleProductDiscountBinding>() {
    /**
     * Opened in init and read only for the SINGLE_DIS and GOODS_GIVING flags; the other flags and
     * limits come from mKv.
     */
    private lateinit var modeKv: MMKV
    private var mNowPrice = 0.0
    /**
     * Discount as a percent (85.0 means 85%); null means no discount and is treated as 100 in
     * every calculation.
     */
    private var mDiscount: Double? = null
    /**
     * Quantity; starts at goods.goodsNum and falls back to 1.0 when the field is empty or holds
     * only ".".
     */
    private var mNum = 0.0
    private var mTotalMoney = 0.0
    private val discountViewModel: DiscountViewModel by viewModels()
    private val cartViewModel: CartViewModel by activityViewModels()

    override fun init() {
        // The store ID is the external app data path with "/auth" appended.
        modeKv = MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth")
        // Example: retailPrice 20.0 and discount 0.85 give mNowPrice 17.0 and mDiscount 85.0; a
        // null discount gives mNowPrice 20.0 and mDiscount null, shown as "100".
        mNowPrice = BigDecimalUtil.mul(goods.retailPrice, goods.discount ?: 1.0)
        mDiscount = goods.discount?.let { BigDecimalUtil.mul(it, 100.0) }
        mNum = goods.goodsNum
        mViewBinding.apply {
            disGoodsNameEt.setText(goods.goodsName)
            // Falls back to the retail price when the goods has no VIP amount.
            DisVipPriceTv.setText(Constants.format(goods.vipAmount ?: goods.retailPrice))
            retailPriceTv.setText(Constants.format(goods.retailPrice))
            disNowPriceEt.setText(Constants.format(mNowPrice))
            numEt.setText("$mNum")
            discountEt.setText("${mDiscount ?: 100}")
            disGoodsImg.load(goods.goodsImageUrl) {
                crossfade(true)
                placeholder(R.mipmap.no_image_icon)
                error(R.mipmap.no_image_icon)
            }
            // Underlines the stock text, which is clickable and is filled in by the goodsInventory
            // collector in callback().
            disStockTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            disStockTv.paint.isAntiAlias = true
            // Initial total is retail × discount × quantity, e.g. 20.0 × 0.85 × 2.0 = 34.0.
            disTotalMoneyEt.setText(
                Constants.format(
                    BigDecimalUtil.mul(
                        goods.retailPrice, goods.discount ?: 1.0, mNum
                    )
                )
            )
        }
    }

    override fun addListener() {
        mViewBinding.apply {
            // Lines with no barcode never query stock; the result reaches disStockTv through
            // cartViewModel.goodsInventory.
            disStockTv.setOnClickListener {
                goods.barCode?.let { cartViewModel.inventoryQuery(it, getResultCallback()) }
            }
            // Unless mKv's moreThanPriceSale flag is set, a discount above 100 is reset to "100"
            // with a warning and is not stored; otherwise the percent is stored and the price and
            // total are recomputed.
            discountEt.numLimit(3) {
                discountEt.setSelection(it.length)
                if (!mKv.decodeBool("moreThanPriceSale", false) && it.isNotEmpty() && it != "." && it.toFloat() > 100f) {
                    discountEt.setText("100")
                    activity?.let { mContext -> ToastUtil.showWarn(mContext, "不能大于零售价销售") }
                } else {
                    mDiscount = if (it.isNotEmpty() && it != ".") it.toDouble() else null
                    discountViewModel.computeForDiscount(goods.retailPrice, mDiscount ?: 100.0, mNum)
                }
            }

            numEt.numLimit(5, 3) {
                numEt.setSelection(it.length)
                // An empty quantity counts as 1.0 rather than 0, so the recompute never multiplies
                // by zero from a cleared field; a typed "0" still passes and is caught on confirm.
                mNum = if (it.isNotEmpty() && it != ".") it.toDouble() else 1.0
                discountViewModel.computeForNum(goods.retailPrice, mDiscount ?: 100.0, mNum)
            }

            disNowPriceEt.numLimit(5) {
                disNowPriceEt.setSelection(it.length)
                // The unit price may not exceed the retail price unless moreThanPriceSale is set;
                // an over-limit entry is replaced by the retail price.
                if (!mKv.decodeBool("moreThanPriceSale", false) && it.isNotEmpty() && it != "." && it.toDouble() > goods.retailPrice) {
                    disNowPriceEt.setText("${goods.retailPrice}")
                    activity?.let { mContext -> ToastUtil.showWarn(mContext, "不能大于零售价销售") }
                } else {
                    mNowPrice = if (it.isNotEmpty() && it != ".") it.toDouble() else 0.0
                    discountViewModel.computeForPrice(mNowPrice, mNum, goods.retailPrice)
                }
            }

            disTotalMoneyEt.numLimit(5) {
                disTotalMoneyEt.setSelection(it.length)
                // Unlike the other fields, mTotalMoney is stored before the limit check, so an
                // over-limit value is kept here even when the field is reset.
                mTotalMoney = if (it.isNotEmpty() && it != ".") it.toDouble() else 0.0
                // The cap is retail × quantity, e.g. 20.0 × 3.0 = 60.0; typing 65 puts that
                // product, formatted as a Double, back in the field.
                if (!mKv.decodeBool(
                        "moreThanPriceSale",
                        false
                    ) && it.isNotEmpty() && it != "." && it.toDouble() > BigDecimalUtil.mul(goods.retailPrice, mNum)
                ) {
                    disTotalMoneyEt.setText(
                        "${BigDecimalUtil.mul(goods.retailPrice, mNum)}"
                    )
                    activity?.let { mContext -> ToastUtil.showWarn(mContext, "不能大于零售价销售") }
                } else {
                    discountViewModel.computeForTotalMoney(mTotalMoney, mNum, goods.retailPrice)
                }
            }
            // The system keyboard is suppressed so keyBoard below is the only text input for these
            // fields.
            discountEt.showSoftInputOnFocus = false
            numEt.showSoftInputOnFocus = false
            disNowPriceEt.showSoftInputOnFocus = false
            disTotalMoneyEt.showSoftInputOnFocus = false

            touch()

            // Key text replaces the current selection of whichever field has focus; the Editable
            // change then runs that field's numLimit callback.
            keyBoard.setClickListener({
                if (discountEt.hasFocus()) {
                    discountEt.text?.replace(
                        discountEt.selectionStart,
                        discountEt.selectionEnd,
                        it
                    )
                } else if (numEt.hasFocus()) {
                    numEt.text?.replace(numEt.selectionStart, numEt.selectionEnd, it)
                } else if (disNowPriceEt.hasFocus()) {
                    disNowPriceEt.text?.replace(
                        disNowPriceEt.selectionStart,
                        disNowPriceEt.selectionEnd,
                        it
                    )
                } else if (disTotalMoneyEt.hasFocus()) {
                    disTotalMoneyEt.text?.replace(
                        disTotalMoneyEt.selectionStart,
                        disTotalMoneyEt.selectionEnd,
                        it
                    )
                }
            }, {
                when (it) {
                    KeyType.CONFIRM -> {
                        // Quantity must be positive, because an empty field yields 1.0 but a typed
                        // zero does not.
                        if (mNum <= 0){
                            ToastUtil.showWarn(requireActivity(), "商品数量不能为0")
                            return@setClickListener
                        }
                        // Blocks the sale only when Constants.isNegativeInventorySale is true for
                        // the barcode and a known inventoryNum is below the quantity.
                        if (Constants.isNegativeInventorySale(goods.barCode) && goods.inventoryNum != null && goods.inventoryNum!! < mNum) {
                            ToastUtil.showWarn(requireActivity(), "商品库存数量不足")
                            return@setClickListener
                        }
                        if (!mKv.decodeBool("moreThanPriceSale", false) && mDiscount != null && mDiscount!! > 100) {
                            disNowPriceEt.setText(goods.retailPrice.toString())
                            ToastUtil.showWarn(requireActivity(), "不能大于零售价销售")
                            return@setClickListener
                        }
                        // Checked only when the unit price was changed. Example: retail 20.0,
                        // discount 80 gives 16.0; a lowestPrice of 17.0 is higher, so the price is
                        // reset and confirm stops.
                        if (mNowPrice != goods.retailPrice &&
                            (goods.lowestPrice ?: 0.0) > BigDecimalUtil.mul(
                                goods.retailPrice, BigDecimalUtil.div(
                                    mDiscount ?: 100.0, 100.0, 4
                                )
                            )
                        ) {
                            disNowPriceEt.setText(goods.retailPrice.toString())
                            ToastUtil.showWarn(requireActivity(), "折后价不能低于最低零售价 ${goods.lowestPrice}")
                            return@setClickListener
                        }
                        // CASHIER_DIS_AMOUNT caps the per-unit reduction. Example: retail 20.0 at
                        // 80% saves 4.0; a stored limit of 3.0 rejects it and resets the discount
                        // to 100. With the key absent the limit is 0.0, so any discount below 100
                        // is rejected.
                        if (mKv.decodeDouble(
                                "CASHIER_DIS_AMOUNT", 0.0
                            ) < BigDecimalUtil.sub(
                                goods.retailPrice, BigDecimalUtil.mul(
                                    goods.retailPrice, BigDecimalUtil.div(
                                        mDiscount ?: 100.0, 100.0, 4
                                    )
                                )
                            )
                        ) {
                            discountEt.requestFocusFromTouch()
                            discountEt.setText("100")
                            discountEt.selectAll()
                            ToastUtil.showWarn(
                                requireActivity(), "单品最多可优惠 ${
                                    Constants.format(
                                        mKv.decodeDouble(
                                            "CASHIER_DIS_AMOUNT", 0.0
                                        )
                                    )
                                }"
                            )
                            return@setClickListener
                        }
                        // CASHIER_DIS is the lowest allowed discount as a fraction. Example: 0.7
                        // stored and 65% entered gives 0.65 < 0.7, so it is rejected and the
                        // message shows 7.0; the default 1.0 rejects every discount below 100.
                        if (mKv.decodeDouble(
                                "CASHIER_DIS", 1.0
                            ) > BigDecimalUtil.div(mDiscount ?: 100.0, 100.0, 4)
                        ) {
                            mViewBinding.discountEt.requestFocusFromTouch()
                            mViewBinding.discountEt.setText("100")
                            mViewBinding.discountEt.selectAll()
                            ToastUtil.showWarn(
                                requireActivity(), "单品折扣不可低于 ${
                                    BigDecimalUtil.mul(
                                        mKv.decodeDouble(
                                            "CASHIER_DIS", 1.0
                                        ), 10.0
                                    )
                                }折"
                            )
                            return@setClickListener
                        }
                        // Only reached after every check passes; the percent is stored back on
                        // goods as a fraction, e.g. 85.0 becomes 0.85, and null stays null.
                        goods.goodsNum = mNum
                        goods.giveNum = 0.0
                        goods.discount = mDiscount?.let { BigDecimalUtil.div(it, 100.0, 4) }
                        goods.originalDis =  goods.discount
                        // Type 20 marks a sold line; the GIVE path sets 10 for a gift line.
                        goods.giveGoodsType = 20
                        cartViewModel.refresh()
                        mCallback?.invoke()
                        dismiss()
                    }
                    // Empties only the focused field; its numLimit callback then applies the
                    // empty-field fallback.
                    KeyType.CLEAR -> {
                        if (discountEt.hasFocus()) {
                            discountEt.setText("")
                        } else if (numEt.hasFocus()) {
                            numEt.setText("")
                        } else if (disNowPriceEt.hasFocus()) {
                            disNowPriceEt.setText("")
                        } else if (disTotalMoneyEt.hasFocus()) {
                            disTotalMoneyEt.setText("")
                        }
                    }
                    KeyType.GIVE -> {
                        // Does nothing unless the goods or the store's GOODS_GIVING flag allows
                        // giving.
                        if (!goods.give && !(modeKv.decodeBool("GOODS_GIVING", false))) {
                            // neither the goods nor the store allow giving: ignore the key
                        } else {
                            if (goods.give) {
                                goods.give = true
                                // A gift line has a zero sold quantity and zero discount, and its
                                // giveNum takes the quantity entered. Only refresh and dismiss run
                                // here; mCallback is not called.
                                goods.goodsNum = 0.0
                                goods.discount = 0.0
                                goods.originalDis = 0.0
                                goods.giveNum = mNum
                                goods.giveGoodsType = 10
                                cartViewModel.refresh()
                                dismiss()
                            } else {
                                activity?.let { mContext ->
                                    ToastUtil.showWarn(
                                        mContext, "门店或商品没有开启赠送功能"
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            })
            disCloseBtn.setOnClickListener {
                dismiss()
            }
            // Removes the line from the cart before passing it to the delete callback, then closes
            // the dialog.
            disDelBtn.setOnClickListener {
                cartViewModel.remove(goods)
                mDelCallback?.invoke(goods)
                dismiss()
            }
        }
    }

    private fun touch() {
        mViewBinding.apply {
            // price fields are editable only for bargaining goods with single-item discount enabled
            if (goods.bargaining) {
                if (modeKv.decodeBool("SINGLE_DIS", false)) {
                    // A touch focuses the field and selects all its text, so the next key press
                    // replaces the whole value.
                    discountEt.touches().subscribe {
                        discountEt.requestFocusFromTouch()
                        discountEt.selectAll()
                    }
                    disTotalMoneyEt.touches().subscribe {
                        disTotalMoneyEt.requestFocusFromTouch()
                        disTotalMoneyEt.selectAll()
                    }
                    disNowPriceEt.touches().subscribe {
                        disNowPriceEt.requestFocusFromTouch()
                        disNowPriceEt.selectAll()
                    }
                    // Gives the unit price field focus first, so keypad input goes there before
                    // any touch.
                    disNowPriceEt.requestFocusFromTouch()
                    disNowPriceEt.selectAll()
                } else {
                    disNowPriceEt.setEnabled(false)
                    discountEt.setEnabled(false)
                    disTotalMoneyEt.setEnabled(false)
                    disNowPriceEt.setFocusable(false)
                    discountEt.setFocusable(false)
                    disTotalMoneyEt.setFocusable(false)
                }
            } else {
                disNowPriceEt.setEnabled(false)
                discountEt.setEnabled(false)
                disTotalMoneyEt.setEnabled(false)
                disNowPriceEt.setFocusable(false)
                discountEt.setFocusable(false)
                disTotalMoneyEt.setFocusable(false)
            }
            // Quantity is always editable, whatever the goods or store flags.
            numEt.touches().subscribe {
                numEt.requestFocusFromTouch()
                numEt.selectAll()
            }
        }
    }

    override fun callback() {
        // Keeps the local state matching the recomputed values, so confirm validates what the
        // fields show; a null discount is shown as 100.
        discountViewModel.discountData.observe(this) {
            mDiscount = it
            mViewBinding.discountEt.setText("${it ?: 100}")
        }
        discountViewModel.nowPriceData.observe(this) {
            mNowPrice = it
            mViewBinding.disNowPriceEt.setText(Constants.format(it))
        }
        discountViewModel.totalMoneyData.observe(this) {
            mTotalMoney = it
            mViewBinding.disTotalMoneyEt.setText(Constants.format(it))
        }

        lifecycleScope.launch {
            // Collects only while the dialog is at least STARTED, and the collection restarts each
            // time it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    cartViewModel.goodsInventory.collect {
                        mViewBinding.disStockTv.text = it
                    }
                }
            }
        }
    }

    /**
     * Both are null until setCallback is called; if they are never set, confirm and delete still
     * update the cart but notify no one.
     */
    private var mCallback: (() -> Unit)? = null
    private var mDelCallback: ((CartGoodsBean) -> Unit)? = null
    fun setCallback(callback: () -> Unit, delCallback: (CartGoodsBean) -> Unit) {
        mCallback = callback
        mDelCallback = delCallback
    }

    override fun width(): Int {
        return 450
    }

    override fun getViewBinding(): Class<DialogSingleProductDiscountBinding> {
        return DialogSingleProductDiscountBinding::class.java
    }
}
