/*
 * The fragment shows the goods picked for transfer, lets the user remove them one at a time or
 * clear them all, searches goods as text is typed, and sends the list to a label scale. transGoods
 * reads the scale type, IP and port from mKv and starts one of four connection flows through
 * TransGoodsViewModel. In each callback, -1 shows an error, 0 starts the transfer and 1 reports
 * success. The view model then publishes PLU data on a LiveData for that scale, which callback()
 * observes. The observer pushes the data through the scale object or address that transGoods
 * stored in a field, so those fields must be set before the data arrives.
 */
package com.zalsano.retail.view.fragment.barscale

import AclasLSToolSdk.AclasLSTool
import android.annotation.SuppressLint
import android.util.Pair
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelviza.port.ScalesConvertPlu
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import com.mt.rt.aoapi.AOScale
import com.mt.rt.aoapi.DataType
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.ScaleType
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.DaHuaUtils
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentScaleGoodsBinding
import com.zalsano.retail.viewmodel.TransGoodsViewModel
import com.zalsano.retail.viewmodel.WidgetGoodsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Disposables returned by the two subscribe calls in addListener are not kept, and this
 * annotation silences the lint check for that.
 */
@SuppressLint("CheckResult")
class TransGoodsFragment : BaseFragment<FragmentScaleGoodsBinding>() {

    private val transGoodsViewModel: TransGoodsViewModel by activityViewModels()
    private val widgetGoodsViewModel: WidgetGoodsViewModel by activityViewModels()
    /**
     * The adapter is created in init, and addListener and callback use it.
     */
    private lateinit var mAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    /**
     * The editor-action stream sets this flag. The text-change subscriber reads it on the next
     * non-empty text and then clears the field.
     */
    private var searchEnter = false

    /**
     * This holds the targets for aosScale.write. It is set only in the TUO_LI_DUO connected
     * branch, so it stays null until a connection succeeds.
     */
    private var pairs: List<Pair<String, Int>>? = null
    private var pluTools: AclasLSTool? = null
    private var aosScale: AOScale? = null
    private var siGangScale: ScalesConvertPlu? = null
    /**
     * This is built from the IP in the SI_GANG connected branch and passed to importMaster.
     */
    private var siGangIp = ""

