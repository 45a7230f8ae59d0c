/*
 * Runs a customer-facing checkout on a secondary display, with code lookup, a cart list, member
 * login through an on-screen keyboard and a settle panel offering barcode or face payment under a
 * 90-step countdown. Every view model comes from the hosting MainActivity, so the presentation
 * shares cart, member, settle, goods and face-pay state with that activity. User input flows into
 * those view models, and LiveData observers and coroutine collectors push settle totals, member
 * state and cart data back into the views. onCreate must bind the views before init, addListener
 * and callback run, and dismiss undoes what callback registered.
 */
package com.zalsano.retail.view.differentScreen

import android.app.Presentation
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.InputType.TYPE_NULL
import android.view.Display
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alipay.zoloz.smile2pay.Zoloz
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.zalsano.general.enums.FlowAction
import com.zalsano.general.enums.KeyType
import com.zalsano.general.enums.PaySence
import com.zalsano.general.enums.SettleStatus
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.request.SettleReq
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.utils.CommonUtils
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.SoundUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DiaplayK2miniBinding
import com.zalsano.retail.view.MainActivity
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.FacePayViewModel
import com.zalsano.retail.viewmodel.GoodsViewModel
import com.zalsano.retail.viewmodel.MemberViewModel
import com.zalsano.retail.viewmodel.SettleViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * mContext must be a MainActivity, because the view-model delegates and every lifecycleScope use
 * cast it and would throw ClassCastException otherwise.
 */
