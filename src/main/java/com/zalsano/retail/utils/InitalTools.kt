/*
 * Runs one-time app setup with the given Context, in this order: popup colour, MMKV storage, crash
 * reporting, the local database, TBS loader settings and push.
 */
package com.zalsano.retail.utils

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.R
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import java.util.HashMap

object InitalTools {

    fun init(context: Context) {
        XPopup.setPrimaryColor(context.resources.getColor(R.color.main))
        MMKV.initialize(context)
        val crashReport = CrashReport.UserStrategy(context)
        // The reported version joins name and code with "--", e.g. name 1.2.0 and code 12 give
        // "1.2.0--12".
        crashReport.setAppVersion("${AppUtils.getAppVersionName()}--${AppUtils.getAppVersionCode()}")
        // 20000 ms delays crash reporting by 20 seconds.
        crashReport.setAppReportDelay(20000)
        Bugly.init(context, "YOUR_BUGLY_APP_ID", true, crashReport)

        DBHelper.init(context, "javs_retail_db")
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        //极光
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)

    }
}
