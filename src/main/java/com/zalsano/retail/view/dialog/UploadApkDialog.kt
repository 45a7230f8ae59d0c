/*
 * Shows an ApkBean's remarks and, on the right button, starts a DownloadUtil for the bean's url
 * before dismissing. The left button only dismisses.
 */
package com.zalsano.retail.view.dialog

import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.ApkBean
import com.zalsano.general.utils.DownloadUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogApkUploadBinding

class UploadApkDialog(val apkBean: ApkBean) : BaseDialogFragment<DialogApkUploadBinding>() {

    override fun init() {
        mViewBinding.updateContentTv.text = apkBean.remarks
    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                // The file name embeds the bean's version: version 3.1 gives
                // dianboy_table.3.1.apk.
                DownloadUtil(requireActivity(), apkBean.url, "dianboy_table.${apkBean.version}.apk")
                dismiss()
            }

        })
    }

    /**
     * Empty because the dialog observes no data.
     */
    override fun callback() {
    }

    override fun getViewBinding(): Class<DialogApkUploadBinding> {
        return DialogApkUploadBinding::class.java
    }

    override fun width(): Int {
        return 400
    }
}
