/*
 * Shows one date picker preset to today and reports the chosen date once. The picker's change
 * listener keeps the three date fields current. The left button passes those fields to the
 * constructor callback and then dismisses. The right button dismisses without calling the
 * callback.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.Logger
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogDatePicketBinding
import com.zalsano.retail.viewmodel.DatePickerViewModel
import java.util.Calendar

/**
 * 时间日期选择器
 */
class DatePickerDialog(private val dateCallback: (year: Int, month: Int, day: Int) -> Unit) :
    BaseDialogFragment<DialogDatePicketBinding>() {

    private val datePickerViewModel by viewModels<DatePickerViewModel>( ownerProducer = { requireParentFragment() } )

    /**
     * Holds the selected date, with the month zero-based as in Calendar, so March is stored as 2.
     */
    private var mYear: Int = 0
    private var mMonth = 0
    private var mDay = 0

    override fun getViewBinding(): Class<DialogDatePicketBinding> {
        return DialogDatePicketBinding::class.java
    }

    override fun init() {

    }

    override fun addListener() {
        // Seeding the fields with today means pressing the left button without touching the picker
        // still reports today's date.
        val calendar = Calendar.getInstance()
        mYear = calendar[Calendar.YEAR]
        mMonth = calendar[Calendar.MONTH]
        mDay = calendar[Calendar.DAY_OF_MONTH]

        mViewBinding.datePicker.init(mYear, mMonth, mDay) { _, year, month, dayOfMonth ->
            mYear = year
            mMonth = month
            mDay = dayOfMonth
        }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                Logger.d("$mYear, $mMonth, $mDay")
                dateCallback.invoke(mYear, mMonth, mDay)
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }

        })
    }

    override fun width(): Int {
        return 400
    }

    override fun callback() {

    }


}
