/*
 * Requests overlay, camera, phone-state and all-files storage permissions as soon as the screen
 * initialises, and reacts to errors reported through the base activity. A partial grant shows a
 * warning and asks again, while a denial shows a warning and opens the system permission page.
 * Error code 401 goes to the base handling, 1001 opens a non-cancellable offline sales dialog, and
 * any other code is ignored.
 */
package com.zalsano.retail.view

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zalsano.general.base.BaseActivity
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.ActivityLoginBinding
import com.zalsano.retail.view.dialog.OffLineSalesDialog

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun init() {
        requestPermission()
    }

    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(Permission.SYSTEM_ALERT_WINDOW)
            .permission(Permission.CAMERA)
            .permission(Permission.READ_PHONE_STATE)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                // all is false when only some permissions were granted. The request is then
                // repeated until every listed permission is granted, unless one was refused permanently.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if(!all){
                        ToastUtil.showWarn(this@LoginActivity,resources.getString(R.string.authorization_tip))
                        // Only camera and phone state are checked here, so the retry is skipped
                        // once the library reports these two as permanently denied.
                        if(!XXPermissions.isPermanentDenied(this@LoginActivity, listOf(Permission.CAMERA, Permission.READ_PHONE_STATE))){
                            requestPermission()
                        }
                    }

                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    ToastUtil.showWarn(this@LoginActivity,resources.getString(R.string.authorization_tip))
                    // Opens the settings page for exactly the permissions that were refused,
                    // whether or not the refusal was permanent.
                    XXPermissions.startPermissionActivity(this@LoginActivity,permissions)
                }
            })
    }

    override fun error(code: Int, errMsg: String) {
        when(code){
            401->{
                super.error(code, errMsg)
            }
            1001->{
                // Setting isCancelable to false keeps the dialog open on back presses and outside
                // taps; the string is its fragment tag.
                OffLineSalesDialog().apply { isCancelable = false }.show(supportFragmentManager,"断网销售")
            }

        }
    }

    override fun addListener() {

    }

    override fun callback() {


    }

    override fun getViewBinding(): Class<ActivityLoginBinding> {
        return ActivityLoginBinding::class.java
    }
}
