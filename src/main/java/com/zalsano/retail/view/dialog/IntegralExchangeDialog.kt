/*
 * Runs a dialog in which a member trades usable points for goods. init fills in the member header,
 * builds the goods list adapter and asks MemberViewModel for exchangeable goods through
 * resultCallback. The goods then arrive through exchangeGoodsData and are loaded into the adapter.
 * Editing a row's quantity field writes exchangeNum and totalIntegral straight into that
 * IntegralGoods item, so the adapter's data list is the state the confirm button later reads.
 * Confirming filters and sums those rows, checks them against usableIntegral and asks for
 * confirmation before calling exchange. The exchangeFinishData observer then reports success, runs
 * finishCallback and dismisses the dialog.
 */
package com.zalsano.retail.view.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.IntegralGoods
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogIntegralExchangeBinding
import com.zalsano.retail.viewmodel.MemberViewModel

/**
 * Describe：积分兑换dialog
 *
 **/
class IntegralExchangeDialog(val member: MemberBean, private val finishCallback: () -> Unit) :
    BaseDialogFragment<DialogIntegralExchangeBinding>() {

    /**
     * Scoped to this fragment by viewModels(); loading goods and submitting the exchange both go
     * through it, and addViewModel observes its results.
     */
    private val memberViewModel: MemberViewModel by viewModels()

    /**
     * Assigned in init and read by rightClick and the goods observer, so init must run before
     * either.
     */
    private lateinit var mAdapter: BaseQuickAdapter<IntegralGoods, BaseViewHolder>

    @SuppressLint("SetTextI18n")
    override fun init() {
        mViewBinding.memberNameTv.text = "会员姓名: ${member.name}"
        mViewBinding.memberPhoneTv.text = getString(R.string.phone_str, member.phone)
        mViewBinding.memberCardNumTv.text = getString(R.string.cardNumStr2, member.cardNum)
        mViewBinding.balanceIntegralTv.text = "剩余积分: ${member.usableIntegral}"
        mAdapter = object :
            BaseQuickAdapter<IntegralGoods, BaseViewHolder>(R.layout.item_integral_exchange_goods) {
            override fun convert(holder: BaseViewHolder, item: IntegralGoods) {
                holder.setIsRecyclable(false)
                with(Constants) {
                    // Row numbers are 1-based: the first item shows "1".
                    holder.setText(R.id.noTv, "${getItemPosition(item) + 1}")
                        .setText(R.id.barcodeTv, item.barCode)
                        .setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.stockTv, item.startQuantity.toString())
                        .setText(R.id.exchangeNumTv, item.exchangeNum.toString())
                        .setText(R.id.singleIntegralTv, item.needIntegral.toString())
                        .setText(R.id.totalIntegralTv, item.totalIntegral.toString())
                        .setSelectAllOnFocus(R.id.exchangeNumTv, true)
                }
                holder.getView<TextView>(R.id.exchangeNumTv)
                    .addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                        }

                        // Empty text counts as 0. With startQuantity 5, typing 8 shows a warning,
                        // resets exchangeNum to 5 and puts "5" back in the field. With
                        // needIntegral 20 and 3 typed, totalIntegral becomes 60.
                        override fun afterTextChanged(s: Editable?) {
                            s?.let {
                                val str = it.toString().ifEmpty { "0" }
                                if (str.toInt() > item.startQuantity) {
                                    ToastUtil.showWarn(requireActivity(),
                                        "此商品兑换数量不能大于 ${item.startQuantity}")
                                    item.exchangeNum = item.startQuantity
                                    // Replacing the text inside afterTextChanged fires this
                                    // watcher again with the clamped value, which then takes the
                                    // else branch.
                                    it.replace(0, it.length, item.startQuantity.toString())
                                } else {
                                    item.exchangeNum = str.toInt()
                                }
                                // multiplyExact throws ArithmeticException on Int overflow instead
                                // of wrapping to a wrong total.
                                item.totalIntegral = Math.multiplyExact(item.needIntegral,
                                    item.exchangeNum)
                                holder.setText(R.id.totalIntegralTv, item.totalIntegral.toString())
                            }
                        }
                    })

            }
        }
        mViewBinding.goodsRv.adapter = mAdapter
        // Results come back through exchangeGoodsData, observed in addViewModel.
        memberViewModel.exchangeGoods(resultCallback)
    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                // Only rows with a positive quantity are submitted; if every row is 0, a warning
                // is shown and nothing is sent.
                val list = mAdapter.data.filter { it.exchangeNum > 0 }
                if (list.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请选择需要兑换的商品")
                    return
                }
                var totalNum = 0
                list.forEach {
                    totalNum += it.exchangeNum
                }
                var totalIntegral = 0
                list.forEach {
                    totalIntegral += it.totalIntegral
                }
                // With a total of 150 and 120 usable points, the toast reports a shortfall of 30
                // and the exchange is not offered.
                if (totalIntegral > member.usableIntegral) {
                    ToastUtil.showWarn(requireActivity(),
                        "你的当前积分差${Math.subtractExact(totalIntegral, member.usableIntegral)}，请修改兑换数量")
                    return
                }
                XPopup.Builder(requireContext())
                    .maxWidth(500)
                    .asConfirm("提示",
                        Html.fromHtml(resources.getString(R.string.exchange_tip,
                            totalNum,
                            totalIntegral))) {
                        // Runs only when the user confirms; completion comes back through
                        // exchangeFinishData.
                        memberViewModel.exchange(list, member, resultCallback)
                    }
                    .show()
            }
        })
    }

    override fun addViewModel() {
        memberViewModel.exchangeGoodsData.observe(this) {
            // On an empty list the warning is shown and the adapter keeps its current rows.
            if (it.isEmpty()) {
                ToastUtil.showWarn(requireActivity(), "没有可兑换的商品")
                return@observe
            }
            mAdapter.setList(it)
        }
        memberViewModel.exchangeFinishData.observe(this) {
            ToastUtil.showSuccess(requireActivity(), "兑换成功")
            // The caller's callback runs before the dialog closes.
            finishCallback.invoke()
            dismiss()
        }
    }

    override fun callback() {

    }

    override fun width() = 700

    override fun getViewBinding() = DialogIntegralExchangeBinding::class.java
}
