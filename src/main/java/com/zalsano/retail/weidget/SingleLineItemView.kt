/*
 * A FrameLayout row that inflates a title view and a content view, styles both once at
 * construction from XML attributes, and then exposes setters, a getter and a click hook for the
 * content. Construction must finish inflating before the attributes are applied, since styling
 * writes into the binding.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalsano.retail.R
import com.zalsano.retail.databinding.SingleLineTextItemBinding

class SingleLineItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)  {
    private lateinit var mViewBinding: SingleLineTextItemBinding
    init {
        // Attaches the inflated row as a child of this view; it must run before init, which writes
        // into the binding.
        mViewBinding = SingleLineTextItemBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Attributes below are read by positional index, so the indices must match the order of
        // the singleLineText styleable.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.singleLineText
        )
        var title: String?
        var content: String?
        var hint: String?
        var leftResId: Drawable?
        var isEditor: Boolean
        var isClickLine: Boolean
        var textSize: Float
        var titleTextColor: Int
        var textColor: Int


        title = array.getString(3)
        content = array.getString(5)
        hint = array.getString(6)
        leftResId = array.getDrawable(2)
        isEditor = array.getBoolean(4, true)
        isClickLine = array.getBoolean(1, false)
        // Dimensions come back in pixels; the 14sp default at a scaled density of 2 gives 28 px,
        // hence COMPLEX_UNIT_PX below.
        textSize = array.getDimension(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics));

        //标题颜色
        titleTextColor=array.getColor(8, resources.getColor(R.color.text_color2));
        //内容颜色
        textColor=array.getColor(0, resources.getColor(R.color.text_color2));

        array.recycle()
        //title
        mViewBinding.titleTv.setText(title)
        mViewBinding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mViewBinding.titleTv.setTextColor(titleTextColor)
        //content
        if (TextUtils.isEmpty(content)) {
            mViewBinding.contentTv.setHint(hint)
            Log.d("TAG","${hint}")
        } else {
            mViewBinding.contentTv.setText(content)
        }
        mViewBinding.contentTv.setTextColor(textColor)
        mViewBinding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        //left image
        if (null != leftResId) {
            // Compound drawables need explicit bounds; left at zero, the icon would not be drawn.
            leftResId.setBounds(0, 0, leftResId.minimumWidth, leftResId.minimumHeight)
            mViewBinding.titleTv.setCompoundDrawables(leftResId, null, null, null)
        }
        if (!isEditor) {
            // Removes any compound drawables the inflated layout gave the content view.
            mViewBinding.contentTv.setCompoundDrawables(null, null, null, null)
        }
        if (isClickLine) {
            // Assigning flags replaces all paint flags, so anti-aliasing is switched back on right
            // after.
            mViewBinding.contentTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mViewBinding.contentTv.paint.isAntiAlias = true
        }

    }

    fun setTitle(title:String?){
        mViewBinding.titleTv.text = title
    }

    fun setContent(content:String?){
        mViewBinding.contentTv.text = content
    }

    /**
     * Returns the typed text, never the hint; an empty view gives "".
     */
    fun getContent():String{
        return mViewBinding.contentTv.text.toString()
    }

   fun  contentClick(callback:() ->Unit){
       // Each call replaces the previous listener on the content view.
       mViewBinding.contentTv.setOnClickListener {
           callback()
       }

   }

}
