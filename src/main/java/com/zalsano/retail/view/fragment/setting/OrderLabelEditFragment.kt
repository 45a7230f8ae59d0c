/*
 * Runs a label template editor: fields picked from a list appear as text or image views on the
 * labelView canvas, and edit boxes, drag callbacks and arrow buttons move or resize them. Every
 * on-screen pixel value is a label unit times BASE_MUL, so reads divide and writes multiply.
 * currentView is the view last selected on the canvas, and all edit streams and move buttons act
 * on it. expecLabel keeps the fields added through addLabel, with their width and height
 * multipliers. save() turns the canvas into LabelModel entries for the view model, and
 * save-and-print then sets up LabelPrinter and sends a test print to the chosen USB device.
 */
package com.zalsano.retail.view.fragment.setting

import android.content.Context
import android.hardware.usb.UsbManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.textChanges
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.model.LabelModel
import com.zalsano.general.model.UsbDeviceBean
import com.zalsano.general.room.LabelTemplateBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOrderLabelEditBinding
import com.zalsano.retail.utils.printer.LabelPrinter
import com.zalsano.retail.viewmodel.OrderLabelViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class OrderLabelEditFragment : BaseFragment<FragmentOrderLabelEditBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so its state lasts only as long as this
     * fragment.
     */
    internal val labelViewModel: OrderLabelViewModel by viewModels()

    /**
     * Set by the canvas select listener and read by every debounced edit stream, the remove button
     * and the four move buttons; null means nothing is selected yet, and those handlers then do
     * nothing.
     */
    private var currentView: View? = null

    private companion object {
        /**
         * Pixels per label unit: a width of 50 becomes 300 px, and 305 px reads back as 50 because
         * integer division truncates.
         */
        const val BASE_MUL = 6
    }

    /**
     * Its mData order matches printDeviceSp positions, so selectedItemPosition indexes straight
     * into mData.
     */
    lateinit var printDeviceAdapter: SpinnerBaseAdapter<UsbDeviceBean>

    private lateinit var labelFieldAdapter: BaseQuickAdapter<LabelModel, BaseViewHolder>

    /**
     * Save-and-print returns without printing while this is null; otherwise its labelSensor, gap
     * and model feed the printer setup and test print.
     */
    var editLabel: LabelTemplateBean? = null


    /**
     * Filled by getPrintDevice and handed to printDeviceAdapter through setNewData.
     */
    private val printerList by lazy {
        arrayListOf<UsbDeviceBean>()
    }

    /**
     * Entries are matched to canvas views by tag; mulWidth and mulHeight are edited through
     * widthSizeEt and heightSizeEt and copied into each LabelModel built by save().
     */
    var expecLabel: ArrayList<LabelModel>? = null

    /**
     * Label size in label units, written by save() and read right after by save-and-print for
     * LabelPrinter.setup.
     */
    var mLabelWidth: Int? = 0
    var mLabelHeight: Int? = 0

    override fun init() {
        // Must exist before addLabel runs, since addLabel appends to it through a safe call and
        // would silently skip a null list.
        expecLabel = arrayListOf()

        labelViewModel.labelInit()

        // The row's selected state mirrors item.need, so a toggled field shows as highlighted
        // after notifyItemChanged.
        labelFieldAdapter = object : BaseQuickAdapter<LabelModel, BaseViewHolder>(R.layout.item_label_field) {
            override fun convert(holder: BaseViewHolder, item: LabelModel) {
                holder.setText(R.id.nameTv, item.name)
                holder.itemView.isSelected = item.need
            }
        }
        mViewBinding.fieldRv.adapter = labelFieldAdapter
        // On selection, text views show the content and font size groups and hide the barcode size
        // group; other views do the reverse. The edit boxes are then filled from the view's pixel
        // geometry divided by BASE_MUL.
        mViewBinding.labelView.setOnSelectListener {
            mViewBinding.fieldAttributesLayout.visibility = View.VISIBLE
            currentView = it
            if (it is TextView) {
                it.setTextColor(resources.getColor(R.color.main))
                mViewBinding.fieldContentGroup.visibility = View.VISIBLE
                mViewBinding.fieldSizeGroup.visibility = View.VISIBLE
                mViewBinding.barcodeSizeGroup.visibility = View.GONE

                mViewBinding.contentEt.isEnabled = it.isEnabled
                mViewBinding.contentEt.setText(it.text)
                // px2sp turns the pixel text size into sp, matching the sizeEt stream, which sets
                // size in SP units.
                mViewBinding.sizeEt.setText(SizeUtils.px2sp(it.textSize).toString())
                // Inside this loop, it is still the selected view; item is the expecLabel entry
                // whose tag matches, and its multipliers fill the two size boxes.
                expecLabel?.forEach {item->
                    if (it.tag == item.tag) {
                        mViewBinding.widthSizeEt.setText(item.mulWidth.toString())
                        mViewBinding.heightSizeEt.setText(item.mulHeight.toString())
                    }
                }


            } else {
                Logger.d(" width: ${it.width}, height：${it.height}")
                mViewBinding.fieldContentGroup.visibility = View.GONE
                mViewBinding.fieldSizeGroup.visibility = View.GONE
                mViewBinding.barcodeSizeGroup.visibility = View.VISIBLE
                // For example, a 180 px wide view shows 30 here.
                mViewBinding.widthEt.setText((it.width / BASE_MUL).toString())
                mViewBinding.heightEt.setText((it.height / BASE_MUL).toString())
            }
            // Lifts the selected view above its siblings so it draws on top.
            currentView?.translationZ = 10f

            mViewBinding.leftEt.setText((it.left / BASE_MUL).toString())
            mViewBinding.topEt.setText((it.top / BASE_MUL).toString())
        }
        // Drag callbacks pass the new pixel offset; only the edit box is updated here, and its
        // debounced stream then sets the view position.
        mViewBinding.labelView.setHOnMoveListener {
            mViewBinding.leftEt.setText((it / BASE_MUL).toString())
        }
        mViewBinding.labelView.setVOnMoveListener {
            mViewBinding.topEt.setText((it / BASE_MUL).toString())
        }

        val context = requireContext()
        // Shows each device's product name, reusing convertView when it is already a TextView.
        printDeviceAdapter = object : SpinnerBaseAdapter<UsbDeviceBean>(context) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val textView = (convertView as? TextView) ?: TextView(context)
                textView.text = mData[position].usbDevice.productName
                return textView
            }
        }
        mViewBinding.printDeviceSp.adapter = printDeviceAdapter
        // Has to run after the adapter is assigned, because getPrintDevice calls setNewData on the
        // lateinit adapter.
        getPrintDevice()
        labelViewModel.labelTemplate()
    }

    private fun getPrintDevice(){
        // Scans the attached USB devices and keeps those whose first interface reports class 7,
        // storing each with its device-list key.
        val usbManager = requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = usbManager.deviceList
        for (device in deviceList) {
            Logger.d("device: " + device.key + ", ----" + device.value + "---" + device.value.deviceName + "---" + device.value.productName)
            //USB 打印机接口类为 7
            val usbInterface = device.value.getInterface(0)
            if (usbInterface.interfaceClass == 7) {
                printerList.add(UsbDeviceBean(device.key, device.value))
            }
        }
        printDeviceAdapter.setNewData(printerList)
    }

    override fun addListener() {
        mViewBinding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        mViewBinding.plusCopiesBtn.setOnClickListener {
            // copiesTv always holds a whole number, because only these two buttons change it.
            val value = mViewBinding.copiesTv.text.toString().toInt().plus(1)
            mViewBinding.copiesTv.text = "$value"
        }

        mViewBinding.reduceCopiesBtn.setOnClickListener {
            val value = mViewBinding.copiesTv.text.toString().toInt()
            // Keeps the count at 1 or more.
            if (value < 2)return@setOnClickListener
            mViewBinding.copiesTv.text = "${value.minus(1)}"
        }

        // Toggling a field off removes it by tag. Toggling it on resets it to left 0, top 0, width
        // 30, height 5 units, not editable, before the view model adds it.
        labelFieldAdapter.setOnItemClickListener { _, _, position ->
            val getItem = labelFieldAdapter.getItem(position)
            if (getItem.need) {
                getItem.need = false
                labelViewModel.removeLabelByTag(getItem.tag)
            } else {
                getItem.need = true
                getItem.left = 0
                getItem.top = 0
                getItem.width = 30
                getItem.height = 5
                getItem.editable = false
                labelViewModel.addLabelContent(getItem)
            }
            labelFieldAdapter.notifyItemChanged(position)
        }

        mViewBinding.saveBtn.setOnClickListener {
            if(save()){
                ToastUtil.showSuccess(requireActivity(), "保存成功")
            }
        }

        mViewBinding.savePrintBtn.setOnClickListener {
            if(save()){
                // save() returned true, so mLabelWidth and mLabelHeight were just set from the
                // size boxes.
                if (editLabel == null)return@setOnClickListener
                LabelPrinter.getInstance()
                    .setup(
                        mLabelWidth!!,
                        mLabelHeight!!,
                        editLabel!!.labelSensor,
                        editLabel!!.gap,
                        0
                    )
                // save() already checked for an empty list, so this only repeats that check before
                // indexing mData.
                if(printDeviceAdapter.mData.isEmpty()){
                    ToastUtil.showError(requireActivity(), "请选择打印机")
                    return@setOnClickListener
                }
                val currentPos = mViewBinding.printDeviceSp.selectedItemPosition
                val entryBean = editLabel!!.model
                labelViewModel.printTest(entryBean,printDeviceAdapter.mData[currentPos].usbDevice.productId)
            }

        }

        // Each text stream waits for 1 s without typing, then runs on the main thread. The size
        // streams go on only when both boxes are non-blank and pass width before height.
        mViewBinding.labelWidthEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val h = mViewBinding.labelHeightEt.text.toString().trim()
                if(it.trim().isEmpty() || h.isEmpty())return@subscribe
                setLabelSize(it.toInt(),h.toInt())
            }
        mViewBinding.labelHeightEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val w = mViewBinding.labelWidthEt.text.toString().trim()
                if(w.isEmpty() || it.isEmpty())return@subscribe
                setLabelSize(w.toInt(),it.toInt())
            }
        mViewBinding.leftEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (currentView == null || it.trim().isEmpty()) return@subscribe
                // For example, 12 becomes 72 px, set directly on the view before asking for a new
                // layout.
                val left: Int = it.toInt() * BASE_MUL
                currentView!!.left = left
                currentView!!.requestLayout()
            }
        mViewBinding.topEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (currentView == null || it.trim().isEmpty()) return@subscribe
                val top: Int = it.toInt() * BASE_MUL
                currentView!!.top = top
                currentView!!.requestLayout()
            }
        mViewBinding.sizeEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Applied in sp, so the value round-trips with the px2sp conversion in the select
                // listener.
                if (currentView is TextView && it.trim().isNotEmpty()){
                    (currentView as TextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        it.toFloat()
                    )
                }
            }
        mViewBinding.widthEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Width and height boxes change only image views; the entered units are multiplied
                // by BASE_MUL into the layout params.
                if (currentView !is ImageView || it.trim().isEmpty()) return@subscribe
                val ivLayoutParams = currentView!!.layoutParams
                ivLayoutParams.width = it.toInt() * BASE_MUL
                (currentView as ImageView).layoutParams = ivLayoutParams
            }
        mViewBinding.heightEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (currentView !is ImageView || it.trim().isEmpty()) return@subscribe
                val ivLayoutParams = currentView!!.layoutParams
                ivLayoutParams.height = it.toInt() * BASE_MUL
                (currentView as ImageView).layoutParams = ivLayoutParams
            }

        // Removes the selected view from the canvas and its field from the view model; the view's
        // tag must be a String or the cast throws.
        mViewBinding.removeBtn.setOnClickListener {
            if (currentView != null){
                mViewBinding.labelView.removeView(currentView!!)
                labelViewModel.removeLabelByTag(currentView!!.tag as String)
                mViewBinding.fieldAttributesLayout.visibility = View.GONE
            }
        }

        mViewBinding.contentEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (currentView is TextView){
                    // Blank input is ignored, so this box cannot clear a text view to empty.
                    if (it.trim().isNotEmpty()){
                        (currentView as TextView).text = it
                    }
                }
            }

        mViewBinding.moveLeftBtn.setOnClickListener {
            if (currentView != null){
                // The position is truncated to whole units first: 65 px gives 10, and the view
                // moves to 9, which is 54 px. Left and up stop at 0; right and down have no limit.
                val left = currentView!!.left / BASE_MUL
                if (left > 0){
                    mViewBinding.leftEt.setText((left - 1).toString())
                    currentView!!.left = (left - 1) * BASE_MUL
                }
                currentView!!.requestLayout()
            }
        }

        mViewBinding.moveRightBtn.setOnClickListener {
            if (currentView != null){
                val left = currentView!!.left / BASE_MUL
                mViewBinding.leftEt.setText((left + 1).toString())
                currentView!!.left = (left + 1) * BASE_MUL
                currentView!!.requestLayout()
            }
        }

        mViewBinding.moveUpBtn.setOnClickListener {
            if (currentView != null){
                val top = currentView!!.top / BASE_MUL
                if (top > 0){
                    mViewBinding.topEt.setText((top - 1).toString())
                    currentView!!.top = (top - 1) * BASE_MUL
                }
                currentView!!.requestLayout()
            }
        }

        mViewBinding.moveDownBtn.setOnClickListener {
            if (currentView != null){
                val top = currentView!!.top / BASE_MUL
                mViewBinding.topEt.setText((top + 1).toString())
                currentView!!.top = (top + 1) * BASE_MUL
                currentView!!.requestLayout()
            }
        }

        mViewBinding.widthSizeEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Clamps the multiplier to 1..3, so 5 is stored as 3 and 0 as 1, on the expecLabel
                // entry whose tag matches the selected view.
                if (currentView != null && it.trim().isNotEmpty()){
                    expecLabel?.forEach { item ->
                        if (item.tag == currentView?.tag) {
                            item.mulWidth = when {
                                it.toInt() < 1 -> 1
                                it.toInt() > 3 -> 3
                                else -> it.toInt()
                            }
                        }
                    }
                }
            }
        mViewBinding.heightSizeEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)//停顿过滤时间
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (currentView != null && it.trim().isNotEmpty()){
                    expecLabel?.forEach { item ->
                        if (item.tag == currentView?.tag) {
                            item.mulHeight = when {
                                it.toInt() < 1 -> 1
                                it.toInt() > 3 -> 3
                                else -> it.toInt()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Returns false if either size box is blank or no printer was found. The template is sent to
     * updateLabel before the printer check, so it is stored even when the printer check fails.
     */
    private fun save():Boolean{
        val w = mViewBinding.labelWidthEt.text.toString().trim()
        val h = mViewBinding.labelHeightEt.text.toString().trim()
        if (w.isEmpty() || h.isEmpty()){
            ToastUtil.showError(requireActivity(), "请设置标签尺寸")
            return false
        }
        mLabelWidth = w.toInt()
        mLabelHeight = h.toInt()
        val arr: java.util.ArrayList<LabelModel> = java.util.ArrayList()

        // One LabelModel per viewLocation entry: pixels become units through BASE_MUL, and font
        // size goes from px to sp.
        mViewBinding.labelView.viewLocation.forEach {
            val label = LabelModel(
                it.id,
                it.title
            )
            expecLabel?.forEach { item ->
                if (item.tag == it.id) {
                    label.mulWidth = item.mulWidth
                    label.mulHeight = item.mulHeight
                }
            }
            label.left = it.left / BASE_MUL
            label.top = it.top / BASE_MUL
            label.width = it.width / BASE_MUL
            label.height = it.height / BASE_MUL
            label.fontSize = SizeUtils.px2sp(it.fontSize)
            label.editable = it.enable
            arr.add(label)
        }
        // Falls back to 2 when labelSpaceEt is blank or not a number, since toInt throws and the
        // catch leaves the default.
        var space = 2
        try {
            val trim = mViewBinding.labelSpaceEt.text.toString().trim()
            space = trim.toInt()
        }catch (e:Exception){
        }
        labelViewModel.updateLabel(
            w.toInt(),
            h.toInt(),
            0,
            space,
            1,
            template = arr
        )
        // Copies come from copiesTv; printer type, device and range come from the spinner
        // positions.
        val copies = mViewBinding.copiesTv.text.toString().toInt()
        val typePos = mViewBinding.printDeviceTypeSp.selectedItemPosition
        val currentPos = mViewBinding.printDeviceSp.selectedItemPosition
        val rangePos = mViewBinding.rangeSp.selectedItemPosition
        if(printDeviceAdapter.mData.isEmpty()){
            ToastUtil.showError(requireActivity(), "请选择打印机")
            return false
        }
        labelViewModel.savePrintCopies(typePos, printDeviceAdapter.mData[currentPos].usbDevice.productId,copies,rangePos)
        return true
    }

    override fun callback() {
        // Field list from the view model feeds the selectable field adapter.
        labelViewModel.labelContentData.observe(this) {
            labelFieldAdapter.setList(it)
        }
        lifecycleScope.launch {
            // collectLabelState runs each time the fragment reaches STARTED and is cancelled when
            // it falls below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLabelState(this)
            }
        }

    }

    /**
     * Resizes the canvas to units times BASE_MUL: 40 by 30 gives 240 by 180 px.
     */
    fun setLabelSize(w: Int, h: Int) {
        val layoutParams = mViewBinding.labelView.layoutParams
        layoutParams.width = (w) * BASE_MUL
        layoutParams.height = (h) * BASE_MUL
        mViewBinding.labelView.layoutParams = layoutParams
    }

    fun addLabel(labelModel: LabelModel) {
        // contains uses LabelModel equality, so an equal model is not added twice; the view is
        // still added either way.
        if (expecLabel?.contains(labelModel) != true) expecLabel?.add(labelModel)
        // A tag equal to this constant gets an image view with width and height; any other tag
        // gets a text view with name, font size and editable flag.
        if (labelModel.tag == "200808000005") {
            mViewBinding.labelView.addImageView(
                labelModel.tag,
                labelModel.left * BASE_MUL,
                labelModel.top * BASE_MUL,
                labelModel.width * BASE_MUL,
                labelModel.height * BASE_MUL
            )
        } else {
            mViewBinding.labelView.addTextView(
                labelModel.tag,
                labelModel.name,
                labelModel.left * BASE_MUL,
                labelModel.top * BASE_MUL,
                labelModel.fontSize,
                labelModel.editable
            )
        }
    }


    /**
     * Tells BaseFragment which binding class to inflate for mViewBinding.
     */
    override fun getViewBinding(): Class<FragmentOrderLabelEditBinding> {
        return FragmentOrderLabelEditBinding::class.java
    }
}
