/*
 * Shows a searchable list of orders next to a pane of order detail screens that are switched by
 * visibility. The start and end date buttons and the selected order type in the spinner together
 * make up the list query; the spinner, the date dialog, load-more and the refund and sync results
 * all rebuild that query and send it to OrderViewModel, while the order number field searches by
 * number alone. Results return through LiveData observers set up in callback, which refill the
 * adapters and switch the detail fragments. init must run before addListener, because addListener
 * uses the lateinit adapters that init creates.
 */
package com.zalsano.retail.view.fragment

import android.annotation.SuppressLint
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
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.enums.OrderType
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentDetailsBinding
import com.zalsano.retail.view.dialog.DatePickerRangeDialog
import com.zalsano.retail.view.fragment.detail.DetailFragment
import com.zalsano.retail.view.fragment.detail.MemberDetailFragment
import com.zalsano.retail.view.fragment.detail.RefundFragment
import com.zalsano.retail.viewmodel.OrderViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class DetailsFragment : BaseFragment<FragmentDetailsBinding>() {
    private val orderViewModel: OrderViewModel by viewModels()
    /**
     * The three detail fragments are created in addFragment; every later `!!` on them depends on
     * addFragment having run first.
     */
    private var orderDetailFragment: DetailFragment? = null
    private var refundDetailFragment: RefundFragment? = null
    private var memberOrderDetailFragment: MemberDetailFragment? = null
    private lateinit var orderAdapter: BaseQuickAdapter<OrderBean, BaseViewHolder>
    private lateinit var orderTypeAdapter: SpinnerBaseAdapter<StaticTypeBean>
    /**
     * Today's date in yyyy-MM-dd form, used as the starting text of both date buttons.
     */
    private lateinit var currTime: String

    override fun init() {
        // The buttons hold only the date part; each query appends " 00:00:00" to the start and "
        // 23:59:59" to the end, so one date covers a whole day.
        currTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()))
        mViewBinding.startTimeBtn.text = currTime
        mViewBinding.endTimeBtn.text = currTime

        /**
         * 订单列表适配器设置
         */
        orderAdapter = object : BaseQuickAdapter<OrderBean, BaseViewHolder>(
            R.layout.item_order
        ) {
            // The sync button in each row is visible only when isNoSync is true, and the
            // child-click listener in addListener sends that row's order for syncing.
            override fun convert(holder: BaseViewHolder, item: OrderBean) {
                holder.setText(R.id.orderNumTv, resources.getString(R.string.order_no_str, item.orderNo))
                    .setText(R.id.timeTv, item.createDttm)
                    .setText(R.id.orderTypeTv, item.orderTypeDesc)
                    .setText(R.id.memberNameTv, item.memberName)
                    .setText(R.id.amountTv, Constants.format(item.amountReceived))
                    .setVisible(R.id.noUpdateStatusBtn,item.isNoSync)
            }
        }

        orderTypeAdapter = object : SpinnerBaseAdapter<StaticTypeBean>(
            requireContext(),
            R.layout.item_spinner
        ) {
            // Spinner rows show stsWords, centred; stsId is never displayed but is what selects
            // the query.
            override fun convert(viewHolder: ViewHolder, item: StaticTypeBean) {
                (viewHolder.getView(R.id.text) as TextView).gravity = Gravity.CENTER
                viewHolder.setText(R.id.text, item.stsWords)
            }
        }

        mViewBinding.orderTypeSp.adapter = orderTypeAdapter
        mViewBinding.ordersRv.adapter = orderAdapter

        // Attaches the detail fragments before anything can try to show or hide them.
        addFragment()

        mViewBinding.orderSearchEt.requestFocus()

        // The order types come back through orderTypeData, which fills the spinner adapter.
        orderViewModel.getOrderType(resultCallback)
    }

    /**
     * 动态添加订单详情Fragment
     */
    @SuppressLint("CheckResult")
    private fun addFragment() {
        // Existing instances are kept, so if init runs again on the same fragment no new detail
        // fragments are made.
        orderDetailFragment = orderDetailFragment ?: DetailFragment()
        refundDetailFragment = refundDetailFragment ?: RefundFragment()
        memberOrderDetailFragment = memberOrderDetailFragment ?: MemberDetailFragment()
        // If the fragments are already attached, adding them again to the same container is
        // skipped.
        if (orderDetailFragment!!.isAdded) return
        // All three go into one container and start hidden; only one is shown at a time by the
        // transactions in addListener and callback.
        childFragmentManager.beginTransaction()
            .add(R.id.container, orderDetailFragment!!)
            .add(R.id.container, refundDetailFragment!!)
            .add(R.id.container, memberOrderDetailFragment!!)
            .hide(orderDetailFragment!!)
            .hide(refundDetailFragment!!)
            .hide(memberOrderDetailFragment!!)
            .commit()
    }

    @SuppressLint("CheckResult")
    override fun addListener() {
        // Registers the sync button as a child view, otherwise the child-click listener below
        // would not be called for it.
        orderAdapter.addChildClickViewIds(R.id.noUpdateStatusBtn)
        mViewBinding.orderTypeSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // -1 lists every type for the date range, with orderType null; -2 runs the
                // exception-order query, which takes no dates; any other id is sent as orderType.
                // For example, id 3 with both buttons on the same date asks for type 3 from
                // 00:00:00 to 23:59:59 of that day.
                when(orderTypeAdapter.getItem(position).stsId) {
                    -1 -> {
                        val startTime = mViewBinding.startTimeBtn.text.toString().trim() + " 00:00:00"
                        val endTime = mViewBinding.endTimeBtn.text.toString().trim() + " 23:59:59"
                        val orderReq =
                            OrderReq(createDttmStart = startTime, createDttmEnd = endTime, orderType = null)
                        orderViewModel.getOrderList(orderReq,resultCallback)
                    }
                    -2 -> {
                        orderViewModel.queryExceptOrder()
                    }
                    else -> {
                        val startTime = mViewBinding.startTimeBtn.text.toString().trim() + " 00:00:00"
                        val endTime = mViewBinding.endTimeBtn.text.toString().trim() + " 23:59:59"
                        val orderReq =
                            OrderReq(createDttmStart = startTime, createDttmEnd = endTime, orderType = orderTypeAdapter.getItem(position).stsId)
                        orderViewModel.getOrderList(orderReq,resultCallback)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        /**
         * 订单列表点击
         */
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            val orderBean = orderAdapter.getItem(position)
            // Recharge and buy-plus orders open the member detail pane and all others open the
            // general detail pane; the refund pane is hidden in both cases.
            when(orderBean.orderType) {
                OrderType.RECHARGE.id,OrderType.BUY_PLUS.id -> {
                    childFragmentManager.beginTransaction()
                        .hide(refundDetailFragment!!)
                        .hide(orderDetailFragment!!)
                        .show(memberOrderDetailFragment!!)
                        .commit()
                }
                else -> {
                    childFragmentManager.beginTransaction()
                        .hide(refundDetailFragment!!)
                        .hide(memberOrderDetailFragment!!)
                        .show(orderDetailFragment!!)
                        .commit()
                }
            }
            // The detail data is requested after the pane is switched, so it loads into the pane
            // now visible.
            orderViewModel.orderDetail(orderBean,resultCallback)
        }

        orderAdapter.setOnItemChildClickListener { _, _, position ->
            val orderBean = orderAdapter.getItem(position)
            // Sends only the order number to be synced; the list is reloaded later in the
            // syncResult observer.
            orderViewModel.syncOrder(orderBean.orderNo,resultCallback)
        }

        /**
         * 日期选择
         */
        mViewBinding.startTimeBtn.setOnClickListener {
            // Both date buttons open the same range dialog, which sets both dates together.
            showDateRange()
        }
        mViewBinding.endTimeBtn.setOnClickListener {
            showDateRange()
        }
        /**
         * 订单号查询
         */
        mViewBinding.orderSearchEt
            .textChanges()
            .debounce(200, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An empty field sends no request, so clearing the search leaves the current list
                // on screen.
                if (it.isNotEmpty()) {
                    Logger.d("订单号: $it")
                    // Searching by number ignores the spinner and the date range.
                    orderViewModel.getOrderList(OrderReq(orderNo = it),resultCallback)
                }
            }

        /**
         * 加载更多
         */
        mViewBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Loading is marked finished before the checks below, so the indicator stops even
                // when the -2 branch returns without a request.
                refreshLayout.finishLoadMore()
                // Load-more follows the spinner: null or -1 pages every type, -2 stops because the
                // exception-order query has no paging here, and any other id pages that type.
                val stsId = if (mViewBinding.orderTypeSp.selectedItem == null) null
                else if ((mViewBinding.orderTypeSp.selectedItem as StaticTypeBean).stsId == -1) null
                else if ((mViewBinding.orderTypeSp.selectedItem as StaticTypeBean).stsId == -2) return
                else (mViewBinding.orderTypeSp.selectedItem as StaticTypeBean).stsId
                orderViewModel
                    .loadMore(
                        OrderReq(
                            createDttmStart = mViewBinding.startTimeBtn.text.toString() + " 00:00:00",
                            createDttmEnd = mViewBinding.endTimeBtn.text.toString() + " 23:59:59",
                            orderType = stsId
                        ),
                        resultCallback
                    )
                Logger.d( "加载")
            }
        })
    }

    /**
     * 日期范围选择弹窗
     */
    private fun showDateRange() {
        // The dialog returns the chosen start date at index 0 and the end date at index 1.
        DatePickerRangeDialog {
            setTime(it)
        }.show(childFragmentManager, "时间范围选择")
    }

    private fun setTime(timeList: ArrayList<String>) {
        mViewBinding.apply {
            // Only -1 is mapped to null here; -2 switches to the exception-order query, and every
            // other id is sent as the order type for the new range.
            val stsId = if (orderTypeSp.selectedItem == null) null
            else if ((orderTypeSp.selectedItem as StaticTypeBean).stsId == -1) null
            else (orderTypeSp.selectedItem as StaticTypeBean).stsId
            // The button text is updated first, so later reloads from the sync, refund and
            // load-more paths use the new range.
            startTimeBtn.text = timeList[0]
            endTimeBtn.text = timeList[1]
            if (stsId == -2) orderViewModel.queryExceptOrder()
            else orderViewModel.getOrderList(OrderReq(createDttmStart = "${timeList[0]} 00:00:00", createDttmEnd = "${timeList[1]} 23:59:59",orderType = stsId),resultCallback)
        }
    }

    /**
     * 观察者
     */
    @SuppressLint("CheckResult")
    override fun callback() {
        orderViewModel.orderTypeData.observe(this) { list ->
            orderTypeAdapter.setNewData(list)
        }

        // Each new list replaces the adapter contents; an empty list also shows a no-data toast.
        orderViewModel.orderListData.observe(this) { list ->
            if (list.isEmpty()) {
                ToastUtils.showShort(resources.getString(R.string.no_data))
            }
            // A size that is not a multiple of 50 turns off further load-more; for example, 120
            // rows gives a remainder of 20 and ends paging, while 100 rows gives 0 and keeps
            // load-more enabled.
            if (list.size % 50 != 0) {
                mViewBinding.refreshLayout
                    .finishLoadMoreWithNoMoreData()
            } else {
                mViewBinding.refreshLayout.resetNoMoreData()
            }
            orderAdapter.setList(list)
        }

        // Switches between the refund pane and the general detail pane; the member detail pane is
        // left as it is.
        orderViewModel.refundIsShowData.observe(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .hide(orderDetailFragment!!)
                    .show(refundDetailFragment!!)
                    .commit()
            } else {
                childFragmentManager.beginTransaction()
                    .hide(refundDetailFragment!!)
                    .show(orderDetailFragment!!)
                    .commit()
            }
        }

        // A refund result always returns to the general detail pane before the list is reloaded.
        orderViewModel.refundResultData.observe(this) {
            childFragmentManager.beginTransaction()
                .hide(refundDetailFragment!!)
                .show(orderDetailFragment!!)
                .commit()
            // After a refund, the list reloads for the range on the buttons with the current type
            // filter; -2 switches to the exception-order query.
            val stsId = if (mViewBinding.orderTypeSp.selectedItem == null) null
            else if ((mViewBinding.orderTypeSp.selectedItem as StaticTypeBean).stsId == -1) null
            else (mViewBinding.orderTypeSp.selectedItem as StaticTypeBean).stsId
            val startTime = mViewBinding.startTimeBtn.text.toString().trim() + " 00:00:00"
            val endTime = mViewBinding.endTimeBtn.text.toString().trim() + " 23:59:59"
            val orderReq =
                OrderReq(createDttmStart = startTime, createDttmEnd = endTime, orderType = stsId)
            if (stsId == -2) orderViewModel.queryExceptOrder()
            else orderViewModel.getOrderList(orderReq,resultCallback)
        }

        // The confirm dialog deletes the local copy of the order only if the user confirms;
        // dismissing it does nothing.
        orderViewModel.verifyFailedOrder.observe(this) { orderNo ->
            XPopup.Builder(requireContext())
                .maxWidth(500)
                .asConfirm("提示", ErrorMsg.NOT_VERIFY) {
                    orderViewModel.deleteLocalOrder(orderNo,resultCallback)
                }.show()
        }

        orderViewModel.syncResult.observe(this) {
            // The spinner selection is read the same way as in setTime, so null and -1 both give a
            // query without an order type.
            val stsId = if (mViewBinding.orderTypeSp.selectedItem == null) null
            else if ((mViewBinding.orderTypeSp.selectedItem as StaticTypeBean).stsId == -1) null
            else (mViewBinding.orderTypeSp.selectedItem as StaticTypeBean).stsId

            // After a sync, the list reloads for the range on the buttons with the current type
            // filter. -1 maps to null here; -2 switches to the exception-order query.
            val startTime = mViewBinding.startTimeBtn.text.toString().trim() + " 00:00:00"
            val endTime = mViewBinding.endTimeBtn.text.toString().trim() + " 23:59:59"
            val orderReq =
                OrderReq(createDttmStart = startTime, createDttmEnd = endTime, orderType = stsId)
            if (stsId == -2) orderViewModel.queryExceptOrder()
            else orderViewModel.getOrderList(orderReq,resultCallback)
        }
    }

    /**
     * Gives the base class the binding type it uses to create mViewBinding.
     */
    override fun getViewBinding(): Class<FragmentDetailsBinding> =
        FragmentDetailsBinding::class.java
}
