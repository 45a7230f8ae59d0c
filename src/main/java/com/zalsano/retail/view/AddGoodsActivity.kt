/*
 * Collects the fields of a new goods item into one AddGoodsReq and submits it through
 * AddGoodsViewModel. init sends the barcode and price fields to a shared popup keypad instead of
 * the system keyboard, and builds the child-goods adapter over goods.sonVoList itself. addListener
 * maps radio groups, the relation switch, debounced text streams and picker dialogs onto the
 * request. Pricing method, spec mode and relation type reset one another's fields, so the order of
 * the user's choices decides what reaches the request. Saving fills default prices, checks the
 * required fields and hands the request to the view model.
 */
package com.zalsano.retail.view

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.textChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalsano.general.base.BaseActivity
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.model.request.AddGoodsReq.SonGoods
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.ActivityAddGoodsBinding
import com.zalsano.retail.view.dialog.ChooseGoodsCategoryDialog
import com.zalsano.retail.view.dialog.CreateSpecGoodsDialog
import com.zalsano.retail.view.dialog.GoodsBrandDialog
import com.zalsano.retail.view.dialog.GoodsChooseDialog
import com.zalsano.retail.view.dialog.GoodsSupplierDialog
import com.zalsano.retail.view.dialog.GoodsUnitDialog
import com.zalsano.retail.view.dialog.KeyboardDialog
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * 新增商品页面
 */
class AddGoodsActivity : BaseActivity<ActivityAddGoodsBinding>() {

    /** 商品实体 */
    internal val goods = AddGoodsReq()
    /**
     * Created by the viewModels delegate on first access; init calls initValue on it before any
     * listener here can reach it.
     */
    internal val addGoodsViewModel by viewModels<AddGoodsViewModel>()
    /**
     * Popup that currently wraps the keypad; showKeyboard dismisses it and replaces it, so only
     * one is held here at a time.
     */
    private var mKeyboardPop: BasePopupView? = null
    /**
     * The single KeyboardDialog created in init; every popup reuses it, and onShow points it at
     * the field that was tapped.
     */
    private var mKeyboardView: KeyboardDialog? = null

    /** 组合商品child adapter */
    internal var mComGoodsAdapter: BaseQuickAdapter<SonGoods, BaseViewHolder>? = null

    companion object {
        /**
         * Intent extra holding a barcode to pre-fill; if it is absent or empty the field stays
         * blank.
         */
        const val GOODS_BARCODE = "goodsBarcode"
    }

    /**
     * Built once on first use and then shared; showKeyboard sets a new popup callback on it for
     * each call.
     */
    private val mKeyboardPopBuilder: XPopup.Builder by lazy {
        XPopup.Builder(this)
            .hasStatusBar(false)
            .isViewMode(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasShadowBg(false)
            .isClickThrough(true)
            .isRequestFocus(false)
    }


    override fun init() {
        // The barcode field takes focus first, but the system keyboard stays closed because
        // touch() below turns it off for this field.
        mViewBinding.goodsBarcodeEt.requestFocus()
        mKeyboardView = KeyboardDialog(this)
        with(mViewBinding) {
            // All six fields use the popup keypad in place of the soft keyboard.
            goodsBarcodeEt.touch()
            goodsRetailPriceEt.touch()
            goodsPurchasePriceEt.touch()
            goodsVipPriceEt.touch()
            goodsTradePriceEt.touch()
            goodsDeliveryPriceEt.touch()
        }
        val barcode = intent.getStringExtra(GOODS_BARCODE)
        if (!barcode.isNullOrEmpty()) {
            mViewBinding.goodsBarcodeEt.setText(barcode)
        }
        addGoodsViewModel.initValue()
        // Starts with no data because setNewInstance below binds goods.sonVoList as the adapter's
        // list. Later clear or remove calls on that list then only need a notifyDataSetChanged.
        mComGoodsAdapter = object : BaseQuickAdapter<SonGoods, BaseViewHolder>(
            R.layout.item_goods4,
            null
        ) {
            override fun convert(holder: BaseViewHolder, item: SonGoods) {
                // Rows are not recycled, so each row's views stay tied to one SonGoods item for
                // the handlers set below.
                holder.setIsRecyclable(false)
                // When combinationType is 30 the quantity field and its symbol are hidden, so the
                // row shows only the name. Otherwise the quantity view is passed to
                // Constants.setSelectAllOnFocus.
                Constants.setSelectAllOnFocus(holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.goodsNumTv, item.goodsNum)
                    .setGone(R.id.symbol, goods.combinationType == 30)
                    .setGone(R.id.goodsNumTv, goods.combinationType == 30), R.id.goodsNumTv, true)
                holder.getView<EditText>(R.id.goodsNumTv).touch()
                // Quantity edits go through a GoodsNumSetter bound to this row's item.
                holder.getView<EditText>(R.id.goodsNumTv)
                    .numLimit(callback = GoodsNumSetter(item))
                // Connector lines: a single row shows none, the first row hides only tLine, the
                // last hides only bLine, and middle rows show all three. With 3 items, position 0
                // shows hLine and bLine, and position 2 shows tLine and hLine.
                val itemCount = getDefItemCount()
                if (itemCount == 1) {
                    holder.setVisible(R.id.tLine, false)
                        .setVisible(R.id.hLine, false)
                        .setVisible(R.id.bLine, false)
                } else {
                    if (getItemPosition(item) == 0) {
                        holder.setVisible(R.id.tLine, false)
                            .setVisible(R.id.hLine, true)
                            .setVisible(R.id.bLine, true)
                    } else if (getItemPosition(item) == itemCount - 1) {
                        holder.setVisible(R.id.tLine, true)
                            .setVisible(R.id.hLine, true)
                            .setVisible(R.id.bLine, false)
                    } else {
                        holder.setVisible(R.id.tLine, true)
                            .setVisible(R.id.hLine, true)
                            .setVisible(R.id.bLine, true)
                    }
                }
            }
        }.apply { addChildClickViewIds(R.id.pullBtn) }
        mComGoodsAdapter?.setNewInstance(goods.sonVoList)
        mViewBinding.comGoodsRv.adapter = mComGoodsAdapter
    }

