package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 促销活动: 参与/不参与的类别与商品以 json 文本保存
 */
@Entity(tableName = AppDB.t_activities_table_Name)
data class ActivitiesBean(
    @PrimaryKey
    val id: Int,
    val name: String? = null,
    val activityType: Int = 0,// 30 满减 40 满折
    val participationType: Int = 0,// 10 全部商品 20 指定类别 30 指定商品
    val noParticipationType: Int = 0,// 20 类别 30 商品
    val participateClassify: String? = null,
    val notJoiningClassify: String? = null,
    val participateGoods: String? = null,
    val notJoiningGoods: String? = null,
    val fullReduceOrDis: String? = null,// 满减/满折档位 json
    val memberCategoryIds: String? = null,// 限定的会员类别, 为空时不限
    val startTime: Long = 0,
    val endTime: Long = 0
)
