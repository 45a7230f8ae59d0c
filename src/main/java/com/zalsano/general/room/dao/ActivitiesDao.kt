/*
 * Room access to the promotion table: insert replaces stored rows with the same key, removeAll
 * empties the table, and two queries pick promotions running at a given time, with both bounds
 * inclusive. Member matching wraps the comma list in commas, so memberType "12" matches "3,12" but
 * "2" does not.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalsano.general.room.ActivitiesBean

/**
描述: 促销活动
 */
@Dao
interface ActivitiesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activities: List<ActivitiesBean>)

    @Query("DELETE FROM table_activities")
    fun removeAll()

    /**
     * 进行中的、不限会员类别或包含此会员类别的活动
     */
    @Query("SELECT * FROM table_activities WHERE startTime <= :time AND endTime >= :time AND (memberCategoryIds IS NULL OR memberCategoryIds = '' OR ',' || memberCategoryIds || ',' LIKE '%,' || :memberType || ',%')")
    fun getActivityByGoodsTimeAndMember(memberType: String, time: Long): List<ActivitiesBean>

    /**
     * 进行中的、不限会员类别的活动
     */
    @Query("SELECT * FROM table_activities WHERE startTime <= :time AND endTime >= :time AND (memberCategoryIds IS NULL OR memberCategoryIds = '')")
    fun getActivityByGoodsTimeAndUser(time: Long): List<ActivitiesBean>
}
