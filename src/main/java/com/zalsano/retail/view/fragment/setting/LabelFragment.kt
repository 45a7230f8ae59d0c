/*
 * Runs the label-printing screen, where the user picks a label template, a USB printer, a source
 * of goods and a number of copies, then prints. A bundled JSON template is passed to the
 * activity-scoped LabelViewModel, and the templates it publishes through labelTemplatesData fill a
 * list in which one entry is selected. The goods come from the fragment-scoped
 * LabelGoodsViewModel, and its goodsListData drives the selected-goods count. On print, the chosen
 * template's size and column settings are applied to the LabelPrinter singleton, and then the
 * print job goes to LabelViewModel. addListener uses the adapter that init creates, so init must
 * run first.
 */
package com.zalsano.retail.view.fragment.setting

import android.hardware.usb.UsbDevice
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.room.LabelTemplateBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentLabelBinding
import com.zalsano.retail.utils.printer.LabelPrinter
import com.zalsano.retail.view.dialog.GoodsCateDialog
import com.zalsano.retail.view.dialog.GoodsChoseDialog
import com.zalsano.retail.view.dialog.NumberChoseDialog
import com.zalsano.retail.view.dialog.PrinterDialog
import com.zalsano.retail.view.dialog.SupplierDialog
import com.zalsano.retail.viewmodel.LabelGoodsViewModel
import com.zalsano.retail.viewmodel.LabelViewModel
import java.nio.charset.Charset

class LabelFragment : BaseFragment<FragmentLabelBinding>() {
    //选中的USB打印机
    var choseUsbPrinter: UsbDevice? = null
    /**
     * Scoped to the activity, so this instance outlives the fragment, while labelGoodsViewModel
     * belongs to this fragment alone.
     */
    private val labelViewModel: LabelViewModel by activityViewModels()
    private val labelGoodsViewModel: LabelGoodsViewModel by viewModels()
    private lateinit var labelTemplateAdapter: BaseQuickAdapter<LabelTemplateBean, BaseViewHolder>

    override fun init() {
        // Reads the whole asset as text in the platform default charset, and use closes the stream
        // even if reading throws.
        val template = requireContext().assets.open("label.json").use {
            String(it.readBytes(), Charset.defaultCharset())
        }
        // Hands the raw JSON over first and then requests the templates; the list is filled later,
        // when labelTemplatesData emits in callback.
        labelViewModel.initTemplate(template)
        labelViewModel.labelTemplate()
        labelTemplateAdapter =
            object : BaseQuickAdapter<LabelTemplateBean, BaseViewHolder>(
                R.layout.item_label_style
            ) {
                override fun convert(holder: BaseViewHolder, item: LabelTemplateBean) {
                    holder.setText(R.id.labelNameTv, item.name)
                        .setVisible(R.id.editBtn, item.select)
                    // The background is chosen by template id: ids 2 to 5 get their own image and
                    // any other id falls back to style 1, so id 7 shows label_style1_bg. It is
                    // written onto the item on every bind.
                    item.style = when (item.id) {
                        2 -> R.mipmap.label_style2_bg
                        3 -> R.mipmap.label_style3_bg
                        4 -> R.mipmap.label_style4_bg
                        5 -> R.mipmap.label_style5_bg
                        else -> R.mipmap.label_style1_bg
                    }
                    val imageView: ImageView = holder.getView(R.id.styleImage)
                    val imageLoader = Coil.imageLoader(imageView.context)
                    // Coil loads the drawable resource id asynchronously into the row's image,
                    // fading it in.
                    val request = ImageRequest.Builder(imageView.context)
                        .data(item.style)
                        .target(imageView)
                        .crossfade(true)
                        .build()
                    imageLoader.enqueue(request)
                    // The row's selected state drives its highlighted look, matching the
                    // visibility of the edit button.
                    holder.itemView.isSelected = item.select
                }
            }
        mViewBinding.templateRv.adapter = labelTemplateAdapter

        mViewBinding.checkedGoodsNumTv.text = resources.getString(R.string.goods_num, 0)
    }

