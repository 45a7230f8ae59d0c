/*
 * Lets the user build every price row for a multi-spec product from chosen spec groups, then
 * writes those rows back into the passed-in goods request. Spec groups chosen through
 * ChooseSpecDialog fill the upper list, and each group shows its values as a nested list. Toggling
 * a value, or adding a group, calls generateGoods, which rebuilds the lower price list as every
 * combination of the selected values. Prices typed into the rows are stored on the row beans and
 * are only copied into goods when the right button is pressed.
 */
package com.zalsano.retail.view.dialog

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.model.request.SpecGoodsBean
import com.zalsano.general.room.SpecBean
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.Constants.setSelectAllOnFocus
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSpecGoodsCreateBinding

class CreateSpecGoodsDialog(val goods: AddGoodsReq) :
    BaseDialogFragment<DialogSpecGoodsCreateBinding>() {

    override fun getViewBinding() = DialogSpecGoodsCreateBinding::class.java

    override fun width() = 1100

    /**
     * Uses the fixed width of 1100 pixels from width() and fills the full screen height.
     */
    override fun setSize() {
        dialog?.window?.setLayout(width(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Holds the chosen spec groups; generateGoods reads their children's isSelect flags from this
     * adapter's data.
     */
    lateinit var mSpecAdapter: BaseQuickAdapter<SpecBean, BaseViewHolder>

    /**
     * Holds one SpecGoodsBean per combination of selected values; its data is what gets saved back
     * to goods.
     */
    private lateinit var mGoodsAdapter: BaseQuickAdapter<SpecGoodsBean, BaseViewHolder>

    override fun init() {
        mSpecAdapter = object :
            BaseQuickAdapter<SpecBean, BaseViewHolder>(R.layout.item_spec) {
            override fun convert(holder: BaseViewHolder, item: SpecBean) {
                holder.setText(R.id.specParentNameTv, item.name)
                    .setGone(R.id.selectBtn, true)
                    .setGone(R.id.addSpecBtn, true)

                // A new child adapter is created on each bind of a group row, so that row's value
                // list always shows the current item.child.
                val mChildAdapter = object :
                    BaseQuickAdapter<SpecBean, BaseViewHolder>(R.layout.item_spec_child) {
                    override fun convert(holder: BaseViewHolder, item: SpecBean) {
                        holder.setText(R.id.specChildNameTv, item.name).setEnabled(R.id.specChildNameTv, true)
                        holder.itemView.isSelected = item.isSelect
                    }
                }

                val mChildRv = holder.getView<RecyclerView>(R.id.specChildRv)
                mChildRv.adapter = mChildAdapter
                mChildAdapter.setList(item.child)
                selectListener(mChildAdapter)
            }
        }
        mViewBinding.specRv.adapter = mSpecAdapter


        mGoodsAdapter = object :
            BaseQuickAdapter<SpecGoodsBean, BaseViewHolder>(R.layout.item_add_spec_goods) {
            override fun convert(holder: BaseViewHolder, item: SpecGoodsBean) {
                // Rows are never recycled, so each row's EditTexts keep the input handlers bound
                // to that row's own bean.
                holder.setIsRecyclable(false)
                // Empty row prices fall back to the goods prices; the VIP price falls back to
                // goods.vipPrice, then to goods.retailPrice.
                holder.setText(R.id.specNameTv, item.specsNameList)
                    .setSelectAllOnFocus(R.id.retailPriceEt, true)
                    .setSelectAllOnFocus(R.id.vipPriceEt, true)
                    .setSelectAllOnFocus(R.id.purchasePriceEt, true)
                    .setText(R.id.retailPriceEt,
                        item.retailPrice.ifEmpty { goods.retailPrice.toDouble().format() })
                    .setText(R.id.vipPriceEt,
                        item.vipPrice.ifEmpty {
                            ( goods.vipPrice.ifEmpty { goods.retailPrice.toDouble().format() } ).let { it.toDouble().format() }
                        })
                    .setText(R.id.purchasePriceEt,
                        item.buyPrice.ifEmpty { goods.buyPrice.toDouble().format() })


                // Each price field opens the in-dialog keypad and writes every accepted edit
                // straight into the matching field of the row bean.
                holder.getView<EditText>(R.id.retailPriceEt).also {
                    touch(it)
                    it.numLimit { item.retailPrice = it }
                }

                holder.getView<EditText>(R.id.vipPriceEt).also {
                    touch(it)
                    it.numLimit { item.vipPrice = it }
                }

                holder.getView<EditText>(R.id.purchasePriceEt).also {
                    touch(it)
                    it.numLimit { item.buyPrice = it }
                }

            }
        }
        mViewBinding.goodsRv.adapter = mGoodsAdapter

        mGoodsAdapter.addChildClickViewIds(R.id.delBtn)

        // Restores rows saved by an earlier confirm, if any exist.
        goods.asGoodsSpecsMapList?.also {
            mGoodsAdapter.setList(it)
        }
    }

    /**
     * Stops the system keyboard from opening for this field and points keyBoardView at it when a
     * touch ends.
     */
    private fun touch(it: EditText) {
        it.setShowSoftInputOnFocus(false)
        with(mViewBinding) {
            it.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    keyBoardView.setInputView(it)
                }
                // Returning false leaves the touch to the EditText, so it still takes focus and
                // places the cursor.
                false
            }
        }
    }

    override fun callback() = Unit

    /**
     * Clicking a value flips its selection, redraws that value, and rebuilds the whole price list.
     */
    private fun selectListener(mChildAdapter: BaseQuickAdapter<SpecBean, BaseViewHolder>) {
        mChildAdapter.setOnItemClickListener { _, _, position ->
            mChildAdapter.getItem(position).let {
                it.isSelect = !it.isSelect
                mChildAdapter.notifyItemChanged(position)
                //生成商品规格
                generateGoods()
            }
        }
    }

    /**
     * Builds combinations column by column and keeps the partial ones in mChild. For example,
     * group A with 2 selected values and group B with 3 gives 2 rows after A, then 6 more after B,
     * so 8 in total. The final filter keeps only the 6 rows that have one id per selected group.
     */
    fun generateGoods() {
        val mChild = ArrayList<SpecGoodsBean>()
        //选中的规格
        val selectT = mSpecAdapter.data.filter { it.child.any { it.isSelect } }
        selectT.forEachIndexed { column, beanT ->
            if (column == 0) {
                beanT.child.forEach {
                    if (it.isSelect) {
                        mChild.add(
                            SpecGoodsBean(
                                specsNameList = it.name.toString(),
                                specsIdList = it.id.toString(),
                                spcesParentId = it.parentId.toString()
                            )
                        )
                    }
                }
            } else {
                // Each existing combination, partial ones included, is extended by every selected
                // value of this group.
                val newList = ArrayList<SpecGoodsBean>()
                mChild.forEach { bean ->
                    beanT.child.forEach { child ->
                        if (child.isSelect) {
                            newList.add(
                                SpecGoodsBean(
                                    specsNameList = bean.specsNameList + "," + child.name,
                                    specsIdList = bean.specsIdList + "," + child.id,
                                    spcesParentId = bean.spcesParentId + "," + child.parentId
                                )
                            )
                        }
                    }
                }
                mChild.addAll(newList)
            }
        }

        // Keeps only rows whose id count equals the number of groups with a selection; shorter
        // prefixes are dropped.
        mChild.filter {
            it.specsIdList.split(",").size == selectT.size
        }.also {
            mGoodsAdapter.setList(it)
        }
        mGoodsAdapter.notifyDataSetChanged()
    }

    override fun addListener() {
        mViewBinding.specChooseBtn.setOnClickListener {
            // Every value of the chosen group starts selected, so adding a group multiplies the
            // rows straight away.
            ChooseSpecDialog { bean ->
                bean.child.forEach { it.isSelect = true }
                // Adding a group that equals one already in the list does nothing, so no duplicate
                // group appears.
                if (!mSpecAdapter.data.contains(bean)) {
                    mSpecAdapter.data.add(bean)
                    mSpecAdapter.notifyDataSetChanged()
                    //生成商品规格
                    generateGoods()
                }
            }.show(childFragmentManager, "选择规格")
        }

        mGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mGoodsAdapter.getItem(position)
            when (view.id) {
                R.id.delBtn -> {
                    // Removes a single combination from the price list only; the spec selections
                    // above are left as they are.
                    mGoodsAdapter.remove(bean)
                    mGoodsAdapter.notifyDataSetChanged()
                }

            }

        }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                // Only the confirm button writes the rows into goods; the left button closes the
                // dialog without saving.
                goods.asGoodsSpecsMapList = mGoodsAdapter.data
                dismiss()
            }
        })

    }
}
