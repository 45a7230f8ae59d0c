/*
 * A custom numeric keypad view that inflates its keys from a binding and gives every key the same
 * background colour. It reports presses through two callbacks installed together by
 * setClickListener: digit and point keys send their text, while confirm, delete and clear send a
 * KeyType. Presses do nothing until setClickListener has been called.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalsano.general.enums.KeyType
import com.zalsano.retail.R
import com.zalsano.retail.databinding.KeyBoardCommonViewBinding

/**
 * 通用数字键盘
 */
class CommonKeyBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener{
    private lateinit var mViewBinding: KeyBoardCommonViewBinding
    private var mCallback: ((CharSequence)->Unit)? = null
    private var mKeyCallback: ((KeyType)->Unit)? = null
    var isClearable = false

    init {
        mViewBinding = KeyBoardCommonViewBinding.inflate(LayoutInflater.from(context), this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.keyBoard)
        // The colour comes from the keyBoard styleable at index 1, falling back to main_bg_color1
        // when the attribute is absent.
        val bgColor = ta.getColor(1, resources.getColor(R.color.main_bg_color1))
        ta.recycle()

        setBgColor(bgColor)
        addListener()
    }

    private fun setBgColor(bgColor : Int){
        // keyClear and keyConfirm are left out here, so they keep whatever background the layout
        // gives them.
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
        mViewBinding.keyDel.setBackgroundColor(bgColor)
    }

    private fun addListener(){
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
        mViewBinding.keyPoint.setOnClickListener(this)
        mViewBinding.keyDel.setOnClickListener(this)
        mViewBinding.keyClear.setOnClickListener(this)
        mViewBinding.keyConfirm.setOnClickListener(this)
        // A long press on delete is reported as CLEAR rather than DEL. Returning false leaves the
        // long press unconsumed, so lifting the finger can still deliver the ordinary click and
        // then DEL.
        mViewBinding.keyDel.setOnLongClickListener {
            mKeyCallback?.invoke(KeyType.CLEAR)
            false
        }
    }

    override fun onClick(v: View) {
        // This guard also blocks the KeyType keys when only the text callback is missing. Because
        // setClickListener sets both callbacks at once, they are either both present or both
        // absent.
        if(mCallback == null) return
        when(v.id) {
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
            // The double-zero key sends the two-character string "00" in one callback rather than
            // two "0" presses.
            R.id.key00 -> mCallback?.invoke("00")
            R.id.keyPoint -> mCallback?.invoke(".")
            R.id.keyConfirm -> mKeyCallback?.invoke(KeyType.CONFIRM)
            R.id.keyDel -> mKeyCallback?.invoke(KeyType.DEL)
            R.id.keyClear -> mKeyCallback?.invoke(KeyType.CLEAR)
        }
    }

    fun setClickListener(callback: (CharSequence)->Unit, keyCallback: (KeyType)->Unit) {
        mCallback = callback
        mKeyCallback = keyCallback
    }
}
