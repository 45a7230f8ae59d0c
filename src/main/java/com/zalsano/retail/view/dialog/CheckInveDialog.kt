/*
 * Shows the goods from the shared StockViewModel's cart so the user can edit each counted
 * quantity, and submits the inventory check. The parent fragment's view model provides the rows
 * through cartGoodsData. Edits are parsed and written straight back into each bound
 * CheckInveGoodsBean. The left button calls checkInve, and the dialog closes when checkInveResult
 * emits.
 */
package com.zalsano.retail.view.dialog

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.CheckInveGoodsBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogCheckInveBinding
import com.zalsano.retail.viewmodel.StockViewModel

/*************************
 * @Description: 提交盘点
 **************************/

class CheckInveDialog : BaseDialogFragment<DialogCheckInveBinding>() {
    override fun getViewBinding(): Class<DialogCheckInveBinding> =
        DialogCheckInveBinding::class.java

    override fun width(): Int {
        return 700
    }

    private lateinit var mAdapter: BaseQuickAdapter<CheckInveGoodsBean, BaseViewHolder>
    /**
     * Scoped to the parent fragment, so this dialog shares cart and result state with it. The
     * dialog must be shown as a child of a fragment, or requireParentFragment throws.
     */
    private val stockViewModel: StockViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override fun init() {
        mAdapter =
            object : BaseQuickAdapter<CheckInveGoodsBean, BaseViewHolder>(R.layout.item_check_inve_goods) {
                override fun convert(holder: BaseViewHolder, item: CheckInveGoodsBean) {
                    // Rows are never recycled, so the text listener added below is never attached
                    // to a view that was bound to another item.
                    holder.setIsRecyclable(false)
                    Constants.setSelectAllOnFocus(
                        holder.setText(R.id.numberTv, (getItemPosition(item) + 1).toString())
                            .setText(R.id.goodsNameTv, item.goodsName)
                            .setText(R.id.barcodeTv, item.barCode)
                            .setText(R.id.goodsNumTv, Constants.format(item.blitemNum)),
                        R.id.goodsNumTv,
                        true
                    )
                    val view = holder.getView<TextView>(R.id.goodsNumTv)
                    // Each bind adds a listener that stores the typed quantity in this row's
                    // blitemNum.
                    view.doAfterTextChanged {
                        if (it != null) {
                            var str = it.toString()
                            // An empty field or a lone "." counts as zero, so clearing the field
                            // stores 0.0.
                            if (str.isEmpty() || str == ".") {
                                str = "0.0"
                            }
                            if (!Constants.isNum(str)) {
                                // Clearing the text fires this listener again with empty input,
                                // which also stores 0.0.
                                view.text = ""
                                ToastUtil.showError(requireActivity(), "请输入正确的数量")
                                str = "0.0"
                            }
                            item.blitemNum = str.toDouble()
                        }
                    }
                }

            }
        mViewBinding.goodsRv.adapter = mAdapter
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // This call does not dismiss the dialog; the checkInveResult observer does.
                stockViewModel.checkInve(resultCallback = resultCallback)
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        // Each cart update replaces the adapter's whole list.
        stockViewModel.cartGoodsData.observe(this) {
            mAdapter.setList(it)
        }
        // Any emitted value closes the dialog, whatever its content.
        stockViewModel.checkInveResult.observe(this) {
            dismiss()
        }
    }
}
