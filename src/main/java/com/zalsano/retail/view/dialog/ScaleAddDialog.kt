/*
 * Collects a new scale's series, description, IP, port and goods-name style in a 700-wide dialog.
 * It adds the scale through a ScaleViewModel that it shares with the parent fragment. The radio
 * group updates nameType as the user picks an option, and the confirm handler reads that value
 * when it builds the ScaleBean. Confirming with series, IP and port filled in adds the scale and
 * closes the dialog. If any of those is empty, a warning toast appears and the dialog stays open.
 * The cancel button and closeBtn only close the dialog.
 */
package com.zalsano.retail.view.dialog

import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.ScaleBean
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogAddScaleBinding
import com.zalsano.retail.viewmodel.ScaleViewModel

class ScaleAddDialog: BaseDialogFragment<DialogAddScaleBinding>() {


    /**
     * Stays 2, the simple-name option, until the user picks full name, which sets it to 1.
     */
    private var nameType = 2
    /**
     * Assigned in addViewModel; reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaleViewModel: ScaleViewModel

    override fun addViewModel() {
        // shared with the parent fragment so the added scale shows up there
        scaleViewModel = createViewModel(requireParentFragment(), ScaleViewModel::class.java)
        this.addViewModel(scaleViewModel)
    }

    override fun addListener() {
        mViewBinding.apply {
            closeBtn.setOnClickListener {
                dismiss()
            }
            scaleGoodsNameRG.setOnCheckedChangeListener { radioGroup, i ->
                when(i){
                    R.id.fullNameRB->{
                        this@ScaleAddDialog.nameType = 1
                    }
                    R.id.simpleNameRB->{
                        this@ScaleAddDialog.nameType = 2
                    }
                }
            }
            addScaleBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
                override fun leftClick() {
                    val series = mViewBinding.seriesSp.selectedItem as String
                    val scaleDesc = mViewBinding.scaleDescTv.text.toString().trim()
                    val scaleIp = mViewBinding.scaleIPEt.text.toString().trim()
                    val scalePort = mViewBinding.scalePortEt.text.toString().trim()
                    // The ID is the spinner position plus one, so the first series gets 1 and the
                    // third gets 3.
                    val seriesId = mViewBinding.seriesSp.selectedItemPosition + 1
                    // Only emptiness is checked here, and the description is not required.
                    if(series.isNotEmpty() &&
                        scaleIp.isNotEmpty() &&scalePort.isNotEmpty()){
                        scaleViewModel.addScale(ScaleBean(
                            name = series,
                            seriesId = seriesId,
                            desc = scaleDesc,
                            ip = scaleIp,
                            port = scalePort.toInt(),
                            goodsNameType = nameType
                        ))
                        dismiss()
                    }else{
                        // When the dialog is no longer attached to an activity, activity is null
                        // and no toast is shown.
                        activity?.let { ToastUtil.showWarn(it,"请填写完整信息") }
                    }
                }

                override fun rightClick() {
                    dismiss()
                }

            })
        }
    }

    /**
     * There is nothing to preload, because every field starts from its layout default.
     */
    override fun init() {

    }

    override fun callback() {

    }

    override fun width(): Int {
        return 700
    }

    override fun getViewBinding(): Class<DialogAddScaleBinding> {
        return DialogAddScaleBinding::class.java
    }


}
