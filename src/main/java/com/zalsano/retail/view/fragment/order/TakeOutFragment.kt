/*
 * Shows take-out orders in a list and requests them again whenever a filter changes. The filters
 * are the order-type spinner, a date range from a picker dialog and an order number typed into the
 * search box. Every request goes to takeOutViewModel.takeOutOrderList with resultCallback. The
 * results come back through the takeOutOrderList LiveData observed in callback, which replaces the
 * adapter's data. addListener and callback use the lateinit adapters, so they rely on init having
 * assigned them first.
 */
package com.zalsano.retail.view.fragment.order

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.textChanges
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.model.response.TakeOutOrderBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOrderBinding
import com.zalsano.retail.view.dialog.DatePickerRangeDialog
import com.zalsano.retail.viewmodel.DatePickerViewModel
import com.zalsano.retail.viewmodel.OrderManagerViewModel
import com.zalsano.retail.viewmodel.TakeOutViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class TakeOutFragment : BaseFragment<FragmentOrderBinding>() {
    private val datePickerViewModel: DatePickerViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so any fragment using that owner gets this same instance,
     * including the order state and the detail requests.
     */
    private val orderManagerViewModel by viewModels<OrderManagerViewModel>({ requireParentFragment() })
    private val takeOutViewModel by viewModels<TakeOutViewModel>({ requireParentFragment() })
    private lateinit var orderAdapter: BaseQuickAdapter<TakeOutOrderBean, BaseViewHolder>
    private lateinit var orderTypeAdapter: SpinnerBaseAdapter<StaticTypeBean>
    private lateinit var currTime: String

    override fun init() {
        // The value is a day-only string. Later code appends 00:00:00 and 23:59:59 to it to cover
        // the whole day.
        currTime =
            TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        mViewBinding.startTimeBtn.text = currTime
        mViewBinding.endTimeBtn.text = currTime
        orderAdapter = object : BaseQuickAdapter<TakeOutOrderBean, BaseViewHolder>(R.layout.item_order) {
            override fun convert(helper: BaseViewHolder, item: TakeOutOrderBean) {
                // Binds one row. The status text is derived from both the order status and the
                // refund status, and the amount goes through Constants.format.
                helper.setText(R.id.orderNumTv, resources.getString(R.string.order_no_str, item.orderNo))
                    .setText(R.id.timeTv, item.lastModifyDttm)
                    .setText(
                        R.id.orderTypeTv,
                        takeOutViewModel.getOrderStatus(item.orderStatus, item.orderRefundStatus)
                    )
                    .setText(R.id.memberNameTv, item.name)
                    .setText(R.id.amountTv, Constants.format(item.merchantPrice))
            }
        }

        orderTypeAdapter = object : SpinnerBaseAdapter<StaticTypeBean>(requireContext(), R.layout.item_spinner) {
            override fun convert(viewHolder: ViewHolder, item: StaticTypeBean) {
                (viewHolder.getView<TextView>(R.id.text)).gravity = Gravity.CENTER
                viewHolder.setText(R.id.text, item.stsWords)
            }
        }
        mViewBinding.orderTypeSp.adapter = orderTypeAdapter
        mViewBinding.ordersRv.adapter = orderAdapter
        mViewBinding.orderSearchEt.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        Logger.e("resume")
        // Runs on every resume with a default OrderReq. That request carries none of the spinner,
        // date or search values currently shown.
        reqData()
    }

    private fun reqData() {
        takeOutViewModel.takeOutOrderList(OrderReq(), resultCallback)
    }

    override fun addListener() {
        mViewBinding.orderTypeSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var sts: Int? = null
                // An item whose stsId is -1 sends a null status rather than -1.
                if ((orderTypeAdapter.getItem(position) as StaticTypeBean).stsId != -1) {
                    sts = (orderTypeAdapter.getItem(position) as StaticTypeBean).stsId
                }
                // The button text is a date only. For example, text D becomes the bounds "D
                // 00:00:00" to "D 23:59:59", covering the whole day.
                val dateStart = mViewBinding.startTimeBtn.text.toString().trim() + " 00:00:00"
                val dateEnd = mViewBinding.endTimeBtn.text.toString().trim() + " 23:59:59"
                // The first slot is the same one the search box fills through OrderReq(it). It is
                // null here, so a spinner change never carries the typed order number.
                takeOutViewModel.takeOutOrderList(OrderReq(null, dateStart, dateEnd, sts), resultCallback)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }


        orderAdapter.setOnItemClickListener { adapter, view, position ->
            val orderBean = orderAdapter.getItem(position)
            // Two steps on each click: the shared view model is told which order to show, and the
            // detail is requested with the same callback.
            orderManagerViewModel.showOrderDetail(2, orderBean.orderNo)
            takeOutViewModel.orderDetail(orderBean.orderNo, resultCallback)
        }
        mViewBinding.startTimeBtn.setOnClickListener { showDateRange() }
        mViewBinding.endTimeBtn.setOnClickListener { showDateRange() }

        // debounce waits until 200 ms pass with no new text, so typing several characters quickly
        // sends one query. RxJava's debounce emits on another scheduler, so results are moved back
        // to the main thread before use.
        mViewBinding.orderSearchEt.textChanges()
            .debounce(200, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Empty text is skipped, so clearing the box keeps the last results instead of
                // reloading.
                if (it.isNotEmpty()) {
                    Logger.d("订单号: $it")
                    takeOutViewModel.takeOutOrderList(OrderReq(it), resultCallback)
                }
            }

    }

    private fun showDateRange() {
        // The dialog's lambda is empty. Date changes take effect only through the dateRangeData
        // observer in callback.
        DatePickerRangeDialog {}.show(childFragmentManager, "时间范围选择")
    }

    override fun callback() {
        takeOutViewModel.takeOutOrderList.observe(this) {
            it?.run {
                // A null list is ignored. An empty list shows a toast and still clears the
                // adapter.
                if (isEmpty()) ToastUtils.showShort(resources.getString(R.string.no_data))
                orderAdapter.setList(it)
            }
        }
        datePickerViewModel.dateRangeData.observe(this) {
            val sp = mViewBinding.orderTypeSp
            val sts =
                if (sp.selectedItem != null && (sp.selectedItem as StaticTypeBean).stsId != -1) (sp.selectedItem as StaticTypeBean).stsId else null
            // Index 0 is the start date and index 1 the end date, so the list must hold at least
            // two entries.
            mViewBinding.startTimeBtn.text = it[0]
            mViewBinding.endTimeBtn.text = it[1]
            takeOutViewModel.takeOutOrderList(
                OrderReq(
                    null,
                    it[0] + " 00:00:00",
                    it[1] + " 23:59:59",
                    sts
                ), resultCallback
            )
        }
    }

    override fun getViewBinding(): Class<FragmentOrderBinding> = FragmentOrderBinding::class.java
}
