/*
 * Hosts the online order screen: one container holds a mall order list and a takeout order list,
 * and a second container holds matching detail panes. The radio group switches which list is shown
 * and resumed, and keeps the hidden list capped at CREATED. Items from orderManagerViewModel
 * choose which detail pane is visible. EventBus registration starts in init and ends in
 * onDestroyView.
 */
package com.zalsano.retail.view.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.jpush.EventMessage
import com.zalsano.general.jpush.PushMsgBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOnlineBinding
import com.zalsano.retail.view.fragment.detail.OnlineDetailFragment
import com.zalsano.retail.view.fragment.detail.TakeOutDetailFragment
import com.zalsano.retail.view.fragment.order.MallFragment
import com.zalsano.retail.view.fragment.order.TakeOutFragment
import com.zalsano.retail.viewmodel.OnlineViewModel
import com.zalsano.retail.viewmodel.OrderManagerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//线上(商城、外卖)订单页面
class OnlineFragment : BaseFragment<FragmentOnlineBinding>() {
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance;
     * orderManagerViewModel below is scoped to this fragment only.
     */
    private val orderViewModel: OnlineViewModel by activityViewModels()
    private val orderManagerViewModel: OrderManagerViewModel by viewModels()
    private lateinit var mallFragment: MallFragment
    private lateinit var takeOutFragment: TakeOutFragment
    private var onlineOrderDetailFragment: OnlineDetailFragment? = null
    private var takeOutDetailFragment: TakeOutDetailFragment? = null


    override fun getViewBinding(): Class<FragmentOnlineBinding> {
        return FragmentOnlineBinding::class.java
    }

    override fun init() {
        // Reuses list fragments the child FragmentManager already holds, such as those restored
        // after recreation, so a second copy is not added; a new instance is made only when none
        // is found.
        mallFragment = childFragmentManager.fragments.filterIsInstance<MallFragment>().firstOrNull() ?: MallFragment()
        takeOutFragment = childFragmentManager.fragments.filterIsInstance<TakeOutFragment>().firstOrNull() ?: TakeOutFragment()
        childFragmentManager.run {
            // Adds both lists only when the mall list is not yet attached. Mall starts visible and
            // RESUMED, while takeout starts hidden and capped at CREATED, so its onResume does not
            // run while it is hidden.
            if (!mallFragment.isAdded) beginTransaction()
                .add(R.id.containerOrder, mallFragment)
                .add(R.id.containerOrder, takeOutFragment)
                .hide(takeOutFragment)
                .setMaxLifecycle(mallFragment, Lifecycle.State.RESUMED)
                .setMaxLifecycle(takeOutFragment, Lifecycle.State.CREATED)
                .commit()
        }

        // Must stay balanced with the unregister in onDestroyView, because EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this)
        addFragment()
        orderViewModel.getDeliveryType(getResultCallback())
    }

    //添加订单详情页面
    private fun addFragment(){
        // Keeps any existing instances across calls. Both panes are added in one transaction, so
        // checking isAdded on the online pane covers both.
        onlineOrderDetailFragment = onlineOrderDetailFragment ?: OnlineDetailFragment()
        takeOutDetailFragment = takeOutDetailFragment ?: TakeOutDetailFragment()
        if (onlineOrderDetailFragment!!.isAdded) return
        childFragmentManager.beginTransaction()
            .add(R.id.container,onlineOrderDetailFragment!!)
            .add(R.id.container,takeOutDetailFragment!!)
            .hide(onlineOrderDetailFragment!!)
            .hide(takeOutDetailFragment!!)
            .commit()
    }

    override fun addListener() {
        // Each branch changes visibility and lifecycle cap together. For example, tapping
        // takeOutRb shows takeout and resumes it, and drops mall to CREATED.
        mViewBinding.orderRG.setOnCheckedChangeListener{ _,i ->
            when(i){
                R.id.mallRb ->
                    childFragmentManager
                        .beginTransaction()
                        .show(mallFragment)
                        .hide(takeOutFragment)
                        .setMaxLifecycle(mallFragment, Lifecycle.State.RESUMED)
                        .setMaxLifecycle(takeOutFragment, Lifecycle.State.CREATED)
                        .commit()
                R.id.takeOutRb ->
                    childFragmentManager
                        .beginTransaction()
                        .show(takeOutFragment)
                        .hide(mallFragment)
                        .setMaxLifecycle(mallFragment, Lifecycle.State.CREATED)
                        .setMaxLifecycle(takeOutFragment, Lifecycle.State.RESUMED)
                        .commit()
            }
        }
    }

    override fun callback() {
        orderViewModel.orderTypeData.observe(this){

        }

        orderManagerViewModel.orderItemData.observe(this){
            // 1 shows the online detail pane and hides the takeout pane, 2 does the reverse, and
            // any other value leaves both unchanged. The !! calls rely on addFragment having set
            // both fields in init.
            when (it.first){
               1 -> {
                   childFragmentManager.beginTransaction().show(onlineOrderDetailFragment!!)
                       .hide(takeOutDetailFragment!!)
                       .commit()
               }
               2 -> {
                   childFragmentManager.beginTransaction().show(takeOutDetailFragment!!)
                       .hide(onlineOrderDetailFragment!!)
                       .commit()
               }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers events on the main thread, so this handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMeg(message: EventMessage) {
        when (message.type) {
            PushMsgBean.NEW_ORDER.type -> {}
            PushMsgBean.ONLINE_ORDER_REFUND.type -> {}
        }

    }
}
