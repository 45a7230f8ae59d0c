/*
 * Wires the add-goods activity to its view model. Each collector runs as its own coroutine in the
 * receiving scope, so they run concurrently and all stop when that scope is cancelled.
 */
package com.zalsano.retail.view

import coil.load
import coil.transform.RoundedCornersTransformation

import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.ActivityAddGoodsBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the collectors that keep the add-goods screen in sync with its view model.
fun CoroutineScope.observeAddGoods(activity: AddGoodsActivity){
    launch {
        ObserveDefaultValues(activity).observe()
    }
    launch {
        ObserveBarCodeVerify(activity).observe()
    }
    launch {
        ObserveGoodsNameVerify(activity).observe()
    }
    launch {
        ObserveWeightCode(activity).observe()
    }

    launch {
        // Each emitted request fills the form. The name and price go into editable fields.
        activity.addGoodsViewModel.goodsFlow.collect { req ->
            val binding: ActivityAddGoodsBinding = activity.mViewBinding
            // The image URL has no editable field, so it is also kept on the activity's goods
            // object.
            activity.goods.goodsImageUrl = req.goodsImageUrl
            binding.goodsNameEt.setText(req.name)
            binding.goodsRetailPriceEt.setText(req.retailPrice)
            // The same icon shows while loading and when loading fails, and the corners are
            // rounded by 10 pixels.
            binding.goodsImageIv.load(req.goodsImageUrl) {
                crossfade(true)
                placeholder(R.mipmap.no_image_icon)
                error(R.mipmap.no_image_icon)
                transformations(RoundedCornersTransformation(10F))
            }
        }
    }
    launch {
        // Any emission counts as a successful save, and its value is ignored.
        activity.addGoodsViewModel.addGoodsFlow.collect { _ ->
            ToastUtil.showSuccess(activity,activity.getString(R.string.add_success))
            // The toast is shown before finishing, so it appears as the screen closes.
            activity.finish()
        }
    }
}
