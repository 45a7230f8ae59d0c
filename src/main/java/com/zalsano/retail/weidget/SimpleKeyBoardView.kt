/*
 * Provides a numeric keypad with a decimal point and give, clear and confirm keys; it keeps no
 * text of its own and only reports presses. Digit and point keys pass their character as a string
 * to the number callback, while the three action keys pass a KeyType to the checkout callback;
 * setClickListener installs both callbacks together. Construction inflates the layout, wires every
 * key to onClick, and tints only the digit and point keys with the background colour read from the
 * keyBoard styleable.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalsano.general.enums.KeyType
import com.zalsano.retail.R
import com.zalsano.retail.databinding.SimpleKeyBoardViewBinding

class SimpleKeyBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Receives one key's text per press, such as "7" or "."; the caller builds any longer number
     * from successive calls.
     */
    private var mCallback: ((numberStr: String) -> Unit)? = null
    /**
     * Receives GIVE, CLEAR or CONFIRM from the action keys.
     */
    private var mCheckOutCallback: ((keyType: KeyType) -> Unit)? = null
    private lateinit var mViewBinding: SimpleKeyBoardViewBinding

    init {
        mViewBinding = SimpleKeyBoardViewBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.keyBoard)
        typedArray.getString(0)
        // Only the colour at index 1 is applied, defaulting to main_bg_color1 when the attribute
        // is absent.
        val bgColor = typedArray.getColor(
            1,
            resources.getColor(R.color.main_bg_color1)
        )
        typedArray.getColor(
            2,
            resources.getColor(R.color.main_bg_color1)
        )
        typedArray.recycle()

        // Listeners and colours are set independently, so the order of these two calls does not
        // matter.
        addListener()
        setBgColor(bgColor)
    }

    private fun addListener() {
        mViewBinding.apply {
            key1.setOnClickListener(this@SimpleKeyBoardView)
            key2.setOnClickListener(this@SimpleKeyBoardView)
            key3.setOnClickListener(this@SimpleKeyBoardView)
            key4.setOnClickListener(this@SimpleKeyBoardView)
            key5.setOnClickListener(this@SimpleKeyBoardView)
            key6.setOnClickListener(this@SimpleKeyBoardView)
            key7.setOnClickListener(this@SimpleKeyBoardView)
            key8.setOnClickListener(this@SimpleKeyBoardView)
            key9.setOnClickListener(this@SimpleKeyBoardView)
            key0.setOnClickListener(this@SimpleKeyBoardView)
            keyPoint.setOnClickListener(this@SimpleKeyBoardView)
            keyGiveBtn.setOnClickListener(this@SimpleKeyBoardView)
            keyClearBtn.setOnClickListener(this@SimpleKeyBoardView)
            keyConfirmBtn.setOnClickListener(this@SimpleKeyBoardView)
        }
    }

    /**
     * The give, clear and confirm buttons keep whatever background the layout gives them.
     */
    private fun setBgColor(bgColor: Int) {
        mViewBinding.apply {
            key1.setBackgroundColor(bgColor)
            key2.setBackgroundColor(bgColor)
            key3.setBackgroundColor(bgColor)
            key4.setBackgroundColor(bgColor)
            key5.setBackgroundColor(bgColor)
            key6.setBackgroundColor(bgColor)
            key7.setBackgroundColor(bgColor)
            key8.setBackgroundColor(bgColor)
            key9.setBackgroundColor(bgColor)
            key0.setBackgroundColor(bgColor)
            keyPoint.setBackgroundColor(bgColor)
        }
    }

    override fun onClick(v: View) {
        v.let {
            // Keys are ignored until a number callback is set
            mCallback?.let { _ ->
                when (it.id) {
                    // Digits map to their own characters, so pressing 1, point, 5 produces three
                    // calls: "1", ".", "5".
                    R.id.key0 -> {
                        mCallback?.invoke("0")
                    }
                    R.id.key1 -> {
                        mCallback?.invoke("1")
                    }
                    R.id.key2 -> {
                        mCallback?.invoke("2")
                    }
                    R.id.key3 -> {
                        mCallback?.invoke("3")
                    }
                    R.id.key4 -> {
                        mCallback?.invoke("4")
                    }
                    R.id.key5 -> {
                        mCallback?.invoke("5")
                    }
                    R.id.key6 -> {
                        mCallback?.invoke("6")
                    }
                    R.id.key7 -> {
                        mCallback?.invoke("7")
                    }
                    R.id.key8 -> {
                        mCallback?.invoke("8")
                    }
                    R.id.key9 -> {
                        mCallback?.invoke("9")
                    }
                    R.id.keyPoint -> {
                        mCallback?.invoke(".")
                    }
                    // Action keys also need the number callback set to get here, because the whole
                    // switch sits inside its null check.
                    R.id.keyGiveBtn -> {
                        mCheckOutCallback?.invoke(KeyType.GIVE)
                    }
                    R.id.keyClearBtn -> {
                        mCheckOutCallback?.invoke(KeyType.CLEAR)
                    }
                    R.id.keyConfirmBtn -> {
                        mCheckOutCallback?.invoke(KeyType.CONFIRM)
                    }
                }
            }
        }
    }

    /**
     * Both callbacks are stored together, so a later call replaces both and neither can be set on
     * its own.
     */
    fun setClickListener(
        callback: (key: String) -> Unit,
        checkOutCallback: (keyType: KeyType) -> Unit
    ) {
        mCallback = callback
        mCheckOutCallback = checkOutCallback
    }
}
