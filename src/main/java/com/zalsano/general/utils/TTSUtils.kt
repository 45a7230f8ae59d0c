/*
 * Queues text until the speech engine reports ready, then sets Chinese and speaks the queue in
 * order, each call with QUEUE_ADD so that utterances follow one another. If init fails, ready
 * stays false and speak keeps adding to pending.
 */
package com.zalsano.general.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * 语音播报，引擎初始化完成前的文字先排队
 */
class TTSUtils(context: Context) : TextToSpeech.OnInitListener {
    private var ready = false
    private val pending = mutableListOf<String>()
    private val tts = TextToSpeech(context.applicationContext, this)

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            tts.language = Locale.CHINA
            pending.forEach { speak(it) }
            pending.clear()
        }
    }

    fun speak(text: String) {
        if (ready) tts.speak(text, TextToSpeech.QUEUE_ADD, null, text) else pending.add(text)
    }

    fun release() {
        tts.stop()
        tts.shutdown()
    }
}
