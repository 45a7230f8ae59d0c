/*
 * Draws a fixed row of thin vertical tick lines down from the top edge, one for each index from
 * start to end inclusive, all with the same paint, stroke width and height.
 */
package com.zalsano.retail.weidget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var direction = 0
    private var scaleWidth = 0.5f
    private var scaleSpacing = 2.0f
    private var scaleHeight = 10.0f
    private var scaleColor = Color.GREEN
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var start = 0
    private var end = 50

    init {
        mPaint.color = scaleColor
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in start..end) {
            // Ticks are 1 + scaleSpacing pixels apart: with spacing 2.0, index 10 sits at x = 30,
            // and the 51 ticks for 0..50 end at x = 150.
            val position: Float = i + i * scaleSpacing
            drawScale(canvas, position)
        }
    }

    private fun drawScale(canvas: Canvas, position: Float) {
        mPaint.strokeWidth = scaleWidth
        canvas.drawLine(position, 0f, position, scaleHeight, mPaint)
    }
}
