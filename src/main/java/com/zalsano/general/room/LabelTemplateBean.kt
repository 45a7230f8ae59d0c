/*
 * Describes a stored label print template: paper style, size, print direction, gap, roll feed
 * spacing, column count and template kind, with Room generating the row id.
 */
package com.zalsano.general.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.zalsano.general.model.LabelModel

/**
 * 标签模板的bean类
 */
@Entity(tableName = AppDB.t_template_table_Name)
data class LabelTemplateBean(
    var style: Int = 1, /*标签纸类型 1卷装 2页装*/
    var name: String,
    var width: Int,
    var height: Int,
    var labelSensor: Int = 0, /*标签纸感应器*/
    var direction: Int = 1, /*标签打印方向 1纵向 2横向*/
    var gap: Int = 5,
    var template: String = "", /*价签渲染后的html模板地址*/
    var spacingH: Int = 0, /*卷装价签走纸 */
    @ColumnInfo(defaultValue = "1")
    var column: Int = 1, /*打印纸张列数 */
    var type: Int = 1, /* 1 价签模板  2 货架模板*/
) {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it; a copy starts at 0,
     * which Room treats as unset on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @Ignore
    var select = false

    /**
     * Not stored; a template read from the table starts with an empty list.
     */
    @Ignore
    var model: List<LabelModel> = emptyList()
}
