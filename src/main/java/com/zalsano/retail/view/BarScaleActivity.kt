/*
 * Hosts the bar-scale screen: two fragments fill the left and right containers, and a popup
 * anchored under the title bar edits PLU codes. The goods list observed from the activity's
 * TransGoodsViewModel decides whether that popup may open. Confirming the dialog asks the same
 * view model to save the codes.
 */
package com.zalsano.retail.view

import androidx.activity.viewModels
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsano.general.base.BaseActivity
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.ActivityBarScaleBinding
import com.zalsano.retail.view.dialog.ScaleSettingDialog
import com.zalsano.retail.view.dialog.SetPluCodeDialog
import com.zalsano.retail.view.fragment.barscale.ScaleGoodsFragment
import com.zalsano.retail.view.fragment.barscale.TransGoodsFragment
import com.zalsano.retail.viewmodel.TransGoodsViewModel

class BarScaleActivity : BaseActivity<ActivityBarScaleBinding>() {
    private var setPluPop: BasePopupView? = null
    private lateinit var pluCodeDialog: SetPluCodeDialog

    private val transGoodsViewModel:TransGoodsViewModel by viewModels()
    /**
     * Starts empty, so the PLU button only warns until the observer in callback delivers goods; a
     * null emission also resets it to empty.
     */
    private var goodsList:List<GoodsBean> = arrayListOf()
    override fun init() {
        val transGoodsFragment = TransGoodsFragment()
        val scaleGoodsFragment = ScaleGoodsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.leftContainer, transGoodsFragment)
            .replace(R.id.rightContainer, scaleGoodsFragment)
            .commit()

        // The lambda runs when the dialog confirms, and saving goes through the view model rather
        // than the dialog.
        pluCodeDialog = SetPluCodeDialog(this) {
            transGoodsViewModel.saveGoodsPluCode()
        }
        // Built once here and reused on every click, positioned relative to the title layout.
        setPluPop = XPopup.Builder(this).atView(mViewBinding.titleLayout)
            .asCustom(pluCodeDialog)
    }

    override fun addListener() {
        mViewBinding.backBtn.setOnClickListener {
            finish()
        }
        mViewBinding.scaleSettingBtn.setOnClickListener {
            // A new settings dialog is created on each click; the string is only its fragment tag.
            ScaleSettingDialog().show(supportFragmentManager,"称重设备设置")
        }
        mViewBinding.setPluCodeBtn.setOnClickListener {
            // Example: before any goods have been observed the list is empty, so only the warning
            // toast appears.
            if(goodsList.isNotEmpty()){
                setPluPop?.show()
                pluCodeDialog.setData(goodsList)
            }else{
                ToastUtil.showWarn(this,resources.getString(R.string.select_goods_tip))
            }
        }
    }

    override fun callback() {
        transGoodsViewModel.transGoodsData.observe(this){list ->
            goodsList = list ?: arrayListOf()
        }
    }

    override fun getViewBinding(): Class<ActivityBarScaleBinding> {
        return ActivityBarScaleBinding::class.java
    }
}
