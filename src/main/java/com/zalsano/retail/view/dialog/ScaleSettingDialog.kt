/*
 * Shows a dialog that lists weighing-scale records and lets the user delete one or pick one. The
 * left group button opens an add dialog. init asks ScaleViewModel to query, and callback observes
 * scaleData and pushes each emission into the adapter. Picking a row marks it selected in the view
 * model. Once the confirm popup is accepted, the row's scale type, IP and port are stored in mKv
 * and the dialog closes. mAdapter and scaleViewModel are lateinit, so addViewModel must run before
 * init, and init before addListener and callback.
 */
package com.zalsano.retail.view.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.ScaleNameStatusType
import com.zalsano.general.room.ScaleBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogScaleSettingBinding
import com.zalsano.retail.viewmodel.ScaleViewModel

class ScaleSettingDialog : BaseDialogFragment<DialogScaleSettingBinding>() {

    private lateinit var mAdapter: BaseQuickAdapter<ScaleBean, BaseViewHolder>

    private lateinit var scaleViewModel: ScaleViewModel

    override fun addViewModel() {
        scaleViewModel = createViewModel(this, ScaleViewModel::class.java)
        addViewModel(scaleViewModel)
    }

    override fun init() {
        mAdapter = object : BaseQuickAdapter<ScaleBean, BaseViewHolder>(R.layout.item_scale) {
            override fun convert(holder: BaseViewHolder, item: ScaleBean) {
                holder
                    .setText(R.id.seriesNameTv, item.seriesName)
                    .setText(R.id.goodsNameStatusTv, getString(R.string.name_str, ScaleNameStatusType.getName(item.goodsNameStatus)))
                    .setText(R.id.ipTv, item.ip)
                    .setText(R.id.portTv, item.port.toString())
                    .setText(R.id.descTv, item.desc)
                // A null isSelect counts as not selected, so the row's selected look comes only
                // from the item's flag.
                holder.itemView.isSelected = item.isSelect ?: false
            }
        }
        mViewBinding.scaleRv.adapter = mAdapter
        // Only these two child views trigger the item child click listener set in addListener.
        mAdapter.addChildClickViewIds(R.id.delBtn, R.id.checkedRb)

        scaleViewModel.queryScale()
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.scaleBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                ScaleAddDialog().show(childFragmentManager, "新增秤重设备")
            }

            override fun rightClick() {
                dismiss()
            }
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.delBtn -> {
                    scaleViewModel.delete(item)
                }
                R.id.checkedRb -> {
                    // selectScale runs before the popup appears, so it happens whether or not the
                    // user confirms.
                    scaleViewModel.selectScale(item)
                    // On confirmation, remember the chosen scale's connection settings
                    XPopup.Builder(requireContext()).maxWidth(400).asConfirm("确认选择", item.seriesName) {
                        mKv.encode("scale_type", item.scaleType)
                        mKv.encode("scaleIP", item.ip)
                        mKv.encode("scalePort", item.port)
                        dismiss()
                    }.show()
                }
            }
        }
    }

    override fun callback() {
        scaleViewModel.scaleData.observe(this) {
            // setList replaces the whole shown list with each emission rather than merging rows.
            mAdapter.setList(it)
        }
    }

    override fun width(): Int {
        return 500
    }

    override fun getViewBinding(): Class<DialogScaleSettingBinding> {
        return DialogScaleSettingBinding::class.java
    }
}
