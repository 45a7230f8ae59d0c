/*
 * Turns year, month and day values from a picker into yyyy-MM-dd strings and posts them to
 * LiveData, either as one date or as a start and end pair. Formatting runs on the IO dispatcher
 * inside viewModelScope, so postValue hands the result to observers on the main thread afterwards.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.base.BaseViewModel

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DatePickerViewModel : BaseViewModel() {
    val dateData = MutableLiveData<String>()
    val dateRangeData = MutableLiveData<ArrayList<String>>()

    /**
     * 设置选择的日期
     */
    fun setDate(year: Int, month: Int, day: Int) {
        // The Date constructor wants years since 1900 and a zero-based month, so month 0 prints as
        // 01 and month 12 rolls over into January of the following year.
        viewModelScope.launch(Dispatchers.IO) {
            dateData.postValue(
                TimeUtils.date2String(
                    Date(
                        year - 1900,
                        month,
                        day
                    ), "yyyy-MM-dd"
                )
            )
        }
    }

    /**
     * 设置选择的日期范围
     */
    fun setDateRange(
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val dates = arrayListOf<String>()
            dates.add(
                TimeUtils.date2String(
                    Date(
                        startYear - 1900,
                        startMonth,
                        startDay
                    ), "yyyy-MM-dd"
                )
            )
            dates.add(
                TimeUtils.date2String(
                    Date(
                        endYear - 1900,
                        endMonth,
                        endDay
                    ), "yyyy-MM-dd"
                )
            )
            // The posted list always holds exactly two strings: the start at index 0 and the end
            // at index 1, in the order given.
            dateRangeData.postValue(dates)
        }
    }
}
