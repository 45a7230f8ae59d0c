/*
 * Asks for a price for one cart item through an on-screen keypad and returns the entered text to a
 * callback supplied by the caller. The edit field suppresses the system keyboard, so all edits
 * come through keyBoardView. Character keys replace the current selection, while CONFIRM, CLEAR
 * and DEL act on the whole field or at the cursor.
 */
package com.zalsano.retail.view.dialog

import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.KeyType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.Constants.isPrice
import com.zalsano.general.utils.Constants.numLimit
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogNumberInputBinding

class NumberInputDialog(private val goods:CartGoodsBean,private val inputCallback :(amount: String) -> Unit) : BaseDialogFragment<DialogNumberInputBinding>(){
    override fun getViewBinding(): Class<DialogNumberInputBinding> {
        return DialogNumberInputBinding::class.java
    }

    override fun init() {
        mViewBinding.tipsTv.text = getString(R.string.no_price_goods_tips,goods.goodsName,goods.barCode,goods.retailPrice)
    }

    override fun addListener() {
        mViewBinding.editEt.showSoftInputOnFocus = false
        mViewBinding.editEt.numLimit()
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.keyBoardView.setClickListener(
            {
                val inputText = mViewBinding.editEt.text
                val start = mViewBinding.editEt.selectionStart
                val end = mViewBinding.editEt.selectionEnd
                // The check runs on the text before the key is applied, so a key is dropped only
                // when the existing non-empty content already fails isPrice.
                if(inputText.toString().isNotEmpty()){
                   if(!inputText.trim().toString().isPrice()){
                       return@setClickListener
                   }
                }
                // Inserts the key at the cursor, or overwrites the selected range when start and
                // end differ.
                inputText?.replace(start,end,it)
            }
        ){
            when(it){
                KeyType.CONFIRM ->{
                    //确定
                    val inputText = mViewBinding.editEt.text.trim().toString()
                    if(inputText.isEmpty()){
                        ToastUtil.showWarn(requireActivity(),"不能为空")
                        return@setClickListener
                    }
                    // Parsing guards the callback: "abc" gives null and "0.00" gives 0.0, so both
                    // are rejected; "12.5" passes, and the trimmed string, not the parsed number,
                    // is handed back.
                    val amount = inputText.toDoubleOrNull()
                    if (amount == null || amount <= 0){
                        ToastUtil.showWarn(requireActivity(),"价格不能是0")
                        return@setClickListener
                    }
                    inputCallback(inputText)
                    dismiss()
                }
                KeyType.CLEAR ->{
                    mViewBinding.editEt.text?.clear()
                }
                KeyType.DEL ->{
                    val text = mViewBinding.editEt.text
                    val start = mViewBinding.editEt.selectionStart
                    val end = mViewBinding.editEt.selectionEnd
                    // With a selection such as 2..5 that range is removed; with a bare cursor at 3
                    // only the character at index 2 goes, and a cursor at 0 deletes nothing.
                    if (text != null && start >= 0 && end > start) {//光标位置有选择区间
                        text.delete(start, end)
                    } else if (start > 0) {//光标位置无选择区间
                        text.delete(start - 1, start)
                    }

                }
                else ->{
                }
            }
        }
    }

    override fun callback() {

    }

    override fun width(): Int {
        return 400
    }

}
