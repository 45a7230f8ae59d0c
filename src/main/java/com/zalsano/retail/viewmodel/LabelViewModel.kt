/*
 * Holds the label-editing state for goods labels and hands template loading, saving and printing
 * to LabelRepository. labelContentData is a fixed catalogue of fields, and each entry's need flag
 * marks whether that field is on the label. showContentData carries the fields actually laid out.
 * setLabelContent, addLabelContent and removeLabelByTag keep these two in step. editLabel has to
 * run before updateLabel, which saves only while editLabelData holds a template. Printing goes
 * ahead only when a label device id has been stored.
 */
package com.zalsano.retail.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.LabelType
import com.zalsano.general.model.LabelModel
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.LabelTemplateBean
import com.zalsano.retail.repository.LabelRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class LabelViewModel: BaseViewModel() {
    val labelTemplatesData = MutableLiveData<List<LabelTemplateBean>>()
    val editLabelData = MutableLiveData<LabelTemplateBean>()
    /**
     * 标签数据编辑内容
     */
    val labelContentData = MutableLiveData<List<LabelModel>>()
    val showContentData = MutableLiveData<ArrayList<LabelModel>>()
    /**
     * Keeps the last added field as state, starting at null, so a collector that subscribes late
     * still sees it. The removal flow below is a plain shared flow with no replay, so new
     * collectors get none of its earlier emissions.
     */
    val addLabelContentModel = MutableStateFlow<LabelModel?>(null)
    val removeLabelContentModel = MutableSharedFlow<LabelModel>()
    private val labelRepository by lazy { LabelRepository(Dispatchers.IO) }
    fun initTemplate(template: String){
        viewModelScope.launch{
            labelRepository.initTemplate(template)
        }
    }

    fun labelTemplate(){
        viewModelScope.launch{
            // Each emission replaces the whole template list. Collection lasts for the life of
            // viewModelScope, so each call starts one more collector.
            labelRepository.getLabelTemplate(LabelType.GOODS_LABEL.type).collect {
                labelTemplatesData.value = it
            }
        }
    }

    /**
     * Marks every catalogue entry whose tag matches an incoming label as needed, changing those
     * objects in place, and shows the incoming list as given. Example: with catalogue [A, B, C]
     * and input [B], B.need becomes true, A and C stay as they were, and showContentData becomes
     * [B]. Flags are only ever set here, never cleared.
     */
    fun setLabelContent(label: List<LabelModel>){
        val list: ArrayList<LabelModel> = arrayListOf()
        val dataList: List<LabelModel> = labelContentData.value ?: ArrayList()
        label.forEach { labelModel ->
            dataList.forEach {
                if (labelModel.tag == it.tag){
                    it.need = true
                }
            }
            list.add(labelModel)
        }
        labelContentData.postValue(dataList)
        showContentData.postValue(list)

    }

    fun printer(context: Context, contents:String, goodsList: List<GoodsBean>, isJin: Boolean = true, copies:Int = 1, labelWidth:Int = 1, column: Int = 1, spaceH:Int = 1){
        // Parsing and printing run on the IO dispatcher. contents must be a JSON array of
        // LabelModel. A null parse, or a device value still at the default of -1, ends the call
        // without printing.
        viewModelScope.launch(Dispatchers.IO){
            val moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(List::class.java, LabelModel::class.java)
            val jsonAdapter: JsonAdapter<List<LabelModel>> = moshi.adapter(type)
            val labelModels: List<LabelModel>? = jsonAdapter.fromJson(contents)
            val labelDevice = mKv.decodeInt("labelDevice", -1)
            if (labelDevice != -1 && labelModels != null){

                labelRepository.printGoodsLabel(labelModels, goodsList, isJin, copies, labelWidth, column, spaceH,  labelDevice)
            }
        }
    }

    fun editLabel(labelTemplate: LabelTemplateBean){
        viewModelScope.launch{
            try {
                val moshi = Moshi.Builder().build()
                val type = Types.newParameterizedType(List::class.java, LabelModel::class.java)
                val jsonAdapter = moshi.adapter<List<LabelModel>>(type)
                //设置模板
                if (labelTemplate.template.isNotEmpty()) {
                    // An empty template string keeps the existing model. A null parse throws
                    // through the !! and is caught, and the bean is still published below.
                    labelTemplate.model = jsonAdapter.fromJson(labelTemplate.template)!!
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            editLabelData.value = labelTemplate
        }
    }

    fun getEditLabel(): LabelTemplateBean?{
        return editLabelData.value
    }

    /**
     * Runs only once. After labelContentData is set, later calls return immediately, so need flags
     * set by earlier edits are kept.
     */
    fun labelInit(){
        if (labelContentData.value != null){
            return
        }
        viewModelScope.launch {
            val labelList = ArrayList<LabelModel>()
            labelList.add(LabelModel("200808000001", "商品名"))
            labelList.add(LabelModel("200808000012", "简称"))
            labelList.add(LabelModel("200808000002", "规格"))
            labelList.add(LabelModel("200808000003", "自编码"))
            labelList.add(LabelModel("200808000004", "产地"))
            labelList.add(LabelModel("200808000005", "条码"))
            labelList.add(LabelModel("200808000015", "货号"))
            labelList.add(LabelModel("200808000006", "零售价"))
            labelList.add(LabelModel("200808000007", "会员价"))
            labelList.add(LabelModel("200808000008", "生产日期"))
            labelList.add(LabelModel("200808000009", "保质期"))
            labelList.add(LabelModel("200808000010", "指导价"))
            labelList.add(LabelModel("200808000011", "品牌"))
            labelList.add(LabelModel("200808000013", "等级"))
            labelList.add(LabelModel("200808000014", "单位"))
            labelContentData.value = labelList
        }

    }
    /**
     * A null shown list starts a fresh one. The list is changed in place and then assigned back so
     * that observers are notified.
     */
    fun addLabelContent(item: LabelModel){
        viewModelScope.launch {
            val dataList: ArrayList<LabelModel> = showContentData.value ?: ArrayList()
            dataList.add(item)
            showContentData.value = dataList
            // A StateFlow does not re-notify collectors when the new value equals the current one,
            // so adding an equal item twice reaches them only once.
            addLabelContentModel.emit(item)
        }
    }

    /**
     * Clears need on every entry with this tag, so duplicates are cleared too. showContentData is
     * left unchanged here.
     */
    fun removeLabelByTag(tag: String){
        viewModelScope.launch {
            val labelList: List<LabelModel>  = labelContentData.value ?: ArrayList()
            for (label in labelList) {
                if (label.tag == tag) {
                    label.need = false
                }
            }
            labelContentData.value = labelList
        }
    }

    fun updateLabel(width: Int, height: Int, sensor: Int, gap: Int, direction: Int, spacingH:Int = 0,
                    column:Int = 1, template: List<LabelModel>){
        viewModelScope.launch {
            // When no template has been loaded through editLabel, nothing is saved.
            editLabelData.value?.let { labelRepository.updateLabel(it, width, height, sensor, gap, direction, spacingH, column, template) }
        }
    }

    /**
     * Prints one fixed sample goods item with the given layout. The other print settings fall back
     * to the repository's defaults.
     */
    fun printTest(context: Context, testLabel: List<LabelModel>){
        viewModelScope.launch{
            val goods = GoodsBean(
                barCode = "12345", artNo = "123456789", goodsName = "测试商品1", retailPrice = 12.0, vipPrice = 11.0,
                placeOrigin = "陕西", unitName = "袋", qualityGuaranteePeriod = "180", goodsProduceTime = "2021-01-01")
            val labelDevice = mKv.decodeInt("labelDevice", -1)
            // As in printer, the stored device value must differ from its default of -1.
            if (labelDevice != -1){
                labelRepository.printGoodsLabel(testLabel, listOf(goods), deviceId = labelDevice)
            }

        }

    }

    /**
     * 设置打印方向
     */
    fun setPrinterDirection(direction: Int){
    }
}
