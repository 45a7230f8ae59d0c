/*
 * Shows a list of online orders that can be filtered by delivery type through a spinner, by a date
 * range through two buttons, and by a debounced search box. Each filter change builds an OrderReq
 * and calls orderViewModel.getOnlineOrderList with resultCallback. The results come back through
 * LiveData observed in callback() and go into the RecyclerView adapter. The two date buttons' text
 * stores the current range as yyyy-MM-dd, and other handlers read it back, so init() must fill it
 * before any request that builds on it. Tapping a row hands the order to both view models to open
 * and load its detail.
 */
package com.zalsano.retail.view.fragment.order

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.textChanges
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.enums.OnlineOrderStatus
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.room.OnlineOrderBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOrderBinding
import com.zalsano.retail.view.dialog.DatePickerRangeDialog
import com.zalsano.retail.viewmodel.OnlineViewModel
import com.zalsano.retail.viewmodel.OrderManagerViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class MallFragment : BaseFragment<FragmentOrderBinding>() {

    /**
     * Scoped to the hosting activity, so this instance outlives the fragment's view and is the
     * same one any activityViewModels caller in that activity gets.
     */
    private val orderViewModel: OnlineViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment; requireParentFragment throws if this fragment is not nested
     * in another fragment.
     */
    private val orderManagerViewModel: OrderManagerViewModel by viewModels({ requireParentFragment() })

    private lateinit var orderAdapter: BaseQuickAdapter<OnlineOrderBean, BaseViewHolder>
    private lateinit var orderTypeAdapter: SpinnerBaseAdapter<StaticTypeBean>
    /**
     * Today's date in yyyy-MM-dd form, used as the default for both ends of the range.
     */
    private lateinit var currTime: String

    override fun init() {
        currTime =
            TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        mViewBinding.startTimeBtn.text =
            currTime
        mViewBinding.endTimeBtn.text =
            currTime

        // The row binder formats the order number through a string resource, maps reOrdersStatus
        // to a name, formats amountReceived, and hides noUpdateStatusBtn on every row.
        orderAdapter = object :
            BaseQuickAdapter<OnlineOrderBean, BaseViewHolder>(
                R.layout.item_order
            ) {
            override fun convert(holder: BaseViewHolder, item: OnlineOrderBean) {
                holder.setText(
                    R.id.orderNumTv,
                    resources.getString(R.string.order_no_str, item.orderNo)
                ).setText(R.id.timeTv, item.lastModifyDttm).setGone(R.id.noUpdateStatusBtn, true)
                    .setText(
                        R.id.orderTypeTv,
                        OnlineOrderStatus.getName(item.reOrdersStatus)
                    ).setText(R.id.memberNameTv, item.memberName).setText(
                        R.id.amountTv,
                        Constants.format(item.amountReceived)
                    )
            }
        }
        orderTypeAdapter = object : SpinnerBaseAdapter<StaticTypeBean>(
            requireContext(),
            R.layout.item_spinner
        ) {
            override fun convert(viewHolder: ViewHolder, item: StaticTypeBean) {
                (viewHolder.getView(R.id.text) as TextView).gravity = Gravity.CENTER
                viewHolder.setText(R.id.text, item.stsWords)
            }
        }

        mViewBinding.orderTypeSp.adapter = orderTypeAdapter

        mViewBinding.ordersRv.adapter = orderAdapter
        mViewBinding.orderSearchEt.requestFocus()
        // Delivery types arrive later through orderTypeData, which callback() feeds into the
        // spinner.
        orderViewModel.getDeliveryType(callback = resultCallback)
    }

    override fun onResume() {
        super.onResume()
        Logger.d("resume")
        // Runs on every resume with a default OrderReq, so it carries none of the dates, type or
        // search text shown on screen.
        reqData()
    }

    private fun reqData() {
        orderViewModel.getOnlineOrderList(
            OrderReq(), callback = resultCallback
        )
    }

    override fun addListener() {
        mViewBinding.orderTypeSp.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // An stsId of -1 is sent as a null deliveryType, meaning the request has no
                    // type filter.
                    val orderType = if (orderTypeAdapter.getItem(position).stsId == -1) {
                        null
                    } else {
                        orderTypeAdapter.getItem(position).stsId
                    }
                    // Appending 00:00:00 and 23:59:59 makes the range cover whole days, so equal
                    // start and end dates still span that entire day.
                    val startTime = "${mViewBinding.startTimeBtn.text.toString().trim()} 00:00:00"
                    val endTime = "${mViewBinding.endTimeBtn.text.toString().trim()} 23:59:59"
                    orderViewModel.getOnlineOrderList(
                        OrderReq(
                            startTime = startTime,
                            endTime = endTime,
                            deliveryType = orderType
                        ), callback = resultCallback
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        orderAdapter.setOnItemClickListener { adapter, view, position ->
            val orderBean = adapter.getItem(position) as OnlineOrderBean
            // The parent-scoped manager is told to show detail for this order number, and the
            // activity-scoped model then loads that order's detail.
            orderManagerViewModel.showOrderDetail(1, orderBean.orderNo)
            orderViewModel.onlineOrderDetail(orderBean, resultCallback)
        }

        mViewBinding.startTimeBtn.setOnClickListener {
            showDateRange()
        }

        mViewBinding.endTimeBtn.setOnClickListener {
            showDateRange()
        }

        // debounce emits text only after 200 ms without a change. It emits on RxJava's computation
        // scheduler, hence the switch back to the main thread before the view model is called.
        mViewBinding.orderSearchEt.textChanges()
            .debounce(200, TimeUnit.MILLISECONDS).map {
                it.toString()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Empty text sends nothing, so clearing the box keeps the previous list. A search
                // request carries only queryTxt, with no dates or type.
                if (it.isNotEmpty()) {
                    Logger.d("订单号: $it")
                    orderViewModel.getOnlineOrderList(
                        OrderReq(
                            queryTxt = it
                        ), callback = resultCallback
                    )
                }
            }
    }

    /**
     * Both buttons open the same dialog, which returns start and end together.
     */
    private fun showDateRange() {
        DatePickerRangeDialog {
            setTime(it)
        }.show(childFragmentManager, "时间范围选择")
    }

    /**
     * 选择时间后刷新列表
     * @param timeList ArrayList<String> [0]是开始时间，[1]是结束时间
     */
    private fun setTime(timeList: ArrayList<String>) {
        with(mViewBinding) {

            // selectedItem is null until the spinner has data, and that case is treated like -1,
            // meaning no type filter.
            val orderType =
                if (orderTypeSp.selectedItem == null || (orderTypeSp.selectedItem as StaticTypeBean).stsId == -1) {
                    null
                } else {
                    (orderTypeSp.selectedItem as StaticTypeBean).stsId
                }
            // The chosen days are written to the buttons so that later spinner changes and needReq
            // reuse them.
            startTimeBtn.text = timeList[0]
            endTimeBtn.text = timeList[1]
            orderViewModel.getOnlineOrderList(
                OrderReq(
                    startTime = "${timeList[0]} 00:00:00",
                    endTime = "${timeList[1]} 23:59:59",
                    deliveryType = orderType
                ), callback = resultCallback
            )
        }
    }

    override fun callback() {
        orderViewModel.orderTypeData.observe(this) {
            orderTypeAdapter.setNewData(it)
        }

        // Null emissions are ignored. An empty list shows a toast and still clears the adapter.
        orderViewModel.onlineOrderListData.observe(this) {
            it?.let { orderList ->
                if (orderList.isEmpty()) {
                    ToastUtils.showShort(resources.getString(R.string.no_data))
                }
                orderAdapter.setList(orderList)
            }
        }

        // Any needReq emission reloads using the buttons' date range but sends no deliveryType, so
        // the spinner selection is not part of this request.
        orderViewModel.needReq.observe(this) {
            val startTime = "${mViewBinding.startTimeBtn.text.toString().trim()} 00:00:00"
            val endTime = "${mViewBinding.endTimeBtn.text.toString().trim()} 23:59:59"
            orderViewModel.getOnlineOrderList(
                OrderReq(
                    startTime = startTime, endTime = endTime
                ), callback = resultCallback
            )
        }
    }

    /**
     * The base class uses this class to create mViewBinding.
     */
    override fun getViewBinding(): Class<FragmentOrderBinding> = FragmentOrderBinding::class.java
}
