/*
 * A ConstraintLayout that lets the user drag tagged TextView and ImageView children around within
 * its padding using a ViewDragHelper, and reports the picked child and each clamped coordinate to
 * listeners. Children are found by their string tag. selectView raises and recolours one child and
 * returns all others to the default look. Its own onLayout keeps every child at its current
 * left/top, so positions set when adding or reached by dragging survive a relayout. viewLocation
 * reads those positions back as LabelLocationModel entries.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import com.zalsano.general.model.LabelLocationModel
import com.zalsano.general.utils.Logger
import com.zalsano.retail.R

/**
 * 可移动的布局
 */
class DragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mSelectListener: ((View) -> Unit)? = null
    private var currDragView: View? = null
    private var mHMoveListener: ((Int) -> Unit)? = null
    private var mVMoveListener: ((Int) -> Unit)? = null
    private val viewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Every child can be captured, because this always returns true. It resets all
            // children to the unselected colour and depth, and leaves highlighting to whoever
            // handles the select listener.
            currDragView = child
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is TextView) {
                    view.setTextColor(resources.getColor(R.color.text_color3))
                }
                view.translationZ = 1f
            }
            mSelectListener?.invoke(child)
            return true
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // The new left is clamped to [paddingStart, width - child.width - paddingEnd]. For
            // example, with width 500, child width 100 and both paddings 10, a requested left of
            // 450 becomes 390 and -20 becomes 10.
            val newLeft = Math.min(Math.max(left, paddingStart), width - child.width - paddingEnd)
            mHMoveListener?.invoke(newLeft)
            return newLeft
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val newTop = Math.min(Math.max(top, paddingTop), height - child.height - paddingBottom)
            mVMoveListener?.invoke(newTop)
            return newTop
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            invalidate()
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = viewDragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        return true
    }

    /**
     *  原本的对View进行布局摆放的采用自身的来（不用原来的）
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // ConstraintLayout's own placement is skipped. Each child stays at its current left/top
        // and takes its measured size, which is what lets the left/top assigned in addTextView and
        // addImageView take effect.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = child.left
            val top = child.top
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    /**
     * fontSize is in sp. Unlike addImageView, this reports the new view to the select listener.
     */
    fun addTextView(tag: String, text: String, left: Int = 0, top: Int = 0, fontSize:Int = 16, enable: Boolean = false){
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is TextView) {
                view.setTextColor(resources.getColor(R.color.text_color3))
            }
            view.translationZ = 1f
        }
        val textView = TextView(context)
        textView.text = text
        textView.id = View.generateViewId()
        textView.tag = tag
        textView.isEnabled = enable
        textView.setTextColor(resources.getColor(R.color.text_color3))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        textView.left = left
        textView.top = top
        addView(textView)
        mSelectListener?.invoke(textView)
    }

    fun addImageView(tag: String, left : Int = 0, top : Int = 0, width: Int = 30, height: Int = 5){
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is TextView) {
                view.setTextColor(resources.getColor(R.color.text_color3))
            }
            view.translationZ = 1f
        }
        val imageView = ImageView(context)
        imageView.id = View.generateViewId()
        imageView.tag = tag
        // width and height are in pixels, and setBarSize later changes them by tag.
        val layoutParams = LayoutParams(width, height)
        imageView.setBackgroundResource(R.mipmap.bar_icon)
        imageView.left = left
        imageView.top = top
        imageView.layoutParams = layoutParams
        addView(imageView)
    }

    fun removeViewById(tag: String) {
        for (i in 0 until childCount) {
            if (getChildAt(i) != null && getChildAt(i).tag == tag) {
                removeViewAt(i)
            }
        }
    }

    /**
     * The matching child is drawn above the rest at translationZ 10 against 1, and a text child is
     * recoloured with the main colour. Every other child gets the unselected style.
     */
    fun selectView(tag: String) {
        for (i in 0 until childCount) {
            if (getChildAt(i) != null && getChildAt(i).tag == tag) {
                if (getChildAt(i) is TextView) {
                    (getChildAt(i) as TextView).setTextColor(resources.getColor(R.color.main))
                }
                getChildAt(i).translationZ = 10f
            } else {
                if (getChildAt(i) is TextView) {
                    (getChildAt(i) as TextView).setTextColor(resources.getColor(R.color.text_color3))
                }
                getChildAt(i).translationZ = 1f
            }
        }
    }

    val viewLocation: MutableList<LabelLocationModel> get() {
        val labelLocationList = mutableListOf<LabelLocationModel>()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val left = view.left
            val top = view.top
            val model = LabelLocationModel(view.tag.toString(), left, top)
            if (view is TextView) {
                // textSize returns pixels, whereas addTextView and setTextSize take sp values.
                model.fontSize = view.textSize
                model.title = view.text.toString().trim()
            } else {
                // Non-text children record their laid-out pixel size, which is 0 until they have
                // been laid out.
                model.width = view.width
                model.height = view.height
            }
            model.enable = view.isEnabled
            labelLocationList.add(model)
            Logger.d("位置: left: $left, top: $top")
        }
        return labelLocationList
    }

    fun setTextSize(tag: String, textSize: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (tag == view.tag) {
                (view as TextView).setTextSize(textSize.toFloat())
            }
        }
    }

    fun setBarSize(tag: String, width: Int, height: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (tag == view.tag) {
                val layoutParams = view.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                view.layoutParams = layoutParams
            }
        }
    }

    fun setOnSelectListener(selectListener: (View) -> Unit) {
        mSelectListener = selectListener
    }

    fun setHOnMoveListener(hMoveListener: (Int) -> Unit) {
        mHMoveListener = hMoveListener
    }

    fun setVOnMoveListener(vMoveListener: (Int) -> Unit) {
        mVMoveListener = vMoveListener
    }
}
