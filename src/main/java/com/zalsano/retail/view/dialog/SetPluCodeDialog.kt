/*
 * Lists goods in a part-shadow popup so that each item's PLU code can be edited as a draft held in
 * noSavePluCode. Tapping a row's PLU text opens an XPopup input dialog, which writes the draft and
 * redraws that row. The left button copies every draft into customPluCode, calls callback(true)
 * and dismisses. The right button dismisses without copying.
 */
package com.zalsano.retail.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSetPluCodeBinding

/**
 * @Description: 设置商品PLU码 弹窗
 */
@SuppressLint("ViewConstructor")
class SetPluCodeDialog(context: Context,val callback:(Boolean)-> Unit): PartShadowPopupView(context) {
    private lateinit var mViewBinding: DialogSetPluCodeBinding
    /**
     * Backs the adapter and is read by click position, so it must hold the rows in the order they
     * are shown.
     */
    private var mData:ArrayList<GoodsBean> = arrayListOf()
    private var goodsAdapter : BaseQuickAdapter<GoodsBean,BaseViewHolder>? = null

    override fun onCreate() {
        mViewBinding = DialogSetPluCodeBinding.bind(popupImplView)

        goodsAdapter = object :BaseQuickAdapter<GoodsBean,BaseViewHolder>(R.layout.item_goods_plu,mData){
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                // Rows alternate colours: positions 0, 2 and 4 get main_bg_color1, and odd
                // positions get main_bg_color.
                if (getItemPosition(item)%2 == 0){
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.main_bg_color1))
                }else{
                    holder.itemView.setBackgroundColor(resources.getColor(R.color.main_bg_color))
                }

                holder.setText(R.id.goodsNameTv,item.goodsName)
                    .setText(R.id.goodsPluTv,"${item.noSavePluCode ?: ""}")
            }
        }

        mViewBinding.goodsPluRv.adapter = goodsAdapter

        mViewBinding.goodsPluUpdateBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                mData.forEach {
                    it.customPluCode = it.noSavePluCode
                }

                callback(true)
                dismiss()
            }

            override fun rightClick() {
                // Drafts already typed stay on the beans; only customPluCode is left unchanged.
                dismiss()
            }
        })

        // item PLU子控件点击事件
        goodsAdapter?.apply {
            addChildClickViewIds(R.id.goodsPluTv)

            setOnItemChildClickListener { _, view, position ->
                val bean = mData[position]
                if (view.id == R.id.goodsPluTv){
                    XPopup.Builder(this@SetPluCodeDialog.context)
                        .maxWidth(400)
                        .asInputConfirm("请设置商品的PLU码",bean.goodsName,"${bean.noSavePluCode ?: ""}","",{
                            // 输入为空时清除PLU码
                            bean.noSavePluCode = if (it.isNotEmpty()) it else null
                            // Redraws only the edited row so that its PLU text shows the new
                            // draft, or blank when the draft is null.
                            goodsAdapter?.notifyItemChanged(position)
                        },{},R.layout.dialog_set_plu)
                        .show()
                }
            }
        }
    }

    fun setData(data:List<GoodsBean>){
        // If this runs before onCreate, goodsAdapter is still null, and onCreate later builds the
        // adapter on this list. After onCreate, setList refreshes the existing adapter.
        mData = data as ArrayList<GoodsBean>

        goodsAdapter?.setList(data)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_set_plu_code
}
