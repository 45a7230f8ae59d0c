/*
 * Provides a numeric keypad that edits a bound EditText directly instead of passing characters to
 * the caller. The constructor inflates the shared keypad layout, colours the keys from styleable
 * index 1 (defaulting to main_bg_color1) and routes every key tap to onClick. Each key acts only
 * after setInputView has supplied a field and only while that field holds focus. Digit and point
 * keys replace the current selection and move the cursor to the end of the text. Delete removes
 * the selection or the character before the cursor. The caller hears through the optional key
 * callback only when delete is long-pressed.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.zalsano.general.enums.KeyType
import com.zalsano.retail.R
import com.zalsano.retail.databinding.CommKeyBoardDiscountViewBinding

class CommKeyBoardView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var mViewBinding: CommKeyBoardDiscountViewBinding
    /**
     * The field that key taps edit; it stays null until setInputView, and every key tap is ignored
     * until then.
     */
    private var mInputView: EditText? = null
    /**
     * Called only from the long-press handler on keyDel, with KeyType.CLEAR.
     */
    private var mKeyCallback: ((keyType: KeyType) -> Unit)? = null

    init {
        mViewBinding =
            CommKeyBoardDiscountViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
        addListener()
    }

    private fun init(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.keyBoard)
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
        // A long press reports CLEAR, but it is not consumed, so the click that follows on release
        // also deletes one character.
        mViewBinding.keyDel.setOnLongClickListener {
            mKeyCallback?.invoke(KeyType.CLEAR)
            false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            // All ten digit keys share this branch because the inserted text is read from the
            // tapped key's own label.
            R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9 -> {
                if (null == mInputView)
                    return
                if (!mInputView!!.hasFocus())//输入焦点为可输入EditText，focusableInTouchMode（可输入-true，只读-false），
                    return
                val text = mInputView!!.text
                val startPosition = mInputView!!.selectionStart
                val endPosition = mInputView!!.selectionEnd
                // Equal start and end mean plain insertion at the cursor. Otherwise the selected
                // range is overwritten, e.g. "1234" with 1..3 selected and key 9 gives "194".
                val input: Editable = text.replace(startPosition, endPosition, (v as TextView).text)
                // The cursor goes to the end of the whole text, not just after the inserted
                // character. With "12" and the cursor at 1, tapping 5 gives "152" with the cursor
                // at 3.
                mInputView?.setSelection(input.length)
            }
            R.id.keyPoint -> {
                if (null == mInputView)
                    return
                if (!mInputView!!.hasFocus())//输入焦点为可输入EditText，focusableInTouchMode（可输入-true，只读-false），
                    return
                val text = mInputView!!.text
                val startPosition = mInputView!!.selectionStart
                val endPosition = mInputView!!.selectionEnd
                val input: Editable = text.replace(startPosition, endPosition, ".")
                mInputView?.setSelection(input.length)
            }
            R.id.keyDel -> {
                if (null == mInputView)
                    return
                if (!mInputView!!.hasFocus())//输入焦点为可输入EditText，focusableInTouchMode（可输入-true，只读-false），
                    return
                val text = mInputView!!.text
                val startPosition = mInputView!!.selectionStart
                val endPosition = mInputView!!.selectionEnd
                // With no selection, one character before the cursor is removed ("152" with the
                // cursor at 3 becomes "15"), and nothing happens at position 0. With a selection,
                // only the selected range is removed.
                when {
                    null == text || startPosition < 0 || endPosition <= startPosition -> {
                        if (startPosition > 0) {//光标在字符串左右方向的索引从0开始，0为字符串开头，text.length()为字符串尾部
                            text.delete(startPosition - 1, startPosition)
                        }
                    }
                    else -> text.delete(startPosition, endPosition)
                }
            }
        }
    }

    /**
     * 设置输入框
     */
    fun setInputView(inputView: EditText) {
        // Can be called again to move typing to another field; focus is checked on each tap, not
        // here.
        mInputView = inputView
    }

    /**
     * 可点击的数字回调
     */
    fun setClickListener(keyCallback: (keyType: KeyType) -> Unit) {
        // Replaces any earlier callback; in this class the callback only receives CLEAR.
        mKeyCallback = keyCallback
    }
}
