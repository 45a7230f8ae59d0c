/*
 * Runs the cashier cart screen. It covers scanner input, the cart list with plus and minus
 * buttons, member login state, settlement or refund, hanging orders and pay-code payment. Scanned
 * text goes to goodsViewModel. Lookup results come back through searchGoodsListData and are turned
 * into cart items by addGoodsToCart, and cartViewModel's calEndCartData pushes the recomputed list
 * into the adapter. The view models are activity-scoped, so dialogs opened here that use them
 * reach this screen through the same LiveData. mNeedRefund switches the settle button and the
 * row-click dialogs between sale and refund handling. init has to run before addListener and
 * callback, because both use cartAdapter.
 */
package com.zalsano.retail.view.fragment.shop

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.widget.editorActions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.SettleStatus
import com.zalsano.general.enums.SpecType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.TTSUtils
import com.zalsano.general.utils.ToastUtil.showConfim
import com.zalsano.general.utils.ToastUtil.showError
import com.zalsano.general.utils.ToastUtil.showSuccess
import com.zalsano.general.utils.ToastUtil.showWarn
import com.zalsano.general.utils.Unified
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentCartBinding
import com.zalsano.retail.utils.SoundUtil
import com.zalsano.retail.view.dialog.GoodsDoWayDialog
import com.zalsano.retail.view.dialog.HangOrderDialog
import com.zalsano.retail.view.dialog.ManagerLoginDialog
import com.zalsano.retail.view.dialog.MemberLoginDialog
import com.zalsano.retail.view.dialog.NumberInputDialog
import com.zalsano.retail.view.dialog.PayingDialog
import com.zalsano.retail.view.dialog.RefundDiscountDialog
import com.zalsano.retail.view.dialog.ScaleGoodsDialog
import com.zalsano.retail.view.dialog.SearchGoodsDialog
import com.zalsano.retail.view.dialog.SettleDialog
import com.zalsano.retail.view.dialog.SingleDiscountDialog
import com.zalsano.retail.view.dialog.SpecGoodsDialog
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.GoodsViewModel
import com.zalsano.retail.viewmodel.MainViewModel
import com.zalsano.retail.viewmodel.MemberViewModel
import com.zalsano.retail.viewmodel.SettleViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CartFragment1 : BaseFragment<FragmentCartBinding>() {

    /**
     * Created in init. Its data list is read everywhere as the current cart contents, for example
     * to decide whether settling, hanging or pay-code payment is allowed.
     */
    private lateinit var cartAdapter: CartAdapter
    /**
     * Mirrors the latest loginMemberData value and is null while no member is logged in. It is
     * handed to hangOrder so a hung order keeps its member.
     */
    internal var mMember: MemberBean? = null
    /**
     * activityViewModels gives the same instance to the host activity and to any fragment or
     * dialog that asks for it the same way, which is how dialog actions reach this screen.
     */
    internal val cartViewModel : CartViewModel by activityViewModels()
    internal val memberViewModel : MemberViewModel by activityViewModels()
    internal val goodsViewModel : GoodsViewModel by activityViewModels()
    internal val settleViewModel : SettleViewModel by activityViewModels()
    private val mainViewModel : MainViewModel by activityViewModels()
    /**
     * Assigned in addListener and disposed in onDestroyView.
     */
    private lateinit var disposable: Disposable
    internal val authMkv : MMKV by lazy { AuthMkvProvider() }
    internal var mSettleDialog : BasePopupView? = null
    /**
     * Built on first use and cannot be closed by the back key or an outside touch. In this class
     * it is closed from payingResultCallback.
     */
    private val payingLoading: BasePopupView by lazy {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(payDialog)
    }
    /**
     * The content view of payingLoading. message() writes progress text into it.
     */
    private val payDialog : PayingDialog by lazy { PayingDialog(requireContext(), PayCancelHandler(this)) }
    internal val ttsUtils : TTSUtils by lazy { TTSUtils(requireContext()) }
    /**
     * false means sale mode and true means refund mode. It is set by the noReceiptRefundData
     * observer.
     */
    internal var mNeedRefund = false
    override fun getViewBinding() = FragmentCartBinding::class.java

    /**
     * The child click ids have to be registered here, or setOnItemChildClickListener never
     * receives taps on plusBtn or reduceBtn. The empty view shows whenever the list is empty.
     */
    override fun init() {
        cartAdapter = CartAdapter()
        cartAdapter.addChildClickViewIds(R.id.plusBtn, R.id.reduceBtn)
        mViewBinding.cartRv.adapter = cartAdapter
        cartAdapter.setEmptyView(R.layout.empty_cart_view)

        // Placeholder totals are shown until calEndCartData supplies real data.
        mViewBinding.totalNumTv.text = getString(R.string.goods_num_str, "0", "0.00")
        mViewBinding.amountTv.text = "0.00"
        // The format string carries markup, so Html.fromHtml renders it. The role name is empty
        // because no member role is known yet.
        mViewBinding.predictAmountTv.text = Html.fromHtml(getString(R.string.predict_amount_str, "0.00", ""))
    }

    override fun onResume() {
        super.onResume()
        // Focus goes back to the search field on every resume so the next scan is typed into it.
        mViewBinding.searchView.requestFocus()
    }

    override fun onDestroyView() {
        // The guard is needed because reading an unassigned lateinit throws
        // UninitializedPropertyAccessException if addListener never ran.
        if (::disposable.isInitialized) disposable.dispose()
        super.onDestroyView()
    }


    /**
     * Wires every control. Editor actions go through throttleFirst(1, SECONDS), so only the first
     * action in each one-second window is handled and a scanner sending enter twice does not add
     * the goods twice.
     */
    override fun addListener() {
        //editor 最终输入内容
        disposable = mViewBinding.searchView.editorActions()
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t: Int? ->
                val goodStr: String = mViewBinding.searchView.text.toString().trim()
                // Blank input does nothing apart from the log line.
                if (goodStr.isNotEmpty()) {
                    // When IDENTIFY_PAY_CODE is on and the text passes Constants.isPayCode, a
                    // non-empty cart is paid with that code. With an empty cart, or with the flag
                    // off, the text is treated as a goods lookup.
                    if (mKv.decodeBool("IDENTIFY_PAY_CODE", false) && Constants.isPayCode(goodStr)){
                        if (cartAdapter.data.isNotEmpty()){
                            pay(goodStr)
                        }else {
                            goodsViewModel.getGoodsByScan(goodStr, resultCallback)
                        }
                    }else {
                        goodsViewModel.getGoodsByScan(goodStr, resultCallback)
                    }
                    // The field is cleared after dispatch so the next scan starts empty.
                    mViewBinding.searchView.setText("")
                }
                Logger.d("最终: $goodStr")
            }

        //登陆会员
        mViewBinding.memberLoginBtn.setOnClickListener {
            // Member login is blocked in offline-sales mode.
            if (Unified.isOffSales()) {
                activity?.showWarn(getString(R.string.offline_sale_vip_tip))
                return@setOnClickListener
            }
            val memberLoginDialog = MemberLoginDialog()
            // Not cancelable, so back or an outside tap cannot close it.
            memberLoginDialog.isCancelable = false
            memberLoginDialog.show(childFragmentManager, "会员登录")
        }

        //注销会员
        mViewBinding.memberLoginOutBtn.setOnClickListener {
            memberViewModel.logout()
        }

        //结算
        mViewBinding.settleBtn.setOnClickListener {
            // An empty cart only warns. In refund mode a confirmation comes first. Otherwise the
            // settle status is set to CASHIER_SETTLE before SettleDialog opens, so the dialog
            // already sees that status.
            if (cartAdapter.data.isNotEmpty()) {
                if (mNeedRefund)
                    requireActivity().showConfim("提示", "是否确认退款", RefundAction(this))
                else {
                    settleViewModel.setSettle(SettleStatus.CASHIER_SETTLE)
                    Logger.printer("operating", "进入结算界面")
                    val settleDialog = SettleDialog()
                    settleDialog.isCancelable = false
                    settleDialog.show(childFragmentManager, "结算")
                }
            } else activity?.showWarn(resources.getString(R.string.shopping_cart_empty))

        }

        // Marks only the tapped row as selected. It then opens the refund dialog in refund mode or
        // the single-item discount dialog otherwise, each with a refresh callback and a remove
        // callback. notifyDataSetChanged redraws the new selection.
        cartAdapter.setOnItemClickListener { adapter, view, position ->
            val item = cartAdapter.getItem(position)
            cartAdapter.data.forEachIndexed { index, goodsBean ->
                goodsBean.selected = index == position
            }
            if (mNeedRefund){
                RefundDiscountDialog(item).apply {
                    setCallback(RefreshCartAction(this@CartFragment1), RemoveCartGoodsAction(this@CartFragment1))
                }.show(childFragmentManager, "退货")
            }else {
                SingleDiscountDialog(item).apply {
                    setCallback(RefreshCartAction2(this@CartFragment1), RemoveCartGoodsAction2(this@CartFragment1))
                }.show(childFragmentManager, "单品折扣")
            }
            cartAdapter.notifyDataSetChanged()
        }

        // Plus runs a stock check only when Constants.isNegativeInventorySale accepts the barcode
        // and the screen is not in refund mode. Example: inventoryNum 3 and goodsNum 3 give 0, so
        // the add is refused; goodsNum 2 gives 1, so plus runs. A null inventoryNum is also
        // refused.
        cartAdapter.setOnItemChildClickListener { adapter, view, position ->
            cartAdapter.data.forEachIndexed { index, goodsBean ->
                goodsBean.selected = index == position
            }
            when (view.id) {
                R.id.plusBtn -> {
                    val cartGoodsBean = cartAdapter.getItem(position)
                    if (Constants.isNegativeInventorySale(cartGoodsBean.barCode) && !mNeedRefund) {
                        val inventoryNum = cartGoodsBean.inventoryNum
                        if (inventoryNum == null || BigDecimalUtil.sub(inventoryNum, cartGoodsBean.goodsNum) <= 0){
                            requireActivity().showError("商品库存不足")
                          return@setOnItemChildClickListener
                        } else {
                            cartViewModel.plus(cartGoodsBean)
                        }
                    } else{
                        cartViewModel.plus(cartAdapter.getItem(position))
                    }
                }
                R.id.reduceBtn -> {
                    // Reduce has no stock check.
                    cartViewModel.reduce(cartAdapter.getItem(position))
                }
            }
        }
        //取消订单
        mViewBinding.orderCancelBtn.setOnClickListener {
            // Cancelling clears the cart, logs the member out and hides the predicted amount.
            cartViewModel.removeAll()
            memberViewModel.logout()
            mViewBinding.predictAmountTv.visibility = View.GONE
        }

        //挂单
        mViewBinding.orderHangBtn.setOnClickListener {
            // A non-empty cart is hung with the current member, and then the member is logged out.
            // An empty cart opens HangOrderDialog instead.
            if (cartAdapter.data.isNotEmpty()) {
                cartViewModel.hangOrder(mMember)
                memberViewModel.logout()
            } else {
               val hangOrderDialog = HangOrderDialog()
                hangOrderDialog.show(childFragmentManager, "挂单")
            }
        }

        mViewBinding.memberLayer.setOnClickListener {
            memberViewModel.showMemberInfo(true)
        }
    }

    /**
     * When authMkv has NO_RECEIPT_REFUND set, the refund goes ahead with null. Otherwise the value
     * returned by ManagerLoginDialog is passed as the first argument. Both paths report through
     * resultCallback.
     */
    internal fun refund() {
        if (authMkv.decodeBool("NO_RECEIPT_REFUND")){
            cartViewModel.refund(null, resultCallback)
        }else {
            ManagerLoginDialog {
                cartViewModel.refund(it, resultCallback)
            }.apply {
                isCancelable = false
            }.show(childFragmentManager, "店长登录")
        }
    }

    /**
     * Loads the cart list into settleViewModel with initSettle and then pays with the scanned
     * code. payingResultCallback drives the loading popup, and showTipPlay is passed so the view
     * model can request voice tips.
     */
    private fun pay(payCode: String){
        cartAdapter.data.let {
            if (it.isEmpty()) {
                requireActivity().showWarn("购物车没有商品可结算")
            }
            Logger.printer("operating", "商品界面结算")
            settleViewModel.initSettle(it)
            settleViewModel.dianPay(null, payCode, true, payingResultCallback, ::showTipPlay)
        }
    }

    /**
     * Repeats the payment status query with the same callback. It is started from the "继续查询"
     * button in the error popup.
     */
    internal fun payNewStatusQuery(){
        settleViewModel.payNewStatusQuery(payingResultCallback)
    }

    /**
     * Tip 1 plays enter_pwd only if enter_pwd_reminder is on. Tip 2 plays network_err only if
     * network_err_reminder is on. Both flags default to false, and any other tip value plays
     * nothing.
     */
    private fun showTipPlay(tip: Int){
        if (tip == 1 && mKv.decodeBool("enter_pwd_reminder", false)){
            val mSoundUtil = SoundUtil(requireActivity())
            mSoundUtil.tipPlay(R.raw.enter_pwd)
        }else if (tip == 2 && mKv.decodeBool("network_err_reminder", false)){
            val mSoundUtil = SoundUtil(requireActivity())
            mSoundUtil.tipPlay(R.raw.network_err)
        }
    }

    /**
     * 支付过程中的加载框与结果提示
     */
    private val payingResultCallback = object : ResultCallback{
        // Shows the blocking popup when a payment step starts.
        override fun before() {
            payingLoading?.show()
        }

        // Closes the popup when the step ends.
        override fun after() {
            payingLoading?.dismiss()
        }

        @SuppressLint("SetTextI18n")
        override fun message(msg: String) {
           try {
               // A message containing "-" is progress text: "A-B" becomes setMessage("A", "B"),
               // and any parts after the second are ignored. A message without "-" is treated as
               // final, so the popup closes and a success toast shows. Exceptions are caught and
               // printed, for example from requireActivity after detachment.
               if (msg.contains("-")){
                   val dataList = msg.split("-")
                   if (payDialog != null){
                       payDialog?.setMessage(dataList[0], dataList[1])
                   }
               }else {
                   payingLoading?.dismiss()
                   requireActivity().showSuccess(msg)
               }
           }catch (e: Exception){
               e.printStackTrace()
           }
        }

        // The popup always closes first. With confirm true, the user can cancel or keep querying
        // through payNewStatusQuery. Otherwise the code and message go to the fragment's own
        // error(code, errMsg).
        override fun error(code: Int, errMsg: String, confirm: Boolean) {
            payingLoading?.dismiss()
            if (confirm) {
                XPopup.Builder(context)
                    .maxWidth(500)
                    .dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.tips), errMsg, "取消", "继续查询", { payNewStatusQuery() }, {}, false).show()
            }else {
                this@CartFragment1.error(code, errMsg)
            }
        }
    }

    /**
     * Fills the member group with the name, phone and card number.
     */
    private fun showMember(member: MemberBean) {
        mViewBinding.memberGroup.visibility = View.VISIBLE
        mViewBinding.memberNameTv.text = member.name
        mViewBinding.memberPhoneTv.text = getString(R.string.phone_str, member.phone)
        mViewBinding.memberCardNumTv.text = getString(R.string.cardNumStr2, member.cardNum)
    }

    /**
     * Hides the member group and tells memberViewModel to hide member info.
     */
    private fun hindMember() {
        mViewBinding.memberGroup.visibility = View.GONE
        memberViewModel.showMemberInfo(false)
    }

    /**
     * Registers the observers with the fragment itself as the lifecycle owner.
     */
    override fun callback() {
        cartViewModel.calEndCartData.observe(this){ data ->
            mViewBinding.searchView.setText("")
            cartAdapter.setList(data)
        }

        // Toggles the login and logout buttons and the member panel, then recomputes totals with
        // the new member, or null, and the current refund flag.
        memberViewModel.loginMemberData.observe(this) { member ->
            mMember = member
            if (member == null){
                mViewBinding.memberLoginBtn.visibility = View.VISIBLE
                mViewBinding.memberLoginOutBtn.visibility = View.GONE
                hindMember()
            }else {
                mViewBinding.memberLoginBtn.visibility = View.GONE
                mViewBinding.memberLoginOutBtn.visibility = View.VISIBLE
                mViewBinding.predictAmountTv.visibility = View.GONE
                showMember(member)
            }
            cartViewModel.calTotal(member, mNeedRefund)
        }

        //做法
        goodsViewModel.doWayGoodsData.observe(this) {
            GoodsDoWayDialog(it, AddGoodsToCartAction(this)).apply {
                isCancelable = false
            }.show(childFragmentManager, "做法")
        }
        // Switching mode empties the cart so items from the previous mode do not carry over. The
        // settle button is then restyled as refund or checkout.
        cartViewModel.noReceiptRefundData.observe(this){
            mNeedRefund = it
            cartViewModel.removeAll()
            mViewBinding.settleBtn.run {
                if (it){
                    background = resources.getDrawable(R.drawable.refund_btn_bg,null)
                    text = resources.getString(R.string.refund)
                }else {

                    background = resources.getDrawable(R.drawable.settle_btn_bg,null)
                    text = resources.getString(R.string.checkout)
                }
            }
        }

        // repeatOnLifecycle runs launchCallbacks each time the fragment reaches STARTED and
        // cancels it when the fragment stops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launchCallbacks(this@CartFragment1)
            }
        }

        // The amount shows only if it is above zero and a memberRole is stored. If no role is
        // stored, the view is left as it was. Zero or negative hides it.
        cartViewModel.predictAmountData.observe(this){
            if (it > 0){
                val memberRole = mKv.decodeParcelable("memberRole", MemberBean.MemberDisGoodsBean::class.java)
                memberRole?.let { memberRoleBean ->
                    mViewBinding.predictAmountTv.visibility = View.VISIBLE
                    mViewBinding.predictAmountTv.text = Html.fromHtml(getString(R.string.predict_amount_str, Constants.format(it), memberRoleBean.name))
                }
            }else {
                mViewBinding.predictAmountTv.visibility = View.GONE
            }
        }

        // After a successful payment the cart is cleared. If shopReminder is on (the default), a
        // spoken line built from first and second plays. third is passed to syncOrder, and the
        // member is logged out.
        settleViewModel.payResult.observe(this){
            //支付成功回调
            cartViewModel.removeAll()
            if (mKv.decodeBool("shopReminder", true)) {
                ttsUtils.speak("${it.first}收款${it.second}元")
            }
            mainViewModel.syncOrder(it.third)
            memberViewModel.logout()
        }
        // Exactly one result is added directly, and the LiveData is reset to null so the same
        // result is not delivered and added again later. Several results open SearchGoodsDialog.
        // Null or empty lists are ignored.
        goodsViewModel.searchGoodsListData.observe(this){
            if (!it.isNullOrEmpty()){
                if (it.size == 1){
                    addGoodsToCart(it[0])
                    goodsViewModel.searchGoodsListData.value = null
                }else {
                    SearchGoodsDialog(GoodsSelectHandler((this))).show(childFragmentManager, "搜索商品")
                }
            }
        }
    }

    /**
     * The checks run in order: recipe goods go to GoodsDoWayDialog, then spec goods go to
     * SpecGoodsDialog, and only then does the pricing method decide. WIDGET opens
     * ScaleGoodsDialog. CONVE and NUM build the cart item here. Any other pricing method adds
     * nothing.
     */
    internal fun addGoodsToCart(it: GoodsBean){
        if (it.openRecipe) {
            GoodsDoWayDialog(it) { cartGoodsBean ->
                cartViewModel.addGoodsToCart(cartGoodsBean, resultCallback)
            }.apply {
                isCancelable = false
            }.show(childFragmentManager, "做法")
        } else if (it.openSpecs) {
            SpecGoodsDialog(it) { cartGoodsBean ->
                cartViewModel.addGoodsToCart(cartGoodsBean, resultCallback)
            }.apply {
                isCancelable = false
            }.show(childFragmentManager, "多规格")
        } else {
            when (it.pricingMethod) {
                SpecType.WIDGET.id -> {
                    ScaleGoodsDialog(it).apply {
                        isCancelable = false
                    }.show(childFragmentManager, "称重")
                }
                SpecType.CONVE.id, SpecType.NUM.id -> {
                    // Copies the goods fields into a request bean. A null lowestPrice becomes 0.0.
                    val cartGoodsBean = CartGoodsBean(
                        goodsId = it.id,
                        goodsName = it.goodsName,
                        retailPrice = it.retailPrice,
                        vipPrice = it.vipPrice,
                        plusVipPrice = it.plusVipPrice,
                        inventoryNum = it.inventoryNum,
                        goodsImageUrl = it.goodsImageUrl,
                        lowestPrice = it.lowestPrice ?: 0.0,
                        barCode = it.barCode,
                        give = it.give,
                        openVipPrice = it.openVipPrice,
                        openPlusPrice = it.openPlusPrice,
                        bargaining = it.bargaining,
                        goodsCategoryId = it.goodsCategoryId,
                        purchasePrice = it.purchasePrice
                    )
                    //自由价格
                    if (cartGoodsBean.retailPrice == 0.0) {
                        // A retail price of 0.0 means the cashier types the price. Entering 0 is
                        // refused with a warning and nothing is added. Entering 12.5 sets
                        // retailPrice to 12.5 and then adds the item.
                        NumberInputDialog(cartGoodsBean) { price ->
                            /**
                             * 自由价格
                             */
                            if (price.toDouble() == 0.0) {
                                requireActivity().showWarn("价格不能是零")
                                return@NumberInputDialog
                            }

                            cartGoodsBean.retailPrice = price.toDouble()
                            cartViewModel.addGoodsToCart(cartGoodsBean, resultCallback)

                        }.apply {
                            isCancelable = false
                        }.show(childFragmentManager, "价格输入")
                    }
                    else {
                        // Fixed-price goods go straight into the cart.
                        cartViewModel.addGoodsToCart(cartGoodsBean, resultCallback)
                    }
                }
                else -> {}
            }
        }
    }

}