class K2miniDisplay(
    internal val mContext: Context, display: Display
) : Presentation(mContext, display, R.style.Theme_NewRetail) {
    lateinit var mViewBinding: DiaplayK2miniBinding
    lateinit var mAdapter: BaseQuickAdapter<CartGoodsBean, BaseViewHolder>
    /**
     * Null until init runs; face pay only reaches getMetaInfo when this is set.
     */
    var mZoloz: Zoloz? = null
    /**
     * Handle of the running settle countdown; countdown() checks isActive on it so a second settle
     * tap does not start a parallel timer.
     */
    private var countdownJob: Job? = null
    private var collectorsJob: Job? = null
    private var cartJob: Job? = null
    /**
     * The observer instances are kept because they are registered against the activity's
     * lifecycle, not this presentation's, so dismiss has to remove these exact objects.
     */
    private var settleObserver: Observer<SettleReq?>? = null
    private var loginObserver: Observer<MemberBean?>? = null
    /**
     * The binding is assigned first because init, addListener and callback all read the lateinit
     * mViewBinding, and init must also set mAdapter before addListener wires its click listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DiaplayK2miniBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        init()
        addListener()
        callback()
    }

    /**
     * Each delegate resolves lazily from the activity's ViewModelStore, so the instances are the
     * same ones the activity and anything else in it use.
     */
    internal val cartViewModel by (mContext as MainActivity).viewModels<CartViewModel>()
    internal val memberViewModel by (mContext as MainActivity).viewModels<MemberViewModel>()
    internal val settleViewModel by (mContext as MainActivity).viewModels<SettleViewModel>()
    private val goodsViewModel by (mContext as MainActivity).viewModels<GoodsViewModel>()
    internal val facePayViewModel by (mContext as MainActivity).viewModels<FacePayViewModel>()
    /**
     * Only read for merchantId when face pay is chosen.
     */
    private val mKv: MMKV by lazy { MMKV.defaultMMKV() }
    /**
     * Stops the settle countdown so its callbacks do not keep updating views or settle state after
     * the presentation is gone, nor do its collectors (a later screen pays with collectors of its own).
     */
    override fun dismiss() {
        countdownJob?.cancel()
        collectorsJob?.cancel()
        cartJob?.cancel()
        settleObserver?.let { settleViewModel.settleData.removeObserver(it) }
        loginObserver?.let { memberViewModel.loginMemberData.removeObserver(it) }
        super.dismiss()
    }

    internal fun init() {
        // Each row shows just the goods name; the row's addBtn is wired for child clicks in
        // addListener.
        mAdapter = object : BaseQuickAdapter<CartGoodsBean, BaseViewHolder>(R.layout.item_cart_goods) {
            override fun convert(holder: BaseViewHolder, item: CartGoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
            }
        }
        mViewBinding.cartRv.adapter = mAdapter
        mZoloz = Zoloz.getInstance(context)
        // TYPE_NULL stops a soft input method from opening for the field, so its text comes only
        // from key events.
        mViewBinding.searchView.inputType = TYPE_NULL
    }

    private fun addListener() {
        // Only the first editor action in each 1-second window passes, so a repeated enter within
        // that second is dropped.
        mViewBinding.searchView.editorActions().throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { code: Int? ->
                val pcode = mViewBinding.searchView.text.toString().trim { it <= ' ' }
                // Blank input skips the lookup; otherwise the field is cleared after the request
                // so the next code starts empty.
                if (pcode.isNotEmpty()) {
                    goodsViewModel.getGoodsByScan(pcode, object : ResultCallback {
                        override fun before() {
                        }

                        override fun after() {
                        }

                        override fun error(code: Int, errMsg: String, confirm: Boolean) {
                            Logger.d(errMsg)
                        }

                        override fun message(msg: String) {
                        }
                    })
                    mViewBinding.searchView.setText("")
                }
                Logger.d("最终: $pcode")
            }
        // Cancelling marks the settle as SELF_CANCEL, then giveUp empties the cart and logs the
        // member out.
        mViewBinding.cancelPayBtn.setOnClickListener {
            settleViewModel.setSettle(SettleStatus.SELF_CANCEL)
            giveUp()
        }
        // Registering addBtn is what makes the child-click listener below receive its clicks.
        mAdapter.addChildClickViewIds(R.id.addBtn)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.addBtn) {
                //副屏幕可以点击添加依然
                cartViewModel.plus(mAdapter.getItem(position))
            }
        }
        // The on-screen keyboard is bound to the account field so its keys type into it.
        mViewBinding.memberBtn.setOnClickListener {
            mViewBinding.memberLoginLayout.visibility = View.VISIBLE
            mViewBinding.memberLayout.memberAccountEt.requestFocus()
            mViewBinding.memberLayout.keyBoardView.setInputView(mViewBinding.memberLayout.memberAccountEt)
        }
        // Closing discards the typed account and gives focus back to the code field.
        mViewBinding.memberLayout.closeBtn.setOnClickListener {
            mViewBinding.memberLayout.memberAccountEt.setText("")
            mViewBinding.memberLoginLayout.visibility = View.GONE
            mViewBinding.searchView.isEnabled = true
            mViewBinding.searchView.requestFocus()
        }
        mViewBinding.memberLogoutBtn.setOnClickListener { memberViewModel.logout() }
        mViewBinding.memberLayout.keyBoardView.setClickListener { keyType: KeyType ->
            when (keyType) {
                KeyType.CONFIRM -> {
                    // The account is trimmed, so an all-space entry counts as empty and sends no
                    // query.
                    val memberAccount =
                        mViewBinding.memberLayout.memberAccountEt.text.toString().trim { it <= ' ' }
                    if (memberAccount.isNotEmpty()) {
                        //查询会员
                        mViewBinding.loading.visibility = View.VISIBLE
                        // Only the account is passed, as the third argument. Nothing here reads a
                        // returned member; the member views change only through the
                        // loginMemberData observer in callback(), and after() hides the loading
                        // overlay shown just above.
                        memberViewModel.memberQuery(MemberBeanReq(null, null, memberAccount), object : ResultCallback {
                            override fun before() {
                            }

                            override fun after() {
                                setLoading(isShow = false)
                            }

                            override fun error(code: Int, errMsg: String, confirm: Boolean) {
                                Logger.d(errMsg)
                            }

                            override fun message(msg: String) {
                            }
                        })
                    }
                }

                else -> {}
            }
        }
        // Settling needs at least one cart row; the code field is disabled while the panel is open
        // and countdown() does nothing if a timer is already active.
        mViewBinding.settleBtn.setOnClickListener {
            if (mAdapter.data.isNotEmpty()) {
                settleViewModel.initSettle(mAdapter.data)
                mViewBinding.settleLayout.visibility = View.VISIBLE
                mViewBinding.searchView.isEnabled = false
                countdown()
            }
        }
        // This does not hide settleLayout itself. In the shown code, the countdown's EXC_FINISH
        // and FINISH branches are the only places that hide it.
        mViewBinding.incluedSettle.closeBtn.setOnClickListener {
            mViewBinding.searchView.isEnabled = true
            mViewBinding.searchView.requestFocus()
            countdownJob?.cancel()
        }
        // Unlike closeBtn, this also clears the cart and logs the member out.
        mViewBinding.incluedSettle.shutDownTv.setOnClickListener {
            countdownJob?.cancel()
            giveUp()
            mViewBinding.searchView.isEnabled = true
            mViewBinding.searchView.requestFocus()
        }

        // RxBinding's checkedChanges also emits the current id, -1 when nothing is checked, and
        // clearCheck in countdown() emits -1 as well; -1 matches neither branch, and changes
        // within 2 seconds of an accepted one are dropped.
        mViewBinding.incluedSettle.payTypeRg.checkedChanges().throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { radioId: Int ->
                when (radioId) {
                    R.id.codePayBtn -> {
                        SoundUtil(mContext).tipPlay(R.raw.scan_pay_code_tip)
                        settleViewModel.setPayScene(PaySence.BARCODE)
                        mViewBinding.incluedSettle.codePayEt.requestFocus()
                    }

                    R.id.facePayBtn -> {
                        settleViewModel.setPayScene(PaySence.FACE)
                        // A missing merchantId is sent as an empty string, and only a non-empty
                        // metaInfo goes on to getAlipayAuth.
                        mZoloz?.getMetaInfo(
                            mapOf(
                                "merchantId" to mKv.decodeString("merchantId", ""),
                                "deviceNum" to Constants.deviceUniqueId
                            )
                        ) { metaInfo, _ ->
                            if (metaInfo.isNotEmpty()) {
                                facePayViewModel.getAlipayAuth(metaInfo)
                                Logger.d(metaInfo.toString())
                            }
                        }
                    }
                }
            }
        // A code is paid only when it is non-empty and Constants.isPayCode accepts it; either way
        // the field is cleared so the next scan starts fresh, and enters within 3 seconds of an
        // accepted one are ignored.
        mViewBinding.incluedSettle.codePayEt.editorActions()
            .throttleFirst(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { code: Int? ->
                Logger.d(code.toString())
                val codePay =
                    mViewBinding.incluedSettle.codePayEt.text.toString().trim { it <= ' ' }
                if (codePay.isNotEmpty() && Constants.isPayCode(codePay)) {
                    pay(codePay)
                } else {
                    // The first callback shows the warning and the FINISH callback hides it, the
                    // same three-callback shape used by pay() and setMsg().
                    CommonUtils.countdown(2,
                        Dispatchers.Main,
                        (mContext as MainActivity).lifecycleScope,
                        { setToast("扫描的条码有误,重新扫描", isShow = true) },
                        { },
                        { flowAction: FlowAction ->
                            if (flowAction == FlowAction.FINISH) setToast(isShow = false)
                        })
                }
                mViewBinding.incluedSettle.codePayEt.setText("")
                Logger.d("最终: $codePay")
            }

    }

    /**
     * dianPay gets null as its first argument, the scanned code and true. The loading overlay is
     * shown in before() and hidden in after() and error(), so a failure also clears it before the
     * 3-step error toast appears.
     */
    internal fun pay(payCode: String) {
        settleViewModel.dianPay(null, payCode, true, object : ResultCallback {
            override fun before() {
                setLoading("支付中...", true)
            }

            override fun after() {
                setLoading(isShow = false)
            }

            override fun error(code: Int, errMsg: String, confirm: Boolean) {
                setLoading(isShow = false)
                CommonUtils.countdown(3,
                    Dispatchers.Main,
                    (mContext as MainActivity).lifecycleScope,
                    { setToast(errMsg, isShow = true) },
                    { },
                    { flowAction: FlowAction ->
                        if (flowAction == FlowAction.FINISH) setToast(isShow = false)
                    })
            }

            override fun message(msg: String) {

            }

        }) { }
    }

    /**
     * Hiding with only isShow = false also resets the title to "" and the icon to warn_icon, so
     * the next show starts from those defaults.
     */
    internal fun setToast(
        msg: String = "", @DrawableRes icon: Int = R.mipmap.warn_icon, isShow: Boolean
    ) {
        mViewBinding.toastTitle.text = msg
        mViewBinding.toastIcon.setBackgroundResource(icon)
        mViewBinding.toast.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 刷脸结果提示，3 秒后隐藏
     */
    internal fun setMsg(msg: String) {
        // The same show-then-hide toast as the barcode error, built from named callback objects
        // that receive this presentation.
        CommonUtils.countdown(3, Dispatchers.Main, (mContext as MainActivity).lifecycleScope,
            PayErrorToast(this, msg), PayErrorNoop, PayErrorFlowAction(this))
    }

    /**
     * 查询到的会员登录到收银台
     */
    internal suspend fun showMember(member: MemberBean?) =
        K2miniDisplayMemberLoginCollector<MemberBean>(this).emit(member)

    /**
     * Hiding with only isShow = false clears the title too.
     */
    internal fun setLoading(title: String = "", isShow: Boolean) {
        mViewBinding.loadTitle.text = title
        mViewBinding.loading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The start callback marks the settle as SELF_SETTLE, and each tick writes the remaining count
     * into close_time_str on shutDownTv.
     */
    private fun countdown() {
        if (countdownJob?.isActive == true) {
            return
        }
        countdownJob = CommonUtils.countdown(
            90,
            Dispatchers.Main,
            (mContext as MainActivity).lifecycleScope,
            {
                Logger.d("开始")
                settleViewModel.setSettle(SettleStatus.SELF_SETTLE)
            },
            { msg: String ->
                mViewBinding.incluedSettle.shutDownTv.text =
                    context.getString(R.string.close_time_str, msg)
            }) { flowAction: FlowAction ->
            when (flowAction) {
                FlowAction.EXC_FINISH -> mViewBinding.settleLayout.visibility = View.GONE
                // FINISH hides the settle panel, clears the cart and logs the member out via giveUp.
                // EXC_FINISH only hides the settle panel.
                FlowAction.FINISH -> {
                    mViewBinding.settleLayout.visibility = View.GONE
                    mViewBinding.searchView.isEnabled = true
                    mViewBinding.searchView.requestFocus()
                    giveUp()
                }
                else -> {}
            }
            // These run for every flow action, including the ones neither branch handles, so the
            // payment choice is cleared and settleData becomes null whenever the callback fires.
            mViewBinding.incluedSettle.payTypeRg.clearCheck()
            settleViewModel.setSettle(null)
            Logger.d("完成")
        }
    }

    /**
     * Used by the cancel button, the shutdown text and the countdown's FINISH branch.
     */
    private fun giveUp() {
        cartViewModel.removeAll()
        memberViewModel.logout()
    }

    /**
     * All collectors and observers here are tied to the activity's lifecycle and are released
     * when this presentation is dismissed.
     */
    private fun callback() {
        // repeatOnLifecycle(STARTED) cancels both collectors when the activity drops below STARTED
        // and restarts them when it returns; collectCalculationResult is launched as a child so it
        // runs alongside collectCartData.
        cartJob = (mContext as MainActivity).lifecycleScope.launch {
            (mContext as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectCalculationResult() }
                collectCartData()
            }
        }
        // Unlike cartJob, this collector is not wrapped in repeatOnLifecycle, so it keeps running
        // until the activity scope ends or dismiss cancels it.
        collectorsJob = (mContext as MainActivity).lifecycleScope.launch { startCollectors(this@K2miniDisplay) }
        settleViewModel.settleData.observe(mContext as LifecycleOwner, Observer<SettleReq?> { settle: SettleReq? ->
            if (settle != null) {
                mViewBinding.incluedSettle.moneyTv.text = Constants.format(settle.amountReceived)
                mViewBinding.incluedSettle.totalNumTv.text =
                    mContext.getString(R.string.total_num_str, settle.goodsNum.toString())
                mViewBinding.incluedSettle.totalAmountTv.text =
                    mContext.getString(R.string.price_str, Constants.format(settle.allPrice))
                mViewBinding.incluedSettle.disAmountTv.text = mContext.getString(
                    R.string.dis_amount_str,
                    Constants.format(
                        settle.itemDisAmount
                    )
                )
                // Assigning STRIKE_THRU_TEXT_FLAG replaces the view's other paint flags, which is
                // why anti-aliasing is set again on the next line.
                mViewBinding.incluedSettle.totalAmountTv.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG //中划线
                mViewBinding.incluedSettle.totalAmountTv.paint.isAntiAlias = true // 抗锯齿
                mViewBinding.incluedSettle.disAmountTv.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG //中划线
                mViewBinding.incluedSettle.disAmountTv.paint.isAntiAlias = true // 抗锯齿
            }
        }.also { settleObserver = it })
        memberViewModel.loginMemberData.observe(mContext as LifecycleOwner, Observer<MemberBean?> { member: MemberBean? ->
            if (member == null) {
                mViewBinding.memberBtn.visibility = View.VISIBLE
                mViewBinding.memberInfoGroup.visibility = View.GONE
            } else {
                mViewBinding.memberBtn.visibility = View.GONE
                mViewBinding.memberInfoGroup.visibility = View.VISIBLE
                mViewBinding.memberNameTv.text = member.name
                mViewBinding.memberCardNumTv.text =
                    context.getString(R.string.cardNumStr2, member.cardNum)
            }
        }.also { loginObserver = it })
    }
}
