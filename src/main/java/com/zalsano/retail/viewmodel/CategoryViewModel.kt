/*
 * Sends a category request through a lazily built repository on the IO dispatcher and reports the
 * outcome both to the caller's ResultCallback and, only on success, through a shared flow.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.viewModelScope

import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.GoodsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 添加类目到商品
 */
class CategoryViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, emit waits for current collectors, and a true emitted while nobody
     * collects is lost.
     */
    private val _addCategoryResultFlow = MutableSharedFlow<Boolean>()
    val addCategoryResultFlow: SharedFlow<Boolean> = _addCategoryResultFlow.asSharedFlow()

    private val goodsRepository: GoodsRepository by lazy {
        GoodsRepository(Dispatchers.IO)
    }

    /**
     * before() runs first; on success the flow emits true before after() is called, while on error
     * only error() receives the code and message and after() is skipped.
     */
    fun addCategories(cate: GoodsCateReq, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            val result = goodsRepository.addCategories(cate)
            if (result is Result.Success) {
                _addCategoryResultFlow.emit(true)
                resultCallback.after()
            } else if (result is Result.Error) {
                resultCallback.error(
                    result.exception.code,
                    result.exception.errMsg
                )
            }
        }
    }
}
