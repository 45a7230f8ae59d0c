/*
 * Room DAO for label templates: inserts abort on a key conflict, updates overwrite the matching
 * row, and reads return the templates of one type, newest id first, as a Flow or a one-shot list.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zalsano.general.room.LabelTemplateBean

import kotlinx.coroutines.flow.Flow

@Dao
interface LabelDao{
    /**
     * A template whose primary key already exists makes the insert throw and leaves the table
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(tableTemplate: LabelTemplateBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(tableTemplate: LabelTemplateBean)

    @Query("""SELECT * FROM table_template WHERE type = :type ORDER BY id DESC""")
    fun query(type: Int): Flow<List<LabelTemplateBean>>


    @Query("""SELECT * FROM table_template WHERE type = :type ORDER BY id DESC""")
    fun queryToList(type: Int): List<LabelTemplateBean>

    /**
     * Counts templates of every type.
     */
    @Query("""SELECT COUNT(id) FROM table_template""")
    fun count():Int
}
