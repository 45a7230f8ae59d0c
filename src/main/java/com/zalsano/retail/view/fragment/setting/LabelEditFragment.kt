/*
 * Edits a label template on a scaled canvas and saves it through the shared LabelViewModel.
 * callback fills the size, gap, sensor, direction and column inputs from editLabelData, then
 * passes the template's fields to the view model. The view model answers through labelContentData,
 * which fills the field list, and through the add and remove flows, which draw fields on labelView
 * or take them off. Selecting a field on the canvas sets currentView; each debounced input and
 * each move button then acts on that view. save turns the canvas pixels back into label units by
 * dividing by BASE_MUL and hands them to updateLabel.
 */
package com.zalsano.retail.view.fragment.setting

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.textChanges
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.LabelModel
import com.zalsano.general.room.LabelTemplateBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentLabelEditBinding
import com.zalsano.retail.utils.printer.LabelPrinter
import com.zalsano.retail.viewmodel.LabelViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class LabelEditFragment : BaseFragment<FragmentLabelEditBinding>() {
    /**
     * Scoped to the activity, so this fragment shares the view model instance with other fragments
     * of the same activity.
     */
    private val labelViewModel: LabelViewModel by activityViewModels()
    /**
     * The field last selected on labelView; every input watcher and move button checks it for
     * null, so they do nothing until a field has been selected.
     */
    private var currentView: View? = null
    /**
     * Set each time editLabelData emits; save-and-print only configures the printer and prints
     * while this is non-null.
     */
    private var editLabel: LabelTemplateBean? = null
    /**
     * Label width and height in label units, written by callback and by save and read with !! when
     * the printer is set up.
     */
    private var mLabelWidth: Int? = 0
    private var mLabelHeight: Int? = 0

    /**
     * Models of the fields now drawn, matched to views by tag so the width and height multipliers
     * survive until save reads them.
     */
    private var expecLabel: ArrayList<LabelModel>? = null
    private lateinit var labelFieldAdapter: BaseQuickAdapter<LabelModel, BaseViewHolder>

    private companion object {
        // scale between label units and view pixels
        const val BASE_MUL = 6
    }

    /**
     * Builds the field adapter, draws the stored fields once the view has been laid out, and maps
     * canvas selection and drags onto the numeric inputs.
     */
    override fun init() {
        expecLabel = ArrayList()
        labelViewModel.labelInit()
        labelFieldAdapter = object :
            BaseQuickAdapter<LabelModel, BaseViewHolder>(R.layout.item_radio_textview) {
            override fun convert(holder: BaseViewHolder, item: LabelModel) {
                holder.setText(R.id.radioTextTv, item.name)
                // The row shows as selected exactly when the field is marked as needed on the
                // label.
                holder.itemView.isSelected = item.need
            }
        }

        mViewBinding.fieldRv.adapter = labelFieldAdapter
        // The stored fields are drawn only after the first layout pass, once the fragment view is
        // in place.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself at once, so the fields are added only once and not
                // again on every later layout pass.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Each stored field is recorded, marked as needed and drawn; addLabel then finds
                // it already in expecLabel and does not add it twice.
                labelViewModel.getEditLabel()?.model?.forEach { label ->
                    expecLabel?.add(label)
                    label.need = true
                    addLabel(label)
                }
            }
        })

        // A TextView gets the content, font size and multiplier inputs; any other view is treated
        // as an image and gets pixel width and height in label units.
        mViewBinding.labelView.setOnSelectListener { cView ->
            mViewBinding.fieldAttributesLayout.visibility = View.VISIBLE
            currentView = cView
            if (cView is TextView) {
                val textView = cView
                textView.setTextColor(resources.getColor(R.color.main))
                mViewBinding.fieldContentGroup.visibility = View.VISIBLE
                mViewBinding.fieldSizeGroup.visibility = View.VISIBLE
                mViewBinding.barcodeSizeGroup.visibility = View.GONE
                // The content box is only editable when the selected text field itself is enabled.
                mViewBinding.contentEt.isEnabled = textView.isEnabled
                mViewBinding.contentEt.setText(textView.text)
                // The text size is shown in sp because sizeWatcher applies the entered value with
                // COMPLEX_UNIT_SP.
                mViewBinding.sizeEt.setText(
                    SizeUtils.px2sp(textView.textSize).toString()
                )
                // The multiplier boxes are filled from the model whose tag matches the selected
                // view.
                expecLabel?.forEach { label ->
                    if(textView.tag == label.tag){
                        mViewBinding.widthSizeEt.setText(label.mulWidth.toString())
                        mViewBinding.heightSizeEt.setText(label.mulHeight.toString())
                    }
                }

            } else {
                Logger.d(" width: " + cView.width + ", height：" + cView.height)
                mViewBinding.fieldContentGroup.visibility = View.GONE
                mViewBinding.fieldSizeGroup.visibility = View.GONE
                mViewBinding.barcodeSizeGroup.visibility = View.VISIBLE
                // For example, a 180 px wide image shows as 30.
                mViewBinding.widthEt.setText((cView.width / BASE_MUL).toString())
                mViewBinding.heightEt.setText((cView.height / BASE_MUL).toString())
            }
            // Raises the selected view above its siblings on the canvas.
            cView.translationZ = 10F

            mViewBinding.leftEt.setText((cView.left / BASE_MUL).toString())
            mViewBinding.topEt.setText((cView.top / BASE_MUL).toString())
        }

        //水平移动
        mViewBinding.labelView.setHOnMoveListener { offsetX ->
            mViewBinding.leftEt.setText((offsetX / BASE_MUL).toString())
        }

        //垂直移动
        mViewBinding.labelView.setVOnMoveListener { offsetY ->
            mViewBinding.topEt.setText((offsetY / BASE_MUL).toString())
        }


    }

    /**
     * Wires the buttons and the field list, and subscribes every numeric input through a
     * one-second debounce, so values apply only after typing pauses.
     */
    override fun addListener() {
        mViewBinding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Tapping a field toggles it. Removing goes through removeLabelByTag, and the remove flow
        // in callback takes the view off. Adding resets it to 30 by 5 units at the origin,
        // non-editable, and the add flow draws it.
        labelFieldAdapter.setOnItemClickListener { _, _, position ->
            val label = labelFieldAdapter.getItem(position)

            if (label.need) {
                label.need = false
                labelViewModel.removeLabelByTag(label.tag)

            } else {
                label.need = true
                label.left = 0
                label.top = 0
                label.width = 30
                label.height = 5
                label.editable = false
                labelViewModel.addLabelContent(label)
            }

            // Redraws the row so its selected state follows the new need flag.
            labelFieldAdapter.notifyItemChanged(position)
        }

        mViewBinding.saveBtn.setOnClickListener {
            val result = save()
            if (result) {
                ToastUtil.showSuccess(requireActivity(), "保存成功")
            }
        }

        // Prints only after a successful save; the printer is set up from the saved size and from
        // editLabel's sensor, gap and direction.
        mViewBinding.savePrintBtn.setOnClickListener {
            val result = save()
            if (result && editLabel != null) {
                LabelPrinter.getInstance().setup(
                    mLabelWidth!!, mLabelHeight!!,
                    editLabel!!.labelSensor, editLabel!!.gap, editLabel!!.direction
                )

                labelViewModel.setPrinterDirection( editLabel!!.direction)
                LabelPrinter.getInstance().setPrinterDirection( editLabel!!.direction)
                labelViewModel.printTest(requireContext(), editLabel!!.model)
            }

        }

        // Blank input is ignored, so clearing the box never empties the field on the canvas.
        val textWatcher = Consumer<String> { content ->
            if (currentView != null && currentView is TextView && content.trim().isNotEmpty()) {
                (currentView as TextView).text = content
            }
        }
        // debounce emits on a background scheduler, so observeOn moves the result back to the main
        // thread before views are touched.
        mViewBinding.contentEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(textWatcher)

        // A width change is applied only together with the current height, and only when both
        // boxes hold text.
        val hTextWatcher = Consumer<String> { width ->
            val height = mViewBinding.labelHeightEt.text.toString().trim()
            if (width.trim().isNotEmpty() && height.isNotEmpty()) {
                setLabelSize(width.toInt(), height.toInt())
            }
        }

        // Mirror of hTextWatcher: the new height is paired with the width box.
        val vTextWatcher = Consumer<String> { height ->
            val width = mViewBinding.labelWidthEt.text.toString().trim()
            if (width.trim().isNotEmpty() && height.isNotEmpty()) {
                setLabelSize(width.toInt(), height.toInt())
            }
        }
        mViewBinding.labelWidthEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(hTextWatcher)
        mViewBinding.labelHeightEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(vTextWatcher)

        // The entered left offset is in label units; 5 becomes 30 px on the canvas.
        val leftWatcher = Consumer<String> { left ->
            if (currentView != null && left.trim().isNotEmpty()) {
                currentView?.left = left.toInt() * BASE_MUL
                currentView!!.requestLayout()
            }
        }
        val topWatcher = Consumer<String> { top ->
            if (currentView != null && top.trim().isNotEmpty()) {
                currentView?.top = top.toInt() * BASE_MUL
                currentView!!.requestLayout()
            }
        }
        mViewBinding.leftEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(leftWatcher)
        mViewBinding.topEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(topWatcher)

        // Applies the typed size in sp, which matches the unit shown when the field was selected.
        val sizeWatcher = Consumer<String> { sizeText ->
            if (currentView != null && currentView is TextView && sizeText.trim().isNotEmpty()) {
                val size = sizeText.toFloat()
                (currentView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }
        }
        mViewBinding.sizeEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(sizeWatcher)

        // Only image fields are resized here; text fields take their size from the font instead.
        val widthWatcher = Consumer<String> { widthText ->
            if (currentView != null && currentView is ImageView && widthText.trim().isNotEmpty()) {
                val imageView = currentView as ImageView
                val layoutParams = imageView.layoutParams
                layoutParams.width = widthText.toInt() * BASE_MUL
                imageView.layoutParams = layoutParams
            }
        }
        mViewBinding.widthEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(widthWatcher)

        val heightWatcher = Consumer<String> { heightText ->
            if (currentView != null && currentView is ImageView && heightText.trim().isNotEmpty()) {
                val imageView = currentView as ImageView
                val layoutParams = imageView.layoutParams
                layoutParams.height = heightText.toInt() * BASE_MUL
                imageView.layoutParams = layoutParams
            }
        }
        mViewBinding.heightEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(heightWatcher)

        // Takes the selected view off the canvas and drops its model by tag; the tag is cast to
        // String.
        mViewBinding.removeBtn.setOnClickListener {
            if (currentView != null) {
                mViewBinding.labelView.removeView(currentView!!)
                val tag = currentView!!.tag as String
                labelViewModel.removeLabelByTag(tag)

                mViewBinding.fieldAttributesLayout.visibility = View.GONE
            }
        }

        // Custom fields start with the title text and go through the same add flow as list fields.
        mViewBinding.customizeBtn.setOnClickListener {
            // The tag is "0x" followed by the current time to the millisecond, so each custom
            // field gets its own tag.
            val custom = LabelModel(
                "0x" + TimeUtils.getNowString(SimpleDateFormat("yyMMddHHmmssSSS", Locale.getDefault())),
                "标题"
            )
            labelViewModel.addLabelContent( custom)
        }

        // Moves one label unit left, never below 0. The position is first snapped to whole units:
        // 37 px reads as 6 units, becomes 5, and is set to 30 px.
        mViewBinding.moveLeftBtn.setOnClickListener {
            if (currentView != null) {
                var left = currentView!!.left / BASE_MUL
                if (left > 0) {
                    left -= 1
                    mViewBinding.leftEt.setText(left.toString())
                    currentView!!.left = left * BASE_MUL
                }
                currentView!!.requestLayout()
            }
        }
        // Moves one unit right, using the same snapping to whole units.
        mViewBinding.moveRightBtn.setOnClickListener {
            if (currentView != null) {
                var left = currentView!!.left / BASE_MUL
                left += 1
                mViewBinding.leftEt.setText(left.toString())
                currentView!!.left = left * BASE_MUL
                currentView!!.requestLayout()
            }
        }
        // Moves one unit up, never above 0, using the same snapping as the horizontal buttons.
        mViewBinding.moveUpBtn.setOnClickListener {
            if (currentView != null) {
                var top = currentView!!.top / BASE_MUL
                if (top > 0) {
                    top -= 1
                    mViewBinding.topEt.setText(top.toString())
                    currentView!!.top = top * BASE_MUL
                }
                currentView!!.requestLayout()
            }
        }
        mViewBinding.moveDownBtn.setOnClickListener {
            if (currentView != null) {
                var top = currentView!!.top / BASE_MUL
                top += 1
                mViewBinding.topEt.setText(top.toString())
                currentView!!.top = top * BASE_MUL
                currentView!!.requestLayout()
            }
        }

        // Clamps the width multiplier of the selected field to 1..3, so 0 becomes 1 and 5 becomes
        // 3. The value is kept only in expecLabel until save copies it.
        val widthSizeWatcher = Consumer<String> { text ->
            if (currentView != null && text.trim().isNotEmpty()) {
                expecLabel?.forEach { label ->
                    if(label.tag == currentView!!.tag){
                        if(text.toInt() < 1){
                            label.mulWidth = 1
                        }else if(text.toInt() > 3){
                            label.mulWidth = 3
                        }else{
                            label.mulWidth = text.toInt()
                        }

                    }
                }
            }
        }
        mViewBinding.widthSizeEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(widthSizeWatcher)
        // Same clamping to 1..3 for the height multiplier.
        val heightSizeWatcher = Consumer<String> { text ->
            if (currentView != null && text.trim().isNotEmpty()) {
                expecLabel?.forEach { label ->
                    if(label.tag == currentView!!.tag){
                        if(text.toInt() < 1){
                            label.mulHeight = 1
                        }else if(text.toInt() > 3){
                            label.mulHeight = 3
                        }else{
                            label.mulHeight = text.toInt()
                        }

                    }
                }
            }
        }
        mViewBinding.heightSizeEt.textChanges()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(heightSizeWatcher)
    }

    /**
     * Returns false with an error toast when either label size box is empty; otherwise it builds
     * the field list from the canvas, sends it to updateLabel and returns true.
     */
    private fun save(): Boolean {
        val height = mViewBinding.labelHeightEt.text.toString().trim()
        val width = mViewBinding.labelWidthEt.text.toString().trim()
        if (height.isEmpty() || width.isEmpty()) {
            ToastUtil.showError(requireActivity(), "请设置标签尺寸")
            return false
        } else {
            mLabelWidth = width.toInt()
            mLabelHeight = height.toInt()
            val sensor =
                if (mViewBinding.labelSensorRG.checkedRadioButtonId == R.id.blackRb) 1 else 0

            // Gap falls back to 2 when its box cannot be parsed as a number.
            var gap = 2
            try {
                gap = mViewBinding.vSpacingEt.text.toString().trim().toInt()
            } catch (ignore: Exception) {
            }

            val cells = ArrayList<LabelModel>()
            // Each drawn cell is turned back from pixels into label units, with its font size in
            // sp.
            val locationList = mViewBinding.labelView.viewLocation
            locationList.forEach { cell ->
                val model = LabelModel(cell.id, cell.title  )
                // Carries over the multipliers kept for the cell's tag; cells without a match keep
                // the model's own values.
                expecLabel?.forEach{label ->
                    if(label.tag == cell.id){
                        model.mulWidth = label.mulWidth
                        model.mulHeight = label.mulHeight
                    }
                }
                model.left = cell.left / BASE_MUL
                model.top = cell.top / BASE_MUL
                model.width = cell.width / BASE_MUL
                model.height = cell.height / BASE_MUL
                model.fontSize = SizeUtils.px2sp(cell.fontSize)
                model.editable = cell.enable
                cells.add(model)
            }

            // Encoded the same way callback reads it back: degree0 is 1 and anything else is 0.
            val direction =
                if (mViewBinding.labelDirectionRG.checkedRadioButtonId == R.id.degree0Rb) 1 else 0
            // Any check other than the first two columns counts as three, matching callback, which
            // maps 3 or more to column3Rb.
            val column = when (mViewBinding.labelColumnRG.checkedRadioButtonId) {
                R.id.column1Rb -> 1
                R.id.column2Rb -> 2
                else -> 3
            }

            // Horizontal spacing falls back to 0 when its box cannot be parsed.
            var hSpacing = 0
            try {
                hSpacing = mViewBinding.hSpacingEt.text.toString().trim().toInt()
            } catch (ignore: Exception) {
            }

            labelViewModel.updateLabel(
                width.toInt(), height.toInt(), sensor,
                gap, direction, hSpacing, column, cells
            )
            return true
        }
    }

    /**
     * Subscribes to the view model: the template fills the form, the content list fills the
     * adapter, and the add and remove flows change the canvas.
     */
    override fun callback() {
        labelViewModel.editLabelData.observe(this) { label ->
            editLabel = label

            mViewBinding.labelNameTv.text = label.name
            mViewBinding.labelHeightEt.setText(label.height.toString())
            mViewBinding.labelWidthEt.setText(label.width.toString())
            mViewBinding.vSpacingEt.setText(label.gap.toString())
            mViewBinding.hSpacingEt.setText(label.spacingH.toString())

            // Sensor 0 means gap detection; save writes blackRb back as 1.
            if (label.labelSensor == 0) {
                mViewBinding.gapRb.isChecked = true
            } else {
                mViewBinding.blackRb.isChecked = true
            }

            if (label.direction == 0) {
                mViewBinding.degree180Rb.isChecked = true
            } else {
                mViewBinding.degree0Rb.isChecked = true
            }

            if (label.column <= 1) {
                mViewBinding.column1Rb.isChecked = true
            } else if (label.column >= 3) {
                mViewBinding.column3Rb.isChecked = true
            } else {
                mViewBinding.column2Rb.isChecked = true
            }

            // Sets the canvas size before any field is redrawn on it.
            mLabelWidth = label.width
            mLabelHeight = label.height
            setLabelSize(label.width,label.height)

            // The canvas is cleared before the template's fields are handed to setLabelContent.
            mViewBinding.labelView.removeAllViews()
            if (label.model.isNotEmpty())
                labelViewModel.setLabelContent( label.model)
        }

        labelViewModel.labelContentData.observe(this){ list ->
            labelFieldAdapter.setList(list)
        }

        // Collected in lifecycleScope, so collection stops with the fragment's lifecycle; null
        // emissions are skipped.
        lifecycleScope.launch {
            labelViewModel.addLabelContentModel.collect { addLabel ->
                if(addLabel != null){
                    // Adding before calling addLabel makes its contains check true, so the model
                    // is stored only once.
                    expecLabel?.add(addLabel)
                    addLabel(addLabel)
                }
            }
        }

        lifecycleScope.launch {
            // Drops the model and removes the view with the same tag from the canvas.
            labelViewModel.removeLabelContentModel.collect { removeLabel ->
                expecLabel?.remove(removeLabel)
                mViewBinding.labelView.removeViewById(removeLabel.tag)
            }
        }
    }

    /**
     * Resizes the canvas from label units; 40 by 30 units become 240 by 180 px.
     */
    private fun setLabelSize(width: Int,height: Int){
        val layoutParams = mViewBinding.labelView.layoutParams
        layoutParams.width = width * BASE_MUL
        layoutParams.height = height * BASE_MUL
        mViewBinding.labelView.layoutParams = layoutParams
    }


    /**
     * Converts the model's position from units to pixels. Image fields also get a pixel width and
     * height; text fields get their font size and editable flag.
     */
    fun addLabel(label: LabelModel) {
        if (expecLabel?.contains(label) != true) expecLabel?.add(label)
        // this field is drawn as an image, all others as text
        if(label.tag == "200808000005"){
            mViewBinding.labelView.addImageView(
                label.tag,
                label.left * BASE_MUL,
                label.top * BASE_MUL,
                label.width * BASE_MUL,
                label.height * BASE_MUL
            )
        }else{
            mViewBinding.labelView.addTextView(
                label.tag, label.name,
                label.left * BASE_MUL,
                label.top * BASE_MUL,
                label.fontSize, label.editable
            )
        }


    }

    /**
     * Tells BaseFragment which binding class to inflate for mViewBinding.
     */
    override fun getViewBinding() = FragmentLabelEditBinding::class.java
}
