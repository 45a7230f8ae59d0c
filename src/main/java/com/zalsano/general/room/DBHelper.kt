package com.zalsano.general.room

import android.content.Context
import androidx.room.Room

/**
 * 数据库帮助类: init 在 Application 中调用一次, 之后通过 getDB 取得数据库
 */
object DBHelper {
    /**
     * Calling getDB before init throws UninitializedPropertyAccessException.
     */
    private lateinit var db: JavsRetailDb

    @JvmStatic
    fun init(context: Context, name: String) {
        // Each init builds a new database object, and using the application context keeps it from
        // holding a shorter-lived Context.
        db = Room.databaseBuilder(context.applicationContext, JavsRetailDb::class.java, name)
            .fallbackToDestructiveMigration()
            .build()
    }

    @JvmStatic
    fun getDB(): JavsRetailDb = db
}
