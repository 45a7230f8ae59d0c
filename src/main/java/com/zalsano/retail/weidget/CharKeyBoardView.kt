/*
 * Runs an on-screen keyboard of ten digits and 26 letters, plus case, delete and confirm keys, and
 * keeps the typed text in result. Construction inflates the key layout, applies the styled
 * background and text colors, then makes this view the click listener for the keys. Each press
 * goes through onClick, which edits result, and the result setter reports every new value to the
 * text callback. Nothing is typed until setClickListener supplies the callbacks, and confirm
 * reports only through the separate key callback.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalsano.general.utils.Constants.removeLast
import com.zalsano.retail.R
import com.zalsano.retail.databinding.KeyBoardCharViewBinding

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, including the Context and
 * AttributeSet form that layout inflation calls.
 */
class CharKeyBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    View.OnClickListener {
    /**
     * Assigned at the start of init; every other member reaches the key views through it, so no
     * key may be touched before inflation.
     */
    private lateinit var mViewBinding: KeyBoardCharViewBinding
    /**
     * Receives the full text after each change; while it is null, onClick ignores every press.
     */
    private var mCallback: ((result: String) -> Unit)? = null
    /**
     * Called only by the confirm key, always with 0, so it carries no text.
     */
    private var mKeyCallback: ((key: Int) -> Unit)? = null


    /**
     * Typed keys, delete, the long-press clear and outside assignments all pass through this
     * setter, so the text callback sees each value.
     */
    var result: String = ""
        set(value) {
            field = value
            // Invoked after the field is stored, so a callback that reads result sees the new
            // text.
            mCallback?.invoke(value)
        }
    // The Java form of result's setter, which LoginFragment uses.
    @JvmName("setResultOf")
    fun setResult(value: String) { result = value }

    init {
        // Attaches the inflated keys directly to this FrameLayout; it must come before the color
        // defaults below, which read key1's current text color.
        mViewBinding = KeyBoardCharViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Absent attributes leave the background on a color resource and the text on the layout's
        // own key text color. The array is
        // recycled right after the reads, so no attribute may be read after line 40.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.keyBoard)
        // Null when the attribute is absent, which leaves the confirm button showing no text.
        val confirmTvText = typedArray.getString(R.styleable.keyBoard_confirmTvText)
        val keyBgColor = typedArray.getColor(
            R.styleable.keyBoard_keyBgColor,
            resources.getColor(R.color.main_bg_color1)
        )
        val keyTextColor = typedArray.getColor(
            R.styleable.keyBoard_keyTextColor,
            mViewBinding.key1.currentTextColor
        )
        typedArray.recycle()
        mViewBinding.keyConfirmBtn.text = confirmTvText
        setBgColor(keyBgColor)
        setTextColor(keyTextColor)
        addListener()
    }

