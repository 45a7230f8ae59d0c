/*
 * Room access to shopping guides: insert takes any number of guides and replaces rows with the
 * same key, while queryGuideAll and removeAllGuide act on the whole table.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalsano.general.room.GuideBean

/**
描述: 导购员
 */
@Dao
interface GuideDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg guide: GuideBean)

    @Query("SELECT * FROM table_guide")
    fun queryGuideAll(): List<GuideBean>

    @Query("DELETE FROM table_guide")
    fun removeAllGuide()
}
