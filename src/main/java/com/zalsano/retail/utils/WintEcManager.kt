/*
 * Binds to an external AIDL service found by action and package, and reports the result through
 * callbacks. connectService stores both callbacks before binding, because the connection events
 * read them. The bound binder is wrapped as WintecManagerService and passed to the connect
 * callback. A lost connection, or an exception from that callback, runs the disconnect callback
 * and clears the service.
 */
package com.zalsano.retail.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import cn.wintec.aidl.WintecManagerService
import com.blankj.utilcode.util.ServiceUtils
import com.zalsano.general.base.Single

class WintEcManager private constructor(val context: Context) {

    private var wintService: WintecManagerService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            wintService = WintecManagerService.Stub.asInterface(iBinder)
            try {
                mConnectCallback(wintService!!)
            } catch (e: Exception) {
                mDisconnectedCallback()
                wintService = null
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            mDisconnectedCallback()
            wintService = null
        }
    }

    /**
     * Reading either lateinit callback before connectService sets it throws; a later
     * connectService call replaces both.
     */
    private lateinit var mConnectCallback: (wintService: WintecManagerService) -> Unit;
    private lateinit var mDisconnectedCallback: () -> Unit

    companion object : Single<WintEcManager, Context>(::WintEcManager, {})


    fun connectService(
        connectCallback: ((wintService: WintecManagerService) -> Unit),
        disconnectedCallback: (() -> Unit),
    ) {
        mConnectCallback = connectCallback
        mDisconnectedCallback = disconnectedCallback

        val intent = Intent().apply {
            action = "cn.wintec.SERVICE"
            `package` = "cn.wintec.sdk"
        }
        // BIND_AUTO_CREATE creates the target service if it is not already running.
        ServiceUtils.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }


}
