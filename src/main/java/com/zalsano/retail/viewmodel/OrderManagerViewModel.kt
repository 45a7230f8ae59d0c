/*
 * Sets a chosen order's type and number on orderItemData as one pair, so the call must happen on
 * the main thread.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalsano.general.base.BaseViewModel

class OrderManagerViewModel : BaseViewModel() {

  val orderItemData = MutableLiveData<Pair<Int,String>>()

  fun showOrderDetail(orderType: Int, orderNo: String){
    orderItemData.value = Pair(orderType, orderNo)
  }

}
