/*
 * Decides whether a server APK is newer than the installed build, and leaves fetching that APK
 * info to subclasses through checkUpgrade.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.response.ApkBean

abstract class AboutRepo : BaseRepository() {

    /**
     * 判断是否需要升级
     *
     */
    fun upgradeJudgement(localVersionName: String, localVersion: Int, apkBean: ApkBean): Boolean {
        // 判断是否有新版本
        return when {
            // 不是同一个主版本号，有更新
            !(apkBean.version == localVersionName || apkBean.version.startsWith("$localVersionName.")) -> {
                true
            }
            // 不是同一个子版本号，有更新
            (localVersion < apkBean.version.substringAfterLast(".").toInt()) -> {
                true
            }
            // 最新版本，不需要更新
            else -> {
                return false
            }
        }
    }

    abstract suspend fun checkUpgrade(): Result<ApkBean>
}
