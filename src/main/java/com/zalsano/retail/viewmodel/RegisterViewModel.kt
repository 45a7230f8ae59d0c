/*
 * Runs a phone-number registration flow: each public method launches a coroutine in viewModelScope
 * and awaits one RegisterRepository call that was built with Dispatchers.IO. Successes are posted
 * to LiveData fields for observers, and failures go to the caller's ResultCallback as a code and
 * message.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.RegisterBean
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.RegisterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterViewModel: BaseViewModel() {

    val phoneAvailableData:MutableLiveData<Boolean> = MutableLiveData()
    val verifCodeResult:MutableLiveData<Boolean> = MutableLiveData()
    val registerResult:MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Lazy, so the repository is first built when one of the methods first runs.
     */
    private val registerRepository: RegisterRepository by lazy {
        RegisterRepository( Dispatchers.IO)
    }

    fun verifyPhone(phone:String,callback: ResultCallback){
        viewModelScope.launch {
            val result = registerRepository.verifyPhone(phone)
            if (result is Result.Success) {
                // The cast throws if the data is not a Boolean; only true is posted, so observers
                // never receive false here.
                if (result.data as Boolean){
                    // Assigning value directly works because viewModelScope resumes on the main
                    // dispatcher.
                    phoneAvailableData.value = result.data
                }else{
                    callback.error(1006, ErrorMsg.PHONE_EXIST)
                }
            } else if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    fun getVerifyCode(phone:String,callback: ResultCallback){
        viewModelScope.launch {
            val result = registerRepository.getVerifyCode(phone)
            // A Success result is ignored; only failures reach the callback.
            if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    fun verification(phone: String,verifyCode:String,callback: ResultCallback){
        viewModelScope.launch {
            val result = registerRepository.verification(phone,verifyCode)
            if (result is Result.Success) {
                // A true result posts nothing, so this method only ever sets verifCodeResult to
                // false.
                if (!(result.data as Boolean)){
                    verifCodeResult.value = false
                    callback.error(1006, "验证码错误")
                }
            } else if (result is Result.Error) {
                verifCodeResult.value = false
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }

    fun register(phone: String,verifyCode:String,name:String,password:String,inviteCode:String,callback: ResultCallback){
        viewModelScope.launch {
            val registerBean = RegisterBean(verifyCode= verifyCode, phone = phone,userName= name,password = password, inviteCode = inviteCode)
            // before() fires ahead of the request, but after() follows only a Success, so on Error
            // the callback gets before() and error() without after().
            callback.before()
            val result = registerRepository.register(registerBean)
            if (result is Result.Success) {
                callback.after()
                registerResult.value = true
            } else if (result is Result.Error) {
                callback.error(result.exception.code, result.exception.errMsg)
            }
        }
    }
}
