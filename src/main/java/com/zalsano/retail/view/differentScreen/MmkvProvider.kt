/*
 * A function object that returns MMKV's default instance on every call.
 */
package com.zalsano.retail.view.differentScreen

import com.tencent.mmkv.MMKV

object MmkvProvider : () -> MMKV {
    override fun invoke(): MMKV = MMKV.defaultMMKV()
}