    override fun init() {
        // Each row shows the price per KG and always shows the remove button.
        mAdapter = object : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods) {
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.priceTv, "¥ ${item.retailPrice}/KG")
                    .setText(R.id.specTv, getString(R.string.spec_str, item.unitName))
                    .setText(R.id.goodsNoTv, item.barCode)
                    .setVisible(R.id.removeBtn, true)
                val imageView = holder.getView<ImageView>(R.id.goodsImageIv)
                val imageUrl = item.goodsImageUrl
                // Coil uses the same icon for the placeholder and for errors, so a missing or
                // failed URL still shows an image, cropped to a circle.
                imageView.load(imageUrl) {
                    crossfade(true)
                    placeholder(R.mipmap.no_image_icon)
                    error(R.mipmap.no_image_icon)
                    transformations(CircleCropTransformation())
                }
            }
        }
        mViewBinding.transGoodsRv.adapter = mAdapter
        // Registering the id is what lets setOnItemChildClickListener receive taps on the remove
        // button.
        mAdapter.addChildClickViewIds(R.id.removeBtn)
    }

    override fun addListener() {
        mViewBinding.clearBtn.setOnClickListener {
            transGoodsViewModel.clear()
        }

        mViewBinding.transBtn.setOnClickListener {
            transGoods()
        }

        // Removal goes through the view model, and the adapter refreshes from the transGoodsData
        // observer rather than being edited here.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            transGoodsViewModel.remove(mAdapter.getItem(position))
        }

        // skip(1) drops the value that textChanges emits on subscribe. The 100 ms debounce means
        // that typing "123" quickly gives one search for "123", not three.
        mViewBinding.goodsSearchEt.textChanges()
            .skip(1)
            .debounce(100, TimeUnit.MILLISECONDS)
            .map {
                it.toString()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Empty text is ignored, so the setText("") below does not start another search.
                if (it.isNotEmpty()) {
                    widgetGoodsViewModel.searchGoodsByKey(it)
                    if (searchEnter) {
                        searchEnter = false
                        Logger.e("输入的条码: $it")
                        mViewBinding.goodsSearchEt.setText("")
                    }
                }
            }

        // This only sets the flag. The clearing happens in the text-change subscriber when the
        // text next changes.
        mViewBinding.goodsSearchEt.editorActions()
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                searchEnter = true
            }
    }

    private fun transGoods() {
        // With no goods selected, no scale connection is attempted.
        if (mAdapter.data.isEmpty()) {
            activity?.let { ToastUtil.showWarn(it, "没有选择需要传秤的商品") }
            return
        }

        // These defaults apply when nothing has been saved; a type that matches no branch ends in
        // the final warning.
        val scaleIP = mKv.getString("scaleIP", "")
        val scalePort = mKv.getInt("scalePort", 0)
        val scaleType = mKv.getInt("scale_type", -1)

        if (scaleType == ScaleType.DAHUA.id) {
            transGoodsViewModel.initDaHuaScale(scaleIP!!, scalePort) { code, msg ->
                when (code) {
                    -1 -> {
                        loading?.dismiss()
                        Logger.e(msg)
                        activity?.let { ToastUtil.showError(it, msg) }
                    }

                    // The connection succeeded, so the transfer starts, and its PLU data comes
                    // back through dahuaPluListData.
                    0 -> {
                        loading?.show()
                        transGoodsViewModel.transDaHua(mAdapter.data)
                    }

                    1 -> {
                        loading?.dismiss()
                        activity?.let { ToastUtil.showSuccess(it, msg) }
                    }
                }
            }
        } else if (scaleType == ScaleType.DING_JIAN.id) {
            // A new tool is made for each transfer and kept so that the aclasPluListData observer
            // sends through this instance.
            pluTools = AclasLSTool()
            transGoodsViewModel.initAclasScale(pluTools!!, scaleIP!!) { code, msg ->
                when (code) {
                    -1 -> {
                        loading?.dismiss()
                        Logger.e(msg)
                        activity?.let { ToastUtil.showError(it, msg) }
                    }

                    0 -> {
                        loading?.show()
                        transGoodsViewModel.transDingJian(mAdapter.data)
                    }

                    1 -> {
                        loading?.dismiss()
                        activity?.let { ToastUtil.showSuccess(it, msg) }
                    }
                }
            }
        } else if (scaleType == ScaleType.TUO_LI_DUO.id) {
            // The returned AOScale is kept for the tuoliduoPluListData observer, and the success
            // branch calls cleanup on it.
            aosScale = transGoodsViewModel.initTuoliduo(scaleIP!!, scalePort) { code, msg ->
                when (code) {
                    -1 -> {
                        loading?.dismiss()
                        Logger.e(msg)
                        activity?.let { ToastUtil.showError(it, msg) }
                    }

                    0 -> {
                        loading?.show()
                        // This must be set before transTuoliduo, because the observer writes to
                        // these targets.
                        pairs = listOf(Pair(scaleIP, scalePort))
                        transGoodsViewModel.transTuoliduo(mAdapter.data)
                    }

                    1 -> {
                        loading?.dismiss()
                        activity?.let { ToastUtil.showSuccess(it, msg) }
                        aosScale?.cleanup()
                    }
                }
            }
        } else if (scaleType == ScaleType.SI_GANG.id) {
            // Here the loading dialog is shown before init rather than on code 0, so both -1 and 1
            // dismiss it.
            loading?.show()
            siGangScale = transGoodsViewModel.initSiGang(scaleIP!!, scalePort) { code, msg ->
                when (code) {
                    -1 -> {
                        loading?.dismiss()
                        Logger.e(msg)
                        activity?.let { ToastUtil.showError(it, msg) }
                    }

                    0 -> {
                        // This must be set before transSiGang so that importMaster gets the right
                        // address.
                        siGangIp = "${scaleIP}:sm110"
                        transGoodsViewModel.transSiGang(mAdapter.data)
                    }

                    1 -> {
                        loading?.dismiss()
                        activity?.let { ToastUtil.showSuccess(it, msg) }
                    }
                }
            }
        } else {
            activity?.let { ToastUtil.showWarn(it, "没有选择秤的设备") }
        }

    }

    override fun callback() {
        // This observer uses the fragment as lifecycle owner, while the Aclas and DaHua observers
        // use viewLifecycleOwner.
        transGoodsViewModel.transGoodsData.observe(this) {
            mAdapter.setList(it)
        }

        transGoodsViewModel.aclasPluListData.observe(viewLifecycleOwner) {
            // If no Aclas transfer has started, pluTools is null and nothing is sent.
            pluTools?.sendPluArray(it)
        }

        transGoodsViewModel.dahuaPluListData.observe(viewLifecycleOwner) {
            DaHuaUtils.getInstance().sendPlu(it)
        }

        transGoodsViewModel.tuoliduoPluListData.observe(this) {
            // The PLU data goes to the IP and port in pairs with the PLUET data type.
            aosScale?.write(pairs, DataType.PLUET, it)
            // Barcode definition is built here but not sent to the scale
            val tlmPLUInfo = JSONObject()
            val barCodes = JSONArray()
            barCodes.put(JSONObject("{\"id\": 1, \"type\": \"EAN13\", \"definition\":\"24PPPPPQQQQQC\"}"))
            tlmPLUInfo.put("barcodes", barCodes)
        }

        transGoodsViewModel.siGangPluListData.observe(this) {
            // If siGangScale is null, the call is skipped.
            siGangScale?.importMaster(siGangIp, it)
        }
    }

    override fun getViewBinding() = FragmentScaleGoodsBinding::class.java

}
