/*
 * Shows two side-by-side buttons and forwards their clicks to an OnClickGroupListener. During
 * construction, init reads the XML attributes into the private fields, inflates the layout into
 * this LinearLayout, copies those fields onto the buttons, and then subscribes to both buttons'
 * click streams. Clicks are throttled and passed to whatever listener setOnGroupListener last
 * stored. Until a listener is set, clicks are dropped.
 */
package com.zalsano.retail.weidget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jakewharton.rxbinding4.view.clicks
import com.zalsano.retail.R
import com.zalsano.retail.databinding.ButtonGroupLayoutBinding
import java.util.concurrent.TimeUnit

class ButtonGroup
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    // These fields only carry attribute values from init to setStyle; the public setters below
    // change the buttons directly and leave these fields untouched.
    private var leftTextColor = 0
    private var rightTextColor = 0
    private var leftBackground = 0
    private var rightBackground = 0
    private var leftText = ""
    private var rightText = ""
    private var leftVisibility = false
    private var rightVisibility = false

    private lateinit var mViewBinding: ButtonGroupLayoutBinding
    private var mListener: OnClickGroupListener? = null

    interface OnClickGroupListener {
        fun leftClick()
        fun rightClick()
    }

    init {
        // Attributes are read by their position index within R.styleable.ButtonGroup, so the
        // indices must match that styleable's declared order; absent attributes fall back to the
        // given colours, an empty string or true.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonGroup)
        leftTextColor = typedArray.getColor(
            2,
            resources.getColor(R.color.main)
        )
        rightTextColor = typedArray.getColor(
            7,
            resources.getColor(R.color.text_color6)
        )

        leftBackground = typedArray.getColor(
            0,
            resources.getColor(R.color.edit_text_bg_color)
        )

        rightBackground = typedArray.getColor(
            5,
            resources.getColor(R.color.main_bg_color1)
        )

        leftText = typedArray.getString(1) ?: ""
        rightText = typedArray.getString(6) ?: ""
        leftVisibility = typedArray.getBoolean(4, true)
        rightVisibility = typedArray.getBoolean(9, true)
        typedArray.recycle()

        // Inflating with attachToRoot true makes the layout's views children of this view; this
        // must happen before setStyle and addListener, since both dereference mViewBinding.
        mViewBinding = ButtonGroupLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setStyle()
        addListener()
    }

    private fun setStyle() {
        mViewBinding.leftBtn.setTextColor(leftTextColor)
        mViewBinding.rightBtn.setTextColor(rightTextColor)

        // Tints the button's existing background with one colour for every state rather than
        // replacing the background drawable.
        mViewBinding.leftBtn.backgroundTintList =
            ColorStateList.valueOf(leftBackground)

        mViewBinding.rightBtn.backgroundTintList =
            ColorStateList.valueOf(rightBackground)

        mViewBinding.leftBtn.text = leftText
        mViewBinding.rightBtn.text = rightText

        // A false attribute maps to GONE, not INVISIBLE, so the hidden button also gives up its
        // space.
        mViewBinding.leftBtn.visibility = if (leftVisibility) View.VISIBLE else View.GONE
        mViewBinding.rightBtn.visibility = if (rightVisibility) View.VISIBLE else View.GONE
    }

    @SuppressLint("CheckResult")
    private fun addListener() {
        // throttleFirst passes the first click and drops further clicks for 2 seconds, e.g. taps
        // at 0 s, 1 s and 2.5 s deliver only the 0 s and 2.5 s taps.
        mViewBinding.leftBtn.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            mListener?.leftClick()
        }
        mViewBinding.rightBtn.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            mListener?.rightClick()
        }
    }

    // The value goes straight to View.visibility, so it should be View.VISIBLE, View.INVISIBLE or
    // View.GONE.
    fun setLeftVisibility(gone: Int) {
        mViewBinding.leftBtn.visibility = gone
    }

    fun setRightVisibility(gone: Int) {
        mViewBinding.rightBtn.visibility = gone
    }

    fun setLiftText(str: String) {
        mViewBinding.leftBtn.text = str
    }

    // Only one listener is held; a new call replaces the previous one.
    fun setOnGroupListener(listener: OnClickGroupListener) {
        this.mListener = listener
    }
}
