/*
 * Shows a member's name, phone and balance, lists their recharge records, and lets staff refund
 * cash against one record. init fills the header, builds the adapter and asks RechargeViewModel
 * for the records. callback collects two flows: the record flow feeds the adapter, and the
 * refund-result flow shows a toast, runs refundCallback and dismisses the dialog. Tapping a
 * record's check button selects that record and prefills both amount fields. The group's right
 * button checks the amount and calls refund with the selected record's order number. mAdapter is
 * assigned only in init, so addListener and callback rely on init having run first.
 */
package com.zalsano.retail.view.dialog

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.RechargeRecordBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogMemberRefundBinding
import com.zalsano.retail.viewmodel.RechargeViewModel
import kotlinx.coroutines.launch

/**
 * 会员退款
 */
class MemberRefundDialog(val member: MemberBean,private val refundCallback:()-> Unit) : BaseDialogFragment<DialogMemberRefundBinding>() {

    /**
     * viewModels() scopes the view model to this dialog fragment, so the record and refund flows
     * live only as long as the dialog does.
     */
    private val rechargeViewModel: RechargeViewModel by viewModels()

    override fun width(): Int {
        return 800
    }

    override fun getViewBinding(): Class<DialogMemberRefundBinding> {
        return DialogMemberRefundBinding::class.java
    }

    override fun init() {
        mViewBinding.memberNameTv.text = getString(R.string.name_of_person_str2, member.name)
        mViewBinding.memberPhoneTv.text = getString(R.string.phone_str, member.phone)
        // The first value is balance plus givingMoney and the second is givingMoney alone; e.g.
        // balance 100 and giving 20 show 120 and 20.
        mViewBinding.memberBalanceTv.text = getString(R.string.balance_str, BigDecimalUtil.add(member.balance,member.givingMoney).format(), member.givingMoney.format())

        mAdapter = object : BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>(R.layout.item_recharge_record) {
            override fun convert(holder: BaseViewHolder, item: RechargeRecordBean) {
                holder.getView<View>(R.id.checkBtn).isSelected = item.isSelected
                holder.setText(R.id.orderNoTv, item.billOrderNo).setText(R.id.timeTv, item.createDttm)
                    .setText(R.id.rechargeAmountTv, item.depositMoney).setText(R.id.giveAmountTv, item.givingMoney)
                    .setText(R.id.payTypeTv, item.payTypeName).setText(R.id.remarkTv, item.remarks)
            }
        }
        // Records are matched by billOrderNo and their contents are compared with equals.
        mAdapter.setDiffCallback(object : DiffUtil.ItemCallback<RechargeRecordBean>() {
            override fun areItemsTheSame(oldItem: RechargeRecordBean, newItem: RechargeRecordBean): Boolean {
                return oldItem.billOrderNo == newItem.billOrderNo
            }

            override fun areContentsTheSame(oldItem: RechargeRecordBean, newItem: RechargeRecordBean): Boolean {
                return oldItem == newItem
            }
        })
        mViewBinding.recordRv.adapter = mAdapter

        // The records do not come back from this call; they arrive through the record flow
        // collected in callback.
        rechargeViewModel.getRechargeRecord(member.id.toString())

    }

    override fun addListener() {
        mAdapter.addChildClickViewIds(R.id.checkBtn)
        mAdapter.setOnItemChildClickListener { adapter, _, position ->

            val bean = mAdapter.getItem(position)

            // A deposit larger than the member's balance is capped to the whole balance, and the
            // giving-amount field takes the selected record's giving money.
            if (bean.depositMoney.toDouble() > member.balance) {
                // For example, with a balance of 50 and a deposit of 80, the refund field shows
                // 50.
                mViewBinding.refundAmountEt.setText(member.balance.toString())
                mViewBinding.refundGiveAmountEt.setText(bean.givingMoney)
            } else {
                mViewBinding.refundAmountEt.setText(bean.depositMoney)
                mViewBinding.refundGiveAmountEt.setText(bean.givingMoney)
            }

            // mapIndexed is used only for its side effect and its result list is thrown away: the
            // tapped row is marked selected and every other row is cleared, so at most one record
            // is selected.
            mAdapter.data.mapIndexed { index, rechargeRecordBean ->
                rechargeRecordBean.isSelected = index == position
            }

            // Selection flags were changed in place on any row, so all rows are rebound.
            adapter.notifyDataSetChanged()

        }

        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }

        mViewBinding.refundAmountEt.numLimit()
        mViewBinding.refundGiveAmountEt.numLimit()

        mViewBinding.refundBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {

                val amount = mViewBinding.refundAmountEt.text.toString().trim()

                val giveAmount = mViewBinding.refundGiveAmountEt.text.toString().trim()

                if (amount.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请输入退款金额")
                    return
                }

                // The limit is member.balance alone, without givingMoney; e.g. with balance 100
                // and giving 20, entering 110 is rejected.
                if (amount.toDouble() > member.balance) {
                    ToastUtil.showWarn(requireActivity(), "退款金额不能大于剩余金额")
                    return
                }

                // The payment type is always cash, an empty giving amount is sent as "0.0", and
                // the order number is null when no record is selected.
                rechargeViewModel.refund(member.id.toString(), amount, PayType.CASH_PAY.id, if (giveAmount.isEmpty()) "0.0" else giveAmount, mAdapter.data.firstOrNull { it.isSelected }?.billOrderNo,resultCallback)
            }

        })

    }

    override fun callback() {
        lifecycleScope.launch {
            // Both collectors run only while the dialog is at least STARTED, and they are
            // relaunched each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    rechargeViewModel.record.collect {
                        // Empty lists are ignored, and non-empty ones are appended rather than
                        // replacing the rows, so each emission adds to what is already shown.
                        if (it.isNotEmpty()) {
                            mAdapter.addData(it)
                        }
                    }
                }

                launch {
                    rechargeViewModel.refundResult.collect {
                        // The toast is shown only while the dialog is attached to an activity, but
                        // refundCallback and dismiss run on every emission.
                        activity?.let { it1 -> ToastUtil.showSuccess(it1, "退款成功") }
                        refundCallback()
                        dismiss()
                    }
                }
            }
        }
    }


    private lateinit var mAdapter: BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>

}
