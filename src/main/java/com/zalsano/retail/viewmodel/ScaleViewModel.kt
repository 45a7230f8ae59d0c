/*
 * Holds the scale list from the Room table in scaleData and marks as selected each scale whose ip
 * matches the stored "scaleIP" value. Inserts and deletes run on the IO dispatcher and then call
 * queryScale, so observers get a freshly read list after each change. selectScale only changes the
 * flags in memory and does not save the choice.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.room.ScaleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScaleViewModel : BaseViewModel() {
    val scaleData: MutableLiveData<List<ScaleBean>> = MutableLiveData()

    fun addScale(scaleBean: ScaleBean) {
        viewModelScope.launch(Dispatchers.IO) {
            db.scaleDao().insert(scaleBean)
            queryScale()
        }
    }

    fun queryScale() {
        viewModelScope.launch(Dispatchers.IO) {

            val scaleIp = mKv.decodeString("scaleIP","")
            db.scaleDao().query().apply {
                forEach {
                    // The test is by ip, so several rows sharing one ip would all be marked
                    // selected.
                    it.select = it.ip == scaleIp
                }
            }.let {
                scaleData.postValue(it)
            }
        }
    }

    fun delete(scale: ScaleBean) {
        viewModelScope.launch(Dispatchers.IO) {
            db.scaleDao().delete(scale)
            queryScale()
        }

    }

    fun selectScale(scale: ScaleBean) {
        viewModelScope.launch(Dispatchers.IO) {
            scaleData.value?.forEach {
                // The match uses ScaleBean equality, so which entries count as the chosen scale
                // depends on that class's equals.
                it.select = it == scale
            }
            scaleData.postValue(scaleData.value)
        }

    }
}
