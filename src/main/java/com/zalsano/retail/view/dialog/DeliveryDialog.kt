/*
 * A dialog for picking a delivery type from a spinner filled by the view model's deliveryData,
 * then submitting the order through the view-model call that matches that type. Picking an item
 * stores its type in deviceType and shows or hides the extra input groups. The confirm button
 * reads the stored type to choose between a status update and the two remark-based orders. The
 * adapter must be built in init before the listener or the observer use it, because both read the
 * lateinit field.
 */
package com.zalsano.retail.view.dialog

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.enums.OnlineOrderStatus
import com.zalsano.general.model.response.DeliveryBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogDeliveryBinding
import com.zalsano.retail.viewmodel.OnlineViewModel

class DeliveryDialog : BaseDialogFragment<DialogDeliveryBinding>() {

    private lateinit var onlineViewModel: OnlineViewModel
    /**
     * Holds the type of the current spinner choice. It starts at 10, so confirming before any
     * selection takes the plain status-update path.
     */
    private var deviceType = 10
    private lateinit var deliveryAdapter: SpinnerBaseAdapter<DeliveryBean>

    override fun addViewModel() {
        onlineViewModel = createViewModel(requireActivity(), OnlineViewModel::class.java)
        addViewModel(onlineViewModel)
    }

    override fun init() {
        deliveryAdapter = object : SpinnerBaseAdapter<DeliveryBean>(requireContext(), R.layout.item_spinner) {
            override fun convert(holder: ViewHolder, item: DeliveryBean) {
                (holder.getView<TextView>(R.id.text)).gravity = Gravity.CENTER
                holder.setText(R.id.text, item.name)
            }
        }
        mViewBinding.deliveryTypeSp.adapter = deliveryAdapter
    }

    override fun addListener() {
        mViewBinding.deliveryTypeSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val deliveryBean = deliveryAdapter.getItem(position)
                deviceType = deliveryBean.type
                // Type 10 needs no extra inputs, so the self-delivery group is hidden. Types 20
                // and 30 request their fee and show the group.
                when (deviceType) {
                    10 -> {
                        mViewBinding.selfDeliveryGroup.visibility = View.GONE
                    }
                    20 -> {
                        onlineViewModel.getDadaDeliveryFee(resultCallback)
                        mViewBinding.selfDeliveryGroup.visibility = View.VISIBLE
                        mViewBinding.UUParamsRg.visibility = View.GONE
                    }
                    // Only type 20 hides UUParamsRg. This branch leaves its visibility as it was.
                    30 -> {
                        onlineViewModel.getUUDeliveryFee()
                        mViewBinding.selfDeliveryGroup.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        mViewBinding.closeBtn.setOnClickListener { dismiss() }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // The trimmed remark is passed on only for types 20 and 30; type 10 ignores it.
                val remark = mViewBinding.remarkEt.text.toString().trim()
                // 按所选配送方式提交
                when (deviceType) {
                    10 -> {
                        onlineViewModel.updateOrderStatus(OnlineOrderStatus.DELIVERY.type, resultCallback = resultCallback)
                    }
                    20 -> {
                        onlineViewModel.dadaOrder(remark)
                    }
                    30 -> {
                        onlineViewModel.uuOrder(remark)
                    }
                    else -> {}
                }
                // The dialog closes right after the call is started, whatever its outcome, and
                // also for an unknown type.
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }

        })
    }

    override fun callback() {
        // Observed with the dialog as lifecycle owner; each emission replaces the spinner's items
        // through setNewData.
        onlineViewModel.deliveryData.observe(this) {
            deliveryAdapter.setNewData(it)
        }
    }

    override fun width(): Int {
        return 300
    }

    override fun getViewBinding(): Class<DialogDeliveryBinding> {
        return DialogDeliveryBinding::class.java
    }
}
