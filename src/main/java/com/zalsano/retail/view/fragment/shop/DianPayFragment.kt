/*
 * Takes a scanned payment code for the amount due, starts a payment through the shared
 * SettleViewModel, and shows progress, messages and errors in popups. One ResultCallback drives
 * the loading popup for both a new payment and a status re-query, so both paths use the same
 * PayingDialog. The amount comes from the view model's settle data, which fills both the amount
 * text and mPayAmount, and the write-off button passes that amount to a dialog.
 */
package com.zalsano.retail.view.fragment.shop

import android.graphics.drawable.AnimationDrawable
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding4.widget.editorActions
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.PayType
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentDianPayBinding
import com.zalsano.retail.utils.SoundUtil
import com.zalsano.retail.view.dialog.PayingDialog
import com.zalsano.retail.view.dialog.WriteOffDialog
import com.zalsano.retail.viewmodel.SettleViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class DianPayFragment : BaseFragment<FragmentDianPayBinding>() {
    private var anim: AnimationDrawable? = null

    override fun init() {
        // The soft keyboard stays hidden when the code field gets focus, so codes arrive from a
        // scanner or hardware keys instead.
        mViewBinding.payCodeEt.showSoftInputOnFocus = false
    }

    override fun addListener() {
        // The scan tip's background must be an AnimationDrawable, or this cast throws.
        anim = mViewBinding.scanTipIv.background as AnimationDrawable
        anim?.start()
        // Debounce keeps only the last editor action in any 100 ms burst, so one scan starts one
        // payment; the subscription is kept so onDestroyView can dispose it.
        disposable = mViewBinding.payCodeEt.editorActions()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val amount = mViewBinding.amountTv.text.toString()
                settleViewModel.updatePayMethod(PayType.DIAN_PAY)
                val paycode = mViewBinding.payCodeEt.text.toString().trim()
                if (Constants.isPayCode(paycode)) {
                    settleViewModel.dianPay(
                        amount.toDouble(),
                        paycode,
                        false,
                        payingResultCallback
                    ) {
                        // The trailing lambda gets a status code: 1 plays the enter-password sound
                        // and 2 plays the network-error sound, each only if its stored flag is
                        // true (default false); any other code plays nothing.
                        if (it == 1 && mKv.decodeBool(
                                "enter_pwd_reminder",
                                false
                            )
                        ) {
                            SoundUtil(requireActivity()).tipPlay(R.raw.enter_pwd)
                        } else if (it == 2 && mKv.decodeBool(
                                "network_err_reminder",
                                false
                            )
                        ) {
                            SoundUtil(requireActivity()).tipPlay(R.raw.network_err)
                        }
                    }
                    // The field is cleared right after the request starts, whatever the outcome,
                    // so the next scan starts empty.
                    mViewBinding.payCodeEt.setText("")
                } else {
                    ToastUtil.showWarn(requireActivity(), "付款码不正确")
                    mViewBinding.payCodeEt.setText("")
                }
            }

        //核销
        mViewBinding.writerOffBtn.setOnClickListener {
            // The dialog gets the amount as it stands when the button is clicked.
            WriteOffDialog(mPayAmount) { orderNo, payList ->
                Logger.printer("operating", "核销")
                settleViewModel.writeOff(orderNo, payList,resultCallback)
            }.apply {
                isCancelable = false
            }.show(childFragmentManager, "核销")
        }
    }

    /**
     * Built on first use and shared with payingLoading, so message() updates the same dialog that
     * is on screen. Its callback cancels the payment, then asks whether to keep querying;
     * confirming re-queries and cancelling does nothing.
     */
    private val payDialog by lazy {
        PayingDialog(requireContext()) {
            settleViewModel.cancelPay()
            XPopup.Builder(context)
                .maxWidth(500)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    getString(R.string.tips),
                    "暂未查询到支付结果，是否继续查询",
                    "取消",
                    "继续查询",
                    { payNewStatusQuery() },
                    {},
                    false
                )
                .show()
        }
    }

    private val payingLoading by lazy {
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(payDialog)
    }

    /**
     * Shared by dianPay and payNewStatusQuery: before shows the popup, after hides it.
     */
    private val payingResultCallback = object : ResultCallback {
        override fun before() {
            payingLoading.show()
        }

        override fun after() {
            payingLoading.dismiss()
        }

        override fun error(code: Int, errMsg: String, confirm: Boolean) {
            payingLoading.dismiss()
            // When confirm is set, the user may re-query the status instead of seeing only the
            // error.
            if (confirm) {
                XPopup.Builder(context)
                    .maxWidth(500)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        getString(R.string.tips),
                        errMsg,
                        "取消",
                        "继续查询",
                        { payNewStatusQuery() },
                        {},
                        false
                    )
                    .show()
            } else {
                this@DianPayFragment.error(code, errMsg)
            }
        }

        override fun message(msg: String) {
            try {
                // Text with a dash is split into two parts for the dialog, e.g. "a-b" gives "a"
                // and "b"; parts after a second dash are dropped. Text without a dash ends the
                // wait with a success toast.
                if (msg.contains("-")) {
                    val split = msg.split("-")
                    payDialog?.setMessage(split[0], split[1])
                } else {
                    payingLoading.dismiss()
                    ToastUtil.showSuccess(requireActivity(), msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun payNewStatusQuery() {
        settleViewModel.payNewStatusQuery(payingResultCallback)
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the code field so scanned input lands there.
        mViewBinding.payCodeEt.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        anim?.stop()
        // Stops the animation and ends the editor-action subscription made in addListener.
        disposable?.dispose()
    }

    override fun callback() {
        settleViewModel.settleData.observe(this) {
            // Null settle data is ignored, leaving the last amount in place.
            it?.apply {
                mPayAmount = it.amountReceived
                mViewBinding.amountTv.text = Constants.format(it.amountReceived)
            }
        }
    }

    override fun getViewBinding(): Class<FragmentDianPayBinding> {
        return FragmentDianPayBinding::class.java
    }

    private var disposable: Disposable? = null

    private val settleViewModel: SettleViewModel by activityViewModels()

    /**
     * Stays 0.0 until settle data arrives.
     */
    private var mPayAmount = 0.00//应收金额
}
