/*
 * Parses a goods item's stored do-way JSON into a list of GoodsDoWayBean on the IO dispatcher and
 * publishes it through goodsDoWayData.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.GoodsDoWayBean
import com.zalsano.general.room.GoodsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoodsDoWayViewModel : BaseViewModel() {
    val goodsDoWayData = MutableLiveData<List<GoodsDoWayBean>>()

    fun goodsInfo(specBean: GoodsBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The TypeToken keeps the generic element type, so Gson builds GoodsDoWayBean objects
            // rather than maps.
            val type = object : TypeToken<List<GoodsDoWayBean>>() {}.type
            val list = Gson().fromJson<List<GoodsDoWayBean>>(specBean.doWayStr, type)
            // postValue is needed because this runs off the main thread, and a null doWayStr makes
            // fromJson return null, which is posted as is.
            goodsDoWayData.postValue(list)
        }
    }

}
