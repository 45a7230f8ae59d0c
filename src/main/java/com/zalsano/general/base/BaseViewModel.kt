/*
 * Gives view models request hooks to pass to request code. reqBeforeCallback, reqAfterCallback and
 * errorCallback post to the LiveData fields that screens observe. postValue is used so the hooks
 * can be called from background threads.
 */
package com.zalsano.general.base

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.room.DBHelper
import com.zalsano.general.room.JavsRetailDb
import com.tencent.mmkv.MMKV

open class BaseViewModel : ViewModel(), RequestImpl {
    val mKv by lazy { MMKV.defaultMMKV() }
    fun getDb(): JavsRetailDb{
        return DBHelper.getDB()
    }
    // Callers use both forms, db and getDb(), as they do mKv and getMKv().
    val db: JavsRetailDb
        /**
         * Each access calls DBHelper.getDB() again and keeps no reference of its own.
         */
        @JvmName("db") get() = getDb()
    @JvmName("mKvOf")
    fun getMKv() = mKv

    val error = UnPeekLiveData<String>()
    val reqBefore = UnPeekLiveData<Boolean>()
    val networkLiveData = UnPeekLiveData<Boolean>()
    val reqAfter = UnPeekLiveData<Any?>()

    //401 时标记未登录, 然后关闭加载框并发出错误信息
    val errorCallback: (String, Int) -> Unit = { msg: String, code: Int ->
        if(code == 401){
            // This clears the same login flag that BaseActivity.error clears on 401.
            mKv.encode("isLogin", false)
        }
        reqAfter.postValue("close")
        error.postValue(msg)
    }

    //网络存在时通知是否显示弹框, 否则通知网络不可用
    val reqBeforeCallback: (Boolean, Boolean) -> Boolean = { needDialog: Boolean, isNetworkExist: Boolean ->
        if (isNetworkExist) {
            reqBefore.postValue(needDialog)
            // Returning true tells the caller to go ahead with the request.
            true
        } else {
            networkLiveData.postValue(isNetworkExist)
            // Without a network, the caller gets false and only networkLiveData fires; reqBefore
            // is not posted.
            false
        }
    }

    //请求结束后通知关闭加载框
    val reqAfterCallback: () -> Unit = {
        reqAfter.postValue("close")
    }
}
