/*
 * Runs a retail checkout cart screen. Text scanned or typed into the search box is either looked
 * up as goods or, when pay-code recognition is on and the cart holds goods, used to start a
 * payment. Goods found by a lookup go through addGoodsToCart, which picks a recipe, spec,
 * weighing, price-entry or direct path before passing a CartGoodsBean to the cart view model. The
 * cart list, total and counts are redrawn from LiveData and flows published by view models in the
 * activity's scope, and the member and refund-mode fields feed the price recalculations. Payment
 * progress flows through one shared ResultCallback that drives a paying popup the cashier cannot
 * dismiss, and a payment result clears the cart, member and guide.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.editorActions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.SpecType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.TTSUtils
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentCart2Binding
import com.zalsano.retail.utils.SoundUtil
import com.zalsano.retail.view.dialog.GoodsDoWayDialog
import com.zalsano.retail.view.dialog.HangOrderDialog
import com.zalsano.retail.view.dialog.NoCodeDialog
import com.zalsano.retail.view.dialog.NumberInputDialog
import com.zalsano.retail.view.dialog.PayingDialog
import com.zalsano.retail.view.dialog.RefundDiscountDialog
import com.zalsano.retail.view.dialog.ScaleGoodsDialog
import com.zalsano.retail.view.dialog.SearchGoodsDialog
import com.zalsano.retail.view.dialog.SingleDiscountDialog
import com.zalsano.retail.view.dialog.SpecGoodsDialog
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.GoodsViewModel
import com.zalsano.retail.viewmodel.GuideViewModel
import com.zalsano.retail.viewmodel.MainViewModel
import com.zalsano.retail.viewmodel.MemberViewModel
import com.zalsano.retail.viewmodel.SettleViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CartFragment2 : BaseFragment<FragmentCart2Binding>() {


    /**
     * The view models come from the activity scope, so this fragment shares cart, goods, member,
     * settle, guide and main state with other screens of the same activity.
     */
    internal val cartViewModel: CartViewModel by activityViewModels()
    internal val goodsViewModel: GoodsViewModel by activityViewModels()
    internal val memberViewModel: MemberViewModel by activityViewModels()
    private val guideViewModel: GuideViewModel by activityViewModels()
    internal val settleViewModel: SettleViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()


    /**
     * Created in init. The scan handler, pay and item clicks all read its data list, so they must
     * not run before init.
     */
    private lateinit var cartAdapter: BaseQuickAdapter<CartGoodsBean, BaseViewHolder>

    /**
     * Lazy, so requireContext is called only once the fragment is in use. The lambda lets the
     * paying dialog ask for a fresh payment status query.
     */
    private val payDialog by lazy {
        PayingDialog(requireContext()) { payNewStatusQuery() }
    }
    /**
     * Wraps payDialog in a popup that ignores back presses and outside taps, so it can only close
     * when payingResultCallback dismisses it.
     */
    private val payingLoading: BasePopupView? by lazy {
        XPopup.Builder(requireContext()).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(payDialog)

    }

    /**
     * Shared by pay and payNewStatusQuery. before shows the popup and after hides it. error also
     * hides it, and message either updates its text or ends the payment with a success toast.
     */
    private val payingResultCallback: ResultCallback = object : ResultCallback {
        override fun before() {
            payingLoading?.show()
        }

        override fun after() {
            payingLoading?.dismiss()
        }

        override fun error(code: Int, errMsg: String, confirm: Boolean) {
            payingLoading?.dismiss()
            // When confirm is set, a dialog offers to query the payment again. Choosing it calls
            // payNewStatusQuery, and cancelling does nothing more.
            if (confirm) {
                XPopup.Builder(context).maxWidth(500).dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.tips), errMsg, "取消", "继续查询", object :
                        OnConfirmListener {
                        override fun onConfirm() {
                            payNewStatusQuery()
                        }
                    }, {

                    }, false).show()
            } else {
                // Any other failure goes to the fragment's own error handler, qualified so that it
                // does not call this callback's error.
                this@CartFragment2.error(code, errMsg)
            }

        }

        override fun message(msg: String) {
            try {
                // A message with a dash is split for the paying dialog. For example, "A-B" gives
                // setMessage("A", "B"), and any part after a second dash is dropped. A message
                // without a dash ends the payment: the popup closes and a success toast is shown.
                if (msg.contains("-")) {
                    val s = msg.split("-")
                    payDialog.setMessage(s[0], s[1])
                } else {
                    payingLoading?.dismiss()
                    ToastUtil.showSuccess(requireActivity(), msg)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Lazy, so the speech helper is built only when it is first used.
     */
    internal val ttsUtils by lazy {
        TTSUtils(requireContext())
    }

    private var disposable: Disposable? = null

    internal val authMkv: MMKV by lazy {
        AUTH_MKV
    }


    internal var settleDialog: BasePopupView? = null

    /**
     * The adapter fills in only the goods name for each row. The empty-cart layout is shown while
     * the list has no items.
     */
    override fun init() {
        cartAdapter = object : BaseQuickAdapter<CartGoodsBean, BaseViewHolder>(R.layout.item_cart_goods) {
            override fun convert(holder: BaseViewHolder, item: CartGoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
            }
        }
        mViewBinding.cartRv.adapter = cartAdapter
        cartAdapter.setEmptyView(R.layout.empty_cart_view)
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the search box on every resume, so scanned text lands there without a
        // tap.
        mViewBinding.searchView.requestFocus()
    }

    override fun onDestroyView() {
        // Ends the editor-action subscription along with the view. The handler reads mViewBinding,
        // so a live subscription would touch a destroyed view.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    override fun addListener() {
        // Editor actions within 50 ms collapse into one. For example, two Enter events 20 ms apart
        // run the handler once. The text is read from the box when the debounce fires, not taken
        // from the event.
        disposable =
            mViewBinding.searchView.editorActions()
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val goodsText = mViewBinding.searchView.text.toString().trim()
                    if (goodsText.isNotEmpty()) {
                        // a scanned pay code settles the cart when it holds goods
                        if (mKv.decodeBool(
                                "IDENTIFY_PAY_CODE",
                                false
                            ) && Constants.isPayCode(goodsText)
                        ) {
                            // An empty cart has nothing to settle, so the code is looked up as
                            // goods instead.
                            if (cartAdapter.data.isNotEmpty()) {
                                pay(goodsText)
                            } else {
                                goodsViewModel.getGoodsByScan(goodsText, resultCallback)
                            }
                        } else {
                            goodsViewModel.getGoodsByScan(goodsText, resultCallback)
                        }
                        // The box is cleared after the text is dispatched, so the next scan starts
                        // from empty.
                        mViewBinding.searchView.setText("")
                    }
                }
        // Marks only the clicked row as selected and tells the cart view model which goods was
        // chosen. It then opens a refund dialog or a single-item discount dialog depending on
        // mNeedRefund. Both callbacks of either dialog recompute the total with the current member
        // and refund mode.
        cartAdapter.setOnItemClickListener { adapter, view, position ->
            val cartGoods = cartAdapter.getItem(position)
            cartViewModel.chooseGoods(cartGoods)
            // mapIndexed is used here only for its side effect, and its result list is discarded.
            cartAdapter.data.mapIndexed { index, cartGoodsBean ->
                cartGoodsBean.selected = index == position
            }
            if (mNeedRefund) {
                val refundDiscountDialog = RefundDiscountDialog(cartGoods)
                refundDiscountDialog.setCallback(
                    { cartViewModel.calTotal(mMember, mNeedRefund) },
                    { cartViewModel.calTotal(mMember, mNeedRefund) })
                refundDiscountDialog.show(childFragmentManager, "退货")
            } else {
                val singleDiscountDialog = SingleDiscountDialog(cartGoods)
                singleDiscountDialog.setCallback(
                    { cartViewModel.calTotal(mMember, mNeedRefund) },
                    { cartViewModel.calTotal(mMember, mNeedRefund) })
                singleDiscountDialog.show(childFragmentManager, "单品折扣")
            }
            // Redraws every row so that the previous row's selected state is cleared.
            cartAdapter.notifyDataSetChanged()
        }
        mViewBinding.noCodeGoodsBtn.setOnClickListener {
            NoCodeDialog().show(childFragmentManager, "无码商品")
        }
        // Cancelling the order also logs out the member and clears the guide.
        mViewBinding.orderCancelBtn.setOnClickListener {
            cartViewModel.removeAll()
            memberViewModel.logout()
            guideViewModel.setGuide(null)
        }
        mViewBinding.orderHangBtn.setOnClickListener {
            // A non-empty cart is hung together with the current member, and then the member and
            // guide are cleared. With an empty cart, HangOrderDialog opens instead.
            if (cartAdapter.data.isNotEmpty()) {
                cartViewModel.hangOrder(mMember)
                memberViewModel.logout()
                guideViewModel.setGuide(null)
            } else {
                HangOrderDialog().show(childFragmentManager, "挂单")
            }
        }
    }

    /**
     * Both fields are passed to every calTotal call in this class. mNeedRefund is set only by the
     * noReceiptRefundData observer.
     */
    internal var mMember: MemberBean? = null
    internal var mNeedRefund = false

    override fun callback() {
        memberViewModel.loginMemberData.observe(this) {
            mMember = it
            //会员变化重新计算一次价格
            cartViewModel.calTotal(mMember, mNeedRefund)
        }
        cartViewModel.calEndCartData.observe(this) {
            // A recalculated cart replaces the whole adapter list and clears the search box.
            mViewBinding.searchView.setText("")
            cartAdapter.setList(it)
        }
        goodsViewModel.doWayGoodsData.observe(this) {
            GoodsDoWayDialog(it) { cartGoods ->
                cartViewModel.addGoodsToCart(cartGoods, resultCallback)
            }.apply {
                isCancelable = false
            }.show(childFragmentManager, "做法")
        }
        // Every change of refund mode also empties the cart.
        cartViewModel.noReceiptRefundData.observe(this) {
            mNeedRefund = it
            cartViewModel.removeAll()
        }
        lifecycleScope.launch {
            // These collectors run only while the fragment is at least STARTED. They are cancelled
            // on stop and launched again on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchCartCollectors(this@CartFragment2)
                launch { cartDataWatcher() }
                launch { hangOrderWatcher() }
                launch { lastOrderDataWatcher() }
                launch { noReceiptRefundResultWatcher() }
                launch {
                    cartViewModel.total.collect {
                        mViewBinding.totalTv.text = it.toString()
                    }
                }
                launch {
                    cartViewModel.goodsNum.collect {
                        mViewBinding.countTv.text = "件数: $it"
                    }
                }
                launch {
                    cartViewModel.giveNum.collect {
                        mViewBinding.giveTv.text = "赠送: $it"
                    }
                }
            }
        }
        // A single match is added at once, and the LiveData is then reset to null so that a
        // redelivery of the same list cannot add it again. That null reaches this observer and is
        // skipped by the empty check. Several matches open a picker dialog and leave the value as
        // it is.
        goodsViewModel.searchGoodsListData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                if (list.size == 1) {
                    addGoodsToCart(list[0])
                    goodsViewModel.searchGoodsListData.value = null
                } else {
                    SearchGoodsDialog { goods -> addGoodsToCart(goods) }
                        .show(childFragmentManager, "搜索商品")
                }
            }
        }
        // The result is a triple. The first two parts build the spoken line: for example, "X" and
        // "12.5" give "X收款12.5元". Speech is on unless "shopReminder" is stored as false. The third
        // part is passed to syncOrder.
        settleViewModel.payResult.observe(this) {
            cartViewModel.removeAll()
            if (mKv.decodeBool("shopReminder", true)) {
                ttsUtils.speak(it.first + "收款" + it.second + "元")
            }
            mainViewModel.syncOrder(it.third)
            memberViewModel.logout()
            guideViewModel.setGuide(null)
        }
    }

    /**
     * Hands the current cart list to the settle view model, then starts a payment with the scanned
     * code. Progress and results go through payingResultCallback.
     */
    private fun pay(payCode: String) {
        val dataList = cartAdapter.data
        if (dataList.isEmpty()) {
            ToastUtil.showWarn(requireActivity(), "购物车没有商品可结算")
        }
        Logger.printer("operating", "商品界面结算")
        settleViewModel.initSettle(dataList)
        // voice prompt: 1 waits for the payer's password, 2 is a network error
        settleViewModel.dianPay(payCode = payCode, isNewPay = true, callback = payingResultCallback) {
            if (it == 1 && mKv.decodeBool("enter_pwd_reminder", false)) {
                SoundUtil(requireActivity()).tipPlay(R.raw.enter_pwd)
            } else if (it == 2 && mKv.decodeBool("network_err_reminder", false)) {
                SoundUtil(requireActivity()).tipPlay(R.raw.network_err)
            }
        }
    }

    /**
     * Asks the settle view model for the latest status of the payment. Both the paying dialog and
     * the retry prompt call it.
     */
    internal fun payNewStatusQuery() {
        settleViewModel.payNewStatusQuery(payingResultCallback)
    }

    /**
     * The checks run in order. Goods with a recipe get the recipe dialog even if specs are also
     * on, and specs take priority over the pricing method. Weighed goods open ScaleGoodsDialog,
     * which gets no callback here. Goods matching none of the branches add nothing.
     */
    internal fun addGoodsToCart(data: GoodsBean) {
        if (data.openRecipe) {
            GoodsDoWayDialog(data) { cartGoods ->
                cartViewModel.addGoodsToCart(cartGoods, resultCallback)
            }.apply {
                isCancelable = false
            }.show(childFragmentManager, "做法")
        } else if (data.openSpecs) {
            SpecGoodsDialog(data) { cartGoods ->
                cartViewModel.addGoodsToCart(cartGoods, resultCallback)
            }.apply {
                isCancelable = false
            }.show(childFragmentManager, "多规格")
        } else if (data.pricingMethod == SpecType.WIDGET.id) {
            ScaleGoodsDialog(data).apply {
                isCancelable = false
            }.show(childFragmentManager, "称重")
        } else if (data.pricingMethod == SpecType.CONVE.id || data.pricingMethod == SpecType.NUM.id) {
            // Copies the goods record into a cart entry, and a null lowestPrice becomes 0.0.
            val cartGoods = CartGoodsBean(
                goodsId = data.id,
                goodsName = data.goodsName,
                retailPrice = data.retailPrice,
                vipPrice = data.vipPrice,
                plusVipPrice = data.plusVipPrice,
                inventoryNum = data.inventoryNum,
                goodsImageUrl = data.goodsImageUrl,
                lowestPrice = data.lowestPrice ?: 0.0,
                barCode = data.barCode,
                give = data.give,
                openVipPrice = data.openVipPrice,
                openPlusPrice = data.openPlusPrice,
                bargaining = data.bargaining,
                goodsCategoryId = data.goodsCategoryId,
                purchasePrice = data.purchasePrice
            )
            if (cartGoods.retailPrice == 0.0) {
                //弹出数字键盘
                NumberInputDialog(cartGoods) { price ->
                    if (price.toDouble() == 0.0) {
                        ToastUtil.showWarn(requireActivity(), "价格不能是零")
                    } else {
                        cartGoods.retailPrice = price.toDouble()
                        cartViewModel.addGoodsToCart(cartGoods, resultCallback)
                    }
                }.show(childFragmentManager, "价格输入")
            } else {
                cartViewModel.addGoodsToCart(cartGoods, resultCallback)
            }
        }
    }

    override fun getViewBinding() = FragmentCart2Binding::class.java

    // The views and calls launchCartCollectors drives.
    internal val barCodeEv get() = mViewBinding.searchView
    internal val barcodeStartIv get() = mViewBinding.barcodeStartIv
    internal val checkAll get() = mViewBinding.checkAll

    /**
     * Replaces the adapter list directly, without the search-box clearing that the calEndCartData
     * observer performs.
     */
    internal fun setCartGoodsCallback(data: List<CartGoodsBean>) = cartAdapter.setList(data)

    /**
     * These thin wrappers let launchCartCollectors show and hide loading.
     */
    internal fun showDialogLoading() = loading.show()

    internal fun hideDialogLoading() = loading.dismiss()

}
