/*
 * Provides an on-screen numeric keypad that turns key taps into callback events and does not edit
 * any field itself. The constructor inflates the keypad layout into this frame, reads a background
 * colour from the keyBoard styleable and gives it to every key, then sets this view as the click
 * handler for the twelve keys. Digit and point keys are reported as text through one callback.
 * Delete and clear are reported as KeyType values through a second callback. Both callbacks are
 * supplied together through setClickListener after construction, and taps made before that produce
 * nothing.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zalsano.general.enums.KeyType
import com.zalsano.retail.R
import com.zalsano.retail.databinding.CommKeyBoardDiscountViewBinding
import android.widget.FrameLayout

class CommKeyBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Inflated and attached to this frame in the init block before init and addListener run, so
     * both can use it.
     */
    private lateinit var mViewBinding: CommKeyBoardDiscountViewBinding
    /**
     * Receives the digit and point characters; while it is null, onClick returns at once, so
     * delete taps are not reported either.
     */
    private var mCallback: ((value: CharSequence) -> Unit)? = null
    private var mKeyCallback: ((keyType: KeyType) -> Unit)? = null

    init {
        mViewBinding =
            CommKeyBoardDiscountViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
        addListener()
    }

    private fun init(attrs: AttributeSet?) {
        // Styleable index 1 supplies the key background colour, with main_bg_color1 used when the
        // attribute is absent; the array is recycled once the colour is read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.keyBoard)
        ta.getString(0)
        val bgColor = ta.getColor(
            1,
            resources.getColor(R.color.main_bg_color1)
        )
        ta.recycle()
        setBgColor(bgColor)
    }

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
        mViewBinding.keyDel.setBackgroundColor(bgColor)
        mViewBinding.keyPoint.setBackgroundColor(bgColor)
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
        mViewBinding.keyPoint.setOnClickListener(this)
        mViewBinding.keyDel.setOnClickListener(this)
        // Returning false leaves the long press unconsumed, so Android still performs the click on
        // release and a long press reports CLEAR followed by DEL.
        mViewBinding.keyDel.setOnLongClickListener {
            mKeyCallback?.invoke(KeyType.CLEAR)
            false
        }
    }


    /**
     * Each key id maps to one event: a digit key sends its digit, keyPoint sends ".", and keyDel
     * sends KeyType.DEL; ids not listed are ignored.
     */
    override fun onClick(v: View) {
        mCallback ?: return
        when (v.id) {
            R.id.key1 -> mCallback?.invoke("1")
            R.id.key2 -> mCallback?.invoke("2")
            R.id.key3 -> mCallback?.invoke("3")
            R.id.key4 -> mCallback?.invoke("4")
            R.id.key5 -> mCallback?.invoke("5")
            R.id.key6 -> mCallback?.invoke("6")
            R.id.key7 -> mCallback?.invoke("7")
            R.id.key8 -> mCallback?.invoke("8")
            R.id.key9 -> mCallback?.invoke("9")
            R.id.key0 -> mCallback?.invoke("0")
            R.id.keyPoint -> mCallback?.invoke(".")
            R.id.keyConfirmBtn -> mKeyCallback?.invoke(KeyType.CONFIRM)
            R.id.keyDel -> mKeyCallback?.invoke(KeyType.DEL)
        }
    }

    /**
     * 可点击的数字回调
     */
    fun setClickListener(callback: (value: CharSequence) -> Unit,
                         keyCallback: (keyType: KeyType) -> Unit) {
        mCallback = callback
        mKeyCallback = keyCallback
    }
}
