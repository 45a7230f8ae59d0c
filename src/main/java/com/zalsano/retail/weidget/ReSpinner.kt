/*
 * Makes re-selecting the current position still reach the item-selected listener, which the base
 * spinner does not notify, by calling the listener itself after logging the position.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.zalsano.general.utils.Logger

class ReSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {
    override fun setSelection(position: Int) {
        // Compared before super, which updates selectedItemPosition.
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        Logger.d(position.toString())
        if (sameSelected) {
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
