/*
 * Fills a banner carousel with one full-size ImageView per page; binding passes each Int data
 * value to Coil, which treats an Int as an Android resource ID and loads it asynchronously into
 * the view with a crossfade and a placeholder.
 */
package com.zalsano.retail.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.zalsano.retail.R
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter constructor(
    val context: Context,
    data: MutableList<Int>
) :
    BannerAdapter<Int, BannerImageAdapter.BannerViewHolder>(data) {

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent!!.context)
        /**
         * -1 is ViewGroup.LayoutParams.MATCH_PARENT for width and height, so each page fills the
         * banner; FIT_XY then stretches the image to those bounds, ignoring aspect ratio.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: Int, position: Int, size: Int) {
        val imageView = holder.imageView
        val loader: ImageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(data)
            .target(imageView)
            .crossfade(true)
            .placeholder(R.mipmap.no_image_icon)
            .build()
        loader.enqueue(request)
    }
}
