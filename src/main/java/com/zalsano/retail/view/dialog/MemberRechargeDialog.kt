/*
 * Dialog for topping up a member's balance: it loads recharge plans, lets the operator type an
 * amount on an on-screen keypad, and sends a recharge by cash or by a scanned pay code. Plans from
 * RechargeViewModel are filtered to the member's category and shown in a list, and the typed
 * amount decides which plan is highlighted. Paying reads the highlighted plan's bonus amount and
 * bonus points and hands them to the view model along with payingResultCallback. The recharge
 * result comes back through a LiveData, which closes the dialog on success and keeps it open on
 * failure.
 */
package com.zalsano.retail.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.KeyType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.RechargePlanBean
import com.zalsano.general.utils.Constants.isPrice
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.TTSUtils
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogMemberRechargeBinding
import com.zalsano.retail.viewmodel.RechargeViewModel
import kotlinx.coroutines.launch

class MemberRechargeDialog(
    val member: MemberBean,
    private val rechargeCallback: (() -> Unit),
) : BaseDialogFragment<DialogMemberRechargeBinding>() {
    /**
     * Created on first use, which is only on a successful recharge, when the fragment is attached
     * so requireContext works.
     */
    private val ttsUtils by lazy { TTSUtils(requireContext()) }
    private val rechargeViewModel by viewModels<RechargeViewModel>()
    private lateinit var mAdapter: BaseQuickAdapter<RechargePlanBean, BaseViewHolder>

    private var payingLoading: BasePopupView? = null
    /**
     * Drives the blocking progress popup around each payment: before shows it, and after, error
     * and message each dismiss whichever popup was last shown.
     */
    private val payingResultCallback = object : ResultCallback {
        override fun before() {
            // A new loading popup is built for every payment attempt
            payingLoading = XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PayingDialog(requireContext()) {
                    // Cancelling from the popup asks the view model to abort the payment in
                    // progress.
                    rechargeViewModel.cancelPay()
                })
            payingLoading?.show()
        }

        override fun after() {
            payingLoading?.dismiss()
        }

        override fun error(code: Int, errMsg: String, confirm: Boolean) {
            payingLoading?.dismiss()
            // Hands the code and message to the dialog's own error handler after the popup is
            // gone.
            this@MemberRechargeDialog.error(code, errMsg)
        }

        override fun message(msg: String) {
            try {
                payingLoading?.dismiss()
                ToastUtil.showSuccess(requireActivity() as Activity, msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getViewBinding(): Class<DialogMemberRechargeBinding> =
        DialogMemberRechargeBinding::class.java

    override fun width(): Int = 550

    override fun init() {
        // The system keyboard stays hidden, so digits can only come from keyBoardView.
        mViewBinding.rechargeAmountEt.showSoftInputOnFocus = false
        // Starts on DIAN_PAY; the radio listener below moves it between CASH_PAY and DIAN_PAY.
        rechargeViewModel.changePayType(PayType.DIAN_PAY)
        // Plans arrive asynchronously through rechargePlanResult, which callback() collects.
        rechargeViewModel.rechargePlan(resultCallback)

        mAdapter = object : BaseQuickAdapter<RechargePlanBean, BaseViewHolder>(R.layout.item_recharge_program) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: RechargePlanBean) {
                holder.setText(R.id.rechargeRangeTv, getString(R.string.recharge_str, item.rechargeAmount))
                    .setText(R.id.creditTv,  item.giveAmount)
                    .setText(R.id.giveIntegralTv, getString(R.string.give_integral_str, item.giveIntegral))
                // Copies the bean's flag onto the row's selected state, so the highlight follows
                // the bean.
                holder.itemView.isSelected = item.isSelected
            }
        }
        mViewBinding.rechargeProgramRv.adapter = mAdapter
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.rechargeAmountEt.numLimit { str ->
            if (str.isNotEmpty()) {
                mAdapter.data.map { it.isSelected = false }
                mAdapter.data.filter { it.rechargeAmount.toDouble() <= str.toDouble() }
                    .maxByOrNull { it.rechargeAmount.toDouble() }?.isSelected = true
                mAdapter.notifyDataSetChanged()
            }
        }
        mViewBinding.rechargeAmountEt.setOnClickListener {
            mViewBinding.keyBoardGroup.visibility = View.VISIBLE
        }
        mViewBinding.maskLayout.setOnClickListener {
            mViewBinding.keyBoardGroup.visibility = View.GONE
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            val data = mAdapter.getItem(i)
            // An empty field takes the tapped plan's amount. Otherwise the typed amount is kept
            // and the plan is selected only if the amount reaches its threshold: 150 typed selects
            // a 100 plan but not a 200 plan.
            val amount = if (mViewBinding.rechargeAmountEt.text.toString().trim().isEmpty()) {
                mViewBinding.rechargeAmountEt.setText(data.rechargeAmount)
                data.rechargeAmount
            } else {
                mViewBinding.rechargeAmountEt.text.toString().trim()
            }
            if (amount.isNotEmpty() && amount.isPrice() && amount.toDouble() >= data.rechargeAmount.toDouble()) {
                mAdapter.data.map { it.isSelected = false }
                data.isSelected = true
            }
            mAdapter.notifyDataSetChanged()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                val rechargeAmount = mViewBinding.rechargeAmountEt.text.toString().trim()
                // The amount is checked once here, before either payment path begins.
                if (!rechargeAmount.isPrice()) {
                    activity?.let { ToastUtil.showWarn(it as Activity, getString(R.string.recharge_tips)) }
                    return
                }
                // Cash pays at once. Otherwise a non-cancelable PayCodeDialog first collects a
                // code and passes it to pay.
                if (mViewBinding.cashPayRb.isChecked) {
                    pay()
                } else {
                    val dialog = PayCodeDialog {
                        pay(it)
                    }
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager, "付款码")
                }
            }
        })
        mViewBinding.payTypeGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.cashPayRb -> {
                    rechargeViewModel.changePayType(PayType.CASH_PAY)
                }
                R.id.dianPayRb -> {
                    rechargeViewModel.changePayType(PayType.DIAN_PAY)
                }
            }
        }
        mViewBinding.keyBoardView.setClickListener({ result: CharSequence ->
            val editable = mViewBinding.rechargeAmountEt.text
            val start = mViewBinding.rechargeAmountEt.selectionStart
            val end = mViewBinding.rechargeAmountEt.selectionEnd

            // Key presses are dropped while non-empty text fails isPrice, so the field
            // cannot drift further from a valid amount.
            if (editable.toString().isNotEmpty() && !editable.toString().trim().isPrice()) return@setClickListener
            // Inserts the key at the cursor, or replaces the selected range.
            editable?.replace(start, end, result)
        }, {
            when (it) {
                KeyType.DEL -> {
                    val editable = mViewBinding.rechargeAmountEt.text
                    val start = mViewBinding.rechargeAmountEt.selectionStart
                    val end = mViewBinding.rechargeAmountEt.selectionEnd

                    // With a collapsed cursor, this acts as backspace and removes the character
                    // before it. With a range selected, it removes the whole range.
                    if (editable == null || start < 0 || end <= start) {
                        if (start > 0) {
                            editable.delete(start - 1, start)
                        }
                    } else {
                        editable.delete(start, end)
                    }
                }
                KeyType.CLEAR -> {
                    // Clearing does not change the plan highlight, because only the numLimit
                    // handler above sets it.
                    mViewBinding.rechargeAmountEt.text.clear()
                }
                else -> {

                }
            }
        })
    }

    /**
     * payCode stays empty on the cash path and holds the scanned code on the pay-code path.
     */
    private fun pay(payCode: String = "") {
        val rechargeAmount = mViewBinding.rechargeAmountEt.text.toString().trim()
        if (rechargeAmount.isEmpty()) {
            activity?.let { ToastUtil.showWarn(it as Activity, getString(R.string.recharge_tips)) }
            return
        }
        // Bonus values come from the highlighted plan. With no plan highlighted, the recharge is
        // sent with give amount "0" and 0 points.
        val data = mAdapter.data.firstOrNull { it.isSelected }
        rechargeViewModel.recharge(
            member = member,
            rechargeAmount = rechargeAmount,
            giveAmount = data?.giveAmount ?: "0",
            giveIntegral = data?.giveIntegral ?: 0,
            payCode = payCode,
            callback = payingResultCallback
        )
    }

    override fun callback() {
        // On success, the dialog speaks and toasts, notifies the caller through rechargeCallback,
        // then closes. On failure it stays open so the operator can retry.
        rechargeViewModel.rechargeResult.observe(this@MemberRechargeDialog) {
            if (it) {
                ttsUtils.speak(getString(R.string.recharge_success))
                activity?.let { ToastUtil.showSuccess(it as Activity, getString(R.string.recharge_success)) }
                rechargeCallback.invoke()
                dismiss()
            } else {
                activity?.let {
                    ToastUtil.showError(it as Activity, getString(R.string.recharge_failed))
                }
            }
        }
        lifecycleScope.launch {
            // Collects only while STARTED and restarts when the dialog returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                rechargeViewModel.rechargePlanResult.collect {
                    // Member category ids are compared as strings, so only plans for this member's
                    // category are listed.
                    mAdapter.setList(it.filter { plan ->
                        plan.memberCategoryId == member.memberCategoryId.toString()
                    })
                }
            }
        }
    }


}
