/*
 * Subclasses download promotions; saveActive replaces every stored activity with the non-null ones
 * received, so an empty list empties the table.
 */
package com.zalsano.general.repository

import com.zalsano.general.room.ActivitiesBean

/**
 * 促销活动仓库
 */
abstract class Active : BaseRepository() {
    abstract suspend fun downloadActive()

    /**
     * 以下载的活动替换本地活动
     */
    fun saveActive(activities: List<ActivitiesBean?>) {
        db.activitiesDao().removeAll()
        db.activitiesDao().insert(activities.filterNotNull())
    }
}
