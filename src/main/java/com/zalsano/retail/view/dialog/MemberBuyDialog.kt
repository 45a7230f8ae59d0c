/*
 * Lets a cashier buy a membership plan for one member. The view model loads plans and shop guides,
 * which fill a list and a spinner; the member passed in is shown in a header. Tapping a plan
 * selects it unless it has expired. The left button pays for the selected plan: at once for cash,
 * or after a pay code is entered in PayCodeDialog for other methods. Once the view model posts a
 * purchase result, the dialog shows a success toast and closes.
 */
package com.zalsano.retail.view.dialog

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.PlusSchemeBean
import com.zalsano.general.room.GuideBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogMemberBuyBinding
import com.zalsano.retail.viewmodel.MemberBuyPlusViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.fragment.app.viewModels

class MemberBuyDialog(val member: MemberBean) : BaseDialogFragment<DialogMemberBuyBinding>() {

    private lateinit var guideAdapter: SpinnerBaseAdapter<GuideBean>//导购员数据适配器
    private lateinit var mPlusAdapter: BaseQuickAdapter<PlusSchemeBean, BaseViewHolder>
    private val memberBuyPlusViewModel: MemberBuyPlusViewModel by viewModels()
    /**
     * Starts as DIAN_PAY and changes only when the radio group reports a change; pay sends
     * whatever value it holds at that moment.
     */
    private var payType: Int = PayType.DIAN_PAY.id

    override fun getViewBinding(): Class<DialogMemberBuyBinding> = DialogMemberBuyBinding::class.java

    override fun width(): Int = 800

    override fun init() {
        // The member goes through the view model's LiveData, so the observer added in callback
        // gets it as soon as it becomes active, whichever of the two runs first.
        memberBuyPlusViewModel.memberData.value = member
        memberBuyPlusViewModel.getPlusScheme()
        memberBuyPlusViewModel.getGuide()
        mPlusAdapter =
            object : BaseQuickAdapter<PlusSchemeBean, BaseViewHolder>(R.layout.item_plus_scheme) {
                override fun convert(holder: BaseViewHolder, item: PlusSchemeBean) {
                    // isSelected drives the row's selected look; the item click listener keeps at
                    // most one plan with this flag set.
                    holder.itemView.isSelected = item.isSelected
                    holder.setText(R.id.schemeNameTv, item.name)
                        .setText(R.id.schemeAmountTv, Constants.format(item.productMoney))
                }
            }
        mViewBinding.plusSchemeRv.adapter = mPlusAdapter
        guideAdapter = object : SpinnerBaseAdapter<GuideBean>(requireContext(), R.layout.item_spinner){
            override fun convert(viewHolder: ViewHolder, item: GuideBean) {
                viewHolder.setText(R.id.text,item.name)
            }
        }
        mViewBinding.guideSp.adapter=guideAdapter
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.memberBuyBtnGroup.setRightVisibility(View.GONE)
        mViewBinding.memberBuyBtnGroup.setOnGroupListener(object :
            ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // Only the left button is live, since the right one is hidden above.
                val items = mPlusAdapter.data.filter { scheme -> scheme.isSelected }
                if (items.isEmpty()) {
                    activity?.let { ToastUtil.showWarn(it, "请选择需要购买的会员方案") }
                    return
                }
                //线下收银直接支付
                if(mViewBinding.cashPayRb.isChecked){
                    pay()
                }
                //其他方式支付用付款码支付
                else{
                    val payCodeDialog=PayCodeDialog(){
                        pay(it)
                    }
                    // Not cancelable, so the code dialog closes only through its own controls.
                    payCodeDialog.isCancelable=false
                    payCodeDialog.show(childFragmentManager,"付款码")
                }
            }

            override fun rightClick() {

            }
        })

        mPlusAdapter.setOnItemClickListener { adapter, view, position ->
            val schemeItem = mPlusAdapter.getItem(position)
            // A plan is expired once the current time is past endDttm, read with the pattern
            // below; an expired plan shows a warning and the current selection stays as it was.
            val millis = TimeUtils.getNowMills()
            if (millis > TimeUtils.string2Millis(
                    schemeItem.endDttm,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                )
            ) {
                activity?.let { ToastUtil.showWarn(it, "此会员方案已过期") }
                return@setOnItemClickListener
            }
            mViewBinding.AmountTv.text = Constants.format(schemeItem.productMoney)
            // Single selection: every flag is cleared, then the tapped plan is marked, and a full
            // refresh redraws both the old row and the new one.
            mPlusAdapter.data.forEach { scheme -> scheme.isSelected = false }
            schemeItem.isSelected = true
            mPlusAdapter.notifyDataSetChanged()
        }
        // Each known radio id maps to a PayType id; any other id leaves payType unchanged.
        mViewBinding.payTypeRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.cashPayRb -> payType = PayType.CASH_PAY.id
                R.id.dianPayRb -> payType = PayType.DIAN_PAY.id
                R.id.onlineParRb -> payType = PayType.ONLINE_PAY.id
            }
        }
    }

    private fun pay(payCode: String = "") {
        // The check runs again because the pay-code callback also reaches here; since only one
        // plan can be selected, items[0] is that plan.
        val items = mPlusAdapter.data.filter { scheme -> scheme.isSelected }
        //已选中的会员方案数据为空
        if (items.isEmpty()) {
            activity?.let { ToastUtil.showWarn(it, "请选择需要购买的会员方案") }
            return
        }
        var guideId: Int? = null
        //导购员不为提示且不为空时赋值
        if (mViewBinding.guideSp.selectedItem as GuideBean? != null && (mViewBinding.guideSp.selectedItem as GuideBean).id != -1) {
            guideId = (mViewBinding.guideSp.selectedItem as GuideBean).id
        }

        memberBuyPlusViewModel.buy(
            items[0].id,
            items[0].name,
            items[0].productMoney,
            items[0].endDttm,
            items[0].type,
            payType,
            guideId,
            payCode
        )
    }

    override fun callback() {
        memberBuyPlusViewModel.memberData.observe(this) {
            with(mViewBinding) {
                memberNameTv.text = it.name
                memberPhoneTv.text = it.phone
                memberTypeTv.text = it.memberCategoryName
                memberBalanceTv.text =
                    Constants.format(BigDecimalUtil.add(it.balance, it.givingMoney))
            }
        }
        memberBuyPlusViewModel.plusSchemeData.observe(this) { items ->
            mPlusAdapter.setList(items)
        }
        // Any value posted here counts as a successful payment.
        memberBuyPlusViewModel.plusBuyResult.observe(this) {
            activity?.let { ToastUtil.showSuccess(it, getString(R.string.pay_success)) }
            dismiss()
        }
        memberBuyPlusViewModel.guideData.observe(this){
            // Each new guide list replaces the spinner's contents.
            guideAdapter.setNewData(it)
        }
    }

}
