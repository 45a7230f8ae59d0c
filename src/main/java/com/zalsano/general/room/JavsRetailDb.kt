/*
 * The Room database class, listing the fourteen entity tables and the DAO accessors that reach
 * them; DBHelper builds it.
 */
package com.zalsano.general.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zalsano.general.room.dao.ActivitiesDao
import com.zalsano.general.room.dao.CashierDao
import com.zalsano.general.room.dao.DrpInfoDao
import com.zalsano.general.room.dao.GoodsDao
import com.zalsano.general.room.dao.GuideDao
import com.zalsano.general.room.dao.HangOrderDao
import com.zalsano.general.room.dao.LabelDao
import com.zalsano.general.room.dao.LocalOrderDao
import com.zalsano.general.room.dao.OtherPayDao
import com.zalsano.general.room.dao.ScaleDao
import com.zalsano.general.room.dao.ShiftDao
import com.zalsano.general.room.dao.SupplierDao

/**
 * Any change to these entities needs the version raised from 1. Because DBHelper builds with
 * fallbackToDestructiveMigration and no migrations, a raised version drops every table, including
 * unsynced local orders and shift totals.
 */
@Database(
    entities = [GoodsBean::class, GoodsCategoryBean::class, SpecBean::class, LabelTemplateBean::class,
        LocalOrderBean::class, Cashier::class, HangOrderBean::class, GuideBean::class, OtherPayTypeBean::class,
        ActivitiesBean::class, DrpInfoBean::class, ScaleBean::class, SupplierBean::class, ShiftBean::class],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the implementation, so obtain it through DBHelper.getDB rather than constructing
 * it.
 */
abstract class JavsRetailDb : RoomDatabase() {
    abstract fun goodsDao(): GoodsDao
    abstract fun labelDao(): LabelDao
    abstract fun orderDao(): LocalOrderDao
    abstract fun cashierDao(): CashierDao
    abstract fun hangOrderDao(): HangOrderDao
    abstract fun guideDao(): GuideDao
    abstract fun otherPayDao(): OtherPayDao
    abstract fun activitiesDao(): ActivitiesDao
    abstract fun drpInfoDao(): DrpInfoDao
    abstract fun scaleDao(): ScaleDao
    abstract fun supplierDao(): SupplierDao
    abstract fun shiftDao(): ShiftDao
}
