/*
 * Asks the server for a newer APK each time the service is started and passes a qualifying release
 * to DownloadUtil. Each onStartCommand launches a new flow in lifecycleScope, so repeated starts
 * send repeated requests, and the flow ends with the service's lifecycle. Any error ends that flow
 * and is only logged.
 */
package com.zalsano.retail.service

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.zalsano.general.model.response.ApkBean
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.utils.DownloadUtil
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpgradeService : LifecycleService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        upgrade()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun upgrade() {
        flow<ReqsBaseBean<ApkBean>> {
            emit(
                RequestManager.instance.apiStore.apkUpgrade(
                    10
                )
            )
        }
            .onEach {
                if(it.code != 200 ){
                    // Turning a non-200 response into an exception routes it to catch, which logs
                    // msg, so no download starts.
                    throw NullPointerException(it.msg)
                }
                // 2.0.x builds only upgrade when the remote patch number is newer than this build's
                if(it.data.version.startsWith("2.0")){
                    // For example, "2.0.47" gives 47, which is greater than 46, so it downloads,
                    // while "2.0.46" does not; a non-numeric last part makes toInt throw, and that
                    // is only logged.
                    if(46 < it.data.version.substringAfterLast(".").toInt()){
                        upgradeDialog(it.data)
                    }
                }else{
                    // Versions that don't start with "2.0" download with no number check.
                    upgradeDialog(it.data)
                }
            }.catch {
                Logger.d(it.message.toString())
            }.launchIn(lifecycleScope)

    }

    private fun upgradeDialog(version: ApkBean){
        // The file name embeds the remote version, e.g. "1.3.0" gives dianboy_table.1.3.0.apk.
        DownloadUtil(this,  version.url,"dianboy_table.${version.version}.apk")
    }
}
