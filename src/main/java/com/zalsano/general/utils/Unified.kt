package com.zalsano.general.utils

import com.tencent.mmkv.MMKV

/**
 * 全局状态
 */
object Unified {

    /** 是否开启了离线销售 */
    fun isOffSales() = MMKV.defaultMMKV()?.decodeBool("offLines_sales", false) == true
}
