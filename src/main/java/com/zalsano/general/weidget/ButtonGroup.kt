/*
 * Compound two-button view: the init block reads text colors, background tints, texts and
 * visibility flags from XML attributes, falling back to app color resources and to visible. It
 * then inflates the button layout into itself, applies those values, and wires both buttons'
 * clicks to one listener. Clicks pass through a two-second throttle and reach leftClick or
 * rightClick only after setOnGroupListener has been called. The public setters change the inflated
 * buttons directly after construction.
 */
package com.zalsano.general.weidget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.jakewharton.rxbinding4.view.clicks
import com.zalsano.general.R
import com.zalsano.general.databinding.ButtonGroupLayoutBinding

import java.util.concurrent.TimeUnit

class ButtonGroup(context: Context,attrs: AttributeSet?,defStyle:Int):LinearLayout(context,attrs,defStyle) {

    /**
     * These defaults are overwritten in init before setStyle reads them.
     */
    private var leftTextColor = 0x00ffffff
    private var rightTextColor = 0x00ffffff
    private var leftBackground = 0x00ffffff
    private var rightBackground = 0x00ffffff
    private var leftText = ""
    private var rightText = ""
    private var leftVisibility = false
    private var rightVisibility = false

    private lateinit var mViewBinding: ButtonGroupLayoutBinding

    private var mListener:OnClickGroupListener?=null

    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context):this(context,null,0)

    init {
        // When attrs is null, as with the one-argument constructor, each getter returns its
        // fallback, so both buttons are visible with empty text.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.ButtonGroup)
        leftTextColor = typedArray.getColor(R.styleable.ButtonGroup_left_textColor,resources.getColor(R.color.main))
        rightTextColor = typedArray.getColor(R.styleable.ButtonGroup_right_textColor,resources.getColor(R.color.text_color6))
        leftBackground = typedArray.getColor(R.styleable.ButtonGroup_left_backgroundTint,resources.getColor(R.color.edit_text_bg_color))
        rightBackground = typedArray.getColor(R.styleable.ButtonGroup_right_backgroundTint,resources.getColor(R.color.main_bg_color1))
        leftText = typedArray.getString(R.styleable.ButtonGroup_left_text) ?: ""
        rightText = typedArray.getString(R.styleable.ButtonGroup_right_text) ?: ""
        leftVisibility = typedArray.getBoolean(R.styleable.ButtonGroup_left_visibility,true)
        rightVisibility = typedArray.getBoolean(R.styleable.ButtonGroup_right_visibility,true)
        typedArray.recycle()
        // Inflation has to come after the attributes are read and before setStyle and addListener,
        // which both use mViewBinding; attaching to this makes the layout a child of the group.
        mViewBinding = ButtonGroupLayoutBinding.inflate(LayoutInflater.from(context),this,true)

        setStyle()
        addListener()
    }

    private fun setStyle() {
        mViewBinding.leftBtn.setTextColor(leftTextColor)
        mViewBinding.rightBtn.setTextColor(rightTextColor)
        mViewBinding.leftBtn.backgroundTintList = ColorStateList.valueOf(leftBackground)
        mViewBinding.rightBtn.backgroundTintList = ColorStateList.valueOf(rightBackground)
        mViewBinding.leftBtn.text = leftText
        mViewBinding.rightBtn.text = rightText
        mViewBinding.leftBtn.visibility = if (leftVisibility)View.VISIBLE else View.GONE
        mViewBinding.rightBtn.visibility = if (rightVisibility)View.VISIBLE else View.GONE

    }

    private fun addListener() {
        // throttleFirst passes the first click and drops further ones for two seconds; with no
        // listener set, the click is ignored.
        mViewBinding.leftBtn.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            mListener?.leftClick()
        }
        mViewBinding.rightBtn.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            mListener?.rightClick()
        }
    }

    /**
     * Expects a View visibility constant such as View.GONE; the leftVisibility field is not
     * updated.
     */
    fun setLeftVisibility(visibility:Int){
        mViewBinding.leftBtn.visibility = visibility
    }

    fun setRightVisibility(visibility:Int){
        mViewBinding.rightBtn.visibility = visibility
    }

    /**
     * Replaces only the left button's text; leftText keeps its attribute value.
     */
    fun setLiftText(text:String){
        mViewBinding.leftBtn.text = text
    }

    fun setOnGroupListener(listener:OnClickGroupListener){
        mListener = listener
    }

    interface OnClickGroupListener{
        fun leftClick()
        fun rightClick()
    }

}
