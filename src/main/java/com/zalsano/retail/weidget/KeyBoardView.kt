/*
 * Provides an on-screen numeric keypad that edits a bound EditText in place rather than emitting
 * key values. Digit, delete and clear presses act on the field passed to setInputView, and only
 * while that field has focus; with no field bound they do nothing. Confirm is the only key
 * reported outward, through the callback from setClickListener, and it fires whether or not the
 * field has focus. Construction inflates the layout, tints the digit, clear and delete keys, and
 * routes every key's click to onClick.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.zalsano.general.enums.KeyType
import com.zalsano.retail.R
import com.zalsano.retail.databinding.KeyBoardViewBinding

class KeyBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    private lateinit var mViewBinding: KeyBoardViewBinding
    /**
     * Field the keys edit; null until setInputView is called, and replaced by each later call.
     */
    private var mInputView: EditText? = null
    private var mKeyCallback: ((keyType: KeyType) -> Unit)? = null


    init {
        mViewBinding = KeyBoardViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Index 1 of the keyBoard styleable supplies the key background colour, falling back to
        // main_bg_color1 when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.keyBoard)
        val bgColor = typedArray.getColor(
            1,
            resources.getColor(R.color.main_bg_color1)
        )
        typedArray.recycle()
        setBgColor(bgColor)
        addListener()
    }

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
            clearBtn.setBackgroundColor(bgColor)
            keyDel.setBackgroundColor(bgColor)
        }
    }

    private fun addListener() {
        mViewBinding.apply {
            key1.setOnClickListener(this@KeyBoardView)
            key2.setOnClickListener(this@KeyBoardView)
            key3.setOnClickListener(this@KeyBoardView)
            key4.setOnClickListener(this@KeyBoardView)
            key5.setOnClickListener(this@KeyBoardView)
            key6.setOnClickListener(this@KeyBoardView)
            key7.setOnClickListener(this@KeyBoardView)
            key8.setOnClickListener(this@KeyBoardView)
            key9.setOnClickListener(this@KeyBoardView)
            key0.setOnClickListener(this@KeyBoardView)
            keyDel.setOnClickListener(this@KeyBoardView)
            clearBtn.setOnClickListener(this@KeyBoardView)
            confirmBtn.setOnClickListener(this@KeyBoardView)
            // Returns false, so a long press on delete is left unhandled by this view.
            keyDel.setOnLongClickListener { false }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.key1, R.id.key2, R.id.key3,
            R.id.key4, R.id.key5, R.id.key6,
            R.id.key7, R.id.key8, R.id.key9, R.id.key0 -> {
                mInputView?.let {
                    if (it.hasFocus()) {
                        val editable = it.text
                        val start = it.selectionStart
                        // The pressed key's own label is the inserted text and replaces any
                        // selected range; the cursor then jumps to the end, so with "123" and the
                        // cursor at 1, pressing 5 gives "1523" with the cursor at 4.
                        editable.replace(start, it.selectionEnd, (v as TextView).text)
                        mInputView?.setSelection(editable.length)
                    }
                }
            }
            R.id.keyDel -> {
                mInputView?.let {
                    if (it.hasFocus()) {
                        val editable = it.text
                        val start = it.selectionStart
                        val end = it.selectionEnd
                        // A selected range is deleted whole; otherwise the character before the
                        // cursor goes, so "123" with the cursor at 2 becomes "13". A cursor at 0,
                        // or no selection (start of -1), leaves the text unchanged.
                        if (editable != null && start >= 0 && end > start) {
                            editable.delete(start, end)
                        } else if (start > 0) {
                            editable.delete(start - 1, start)
                        }
                    }
                }
            }
            R.id.clearBtn -> {
                mInputView?.let {
                    if (it.hasFocus()) {
                        it.text.clear()
                    }
                }
            }
            R.id.confirmBtn -> {
                mKeyCallback?.invoke(KeyType.CONFIRM)
            }
        }
    }

    fun setInputView(inputView: EditText) {
        mInputView = inputView
    }


    fun setClickListener(keyCallback: (keyType: KeyType) -> Unit) {
        mKeyCallback = keyCallback
    }
}
