/*
 * Holds the main screen's state: the logged-in cashier as a state flow starting at Cashier.EMPTY,
 * and network speed as LiveData. Each public method launches a coroutine in viewModelScope and
 * delegates to a repository that is created lazily with Dispatchers.IO on first use. All that work
 * is cancelled when the ViewModel is cleared.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.NetSpeedBean
import com.zalsano.general.repository.UserRepository
import com.zalsano.general.room.Cashier
import com.zalsano.retail.repository.MainRepository
import com.zalsano.retail.repository.OrderRepository
import com.zalsano.retail.repository.ShopConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 主页ViewModel
 *
 */
class MainViewModel : BaseViewModel() {

    // 用户信息
    val loggedCashier = MutableStateFlow(Cashier.EMPTY)

    // 网速数据
    val speedData = MutableLiveData<NetSpeedBean>()

    /**
     * 主页Repository
     */
    private val mainRepository by lazy { MainRepository(Dispatchers.IO) }

    /**
     * 用户信息Repository
     */
    private val userRepository by lazy { UserRepository(Dispatchers.IO) }

    /**
     * 首页配置Repository
     */
    private val shopConfigRepository by lazy { ShopConfigRepository(Dispatchers.IO) }

    /**
     * 订单Repository
     */
    private val orderRepository by lazy { OrderRepository(Dispatchers.IO) }

    /**
     * 获取当前用户
     *
     */
    fun getCurrentCashier() {
        viewModelScope.launch {
            val cashierBean = userRepository.getCashierInfo()

            // The cashier is published before the auth update, so observers see it without waiting
            // for that call; a value equal to the current one is not re-delivered by the state
            // flow.
            loggedCashier.emit(cashierBean)

            userRepository.updateCashierAuth()
        }
    }

    /**
     * 心跳检测
     *
     */
    fun heartDetect() {
        viewModelScope.launch {
            // The first heartbeat runs at once, then every 600,000 ms (10 minutes) until the scope
            // is cancelled; each call to heartDetect starts another loop.
            while (true){
                mainRepository.heartDetect()
                delay(10 * 60 * 1000L)
            }
        }
    }

    /**
     * 网速检测
     *
     */
    fun netSpeed() {
        viewModelScope.launch {
            // Setting value rather than posting it relies on viewModelScope running on the main
            // dispatcher.
            speedData.value = mainRepository.netSpeed()
        }
    }

    /**
     * 首页配置信息
     *
     */
    fun shopConfigInfo() {
        viewModelScope.launch {
            // The result is not kept here.
            shopConfigRepository.shopConfig()
        }
    }

    /**
     * 同步订单
     */
    fun syncOrder(orderNo:String?=null) {
        viewModelScope.launch {
            // The single order is synced only when orderNo is non-null, and before the full sync.
            orderNo?.let { orderRepository.singleOrderSync(it) }
            //查询所有未同步订单相关数据
            orderRepository.syncOrder()
        }
    }
}
