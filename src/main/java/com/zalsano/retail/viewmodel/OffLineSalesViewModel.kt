/*
 * Saves the offline sales switch under "offLines_sales" and sets it on offLineSalesData, so
 * callers must be on the main thread.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalsano.general.base.BaseViewModel

class OffLineSalesViewModel : BaseViewModel() {
  val offLineSalesData = MutableLiveData<Boolean>()

  fun changeToOffLineScales(offLine: Boolean) {
    mKv.encode("offLines_sales", offLine)
    offLineSalesData.value = offLine
  }
}
