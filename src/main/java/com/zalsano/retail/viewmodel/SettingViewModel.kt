/*
 * Reads and writes shop settings in the key-value store mKv: the receipt template, reminder
 * switches and the system config flags. loadSystemConfig posts the flags as a positional list to
 * systemConfig, and setSystemConfig writes them back without posting anything, so the screen must
 * reload to see changes. The receipt print test and the online order reminder status go through a
 * SettingRepository that is built lazily on the IO dispatcher.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.OnlineOrderRemindBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.Result
import com.zalsano.retail.repository.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {
    val systemConfig = MutableLiveData<ArrayList<Any>>()
    val receiptData = MutableLiveData<ReceiptBean>()
    /**
     * Built lazily, so the repository exists only once receiptPrint or remindStatus first needs
     * it.
     */
    private val settingRepository: SettingRepository by lazy {
        SettingRepository(Dispatchers.IO)
    }


    /**
     * 保存小票
     */
    fun saveReceipt(receipt: ReceiptBean) {
        mKv.encode("receipt", receipt)
    }

    fun getReceipt() {
        // Uses value rather than postValue, so this must be called on the main thread.
        receiptData.value = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
    }

    fun saveReminder(
        orderReminder: Boolean,
        onlinePrint: Boolean,
        enterPwd: Boolean,
        networkErr: Boolean
    ) {
        // Each switch goes under its own key; no LiveData is updated, so observers keep their old
        // values until they read again.
        mKv.encode("shopReminder", orderReminder)
        mKv.encode("ONLINE_ORDER_PRINT", onlinePrint)
        mKv.encode("enter_pwd_reminder", enterPwd)
        mKv.encode("network_err_reminder", networkErr)
    }

    /**
     * 从本地获取系统设置配置
     */
    fun loadSystemConfig() {
        val goodsMergeFlag = mKv.decodeBool("goodsMerge", true)
        val orderNet = mKv.decodeBool("orderNet", false)
        val identifyPayCode = mKv.decodeBool("IDENTIFY_PAY_CODE", false)
        val moreThanPriceSale = mKv.decodeBool("moreThanPriceSale", false)
        val quickWidget = mKv.decodeBool("QUICK_WIDGET", false)
        val isOrderLabellingPrint = mKv.decodeBool("ORDER_LABELLING", false)
        // Defaults apply when a key was never saved: goodsMerge true, the other flags false,
        // settleUI 1.
        val settleUI = mKv.decodeInt("SETTLE_UI", 1)
        // List order is fixed: goodsMerge, orderNet, IDENTIFY_PAY_CODE, moreThanPriceSale,
        // QUICK_WIDGET, settleUI (Int), ORDER_LABELLING. Each call posts a fresh list.
        systemConfig.value = arrayListOf<Any>().apply {
            add(goodsMergeFlag)
            add(orderNet)
            add(identifyPayCode)
            add(moreThanPriceSale)
            add(quickWidget)
            add(settleUI)
            add(isOrderLabellingPrint)
        }
    }

    /**
     * Parameter order differs from the list built in loadSystemConfig: orderLabellingPrint comes
     * before settleUI here but after it there.
     */
    fun setSystemConfig(
        goodsMerge: Boolean,
        orderNet: Boolean,
        identify: Boolean,
        moreThanSale: Boolean,
        quickWidget: Boolean,
        orderLabellingPrint: Boolean,
        settleUI: Int
    ) {
        // These keys must match the ones read in loadSystemConfig.
        mKv.encode("goodsMerge", goodsMerge)
        mKv.encode("orderNet", orderNet)
        mKv.encode("IDENTIFY_PAY_CODE", identify)
        mKv.encode("moreThanPriceSale", moreThanSale)
        mKv.encode("QUICK_WIDGET", quickWidget)
        mKv.encode("ORDER_LABELLING", orderLabellingPrint)
        mKv.encode("SETTLE_UI", settleUI)
    }


    /**
     * 小票打印测试
     */
    fun receiptPrint() {
        // Runs on the main dispatcher of viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            settingRepository.printReceiptTest()
        }
    }

    // 是否打开在线商城订单提醒
    val remindStatus: LiveData<Boolean> = liveData {
        // The block runs when the LiveData first gets an active observer; on Result.Error nothing
        // is emitted, so observers receive no value.
        when (val result = settingRepository.onlineOrderAlertStatus()) {
            is Result.Success -> try {
                // The cast smart-casts result.data for the next line; if it fails, the exception
                // is caught below and nothing is emitted.
                result.data as OnlineOrderRemindBean
                emit(result.data.openMessage)
            } catch (e: Exception) {
            }
            is Result.Error -> {}
        }

    }

}
