/*
 * Runs the main cashier screen. init shows the shop page, starts the background services, opens a
 * customer-facing display and starts the goods and order download. addListener wires the side menu
 * and toolbar buttons, and callback binds view-model data to the header, network icon, weight text
 * and customer display. State is shared through keyed values in mKv: open_ticket, offLines_sales,
 * digits and the login fields. downloadToast is also shared: getGoods shows it and the
 * downloadFinish collector cancels it. Push messages arrive over EventBus on the main thread, and
 * onDestroy releases the printer, scale, display, EventBus registration and background work.
 */
package com.zalsano.retail.view

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkManager
import com.blankj.utilcode.util.DeviceUtils
import com.hjq.xtoast.XToast
import com.jakewharton.rxbinding4.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsano.general.base.BaseActivity
import com.zalsano.general.enums.Device
import com.zalsano.general.jpush.EventMessage
import com.zalsano.general.jpush.PushMsgBean
import com.zalsano.general.server.RabbitMqService
import com.zalsano.general.server.UsbService
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.TTSUtils
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.utils.Unified
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.R
import com.zalsano.retail.databinding.ActivityMainBinding
import com.zalsano.retail.service.UpgradeService
import com.zalsano.retail.utils.printer.LabelPrinter
import com.zalsano.retail.utils.scale.DaHuaScale
import com.zalsano.retail.view.dialog.OffLineSalesDialog
import com.zalsano.retail.view.differentScreen.DifferentDisplay
import com.zalsano.retail.view.differentScreen.K2miniADDisplay
import com.zalsano.retail.view.fragment.DetailsFragment
import com.zalsano.retail.view.fragment.DrpFragment
import com.zalsano.retail.view.fragment.HandoverFragment
import com.zalsano.retail.view.fragment.OnlineFragment
import com.zalsano.retail.view.fragment.SettingFragment
import com.zalsano.retail.view.fragment.shop.ShopMainFragment
import com.zalsano.retail.viewmodel.ActivitiesViewModel
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.GoodsViewModel
import com.zalsano.retail.viewmodel.MainViewModel
import com.zalsano.retail.viewmodel.MemberViewModel
import com.zalsano.retail.viewmodel.OffLineSalesViewModel
import com.zalsano.retail.viewmodel.ScaleGoodsViewModel
import com.zalsano.retail.viewmodel.SettleViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<ActivityMainBinding>() {

    val mainViewModel by viewModels<MainViewModel>()
    val goodsViewModel by viewModels<GoodsViewModel>()
    val cartViewModel by viewModels<CartViewModel>()
    private val offLineSalesViewModel by viewModels<OffLineSalesViewModel>()
    private val activitiesViewModel by viewModels<ActivitiesViewModel>()
    private val memberViewModel by viewModels<MemberViewModel>()
    private val settleViewModel by viewModels<SettleViewModel>()
    private val scaleGoodsViewModel by viewModels<ScaleGoodsViewModel>()
    /**
     * Set each time getGoods runs and cancelled when goodsViewModel.downloadFinish emits. A newer
     * download overwrites the reference, so only the latest toast is cancelled from here.
     */
    var downloadToast: XToast<XToast<*>>? = null
    private val ttsUtils by lazy { TTSUtils(this) }
    private var settleDialog: BasePopupView? = null
    /**
     * Only one of presentation and k2ADPresentation is assigned, chosen by device model in
     * differentShow. The cart and member updates below go through presentation, so on a K2_MINI
     * those calls do nothing.
     */
    private var presentation: DifferentDisplay? = null
    private var k2ADPresentation: K2miniADDisplay? = null

    override fun init() {
        // Registers with EventBus before the first fragment and the services start, so push events
        // posted from then on reach eventMeg. onDestroy removes the registration.
        LabelPrinter.getInstance().init(this)
        EventBus.getDefault().register(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_frame, ShopMainFragment())
            .apply {
                // The RabbitMqService start is gated on API 24 (N) or later, while UsbService and
                // UpgradeService below start on every version. It runs inside apply, before commit
                // is called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    startService(Intent(this@MainActivity, RabbitMqService::class.java))
                }
                // Restores both toggle states from mKv. The ticket switch defaults to selected
                // (true) and offline sales default to off (false).
                mViewBinding.ticketSwitch.isSelected = mKv.decodeBool("open_ticket", true)
                mViewBinding.netSalesBtn.isSelected = mKv.decodeBool("offLines_sales", false)
            }.commit()
        differentShow()
        startService(Intent(this, UsbService::class.java))
        startService(Intent(this, UpgradeService::class.java))
        Printer.init(this@MainActivity)
        download()
        mainViewModel.heartDetect()
        mainViewModel.getCurrentCashier()
        scaleGoodsViewModel.getScaleWidget(this)
    }

    private fun download() {
        // In offline-sales mode nothing is fetched from the network at startup, including the
        // goods download and the order sync. The "Update goods" button can still call
        // getGoods(true) directly.
        if (mKv.decodeBool("offLines_sales", false)) return
        getGoods(false)
        mainViewModel.syncOrder()
    }

    private fun getGoods(downloadFlag: Boolean) {
        // Builds a centred, dimmed (0.5) toast that ignores outside touches, so the screen is
        // blocked while data loads. It stays until the downloadFinish collector in callback
        // cancels it.
        val toast = XToast<XToast<*>>(this)
        toast.setContentView(R.layout.toast_layout)
        toast.setGravity(Gravity.CENTER)
        toast.setDuration(0)
        toast.setOutsideTouchable(false)
        toast.setBackgroundDimAmount(0.5F)
        toast.setText(R.id.tipText, resources.getString(R.string.updating))
        downloadToast = toast
        toast.show()
        // The category and goods-file requests share the result callback from getResultCallback.
        // The startup path passes downloadFlag false, and the manual download button passes true.
        goodsViewModel.getGoodsCateByNet(getResultCallback())
        goodsViewModel.getGoodsFile(downloadFlag, getResultCallback())
        activitiesViewModel.getActivities()
        mainViewModel.shopConfigInfo()
        goodsViewModel.getSupplier()
        goodsViewModel.getGoodsCategory()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Acts only on key-up, so a held Ctrl+M opens the backend once per release. Returning true
        // consumes the event. Every other key, and M without Ctrl, goes to the default handling.
        if (event.action == KeyEvent.ACTION_UP) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_M -> {
                    if (event.isCtrlPressed) {
                        enterBackground()
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun differentShow() {
        val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // Only displays in the presentation category are considered, and the first one found is
        // used. With no such display, neither presentation field is set.
        val displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        if (displays.isNotEmpty()) {
            val presentationDisplay = displays[0]
            // The choice compares DeviceUtils.getModel() with the enum name K2_MINI exactly. A
            // K2_MINI gets the ad display, and any other model gets the cart display.
            if(DeviceUtils.getModel()==Device.K2_MINI.name)
                k2ADPresentation = K2miniADDisplay(this, presentationDisplay).apply { show() }
            else
                presentation = DifferentDisplay(this, presentationDisplay).apply { show() }
        }
    }

    override fun addListener() {
        // Emits immediately and then once per second on the main thread, asking mainViewModel to
        // measure network speed. The results come back through speedData in callback.
        Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mainViewModel.netSpeed()
            }

        // Each check builds a new fragment instance and replaces main_frame. commitNow applies the
        // change synchronously. Each page switch is written to the "operating" log with a page
        // label.
        mViewBinding.menuRg.setOnCheckedChangeListener { _, i ->
            supportFragmentManager.beginTransaction().apply {
                when (i) {
                    R.id.ordersRb -> {
                        replace(R.id.main_frame, ShopMainFragment())
                        Logger.printer("operating", "收银页面")
                    }

                    R.id.detailsRb -> {
                        replace(R.id.main_frame, DetailsFragment())
                        Logger.printer("operating", "流水页面")
                    }

                    R.id.crmRb ->  {
                        replace(R.id.main_frame, DrpFragment())
                        Logger.printer("operating", "进销存页面")
                    }

                    R.id.onlineRb -> {
                        replace(R.id.main_frame, OnlineFragment())
                        // Opening the online page clears the new-order badge that eventMeg sets.
                        mViewBinding.onlineMsgTip.isVisible = false
                        Logger.printer("operating", "商城页面")
                    }

                    R.id.settingRb
                        -> {
                        replace(R.id.main_frame, SettingFragment())
                        Logger.printer("operating", "设置页面")
                    }

                    R.id.shiftRb -> {
                        replace(R.id.main_frame, HandoverFragment())
                        Logger.printer("operating", "交班页面")
                    }
                }
            }.commitNow()
        }

        mViewBinding.ticketSwitch.setOnClickListener {
            mViewBinding.ticketSwitch.isSelected = !mViewBinding.ticketSwitch.isSelected
        }

        // throttleFirst acts on the first click in each 10-second window and drops the rest. Two
        // taps 4 s apart start only one getGoods(true).
        mViewBinding.goodsDownloadBtn.clicks().throttleFirst(10, TimeUnit.SECONDS).subscribe {
            getGoods(true)
        }

        mViewBinding.cashBox.setOnClickListener {
            Printer.openCashBox()
        }

        // Flips the stored open_ticket value, saves it, and then shows the new state on the
        // switch. This keeps the switch and mKv in step across restarts.
        mViewBinding.ticketSwitch.setOnClickListener {
            val decodeBool = mKv.decodeBool("open_ticket", true)
            mKv.encode("open_ticket", !decodeBool)
            mViewBinding.ticketSwitch.isSelected = !decodeBool
        }

        mViewBinding.netSalesBtn.setOnClickListener {
            // When not in offline mode, shows a dialog the user cannot cancel for switching
            // offline. When already offline, a confirm dialog switches back online, opens
            // LoginActivity and finishes this screen.
            if (!Unified.isOffSales()) {
                OffLineSalesDialog().apply {
                    isCancelable = false
                    show(supportFragmentManager, "离线销售")
                }
            } else {
                XPopup.Builder(this).maxWidth(400)
                    .asConfirm(
                        resources.getString(R.string.tips),
                        resources.getString(R.string.connection_sales_tips)
                    ) {
                        offLineSalesViewModel.changeToOffLineScales(false)
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }.show()
            }
        }

        mViewBinding.refundBtn.setOnClickListener {
            cartViewModel.setRefund()
        }

        mViewBinding.enterBgBtn.setOnClickListener {
            enterBackground()
        }

        // Clicking the online tab also hides the badge, at most once every 3 seconds. The menu
        // listener above clears it on every check as well.
        mViewBinding.onlineRb.clicks().throttleFirst(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                mViewBinding.onlineMsgTip.isVisible = false
            }
    }

    override fun callback() {
        lifecycleScope.launch {
            // The three collectors run only while the activity is at least STARTED. They are
            // cancelled on stop and restarted on start. Each has its own launch because collect
            // suspends until its flow ends and would otherwise hold back the next one.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainViewModel.loggedCashier.collect {
                        mViewBinding.shopNameTv.text = it.storeName
                        mViewBinding.cashierNameTv.text =
                            getString(R.string.cashier, it.name)
                        mViewBinding.merchantNameTv.text =
                            getString(
                                R.string.merchant_name_str,
                                it.merchantName,
                                it.merchantNo
                            )
                        mViewBinding.validTimeTv.text =
                            getString(R.string.valid_time_str, it.pwdInactiveDate)
                    }
                }

                launch {
                    cartViewModel.calculationEndResult.collect {
                        presentation?.refresh(it)
                    }
                }

                launch {
                    goodsViewModel.downloadFinish.collect {
                        // The toast is cancelled on every emission. An empty string is treated as
                        // success, and any other text is shown as an error toast.
                        downloadToast?.cancel()
                        if (it.isNotEmpty()) {
                            ToastUtil.showError(this@MainActivity, it)
                        }
                    }
                }
            }
        }

        cartViewModel.calEndCartData.observe(this) {
            // Also guarded by model, so on a K2_MINI the cart list is never pushed to the display.
            if (DeviceUtils.getModel()!=Device.K2_MINI.name)
                presentation?.cartGoods(it)
        }

        mainViewModel.speedData.observe(this) {
            // Expects netStatus and avgTime to be non-null. An offline status shows level 1.
            // Otherwise avgTime picks the level: 250 gives 2, 150 gives 3, and 80 gives 5.
            if (!it.netStatus!!) {
                mViewBinding.netStatusIv.setImageLevel(1)
                return@observe
            }
            if (it.avgTime!! > 200) {
                mViewBinding.netStatusIv.setImageLevel(2)
            } else if (it.avgTime!! > 100) {
                mViewBinding.netStatusIv.setImageLevel(3)
            } else {
                mViewBinding.netStatusIv.setImageLevel(5)
            }
        }

        memberViewModel.loginMemberData.observe(this) {
            presentation?.setMemberInfo(it)
        }

        offLineSalesViewModel.offLineSalesData.observe(this) {
            // Persists the offline flag under the key that init and download read, so the mode
            // survives a restart.
            mKv.encode("offLines_sales", it)
            mViewBinding.netSalesBtn.isSelected = it
        }

        cartViewModel.noReceiptRefundData.observe(this) {
            mViewBinding.refundBtn.isSelected = it
        }

        scaleGoodsViewModel.widgetData.observe(this) {
            var weight = it
            // The digit count comes from the string stored under "digits", defaulting to "3". An
            // empty stored value skips formatting and shows the raw weight. A non-numeric value
            // makes toInt throw.
            val format: String = mKv.decodeString("digits", "3") ?: "3"
            if (format.isNotEmpty()) {
                val digits = format.toInt()
                weight = Constants.format(weight.toDouble(), digits)
            }
            mViewBinding.netWeightTv.text = "净重：$weight KG"
        }

        settleViewModel.payResult.observe(this) {
            ToastUtil.showSuccess(this, getString(R.string.pay_success))
        }
    }

    private fun enterBackground() {
        // Builds a relative /login path from the stored account, password and merchant number,
        // with empty strings for any missing value.
        val url =
            "/login?username=${
                mKv.decodeString(
                    "login_account",
                    ""
                )
            }&password=${mKv.decodeString("login_pwd", "")}&merchantNo=${
                mKv.decodeString(
                    "merchantNo",
                    ""
                )
            }"

        // The path is first opened as an absolute address in an external viewer. If starting that
        // activity throws, the relative path is passed to WebActivity instead.
        try {
            val uri = Uri.parse("https://www.shop-backend.example$url")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", url))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMeg(message: EventMessage) {
        when (message.type) {
            // New-order, take-out and refund messages all speak a prompt and show the online
            // badge. The badge stays visible until the online tab is opened.
            PushMsgBean.NEW_ORDER.type -> {
                ttsUtils.speak("你有新的商城订单请及时处理")
                mViewBinding.onlineMsgTip.isVisible = true
            }

            PushMsgBean.TAKE_OUT.type -> {
                ttsUtils.speak("你有新的外卖订单请及时处理")
                mViewBinding.onlineMsgTip.isVisible = true
            }

            PushMsgBean.ONLINE_ORDER_REFUND.type -> {
                ttsUtils.speak("有申请退款订单")
                mViewBinding.onlineMsgTip.isVisible = true
            }

            PushMsgBean.ACTIVITY.type -> {
                activitiesViewModel.getActivities()
            }

            // Update and add both reload categories before touching the goods, and only when the
            // message carries an id. A delete with a null message is ignored in the same way.
            PushMsgBean.UPDATE_GOODS.type -> {
                if (message.msg != null) {
                    goodsViewModel.getGoodsCateByNet(getResultCallback())
                    goodsViewModel.getGoodsById(message.msg!!)
                }
            }

            PushMsgBean.DELETE_GOODS.type -> {
                if (message.msg != null) {
                    goodsViewModel.deleteGoods(message.msg!!)
                }
            }

            PushMsgBean.ADD_GOODS.type -> {
                if (message.msg != null) {
                    goodsViewModel.getGoodsCateByNet(getResultCallback())
                    goodsViewModel.addGoods(message.msg!!)
                }
            }

            // Reloads shop configuration when the cash-digit setting changes.
            PushMsgBean.CASH_DIGITS.type -> mainViewModel.shopConfigInfo()

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Printer.onDestroy(this)
        EventBus.getDefault().unregister(this)
        DaHuaScale.getInstance().close()
        presentation?.dismiss()
        // cancelAllWork cancels every unfinished WorkManager request of the app, not only the ones
        // started from this screen.
        WorkManager.getInstance(this).cancelAllWork()
        ttsUtils.release()
    }

    override fun getViewBinding() = ActivityMainBinding::class.java
    /**
     * Back presses do nothing, so this screen can only be left by the explicit flows such as
     * switching to online mode.
     */
    override fun onBackPressed() {}
}
