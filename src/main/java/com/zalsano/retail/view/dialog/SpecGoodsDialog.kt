/*
 * Shows a dialog where the user picks one option in each specification group of a product, then
 * hands the matching variant back as a cart item. The dialog asks SpecGoodsViewModel to load the
 * product's details, and the observer in callback stores the result in currGoods and fills the
 * group list. Each click on an option marks it selected in its group, gathers every selected
 * option id and looks for a variant whose id list holds exactly those ids, updating the header
 * when one matches. The add button repeats that lookup and passes a CartGoodsBean to
 * resultCallBack only when a variant matches.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.GoodsSpecBean
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.SpecBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSpecGoodsBinding
import com.zalsano.retail.viewmodel.SpecGoodsViewModel

class SpecGoodsDialog(val goods: GoodsBean,val resultCallBack: (CartGoodsBean) -> Unit) : BaseDialogFragment<DialogSpecGoodsBinding>() {

    private val specGoodsViewModel: SpecGoodsViewModel by viewModels()
    /**
     * Stays null until the view model delivers data; until then neither the option lookup nor the
     * add button can find a variant.
     */
    private var currGoods: GoodsBean?=null

    /**
     * Maps a group's adapter position to the id of the option last chosen in that group; a new
     * pick in the same group replaces the old entry.
     */
    private  val selectSpecMap : HashMap<Int, Int> =hashMapOf()

    private lateinit var specAdapter: BaseQuickAdapter<GoodsSpecBean, BaseViewHolder>

    override fun init() {
        specAdapter= object : BaseQuickAdapter<GoodsSpecBean, BaseViewHolder>(
            R.layout.item_spec_parent,
            null
        ) {
            override fun convert(holder: BaseViewHolder, bean: GoodsSpecBean) {
                // The group's position in the outer list serves as its key in selectSpecMap.
                val pos = getItemPosition(bean)
                holder.setText(R.id.specParentNameTv,bean.name)
                // A new child adapter is made each time a group row binds, so selection state
                // lives in SpecBean.isSelect rather than in the adapter and survives rebinding.
                val mAdapter =object : BaseQuickAdapter<SpecBean, BaseViewHolder>(
                    R.layout.item_spec_child,
                    null
                ) {
                    override fun convert(holder: BaseViewHolder, bean: SpecBean) {
                        holder.setText(R.id.specChildNameTv,bean.name)
                            .setEnabled(R.id.specChildNameTv,bean.clickable)
                        holder.itemView.isSelected = bean.isSelect
                    }

                }
                val rv:RecyclerView=holder.getView(R.id.specChildRv)
                rv.adapter=mAdapter
                mAdapter.setList(bean.childSpec)
                // The listener is tied to this row's new child adapter and to the group position
                // read above.
                selectListener(mAdapter,pos)
            }

        }
        mViewBinding.specRv.adapter=specAdapter
        specGoodsViewModel.goodsInfo(goods)
    }

    private fun selectListener(adapter: BaseQuickAdapter<SpecBean, BaseViewHolder>, i: Int) {
        adapter.setOnItemClickListener() { _, _, index ->
            val bean=adapter.getItem(index)
            // Clearing every option in the group before marking the clicked one keeps the choice
            // single within each group.
            adapter.data.forEach {  bean->
                bean.isSelect=false
            }
            bean.isSelect=true
            // This redraws only the clicked group's options, so their selected background follows
            // isSelect.
            adapter.notifyDataSetChanged()
            selectSpecMap[i]= bean.id

            currGoods?.let { goods ->
                val goodsSpec_Map=goods.asGoodsSpecsMapList
                goodsSpec_Map?.forEach{ goodBean ->
                    Logger.d("存在的商品规格: ${goodBean.specsIdList}")
                    specAdapter.data.forEachIndexed{ index, spec ->
                        if(index!=i){
                            val otherSelected=ArrayList<Int>()
                            selectSpecMap.forEach{ if(it.key!=i) otherSelected.add(it.value) }
                            spec.childSpec.forEach{ otherSelected.contains(it.id) }
                        }
                    }
                }
            }

            // The ids come from the isSelect flags of every group, not from selectSpecMap.
            var arrId=ArrayList<Int>()
            specAdapter.data.forEach{
                it.childSpec.forEach{ specBean ->
                    if(specBean.isSelect){
                        arrId.add(specBean.id)
                    }
                }
            }


            arrId.sort()
            val goodsData = currGoods
            var spec2= goodsData?.asGoodsSpecsMapList
            val targetSpec:List<SpecGoodsBean>? = spec2?.let {
                if(goodsData!=null){
                    spec2.filter{
                        // Both sides are split, sorted as strings and joined, so order does not
                        // matter: a variant listing "12,3" and a selection [3, 12] both become
                        // "12,3". The match must be exact, so a selection with fewer or extra ids
                        // finds nothing.
                        it.specsIdList.split(",").sorted().joinToString(",")==arrId.map { id -> id.toString() }.sorted().joinToString(",")
                    }
                }else{
                    null
                }
            }
            if(!targetSpec.isNullOrEmpty()){

                // When several variants match, the first one is shown.
                var barCode=targetSpec[0]
                mViewBinding.apply {
                    specGoodsNameTv.text=currGoods?.goodsName.toString()
                    specStockTv.text= "(${barCode.specsNameList})"
                    retailPriceTv.text = Constants.format(barCode.retailPrice).toString()
                    specVipPriceTv.text = Constants.format(barCode.vipPrice).toString()
                    specGoodsImg.load(barCode.specsImageUrl) {
                        crossfade(true)
                        placeholder(R.mipmap.no_image_icon)
                    }
                }

            }
            Logger.d(selectSpecMap.toString())
        }
    }

    override fun addListener() {
        mViewBinding.apply {
            specCloseBtn.setOnClickListener {
                dismiss()
            }
            specBtnGroup.setOnGroupListener(object :ButtonGroup.OnClickGroupListener{
                override fun leftClick() {
                    dismiss()
                }

                // Builds the same sorted id list as the option listener, because the add button
                // needs the selection as it stands when tapped.
                override fun rightClick() {
                    //添加到购物车
                    var arrId=ArrayList<Int>()
                    specAdapter.data.forEach{
                        it.childSpec.forEach{ specBean ->
                            if(specBean.isSelect){
                                arrId.add(specBean.id)
                            }
                        }
                    }
                    arrId.sort()
                    Logger.d(arrId.toString())

                    var spec2= currGoods?.asGoodsSpecsMapList
                    val targetSpec:List<SpecGoodsBean>? = spec2?.filter{
                        it.specsIdList.split(",").sorted().joinToString(",")==arrId.map { id -> id.toString() }.sorted().joinToString(",")
                    }


                    // This branch is also taken when the product has not loaded yet, since spec2
                    // and targetSpec are then null.
                    if(targetSpec.isNullOrEmpty()){
                        activity?.let {
                            ToastUtil.showWarn(it,"请选择需要的规格")
                        }

                    }else{
                        // A match can only be found when currGoods is loaded, so its fields are
                        // present here. The name joins the product name and the variant's spec
                        // names, e.g. "Tee" with "Red/L" gives "Tee(Red/L)". The flag built from
                        // vipPrice is true only when the variant's VIP price is above zero.
                        val cartGoods=CartGoodsBean(
                            targetSpec[0].goodsId,
                            "${currGoods?.goodsName}(${targetSpec[0].specsNameList})",
                            targetSpec[0].retailPrice,
                            targetSpec[0].vipPrice,
                            targetSpec[0].plusVipPrice,
                            targetSpec[0].inventoryNum,
                            targetSpec[0].specsImageUrl,
                            targetSpec[0].lowestPrice,
                            0.0,0.0,
                            null,null,null,
                            null,0.0,0.0,
                            0.0,0.0,false,
                            false,false,
                            false,false,
                            (targetSpec[0].vipPrice>0.0),
                            null,
                            targetSpec[0].specsId,
                            targetSpec[0].specsBarCode,
                            goodsCategoryId = currGoods?.goodsCategoryId,
                            purchasePrice = currGoods?.purchasePrice,
                            buyPrice = currGoods?.buyPrice?.toDouble(),
                            specName = targetSpec[0].specsNameList
                        )

                        // The cart item is handed to the caller before the dialog closes.
                        resultCallBack.invoke(cartGoods)
                        dismiss()
                    }
                    Logger.d(targetSpec.toString())
                }

            })
        }
    }

    override fun callback() {
         // The dialog itself is the lifecycle owner, so updates arrive only while the dialog is
         // active.
         specGoodsViewModel.specGoodsData.observe(this,Observer{ bean->
             currGoods=bean

             mViewBinding.apply {
                 specGoodsNameTv.text=bean.goodsName

                 specGoodsImg.load(bean.goodsImageUrl) {
                     crossfade(true)
                     placeholder(R.mipmap.no_image_icon)
                 }

                 retailPriceTv.text = Constants.format(bean.retailPrice).toString()
                 // A null VIP price falls back to the retail price, so this field always shows a
                 // price.
                 specVipPriceTv.text = Constants.format(bean.vipPrice?:bean.retailPrice).toString()
                 // Supplying the groups here is what first fills the option lists. Until this
                 // runs, specAdapter.data is empty, so the add button finds no variant.
                 specAdapter.setList(bean.goodsSpecList)
             }

         })
    }

    override fun getViewBinding(): Class<DialogSpecGoodsBinding> {
        return DialogSpecGoodsBinding::class.java
    }

    override fun width(): Int {
        return 400
    }
}