    override fun addListener() {
        mViewBinding.chosePrinterBtn.setOnClickListener {
            PrinterDialog { device ->
                mViewBinding.chosePrinterBtn.text = getString(R.string.selected_a_printer)
                choseUsbPrinter = device
                Logger.d("device: $device")
            }.show(childFragmentManager, "打印机列表")
        }
        // Registering editBtn sends its taps to the child-click listener below, not to the
        // item-click listener.
        labelTemplateAdapter.addChildClickViewIds(R.id.editBtn)
        labelTemplateAdapter.setOnItemClickListener { _, _, position ->
            val labelTemplateBean = labelTemplateAdapter.getItem(position)
            // map is used only for its side effect, setting select to true on every item whose id
            // equals the tapped one. Two templates that share an id would both end up selected.
            labelTemplateAdapter.data.map { it.select = it.id == labelTemplateBean.id }//todo 仅支持单选
            labelTemplateAdapter.notifyDataSetChanged()
        }
        labelTemplateAdapter.setOnItemChildClickListener { _, view, position ->
            val labelTemplateBean = labelTemplateAdapter.getItem(position)
            when (view.id) {
                R.id.editBtn -> {
                    findNavController().navigate(R.id.labelEditAction)
                    labelViewModel.editLabel(labelTemplateBean)
                }
            }
        }
        mViewBinding.chooseTypeSp.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Positions 0 and 1 change the goods list directly, by clearing it or loading
                    // all goods, while positions 2 to 5 open a dialog for picking goods.
                    when (position) {
                        0 -> {
                            labelGoodsViewModel.clearGoods()
                        }

                        1 -> {
                            labelGoodsViewModel.getAllGoods()
                        }

                        2 -> {
                            GoodsCateDialog().show(childFragmentManager, "商品类别")
                        }

                        3 -> {
                            SupplierDialog(false) {

                            }.show(childFragmentManager, "供应商")
                        }

                        4 -> {
                            NumberChoseDialog().show(childFragmentManager, "单号选择")
                        }

                        5 -> {
                            GoodsChoseDialog().show(childFragmentManager, "商品选择")
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        mViewBinding.printerBtn.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // The print uses only the first selected template, and printing stops with a
                // warning if none is selected.
                val templateType = labelTemplateAdapter.data.filter { it.select }
                if (templateType.isEmpty()) {
                    activity?.let {
                        ToastUtil.showWarn(it, getString(R.string.select_label_template))
                    }
                    return
                }
                // The copies text must hold a plain integer, because it is parsed with toInt when
                // the print call is made.
                val copies = mViewBinding.copiesTv.text.toString()
                val labelTemplateBean = templateType[0]
                val isJin = mViewBinding.isJinCb.isChecked
                val goodsList = labelGoodsViewModel.getSelectGoods()
                if (goodsList.isEmpty()) {
                    activity?.let {
                        ToastUtil.showWarn(it, getString(R.string.select_item_to_be_printed))
                    }
                    return
                }
                // The printer page spans a whole row of labels. With width 40, column 3 and
                // spacingH 2 it is 40*3 + 2*2 = 124, and a column of 0 or 1 keeps the single
                // width.
                val width = if (labelTemplateBean.column <= 1) {
                    labelTemplateBean.width
                } else {
                    labelTemplateBean.width * labelTemplateBean.column + labelTemplateBean.spacingH * (labelTemplateBean.column - 1)
                }
                // The printer must be set up with the page geometry before printing, while the
                // single-label width, column count and spacing go to the print call separately.
                LabelPrinter.getInstance().setup(
                    width,
                    labelTemplateBean.height,
                    labelTemplateBean.labelSensor,
                    labelTemplateBean.gap,
                    labelTemplateBean.direction
                )
                labelViewModel.printer(
                    requireContext(),
                    labelTemplateBean.template,
                    goodsList,
                    isJin,
                    copies.toInt(),
                    labelTemplateBean.width,
                    labelTemplateBean.column,
                    labelTemplateBean.spacingH
                )
            }

            override fun rightClick() {

            }
        })
        mViewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        mViewBinding.plusCopiesBtn.setOnClickListener {
            // The copy count grows without an upper limit.
            val copies = mViewBinding.copiesTv.text.toString().toInt()
            mViewBinding.copiesTv.text = (copies + 1).toString()
        }
        mViewBinding.reduceCopiesBtn.setOnClickListener {
            val copies = mViewBinding.copiesTv.text.toString().toInt()
            // Keeps the count at 1 or more, so pressing the button at 1 leaves it unchanged.
            if (copies < 2) return@setOnClickListener
            mViewBinding.copiesTv.text = (copies - 1).toString()
        }
    }

    override fun callback() {
        // The fragment is the lifecycle owner here, so updates stop once it is destroyed, and
        // setList replaces the whole template list.
        labelViewModel.labelTemplatesData.observe(this) {
            labelTemplateAdapter.setList(it)
        }
        labelGoodsViewModel.goodsListData.observe(this) {
            // Shows the size of the latest goods list, replacing the zero that init sets first.
            mViewBinding.checkedGoodsNumTv.text = resources.getString(R.string.goods_num, it.size)
        }
    }

    override fun getViewBinding(): Class<FragmentLabelBinding> =
        FragmentLabelBinding::class.java
}
