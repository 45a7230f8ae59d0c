/*
 * Signs a cashier in and loads the signed-in cashier's details. login sends the credentials
 * through LoginRepository and reports the outcome both to the caller's ResultCallback and to the
 * needLogin and disconnectData LiveData. getCashier fills loggedCashier from UserRepository. Both
 * run in viewModelScope, on the main thread.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.repository.UserRepository
import com.zalsano.general.room.Cashier
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    val loggedCashier = MutableLiveData<Cashier>()
    val disconnectData = MutableLiveData<Boolean?>()
    val needLogin = MutableLiveData<Any?>()
    /**
     * Each repository is built on first use, so a ViewModel that never calls login never creates
     * one.
     */
    private val loginRepository: LoginRepository by lazy { LoginRepository(Dispatchers.IO) }
    private val userRepository: UserRepository by lazy { UserRepository(Dispatchers.IO) }

    /**
     * 登录
     */
    fun login(
        username: String,
        pwd: String, merchantNo: String? = null,
        loginType: Int = 10,
        isOffSales: Boolean = false,
        callback: ResultCallback
    ) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["username"] = username
            // The password is sent only as its MD5 digest.
            map["password"] = Constants.md5(pwd)
            map["sn"] = Constants.getDeviceUniqueId()
            // Login type 10 also sends the merchant number
            if (loginType == 10) {
                // A null merchant number is sent as an empty string, so type 10 requests always
                // carry the key.
                map["merchantNo"] = merchantNo ?: ""
            }
            callback.before()
            val result = loginRepository.login(map, isOffSales)
            if (result is Result.Success) {
                callback.after()
                needLogin.value = true
            } else if (result is Result.Error) {
                // Code 1001 is routed to disconnectData instead of callback.error, leaving
                // observers to react.
                if (result.exception.code == 1001) {
                    disconnectData.value = true
                } else {
                    callback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    //  获取收银信息
    fun getCashier() {
        viewModelScope.launch {
            val cashier = userRepository.getCashierInfo()
            // Setting value directly is allowed because viewModelScope launches on the main
            // thread.
            loggedCashier.value = cashier
        }
    }
}
