/*
 * Implements a cash-amount keypad that builds the typed amount as a string in result and reports
 * it after each key press. Digit, 00 and point keys append text and keep at most two decimal
 * places. The denomination keys add a fixed value to the current amount and reformat it. Delete,
 * clear and a delete long-press shorten or empty the string. Confirm leaves the string alone and
 * only sends KeyType.CONFIRM to the key callback. Keys do nothing until setClickListener has
 * supplied the string callback. The caller can set isClearable so that the next key press starts
 * from an empty amount.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalsano.general.enums.KeyType
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R
import com.zalsano.retail.databinding.KeyBoardCashPayViewBinding

class CashPayKeyBoardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), View.OnClickListener {

    private lateinit var mViewBinding: KeyBoardCashPayViewBinding

    private var mCallback: ((String) -> Unit)? = null
    private var mKeyCallback: ((KeyType) -> Unit)? = null

    // Holds the raw typed text, e.g. "12.5", and is public so the caller can read or preset it; it
    // is reformatted only when a denomination key is pressed.
    var result = ""

    // One-shot flag set by the caller and consumed by the next key press, which empties result
    // first, e.g. result "35.00" with the flag set, then pressing 5, gives "5".
    var isClearable = false

    init {
        mViewBinding = KeyBoardCashPayViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Only index 1 of R.styleable.keyBoard is read, for the key background colour.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.keyBoard)
        val bgColor =
            typedArray.getColor(
                1,
                resources.getColor(R.color.main_bg_color1)
            )
        typedArray.recycle()

        setBgColor(bgColor)
        addListener()
    }

    // Covers the digit, point, denomination and delete keys; keyClear and keyConfirm keep their
    // colours from the layout.
    private fun setBgColor(bgColor: Int) {
        mViewBinding.key1.setBackgroundColor(bgColor)
        mViewBinding.key2.setBackgroundColor(bgColor)
        mViewBinding.key3.setBackgroundColor(bgColor)
        mViewBinding.key4.setBackgroundColor(bgColor)
        mViewBinding.key5.setBackgroundColor(bgColor)
        mViewBinding.key6.setBackgroundColor(bgColor)
        mViewBinding.key7.setBackgroundColor(bgColor)
        mViewBinding.key8.setBackgroundColor(bgColor)
        mViewBinding.key9.setBackgroundColor(bgColor)
        mViewBinding.key0.setBackgroundColor(bgColor)
        mViewBinding.keyPoint.setBackgroundColor(bgColor)

        mViewBinding.key00.setBackgroundColor(bgColor)
        mViewBinding.key100.setBackgroundColor(bgColor)
        mViewBinding.key50.setBackgroundColor(bgColor)
        mViewBinding.key20.setBackgroundColor(bgColor)
        mViewBinding.key10.setBackgroundColor(bgColor)
        mViewBinding.keyDel.setBackgroundColor(bgColor)
    }

    private fun addListener() {
        mViewBinding.key1.setOnClickListener(this)
        mViewBinding.key2.setOnClickListener(this)
        mViewBinding.key3.setOnClickListener(this)
        mViewBinding.key4.setOnClickListener(this)
        mViewBinding.key5.setOnClickListener(this)
        mViewBinding.key6.setOnClickListener(this)
        mViewBinding.key7.setOnClickListener(this)
        mViewBinding.key8.setOnClickListener(this)
        mViewBinding.key9.setOnClickListener(this)
        mViewBinding.key0.setOnClickListener(this)
        mViewBinding.key00.setOnClickListener(this)
        mViewBinding.key100.setOnClickListener(this)
        mViewBinding.key50.setOnClickListener(this)
        mViewBinding.key20.setOnClickListener(this)
        mViewBinding.key10.setOnClickListener(this)
        mViewBinding.keyPoint.setOnClickListener(this)
        mViewBinding.keyDel.setOnClickListener(this)
        mViewBinding.keyClear.setOnClickListener(this)
        mViewBinding.keyConfirm.setOnClickListener(this)
        // Returning false leaves the long press unconsumed, so on release the normal click on
        // keyDel also runs, and that click is what passes the emptied result to mCallback.
        mViewBinding.keyDel.setOnLongClickListener { result = "";return@setOnLongClickListener false }
    }

    override fun onClick(v: View) {
        // With no string callback set, a press changes nothing, not even isClearable.
        if (mCallback == null)
            return

        if (isClearable) {
            isClearable = false
            result = ""
        }

        // 小数点后保留2位
        if (result.contains(".")) {
            // Once two decimals exist, digit, 00 and point presses are ignored with no callback,
            // while delete, clear, confirm and denomination keys still work, e.g. "12.34" plus 5
            // stays "12.34".
            if (v.id != R.id.keyDel &&
                v.id != R.id.keyClear &&
                v.id != R.id.keyConfirm &&
                v.id != R.id.key100 &&
                v.id != R.id.key50 &&
                v.id != R.id.key20 &&
                v.id != R.id.key10
            ) {
                if (result.substringAfterLast(".").length >= 2)
                    return
            }
        }

        when (v.id) {
            R.id.key0 -> result += "0"
            // With one decimal digit only a single zero is added to respect the two-place limit:
            // "3.5" becomes "3.50", "3." becomes "3.00" and "3" becomes "300".
            R.id.key00 -> result += if (result.contains(".") && result.substringAfterLast(".").length == 1) "0" else "00"
            R.id.key1 -> result += "1"
            R.id.key2 -> result += "2"
            R.id.key3 -> result += "3"
            R.id.key4 -> result += "4"
            R.id.key5 -> result += "5"
            R.id.key6 -> result += "6"
            R.id.key7 -> result += "7"
            R.id.key8 -> result += "8"
            R.id.key9 -> result += "9"
            // Each denomination key adds its value to the current amount through
            // BigDecimalUtil.add, treating an empty string as 0.0, and stores the Constants.format
            // result.
            R.id.key100 ->
                result = Constants.format(BigDecimalUtil.add(100.0, if (result.isEmpty()) 0.0 else result.toDouble()))
            R.id.key50 ->
                result = Constants.format(BigDecimalUtil.add(50.0, if (result.isEmpty()) 0.0 else result.toDouble()))
            R.id.key20 ->
                result = Constants.format(BigDecimalUtil.add(20.0, if (result.isEmpty()) 0.0 else result.toDouble()))
            R.id.key10 ->
                result = Constants.format(BigDecimalUtil.add(10.0, if (result.isEmpty()) 0.0 else result.toDouble()))
            // Adds the point only once, and a leading point becomes "0.", so "" becomes "0.".
            R.id.keyPoint -> {
                if (!result.contains("."))
                    result += "."
                if (result.startsWith("."))
                    result = "0."
            }
            R.id.keyDel -> result = Constants.removeLast(result)
            R.id.keyClear -> result = ""
            // Returns before mCallback, so confirming reports nothing about result; the caller
            // reads result itself if needed.
            R.id.keyConfirm -> {
                mKeyCallback?.invoke(KeyType.CONFIRM)
                return
            }
        }

        // Every key other than confirm reaches here, including unchanged results, and passes the
        // whole current string.
        mCallback?.invoke(result)
    }

    // Both callbacks replace earlier ones; the key callback alone does not enable the keypad,
    // because onClick checks only mCallback.
    fun setClickListener(callback: (String) -> Unit, keyCallback: (KeyType) -> Unit) {
        mCallback = callback
        mKeyCallback = keyCallback
    }
}