    /**
     * Paints the 36 character keys plus delete and case with one color; the confirm button keeps
     * its layout background.
     */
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
        mViewBinding.keyQ.setBackgroundColor(bgColor)
        mViewBinding.keyW.setBackgroundColor(bgColor)
        mViewBinding.keyE.setBackgroundColor(bgColor)
        mViewBinding.keyR.setBackgroundColor(bgColor)
        mViewBinding.keyT.setBackgroundColor(bgColor)
        mViewBinding.keyY.setBackgroundColor(bgColor)
        mViewBinding.keyU.setBackgroundColor(bgColor)
        mViewBinding.keyI.setBackgroundColor(bgColor)
        mViewBinding.keyO.setBackgroundColor(bgColor)
        mViewBinding.keyP.setBackgroundColor(bgColor)
        mViewBinding.keyA.setBackgroundColor(bgColor)
        mViewBinding.keyS.setBackgroundColor(bgColor)
        mViewBinding.keyD.setBackgroundColor(bgColor)
        mViewBinding.keyF.setBackgroundColor(bgColor)
        mViewBinding.keyG.setBackgroundColor(bgColor)
        mViewBinding.keyH.setBackgroundColor(bgColor)
        mViewBinding.keyJ.setBackgroundColor(bgColor)
        mViewBinding.keyK.setBackgroundColor(bgColor)
        mViewBinding.keyL.setBackgroundColor(bgColor)
        mViewBinding.keyZ.setBackgroundColor(bgColor)
        mViewBinding.keyX.setBackgroundColor(bgColor)
        mViewBinding.keyC.setBackgroundColor(bgColor)
        mViewBinding.keyV.setBackgroundColor(bgColor)
        mViewBinding.keyB.setBackgroundColor(bgColor)
        mViewBinding.keyN.setBackgroundColor(bgColor)
        mViewBinding.keyM.setBackgroundColor(bgColor)
        mViewBinding.keyDel.setBackgroundColor(bgColor)
        mViewBinding.keyCase.setBackgroundColor(bgColor)
    }

    /**
     * Colors the text of the 36 character keys only; delete, case and confirm keep their layout
     * text color.
     */
    private fun setTextColor(textColor: Int) {
        mViewBinding.key1.setTextColor(textColor)
        mViewBinding.key2.setTextColor(textColor)
        mViewBinding.key3.setTextColor(textColor)
        mViewBinding.key4.setTextColor(textColor)
        mViewBinding.key5.setTextColor(textColor)
        mViewBinding.key6.setTextColor(textColor)
        mViewBinding.key7.setTextColor(textColor)
        mViewBinding.key8.setTextColor(textColor)
        mViewBinding.key9.setTextColor(textColor)
        mViewBinding.key0.setTextColor(textColor)
        mViewBinding.keyQ.setTextColor(textColor)
        mViewBinding.keyW.setTextColor(textColor)
        mViewBinding.keyE.setTextColor(textColor)
        mViewBinding.keyR.setTextColor(textColor)
        mViewBinding.keyT.setTextColor(textColor)
        mViewBinding.keyY.setTextColor(textColor)
        mViewBinding.keyU.setTextColor(textColor)
        mViewBinding.keyI.setTextColor(textColor)
        mViewBinding.keyO.setTextColor(textColor)
        mViewBinding.keyP.setTextColor(textColor)
        mViewBinding.keyA.setTextColor(textColor)
        mViewBinding.keyS.setTextColor(textColor)
        mViewBinding.keyD.setTextColor(textColor)
        mViewBinding.keyF.setTextColor(textColor)
        mViewBinding.keyG.setTextColor(textColor)
        mViewBinding.keyH.setTextColor(textColor)
        mViewBinding.keyJ.setTextColor(textColor)
        mViewBinding.keyK.setTextColor(textColor)
        mViewBinding.keyL.setTextColor(textColor)
        mViewBinding.keyZ.setTextColor(textColor)
        mViewBinding.keyX.setTextColor(textColor)
        mViewBinding.keyC.setTextColor(textColor)
        mViewBinding.keyV.setTextColor(textColor)
        mViewBinding.keyB.setTextColor(textColor)
        mViewBinding.keyN.setTextColor(textColor)
        mViewBinding.keyM.setTextColor(textColor)
    }

    /**
     * Changes only how the 26 letter keys display; the letter actually appended is chosen in
     * onClick from the case key's selected state, not from this flag.
     */
    private fun isCaps(isCaps: Boolean) {
        mViewBinding.keyQ.isAllCaps = isCaps
        mViewBinding.keyW.isAllCaps = isCaps
        mViewBinding.keyE.isAllCaps = isCaps
        mViewBinding.keyR.isAllCaps = isCaps
        mViewBinding.keyT.isAllCaps = isCaps
        mViewBinding.keyY.isAllCaps = isCaps
        mViewBinding.keyU.isAllCaps = isCaps
        mViewBinding.keyI.isAllCaps = isCaps
        mViewBinding.keyO.isAllCaps = isCaps
        mViewBinding.keyP.isAllCaps = isCaps
        mViewBinding.keyA.isAllCaps = isCaps
        mViewBinding.keyS.isAllCaps = isCaps
        mViewBinding.keyD.isAllCaps = isCaps
        mViewBinding.keyF.isAllCaps = isCaps
        mViewBinding.keyG.isAllCaps = isCaps
        mViewBinding.keyH.isAllCaps = isCaps
        mViewBinding.keyJ.isAllCaps = isCaps
        mViewBinding.keyK.isAllCaps = isCaps
        mViewBinding.keyL.isAllCaps = isCaps
        mViewBinding.keyZ.isAllCaps = isCaps
        mViewBinding.keyX.isAllCaps = isCaps
        mViewBinding.keyC.isAllCaps = isCaps
        mViewBinding.keyV.isAllCaps = isCaps
        mViewBinding.keyB.isAllCaps = isCaps
        mViewBinding.keyN.isAllCaps = isCaps
        mViewBinding.keyM.isAllCaps = isCaps
    }

    /**
     * Routes the 36 character keys and the case, delete and confirm keys to onClick; delete also
     * gets a long-press handler.
     */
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
        mViewBinding.keyQ.setOnClickListener(this)
        mViewBinding.keyW.setOnClickListener(this)
        mViewBinding.keyE.setOnClickListener(this)
        mViewBinding.keyR.setOnClickListener(this)
        mViewBinding.keyT.setOnClickListener(this)
        mViewBinding.keyY.setOnClickListener(this)
        mViewBinding.keyU.setOnClickListener(this)
        mViewBinding.keyI.setOnClickListener(this)
        mViewBinding.keyO.setOnClickListener(this)
        mViewBinding.keyP.setOnClickListener(this)
        mViewBinding.keyA.setOnClickListener(this)
        mViewBinding.keyS.setOnClickListener(this)
        mViewBinding.keyD.setOnClickListener(this)
        mViewBinding.keyF.setOnClickListener(this)
        mViewBinding.keyG.setOnClickListener(this)
        mViewBinding.keyH.setOnClickListener(this)
        mViewBinding.keyJ.setOnClickListener(this)
        mViewBinding.keyK.setOnClickListener(this)
        mViewBinding.keyL.setOnClickListener(this)
        mViewBinding.keyZ.setOnClickListener(this)
        mViewBinding.keyX.setOnClickListener(this)
        mViewBinding.keyC.setOnClickListener(this)
        mViewBinding.keyV.setOnClickListener(this)
        mViewBinding.keyB.setOnClickListener(this)
        mViewBinding.keyN.setOnClickListener(this)
        mViewBinding.keyM.setOnClickListener(this)
        mViewBinding.keyCase.setOnClickListener(this)
        mViewBinding.keyDel.setOnClickListener(this)
        mViewBinding.keyConfirmBtn.setOnClickListener(this)
        // The long press clears the whole text even before setClickListener has been called,
        // because it does not go through onClick's callback check.
        mViewBinding.keyDel.setOnLongClickListener {
            result = ""
            // Returning false leaves the long press unconsumed, so the platform still delivers the
            // ordinary click when the finger lifts, and onClick then runs its delete branch on the
            // cleared text.
            return@setOnLongClickListener false
        }
    }

    /**
     * Applies one key press to result and reports it, in this order: callback check, decimal
     * limit, key action, then notification.
     */
    override fun onClick(v: View) {
        if (mCallback == null) return
        // Only delete is allowed once two digits follow a decimal point
        if (result.contains(".")){
            // Example: with result "12.5", the part after the last point is "5", length 1, so the
            // key goes through; with "12.50" it is "50", length 2, so every key but delete is
            // dropped, case and confirm included. No key appends a point, so a point only arrives
            // through an assignment to result.
            if (v.id != R.id.keyDel){
                if (result.substringAfterLast(".").length >= 2)return
            }
        }
        when (v.id) {
            R.id.key0 -> result += "0"
            R.id.key1 -> result += "1"
            R.id.key2 -> result += "2"
            R.id.key3 -> result += "3"
            R.id.key4 -> result += "4"
            R.id.key5 -> result += "5"
            R.id.key6 -> result += "6"
            R.id.key7 -> result += "7"
            R.id.key8 -> result += "8"
            R.id.key9 -> result += "9"
            // Letter case follows the case key's selected state, with selected giving the capital:
            // after one case press keyQ appends "Q", and after a second press it appends "q".
            R.id.keyQ -> result += if (mViewBinding.keyCase.isSelected) "Q" else "q"
            R.id.keyW -> result += if (mViewBinding.keyCase.isSelected) "W" else "w"
            R.id.keyE -> result += if (mViewBinding.keyCase.isSelected) "E" else "e"
            R.id.keyR -> result += if (mViewBinding.keyCase.isSelected) "R" else "r"
            R.id.keyT -> result += if (mViewBinding.keyCase.isSelected) "T" else "t"
            R.id.keyY -> result += if (mViewBinding.keyCase.isSelected) "Y" else "y"
            R.id.keyU -> result += if (mViewBinding.keyCase.isSelected) "U" else "u"
            R.id.keyI -> result += if (mViewBinding.keyCase.isSelected) "I" else "i"
            R.id.keyO -> result += if (mViewBinding.keyCase.isSelected) "O" else "o"
            R.id.keyP -> result += if (mViewBinding.keyCase.isSelected) "P" else "p"
            R.id.keyA -> result += if (mViewBinding.keyCase.isSelected) "A" else "a"
            R.id.keyS -> result += if (mViewBinding.keyCase.isSelected) "S" else "s"
            R.id.keyD -> result += if (mViewBinding.keyCase.isSelected) "D" else "d"
            R.id.keyF -> result += if (mViewBinding.keyCase.isSelected) "F" else "f"
            R.id.keyG -> result += if (mViewBinding.keyCase.isSelected) "G" else "g"
            R.id.keyH -> result += if (mViewBinding.keyCase.isSelected) "H" else "h"
            R.id.keyJ -> result += if (mViewBinding.keyCase.isSelected) "J" else "j"
            R.id.keyK -> result += if (mViewBinding.keyCase.isSelected) "K" else "k"
            R.id.keyL -> result += if (mViewBinding.keyCase.isSelected) "L" else "l"
            R.id.keyZ -> result += if (mViewBinding.keyCase.isSelected) "Z" else "z"
            R.id.keyX -> result += if (mViewBinding.keyCase.isSelected) "X" else "x"
            R.id.keyC -> result += if (mViewBinding.keyCase.isSelected) "C" else "c"
            R.id.keyV -> result += if (mViewBinding.keyCase.isSelected) "V" else "v"
            R.id.keyB -> result += if (mViewBinding.keyCase.isSelected) "B" else "b"
            R.id.keyN -> result += if (mViewBinding.keyCase.isSelected) "N" else "n"
            R.id.keyM -> result += if (mViewBinding.keyCase.isSelected) "M" else "m"


            // removeLast comes from Constants; clearing the whole text is handled by the long
            // press instead.
            R.id.keyDel -> result = result.removeLast()
            R.id.keyCase -> {
                // The selected state flips first and isCaps then mirrors it, so the displayed
                // letters match the ones appended; result itself is unchanged.
                mViewBinding.keyCase.isSelected = !mViewBinding.keyCase.isSelected
                isCaps(mViewBinding.keyCase.isSelected)
            }

            R.id.keyConfirmBtn -> {
                mKeyCallback?.invoke(0)
                // Returning here skips the text callback below, so confirm only reaches the key
                // callback.
                return
            }
        }
        // Reached by every press that passes the checks above except confirm, including the case
        // key, which reports the unchanged text.
        mCallback?.invoke(result)
    }


    /**
     * Both callbacks are stored together, so replacing one means passing both again; until this is
     * called, onClick does nothing.
     */
    fun setClickListener(callback: ((result: String) -> Unit), keyCallback: (key: Int) -> Unit) {
        mCallback = callback
        mKeyCallback = keyCallback
    }
}
