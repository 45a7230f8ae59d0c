/*
 * Shows the cart to the customer on a second screen, as an Android Presentation tied to the given
 * Display. onCreate may change the window type, inflates the view binding, then calls init and
 * addListener to fill the store name, start the banner and attach the cart list adapter. After
 * that, callers push data in: cartGoods replaces the list and works out the totals, refresh
 * redraws the rows and the amounts, and setMemberInfo shows or hides the member panel. These
 * methods use lateinit fields set in onCreate, so they must run only after the presentation has
 * been shown.
 */
package com.zalsano.retail.view.differentScreen

import android.app.Presentation
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants.format
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DifferentDisplayBinding
import com.zalsano.retail.view.adapter.BannerImageAdapter
import com.tencent.mmkv.MMKV

class DifferentDisplay(context: Context, display: Display) : Presentation(context, display) {

    private val banners = ArrayList<Int>()
    private lateinit var mViewBinding: DifferentDisplayBinding
    private lateinit var mAdapter: BaseQuickAdapter<CartGoodsBean, BaseViewHolder>
    private lateinit var bannerAdapter: BannerImageAdapter
    /**
     * Default MMKV store; here it is read only once, for the store name.
     */
    private var mKv: MMKV? = MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overlay window type is set only when the overlay permission is granted; otherwise
        // the Presentation keeps its default window type. From API 26 the overlay type replaces
        // the older system alert type; from API 30 a Presentation's window context fixes its type,
        // and another one is refused.
        if (XXPermissions.isGranted(context, Permission.SYSTEM_ALERT_WINDOW) && Build.VERSION.SDK_INT < 30) {
            if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
                window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                window!!.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        }

        // The binding must exist before init and addListener, since both write to its views.
        mViewBinding = DifferentDisplayBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        init()
        addListener()
    }

    private fun init() {
        // If no "store_name" value is stored, the built-in default text is shown.
        mViewBinding.storeNameTv.text = mKv?.decodeString("store_name", "店名")
    }

    private fun addListener() {
        //初始化广告图
        bannerAdapter = BannerImageAdapter(context, banners)
        // Swiping is turned off, so the banner only moves on its own, once every 10000 ms (10
        // seconds).
        mViewBinding.banner.setAdapter(bannerAdapter).setUserInputEnabled(false)
            .setLoopTime(10000)
            .start()

        mAdapter = object :
            BaseQuickAdapter<CartGoodsBean, BaseViewHolder>(R.layout.item_goods_different_display) {
            override fun convert(viewHolder: BaseViewHolder, entity: CartGoodsBean) {
                // Quantity shown is goodsNum plus giveNum; for example, 2 bought and 1 given shows
                // 3. A null totalPrice is shown as 0.0.
                viewHolder.setText(R.id.goodsNameTv, entity.goodsName)
                    .setText(
                        R.id.goodsNumTv,
                        BigDecimalUtil.add(entity.goodsNum, entity.giveNum).toString()
                    )
                    .setText(R.id.originalAmountTv, format(entity.retailPrice))
                    .setText(R.id.totalAmountTv, format(entity.totalPrice?.toDouble() ?: 0.0))
            }
        }
        mViewBinding.cartRv.adapter = mAdapter
    }

    fun setBanner(data: List<String>) {
    }

    /**
     * Only the second and third values are used: the discount and the receivable amount.
     * notifyDataSetChanged redraws rows whose bean objects were changed in place.
     */
    fun refresh(triple: Triple<Int, Double, Double>) {
        mAdapter.notifyDataSetChanged()
        mViewBinding.totalDisAmountTv.text =
            resources.getString(R.string.discount_str, format(triple.second))
        mViewBinding.receivableAmount.text =
            resources.getString(R.string.total_str, format(triple.third))
    }

    fun cartGoods(goodsList: List<CartGoodsBean>) {
        var giveNum = 0.0
        var disAmount = 0.0

        // An empty list hides the cart panel, but the adapter and totals are still set, to zero.
        setCartVisibility(goodsList.isNotEmpty())

        mAdapter.setList(goodsList)

        goodsList.forEach {
            // Builds the total before discount, with given items priced at retail; for example,
            // price 5.0 with goodsNum 2 and giveNum 1 adds 15.0.
            disAmount =
                BigDecimalUtil.add(disAmount, BigDecimalUtil.mul(it.retailPrice, BigDecimalUtil.add(it.goodsNum, it.giveNum)))
            // A widget item counts as 1 whatever its quantities are; any other item adds goodsNum
            // plus giveNum.
            giveNum = if (it.isWidget) {
                BigDecimalUtil.add(giveNum, 1.0)
            } else {
                BigDecimalUtil.add(giveNum, it.goodsNum, it.giveNum)
            }
        }
        mViewBinding.totalPriceTv.text =
            resources.getString(R.string.total_original_str, format(disAmount))
        // toInt cuts off the fraction, so a count of 2.5 shows as 2.
        mViewBinding.totalNumTv.text =
            resources.getString(R.string.num_str, giveNum.toInt().toString())
    }

    fun setMemberInfo(member: MemberBean?) {
        // A null member hides the panel, and the old texts stay in their views, out of sight.
        if (member != null) {
            mViewBinding.memberInfoLayout.visibility = View.VISIBLE
            mViewBinding.memberNameTv.text = member.name
            mViewBinding.memberPhoneTv.text = resources.getString(R.string.phone_str, member.phone)
            mViewBinding.memberIntegralTv.text =
                resources.getString(R.string.integral_str, member.usableIntegral.toString())
        } else {
            mViewBinding.memberInfoLayout.visibility = View.GONE
        }
    }

    private fun setCartVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            mViewBinding.displayCartLayout.visibility = View.VISIBLE
        } else {
            mViewBinding.displayCartLayout.visibility = View.GONE
        }
    }
}
