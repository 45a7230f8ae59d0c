/*
 * Declares getGuides, a suspend call that returns GuideBean rows directly, without Result.
 */
package com.zalsano.general.repository

import com.zalsano.general.room.GuideBean

/**
 * 导购员仓库
 */
abstract class Guide : BaseRepository() {
    abstract suspend fun getGuides(): List<GuideBean>
}
