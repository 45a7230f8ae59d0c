/*
 * Shows two date pickers for a start day and an end day, both limited from a fixed earliest day up
 * to now. Each picker's change listener moves the other picker's bound so the start cannot pass
 * the end. The left button hands the six picked values to the view model through setDateRange and
 * then dismisses. callback() forwards each list that dateRangeData emits to the constructor
 * callback.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.Logger
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogDatePickerRangeBinding
import com.zalsano.retail.viewmodel.DatePickerViewModel
import java.util.ArrayList
import java.util.Calendar

class DatePickerRangeDialog(val callback: (ArrayList<String>) -> Unit) : BaseDialogFragment<DialogDatePickerRangeBinding>() {

    private  val datePickerViewModel by viewModels<DatePickerViewModel>()

    override fun getViewBinding(): Class<DialogDatePickerRangeBinding> {
        return DialogDatePickerRangeBinding::class.java
    }

    override fun addListener() {

    }

    private var currTime: Long = 0


    override fun init() {
        currTime = System.currentTimeMillis()
        val binding = mViewBinding
        //获取当前时间，并将其设置为maxDate
        val tempCalendar = Calendar.getInstance()
        val currentYear = tempCalendar[Calendar.YEAR]
        val currentMonth = tempCalendar[Calendar.MONTH]
        val currentDay = tempCalendar[Calendar.DAY_OF_MONTH]
        // Calendar months are zero-based, so month 0 is the first month of the year.
        tempCalendar[Calendar.YEAR] = 2018
        tempCalendar[Calendar.MONTH] = 0
        tempCalendar[Calendar.DAY_OF_MONTH] = 1
        binding.dateStartPicker.minDate = tempCalendar.timeInMillis
        binding.dateEndPicker.minDate = tempCalendar.timeInMillis
        // Only the date fields are restored, so the time of day from getInstance is kept and
        // maxDate lands at the present moment.
        tempCalendar[Calendar.YEAR] = currentYear
        tempCalendar[Calendar.MONTH] = currentMonth
        tempCalendar[Calendar.DAY_OF_MONTH] = currentDay
        binding.dateStartPicker.maxDate = tempCalendar.timeInMillis
        binding.dateEndPicker.maxDate = tempCalendar.timeInMillis
        // Picking a start day raises the end picker's minimum to that day, so choosing the 10th
        // blocks end days before the 10th.
        binding.dateStartPicker.init(currentYear, currentMonth, currentDay) { view, year1, monthOfYear, dayOfMonth1 ->
            tempCalendar[Calendar.YEAR] = year1
            tempCalendar[Calendar.MONTH] = monthOfYear
            tempCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth1
            binding.dateEndPicker.minDate = tempCalendar.timeInMillis
        }

        // This mirrors the start listener: picking an end day lowers the start picker's maximum to
        // that day.
        binding.dateEndPicker.init(currentYear, currentMonth, currentDay) { view, year12, monthOfYear1, dayOfMonth12 ->
            tempCalendar[Calendar.YEAR] = year12
            tempCalendar[Calendar.MONTH] = monthOfYear1
            tempCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth12
            binding.dateStartPicker.maxDate = tempCalendar.timeInMillis
        }

        binding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                Logger.d("开始时间: ${binding.dateStartPicker.year}, ${binding.dateStartPicker.month}, ${binding.dateStartPicker.dayOfMonth}")
                Logger.d("结束时间: ${binding.dateEndPicker.year}, ${binding.dateEndPicker.month}, ${binding.dateEndPicker.dayOfMonth}")
                datePickerViewModel.setDateRange(
                    binding.dateStartPicker.year,
                    binding.dateStartPicker.month,
                    binding.dateStartPicker.dayOfMonth,
                    binding.dateEndPicker.year,
                    binding.dateEndPicker.month,
                    binding.dateEndPicker.dayOfMonth
                )

                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }

        })

    }

    override fun width(): Int {
        return 600
    }

    override fun callback() {
        // observe(this) ties delivery to this dialog's lifecycle.
        datePickerViewModel.dateRangeData.observe(this) {
            callback.invoke(it)
        }
    }

}
