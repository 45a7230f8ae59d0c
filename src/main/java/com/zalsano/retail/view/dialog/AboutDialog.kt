/*
 * Shows a 400-wide dialog of device and software details with actions to check for upgrades,
 * switch language, upload logs and close. init fills the rows, addListener wires clicks to
 * AboutViewModel, and callback observes apkBeanData so each emitted package opens an
 * UploadApkDialog.
 */
package com.zalsano.retail.view.dialog

import android.os.Build
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogAboutBinding
import com.zalsano.retail.viewmodel.AboutViewModel
import java.util.Locale

class AboutDialog : BaseDialogFragment<DialogAboutBinding>() {

    /**
     * viewModels() scopes the model to this dialog fragment.
     */
    private val aboutViewModel: AboutViewModel by viewModels()
    override fun getViewBinding(): Class<DialogAboutBinding> {
        return DialogAboutBinding::class.java
    }

    override fun width(): Int = 400
    override fun init() {
        mViewBinding.deviceSn.setContent(Constants.deviceUniqueId)
        mViewBinding.sysVersion.setContent(Build.VERSION.RELEASE)
        mViewBinding.softVersion.setContent("2.0.46")
        mViewBinding.deviceModel.setContent(DeviceUtils.getModel().toString())
    }

    override fun addListener() {
        // The software version row also acts as the upgrade-check button.
        mViewBinding.softVersion.setOnClickListener {
            aboutViewModel.checkUpgrade(resultCallback)
        }
        mViewBinding.languageBtn.setOnClickListener {
            // Always switches to English, whatever the current locale.
            LanguageUtils.applyLanguage(Locale.ENGLISH, true)
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {

            }

            override fun rightClick() {
                dismiss()
            }
        })

        mViewBinding.uploadLogBtn.setOnClickListener {
            // The chosen value from the date dialog goes straight to uploadLog.
            ChoseDateDialog {
                aboutViewModel.uploadLog(it)
                ToastUtil.showSuccess(requireActivity(), "上传成功")
            }.show(childFragmentManager, "日志")
        }
    }

    override fun callback() {
        aboutViewModel.apkBeanData.observe(this) {
            UploadApkDialog(it).apply {
                // Back presses and outside taps cannot dismiss the upgrade dialog.
                isCancelable = false
                show(this@AboutDialog.childFragmentManager, "apk升级")
            }
        }
    }

}
