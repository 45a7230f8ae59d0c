/*
 * Cash-payment screen for the shared settlement. The on-screen keypad writes the tendered amount
 * into amountTv. A debounced stream of its text recomputes the change through the activity-scoped
 * SettleViewModel, and CONFIRM submits a cash payment through the same view model. Because that
 * view model is shared across the activity, any settleData update overwrites the amount field.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding4.widget.textChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.KeyType
import com.zalsano.general.enums.PayType
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.databinding.FragmentCashPayBinding
import com.zalsano.retail.view.dialog.PayingDialog
import com.zalsano.retail.viewmodel.SettleViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class CashPayFragment : BaseFragment<FragmentCashPayBinding>() {
    private val settleViewModel: SettleViewModel by activityViewModels()
    private var disposable: Disposable?=null
    private var payingLoading: BasePopupView?=null
    override fun getViewBinding() = FragmentCashPayBinding::class.java


    override fun init() {
        // Keeps the system keyboard hidden, so text only comes from keyBoardView.
        mViewBinding.amountTv.showSoftInputOnFocus = false
        payingLoading = XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(PayingDialog(requireContext()){
        })
    }

    override fun addListener() {

        // The 10 ms debounce merges bursts of edits. Empty text shows "0.00". Text that does not
        // parse as a number is caught and logged, and the previous change stays on screen.
        disposable = mViewBinding.amountTv.textChanges().debounce(10, TimeUnit.MILLISECONDS).map { it.toString() }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            try {
                if(it.isNotEmpty()){
                    mViewBinding.changeAmountTv.text = Constants.format(settleViewModel.calcuChangeAmount(it.toDouble()))
                }else{
                    mViewBinding.changeAmountTv.text = "0.00"
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // The first listener receives the full new text, not a single key, and moves the cursor to
        // its end.
        mViewBinding.keyBoardView.setClickListener({
            mViewBinding.amountTv.setText(it)
            if(it.isNotEmpty()){
                mViewBinding.amountTv.setSelection(it.length)
            }
        },{
            when(it){
                KeyType.CONFIRM-> {
                    val payAmountStr = mViewBinding.amountTv.text.toString()
                    val changeAmountStr = mViewBinding.changeAmountTv.text.toString()
                    // The change is parsed back from its formatted label, so a payment is only
                    // sent when that label parses and reads below 100.
                    if(payAmountStr.isNotEmpty() && payAmountStr.toDouble() >0 && changeAmountStr.toDouble() <100){
                        settleViewModel.updatePayMethod(PayType.CASH_PAY)
                        settleViewModel.cashPay(payAmountStr.toDouble(),resultCallback)
                    }else{
                        ToastUtil.showWarn(requireActivity(),"支付金额不正确")
                    }
                }
                else-> {}
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the text subscription created in addListener.
        disposable?.dispose()
    }

    override fun callback() {
        settleViewModel.settleData.observe(this){
            it?.let {
                // Replaces whatever was typed with the received amount from settleData, then
                // selects all of it.
                mViewBinding.amountTv.setText(Constants.format(it.amountReceived))
                mViewBinding.amountTv.selectAll()
            }
        }
    }


}
