/*
 * Plays short sound resources one at a time: tipPlay only starts a load, and the listener set in
 * init plays each sample once it has finished loading.
 */
package com.zalsano.retail.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

class SoundUtil(var context: Context) {


    private var soundPool: SoundPool
    private var mainSoundID = -1

    init {
        val aa = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(aa)
            .build()
        // play each sample as soon as it has finished loading
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0) {
                // Plays at full volume on both channels, priority 1, no loop, normal speed; a load
                // with non-zero status is never played.
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
            }
        }


    }

    fun tipPlay(resId: Int) {
        // Unloading the previous sample keeps at most one sample loaded.
        if (mainSoundID != -1) soundPool.unload(mainSoundID)
        mainSoundID = soundPool.load(context, resId, 1)
    }


}
