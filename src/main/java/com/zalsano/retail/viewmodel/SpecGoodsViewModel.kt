/*
 * Expands a GoodsBean's JSON spec strings into structured spec data on the IO dispatcher. specsStr
 * becomes a list of GoodsSpecBean, with names looked up in the database through getSpecName.
 * specGoodsList is parsed into SpecGoodsBean entries. The same bean is then posted to
 * specGoodsData for observers.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.GoodsSpecBean
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.SpecBean
import com.zalsano.general.utils.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpecGoodsViewModel : BaseViewModel() {
    val specGoodsData = MutableLiveData<GoodsBean>()

    fun goodsInfo(specBean: GoodsBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val types =
                Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                    MutableList::class.java,
                    String::class.java,
                )
            val jsonAdapter: JsonAdapter<MutableMap<String, MutableList<String>>> =
                Moshi.Builder().build().adapter(types)
            // If the JSON is a null literal, fromJson returns null, goodsMap stays empty, and
            // goodsSpecList is still overwritten with an empty list.
            val specsMapList = jsonAdapter.fromJson(specBean.specsStr)
            val goodsMap = mutableListOf<GoodsSpecBean>()
            // Each key is a spec group id and each value lists its option ids, all as strings. For
            // example, {"3":["7","9"]} gives GoodsSpecBean(3, name of 3, [SpecBean(7, …),
            // SpecBean(9, …)]). toInt throws NumberFormatException on a non-numeric entry, which
            // ends the coroutine before anything is posted.
            specsMapList?.forEach { map ->
                goodsMap.add(
                    GoodsSpecBean(
                        map.key.toInt(), getSpecName(map.key.toInt()),
                        map.value.map {
                            SpecBean(it.toInt(), getSpecName(it.toInt()))
                        }.toMutableList()
                    )
                )
            }
            specBean.goodsSpecList = goodsMap
            val jsonAdapter2: JsonAdapter<MutableList<SpecGoodsBean>> =
                Moshi.Builder().build()
                    .adapter(Types.newParameterizedType(MutableList::class.java, SpecGoodsBean::class.java))
            specBean.asGoodsSpecsMapList = jsonAdapter2.fromJson(specBean.specGoodsList)

            Logger.d(specsMapList?.toList().toString())
            // postValue is needed because this runs off the main thread, and the posted object is
            // the caller's own bean after mutation.
            specGoodsData.postValue(specBean)
        }

    }

    /**
     * This runs a database query, so it belongs inside the IO coroutine. When no row is found, the
     * result is the string "null", because toString is applied to a nullable name.
     */
    private fun getSpecName(id: Int): String {
        return getDb().goodsDao().getSpecNameById(id)?.name.toString()
    }
}
