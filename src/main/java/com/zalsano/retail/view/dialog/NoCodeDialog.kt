/*
 * Lets the user enter a name, price and optional weight for an item and adds it to the cart held
 * by the activity's CartViewModel. init asks ScaleGoodsViewModel for a scale reading, and callback
 * observes widgetData to copy each reading into the weight field. The confirm button validates the
 * input, builds a CartGoodsBean and then dismisses. The close, cancel and confirm buttons all end
 * in dismiss, which also closes the DaHuaScale instance.
 */
package com.zalsano.retail.view.dialog

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.isNum
import com.zalsano.general.utils.Constants.isPrice
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogNoCodeBinding
import com.zalsano.retail.utils.scale.DaHuaScale
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.ScaleGoodsViewModel

/**
 * @packageName : com.zalsano.retail.view.dialog
 * @describe : 添加无码商品弹框
 *
 */
class NoCodeDialog : BaseDialogFragment<DialogNoCodeBinding>() {
    override fun getViewBinding(): Class<DialogNoCodeBinding> =
        DialogNoCodeBinding::class.java
    /**
     * Activity-scoped, so the reading that init requests arrives on the same instance that
     * callback observes.
     */
    private val scaleGoodsViewModel : ScaleGoodsViewModel by activityViewModels()
    /**
     * Activity-scoped as well, so the added item goes into the cart shared by anything else using
     * this activity's CartViewModel.
     */
    internal val cartViewModel : CartViewModel by activityViewModels()

    override fun init() {
        scaleGoodsViewModel.getScaleWidget(requireContext())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The scale is closed after super.dismiss(), so every button path here releases it.
     */
    override fun dismiss() {
        super.dismiss()
        DaHuaScale.instance.close()
    }

    override fun addListener() {
        mViewBinding.run {
            //计重监听
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.weightRb){
                    // The weight inputs are visible only while weightRb is checked, and any other
                    // choice hides them.
                    noCodeWeightGroup.visibility = View.VISIBLE
                }else{
                    noCodeWeightGroup.visibility = View.GONE
                }
            }
            closeBtn.setOnClickListener { dismiss() }
            buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
                override fun leftClick() {
                    val name = noCodeNameEt.text.toString().trim()
                    val price = noCodePriceEt.text.toString().trim()
                    val weight = noCodeWeightEt.text.toString().trim()
                    // Price is checked first, so a bad price warns and returns before the weight
                    // is looked at.
                    if (!price.isPrice()){
                        ToastUtil.showWarn(requireActivity(),"请输入正确的金额")
                        return
                    }
                    val checked = weightRb.isChecked
                    val weightFloat : Double
                    // Weight is validated only in weight mode, and otherwise the quantity is fixed
                    // at 1.0. For example, weight mode with "0.35" gives goodsNum 0.35, while
                    // count mode gives 1.0 whatever the weight field holds.
                    if (checked && !weight.isNum()){
                        ToastUtil.showWarn(requireActivity(),"重量不正确")
                        return
                    }else{
                        weightFloat = if (checked) weight.toDouble() else 1.0
                    }
                    // An empty name falls back to a fixed default, and resultCallback is passed
                    // along with the bean.
                    cartViewModel.addGoodsToCart(
                        CartGoodsBean(
                            goodsName =  name.ifEmpty { "无码商品" },
                            retailPrice = price.toDouble(),
                            goodsNum = weightFloat,
                            isWidget = checked
                        ), resultCallback
                    )
                    dismiss()
                }

                override fun rightClick() {
                    dismiss()
                }
            })
        }
    }

    override fun callback() {
        scaleGoodsViewModel.widgetData.observe(this){string ->
            //小数点位数
            val digits = mKv.decodeString("digits","")?:""
            // When a digits value is stored, the reading is parsed and passed to format with that
            // count, for example format(value, 2). Otherwise the string is shown as received.
            mViewBinding.noCodeWeightEt.setText(if(digits.isNotEmpty()) format(string.toDouble(),digits.toInt()) else string)
        }
    }

    override fun width(): Int {
        return 500
    }

}
