/*
 * Provides two Android UI helpers. countdown builds a cold flow that emits from total down to 0,
 * one value per second, runs that producer on flowDispatchers, and launches collection in the
 * given scope. The collector reports the start, each tick as a string, and how the flow ended.
 * mockClick builds a down and an up touch event and sends both to a view.
 */
package com.zalsano.general.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zalsano.general.enums.FlowAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

object CommonUtils {
    /**
     * 倒计时
     */
    fun countdown(
        total: Int,
        flowDispatchers: CoroutineContext = Dispatchers.Main,
        launchScope: CoroutineScope,
        start: (() -> Unit)? = null,
        action: ((String) -> Unit)? = null,
        finish: ((FlowAction) -> Unit)? = null
    ): Job =
        flow {
            // Emits total + 1 values and also waits after 0, so total = 3 emits 3, 2, 1, 0 over
            // about four seconds; a negative total emits nothing.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(flowDispatchers)
            .onStart { start?.invoke() }
            .onEach {
                // flowOn only moves the upstream emitter, so this callback and the start and
                // finish callbacks run in launchScope's context.
                action?.invoke(it.toString())
            }
            .onCompletion { cause ->
                if (cause != null) {
                    // A non-null cause also covers cancellation of the returned Job or of
                    // launchScope, so cancelling early reports EXC_FINISH.
                    finish?.invoke(FlowAction.EXC_FINISH)
                } else {
                    finish?.invoke(FlowAction.FINISH)
                }
            }
            .launchIn(launchScope)

    /**
     * 模拟点击
     */
    fun mockClick(view: View, x: Float = 0f, y: Float = 0f) {
        try {
            val downTime = SystemClock.uptimeMillis()
            // dispatchTouchEvent reads x and y in the view's own coordinates, and the default 0, 0
            // is its top-left corner.
            val downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0)
            // The up event is stamped one second after the down, but both are dispatched
            // immediately, one after the other.
            val upEvent = MotionEvent.obtain(downTime + 1000, downTime + 1000, MotionEvent.ACTION_UP, x, y, 0)
            // 发送触摸事件
            view.dispatchTouchEvent(downEvent)
            view.dispatchTouchEvent(upEvent)
            // 回收事件
            downEvent.recycle()
            upEvent.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
