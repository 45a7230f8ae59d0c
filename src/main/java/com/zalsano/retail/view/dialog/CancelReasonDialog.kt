/*
 * Shows a centred popup that lists cancel reasons read from the bundled reason.json asset and
 * passes the chosen one back through callback. onCreate binds the view, then calls initData, which
 * parses the asset with Moshi and fills a single-choice adapter, and then addListener, which wires
 * the clicks. This order matters because the listeners use reasonAdapter. Selection is kept in
 * each item's isSelected flag: a row click rewrites the flags, and the left button reads them.
 */
package com.zalsano.retail.view.dialog

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.zalsano.general.model.response.ReasonBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogReasonBinding
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.nio.charset.Charset

class CancelReasonDialog(context: Context, val callback: ((ReasonBean) -> Unit))
    : CenterPopupView(context) {


    private lateinit var viewBinding: DialogReasonBinding

    private lateinit var reasonAdapter: BaseQuickAdapter<ReasonBean, BaseViewHolder>

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reason
    }

    override fun getMaxWidth(): Int {
        return 500
    }

    override fun onCreate() {
        viewBinding = DialogReasonBinding.bind(popupImplView)
        initData()
        addListener()
    }

    private fun initData() {
        // data
        val reasonList = context.assets.open("reason.json").use {
            val json = it.readBytes().toString(Charset.defaultCharset())
            // Builds a parameterized List<ReasonBean> type so Moshi keeps the element type when
            // choosing the list adapter.
            val listType = Types.newParameterizedType(
                MutableList::class.java,
                ReasonBean::class.java
            )
            val adapter: JsonAdapter<List<ReasonBean>> = Moshi.Builder().build().adapter(listType)
            adapter.fromJson(json)
        }

        // adapter
        reasonAdapter = object : BaseQuickAdapter<ReasonBean, BaseViewHolder>(R.layout.item_reason) {
            override fun convert(holder: BaseViewHolder, item: ReasonBean) {
                holder.setText(R.id.reasonTv, item.reason)
                // Reflects the item's flag on the row view, so the highlight changes only when the
                // rows are rebound.
                holder.itemView.isSelected = item.isSelected
            }
        }

        viewBinding.reasonRv.adapter = reasonAdapter
        reasonAdapter.setList(reasonList)
    }

    private fun addListener() {
        reasonAdapter.setOnItemClickListener { adapter, view, position ->
            val item = reasonAdapter.getItem(position)
            reasonAdapter.data.forEach {
                // Matching by id leaves at most one distinct reason selected, though items that
                // share an id would all be selected together.
                it.isSelected = it.id == item.id
            }
            // Rebinds every row so the previously selected row also loses its highlight.
            reasonAdapter.notifyDataSetChanged()
        }

        viewBinding.closeBtn.setOnClickListener { dismiss() }

        viewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                reasonAdapter.data.forEach { reason: ReasonBean ->
                    if (reason.isSelected) {
                        // The first selected item is returned, and the return leaves leftClick so
                        // the toast below is skipped.
                        callback.invoke(reason)
                        dismiss()
                        return
                    }
                }
                // This runs only when no item is flagged, for example before any row has been
                // tapped.
                ToastUtils.showShort("请选择取消原因")
            }

            override fun rightClick() {
                // Closes without invoking callback.
                dismiss()
            }
        })

        viewBinding.closeBtn.setOnClickListener { dismiss() }
    }
}