    private fun EditText.touch() {
        // The system keyboard never opens for this field. The listener returns false, so the
        // EditText still handles the touch (cursor, focus), and the keypad opens when the finger
        // lifts.
        showSoftInputOnFocus = false
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showKeyboard(this)
            }
            false
        }
    }

    private fun showKeyboard(view: EditText) {
        // Dismissing first stops two keypad popups from stacking when the user moves to another
        // field.
        mKeyboardPop?.dismiss()
        // The keypad is attached to the field only in onShow, so input goes to the newly tapped
        // view and not to the previous one.
        mKeyboardPop = mKeyboardPopBuilder
            .setPopupCallback(object : SimpleCallback(){
                override fun onShow(popupView: BasePopupView?) {
                    mKeyboardView?.setAttachEditView(view)
                }
            })
            .atView(view)
            .asCustom(mKeyboardView)
        // Show is posted on the field with a 400 ms delay rather than called at once.
        view.postDelayed({mKeyboardPop?.show()}, 400)
    }

    override fun addListener() {
        mViewBinding.backBtn.setOnClickListener { finish() }
        // pricingMethod codes: 10 normal, 20 weighed, 30 counted. An unknown id falls back to 10.
        mViewBinding.goodsTypeRg.setOnCheckedChangeListener { _, checkedId ->
            goods.pricingMethod = when (checkedId) {
                R.id.normalGoodsRb -> {
                    // Going back to normal clears any generated code and allows barcodes of up to
                    // 13 characters. Checking singleSpecRb fires the spec listener below if it was
                    // not already checked.
                    mViewBinding.goodsBarcodeEt.setText("")
                    mViewBinding.specGroup.visibility = View.VISIBLE
                    mViewBinding.singleSpecRb.isChecked = true
                    mViewBinding.generateCodeBtn.visibility = View.GONE
                    mViewBinding.goodsBarcodeEt.filters = arrayOf(InputFilter.LengthFilter(13))
                    10
                }
                R.id.weightGoodsRb -> {
                    // Weighed and counted goods get a generated code, a 5-character limit, and
                    // lose spec data (openSpecs false, spec list emptied). The spec radio group is
                    // hidden, but its checked button is left unchanged.
                    addGoodsViewModel.generateWeightCode()
                    mViewBinding.goodsBarcodeEt.filters = arrayOf(InputFilter.LengthFilter(5))
                    mViewBinding.generateCodeBtn.visibility = View.VISIBLE
                    mViewBinding.specGroup.visibility = View.GONE
                    mViewBinding.setSpecBtn.visibility = View.GONE
                    goods.openSpecs = false
                    goods.asGoodsSpecsMapList = arrayListOf()
                    20
                }
                R.id.countGoodsRb -> {
                    addGoodsViewModel.generateWeightCode()
                    mViewBinding.goodsBarcodeEt.filters = arrayOf(InputFilter.LengthFilter(5))
                    mViewBinding.generateCodeBtn.visibility = View.VISIBLE
                    mViewBinding.specGroup.visibility = View.GONE
                    mViewBinding.setSpecBtn.visibility = View.GONE
                    goods.openSpecs = false
                    goods.asGoodsSpecsMapList = arrayListOf()
                    30
                }
                else -> 10
            }
        }

        // openSpecs follows the spec choice. Multi-spec forces combinationType 30 and switches the
        // relation off, which fires its listener and sets openCombination to 0 if it was on. The
        // switch is then hidden.
        mViewBinding.goodsSpecRg.setOnCheckedChangeListener { _, checkedId ->
            goods.openSpecs = when (checkedId) {
                R.id.mulSpecRb -> {
                    mViewBinding.setSpecBtn.visibility = View.VISIBLE
                    mViewBinding.setGoodsRelateSw.isChecked = false
                    goods.combinationType = 30
                    // Multi-spec goods carry no child goods, so the child list is emptied.
                    goods.sonVoList.clear()
                    mComGoodsAdapter?.notifyDataSetChanged()
                    mViewBinding.setGoodsRelateSw.visibility = View.GONE
                    true
                }
                R.id.singleSpecRb -> {
                    mViewBinding.setSpecBtn.visibility = View.GONE
                    // Single spec restores combinationType 10 and drops any spec list already
                    // stored on goods.
                    goods.combinationType = 10
                    goods.asGoodsSpecsMapList = arrayListOf()
                    mViewBinding.setGoodsRelateSw.visibility = View.VISIBLE
                    false
                }
                else -> {
                    false
                }
            }
        }
        mViewBinding.generateCodeBtn.setOnClickListener {
            addGoodsViewModel.generateWeightCode()
        }
        // openCombination is stored as 1 or 0. Turning the switch on also checks combRb, whose
        // listener clears the children if that choice changes. Turning it off only hides the
        // layout and leaves sonVoList as it is.
        mViewBinding.setGoodsRelateSw.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                goods.openCombination = 1
                mViewBinding.relateLayout.visibility = View.VISIBLE
                mViewBinding.combRb.isChecked = true
                // The scroll is posted so it runs after the newly visible relateLayout has been
                // laid out.
                mViewBinding.nestedScrollView.post {
                    mViewBinding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            } else {
                goods.openCombination = 0
                mViewBinding.relateLayout.visibility = View.GONE
            }
        }
        // Both relation types start from an empty child list: 10 for combRb, 30 for transRb. Type
        // 30 also hides the quantity fields in the child rows.
        mViewBinding.goodsRelateRg.setOnCheckedChangeListener { button, checkedId ->
            when (checkedId) {
                R.id.combRb -> {
                    goods.combinationType = 10
                    goods.sonVoList.clear()
                    mViewBinding.fatherGoodsInfoLayout.visibility = View.GONE
                    mComGoodsAdapter?.notifyDataSetChanged()
                }
                R.id.transRb -> {
                    goods.combinationType = 30
                    goods.sonVoList.clear()
                    mViewBinding.fatherGoodsInfoLayout.visibility = View.GONE
                    mComGoodsAdapter?.notifyDataSetChanged()
                }
            }
        }

        // The name check on the server runs only after 2 s without typing.
        mViewBinding.goodsNameEt.textChanges().debounce(2, TimeUnit.SECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The watcher below already keeps goods.name current on every keystroke; this
                // repeats it with the text as of the last pause.
                goods.name = it
                if (it.isNotEmpty()) {
                    addGoodsViewModel.verifyGoodsName(it)
                }
            }

        mViewBinding.goodsNameEt.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The preview text and goods.name follow every keystroke.
                mViewBinding.goodsNameTv.text = s.toString()
                goods.name = s.toString()
            }

        })

        // setText also fires this stream, so a generated weight code is verified the same way as a
        // typed barcode once 1 s passes without change.
        mViewBinding.goodsBarcodeEt.textChanges().debounce(1, TimeUnit.SECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotEmpty() && Constants.isBarcode(it)) {
                    addGoodsViewModel.verifyBarCode(it)
                }
            }

        // Every accepted change is copied to goods.barCode, which the spec, child-goods and save
        // checks read.
        mViewBinding.goodsBarcodeEt.numLimit(13u, 0u) {
            goods.barCode = it
        }
        // Each price field writes straight into the request. Blank optional prices are filled only
        // when saving.
        mViewBinding.goodsRetailPriceEt.numLimit {
            goods.retailPrice = it
        }
        mViewBinding.goodsPurchasePriceEt.numLimit {
            goods.buyPrice = it
        }
        mViewBinding.goodsVipPriceEt.numLimit {
            goods.vipPrice = it
        }
        mViewBinding.goodsDeliveryPriceEt.numLimit {
            goods.deliveryPrice = it
        }
        mViewBinding.goodsTradePriceEt.numLimit {
            goods.tradePrice = it
        }
        mViewBinding.chooseCategoryBtn.setOnClickListener {
            // Each picker receives a callback object holding this activity, through which the
            // selection comes back.
            ChooseGoodsCategoryDialog(AddGoodsCategoryDialogCallback(this)).show(supportFragmentManager, "选择类别")
        }
        mViewBinding.chooseBrandBtn.setOnClickListener {
            GoodsBrandDialog(AddGoodsBrandDialogCallback(this)).show(supportFragmentManager, "品牌选择")
        }
        mViewBinding.chooseSupplierBtn.setOnClickListener {
            GoodsSupplierDialog(AddGoodsSupplierDialogCallback(this)).show(supportFragmentManager, "供应商选择")
        }

        mViewBinding.chooseUnitBtn.setOnClickListener {
            GoodsUnitDialog(AddGoodsUnitDialogCallback(this)).show(supportFragmentManager, "单位选择")
        }

        // Specs need barcode, retail price and purchase price first. The name is not checked here.
        mViewBinding.setSpecBtn.setOnClickListener {
            if (goods.barCode.isEmpty() || goods.retailPrice.isEmpty() || goods.buyPrice.isEmpty()) {
                ToastUtil.showWarn(this@AddGoodsActivity, "请填写商品基础信息")
            } else CreateSpecGoodsDialog(this.goods).show(supportFragmentManager, "规格商品")
        }

        // Choosing child goods has the same precondition. The popup is destroyed on dismiss, so
        // each click builds a new GoodsChooseDialog over the same goods.
        mViewBinding.chooseGoodsBtn.setOnClickListener {
            if (goods.barCode.isEmpty() || goods.retailPrice.isEmpty() || goods.buyPrice.isEmpty()) {
                ToastUtil.showWarn(this@AddGoodsActivity, "请填写商品基础信息")
            } else GoodsChooseDialog(
                goods, this, AddGoodsLayoutRefresher(this)
            ).let { dialog ->
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .isRequestFocus(false)
                    .asCustom(dialog)
                    .show()
            }
        }

        // Removes the tapped row's item from goods.sonVoList, which is also the adapter's list.
        // All rows are then redrawn so their connector lines are recomputed for the new count.
        mComGoodsAdapter?.setOnItemChildClickListener { _, _, position ->
            goods.sonVoList.remove(mComGoodsAdapter?.getItem(position))
            mComGoodsAdapter?.notifyDataSetChanged()
        }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun rightClick() {
                // Name, barcode, retail price and purchase price are required before anything else
                // is checked.
                if (goods.name.isEmpty() || goods.barCode.isEmpty() || goods.retailPrice.isEmpty() || goods.buyPrice.isEmpty()) {
                    ToastUtil.showWarn(this@AddGoodsActivity, "请填写商品基本信息")
                    return
                }
                // Blank optional prices take defaults: vip and trade from retail, delivery from
                // purchase. With retail 12.50, purchase 8.00 and the rest blank, vip and trade
                // become 12.50 and delivery 8.00. These values are written into goods before the
                // checks below, so they remain even if saving is refused.
                if (goods.vipPrice.isEmpty()) {
                    goods.vipPrice = goods.retailPrice
                }
                if (goods.deliveryPrice.isEmpty()) {
                    goods.deliveryPrice = goods.buyPrice
                }
                if (goods.tradePrice.isEmpty()) {
                    goods.tradePrice = goods.retailPrice
                }
                // Multi-spec needs at least one spec entry, and an enabled relation needs at least
                // one child item.
                if (goods.openSpecs && (goods.asGoodsSpecsMapList.isNullOrEmpty())) {
                    ToastUtil.showWarn(this@AddGoodsActivity, "请添加规格商品")
                    return
                }
                if (goods.openCombination != 0 && goods.sonVoList.isEmpty()) {
                    ToastUtil.showWarn(this@AddGoodsActivity, "请添加子商品")
                    return
                }
                // The request object itself is passed on; the outcome arrives through
                // getResultCallback.
                addGoodsViewModel.addGoods(goods, getResultCallback())
            }

            // The left button has no action on this page.
            override fun leftClick() {}
        })
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection pauses while the activity is stopped. Each generated code replaces the
            // barcode text; the other view-model flows are collected alongside.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeAddGoods(this@AddGoodsActivity)
            }
        }
    }

    override fun getViewBinding() = ActivityAddGoodsBinding::class.java
}
