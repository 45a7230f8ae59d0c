/*
 * Holds the order-label settings screen state: it loads the stored order-label template and print
 * settings, tracks which label fields are selected, and saves, test-prints or stores copies for
 * the template. labelTemplate feeds editLabelData and labelData. labelInit must fill
 * labelContentData before setLabelContent or removeLabelByTag, or those two only work on an empty
 * list. updateLabel inserts a new template unless labelTemplate has already emitted one, in which
 * case it updates that one.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.LabelType
import com.zalsano.general.model.LabelModel
import com.zalsano.general.room.LabelTemplateBean
import com.zalsano.retail.model.OrderLabelBean
import com.zalsano.retail.model.OrderLabelInfo
import com.zalsano.retail.repository.LabelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class OrderLabelViewModel: BaseViewModel() {

    /**
     * Print settings (printer type, printer, copies, range), read back from mKv under
     * "orderLabel".
     */
    val labelData: MutableStateFlow<OrderLabelBean?> = MutableStateFlow(null)//打印设置信息
    /**
     * The loaded template, or null when none is stored yet. updateLabel uses this null case to
     * choose insert.
     */
    val editLabelData: MutableStateFlow<LabelTemplateBean?> = MutableStateFlow(null)//标签设置信息
    /**
     * Full list of selectable label fields. Each entry's need flag marks whether it is shown.
     */
    val labelContentData: MutableLiveData<List<LabelModel>?> = MutableLiveData()
    /**
     * Being a StateFlow, emitting an item equal to the current value does not notify collectors
     * again.
     */
    val addLabelContentModel: MutableStateFlow<LabelModel?> = MutableStateFlow(null)
    val removeLabelContentModel: MutableSharedFlow<LabelModel> = MutableSharedFlow()
    private val labelRepository: LabelRepository by lazy {
        LabelRepository(Dispatchers.IO)
    }

    //标签模板信息
    fun labelTemplate(){
        viewModelScope.launch {//标签尺寸
            // Each emission of the repository flow reruns this block, so both flows refresh
            // whenever the stored templates change.
            labelRepository.getLabelTemplate(LabelType.ORDER_LABEL.type).collect{
                try {
                    // Only the first stored template is used. An empty result leaves editLabelData
                    // unchanged.
                    val entity=it.firstOrNull()
                    entity?.let { bean->
                        try {
                            // An empty template string leaves bean.model as loaded. A JSON parse
                            // failure is caught, so the bean is still emitted.
                            if(bean.template.isNotEmpty()){
                                val type: Type = object : TypeToken<List<LabelModel>>() {}.type
                                bean.model=Gson().fromJson(bean.template,type)
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        editLabelData.emit(bean)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

                //打印信息
                val result= mKv.decodeParcelable("orderLabel",OrderLabelBean::class.java)
                labelData.emit(result)
            }
        }
    }


    /**
     * 可选标签
     */
    fun setLabelContent(label:List<LabelModel>){
        val list = mutableListOf<LabelModel>()
        // Entries are mutated in place. Tags absent from label keep their previous need value,
        // because this only sets flags and never clears them.
        val allLabel = labelContentData.value ?: mutableListOf()
        label.forEach {labelModel->
            allLabel.forEach {
                if(labelModel.tag==it.tag){
                    it.need=true
                }
            }
            list.add(labelModel)
        }
        // postValue lets this be called off the main thread, but the update lands later, not
        // immediately.
        labelContentData.postValue(allLabel)
    }

    /**
     * 标签初始化
     */
    fun labelInit(){
        // Returns early so a second call does not wipe need flags already set.
        if(labelContentData.value!=null){
            return
        }
        viewModelScope.launch {
            val list = mutableListOf<LabelModel>()
            list.add(LabelModel("200808000016","店名"))
            list.add(LabelModel("200808000017","牌号"))
            list.add(LabelModel("200808000001","商品名"))
            list.add(LabelModel("200808000006","单价"))
            list.add(LabelModel("200808000009","保质期"))
            list.add(LabelModel("200808000008","生产日期"))
            list.add(LabelModel("200808000002","规格"))
            list.add(LabelModel("200808000020","打印时间"))
            // The only entry whose tag is the display text itself.
            list.add(LabelModel("订单号","订单号"))
            list.add(LabelModel("200808000021","商品顺序"))
            list.add(LabelModel("200808000019","做法"))
            list.add(LabelModel("200808000018","备注"))

            labelContentData.value=list
        }
    }

    /**
     * 添加需要显示的标签
     */
    fun addLabelContent(item:LabelModel){
        viewModelScope.launch {
            addLabelContentModel.emit(item)
        }
    }

    /**
     * 移除已选中标签
     */
    fun removeLabelByTag(tag:String){
        viewModelScope.launch {
            val all = labelContentData.value ?: mutableListOf()
            all.forEach {
                if(it.tag==tag){
                    it.need=false
                }
            }
            // Reassigns the same list instance. LiveData still dispatches it to observers, so they
            // see the cleared flag.
            labelContentData.value=all
        }
    }

    /**
     * 保存标签设置
     */
    fun updateLabel(
        width:Int,//标签宽
        height:Int,//标签高
        sensor:Int,//标签类型
        gap:Int,//标签间距
        direction:Int,//打印方向
        spacingH: Int = 0,//左边距
        column: Int = 1,//标签列数
        template:List<LabelModel>
    ){
        viewModelScope.launch {
            // Decides between insert and update; see editLabelData.
            val editLabel = editLabelData.value
            if(editLabel==null) labelRepository.insertLabel(LabelTemplateBean(
                name = "订单标签",
                width = width,
                height = height,
                labelSensor=sensor,
                direction = direction,
                gap = gap,
                spacingH=spacingH,
                column=column,
                type = LabelType.ORDER_LABEL.type),
                template)
            else labelRepository.updateLabel(editLabel,width,height,sensor,gap,direction,spacingH,column,template)
        }
    }

    /**
     * 打印测试
     */
    fun printTest(testLabel:List<LabelModel>,deviceId:Int){
        viewModelScope.launch {
            // Falls back to "总部" when no store name is saved.
            val storeName = mKv.decodeString("store_name") ?: "总部"
            // Fixed sample values, so a test print needs no real order.
            val info = OrderLabelInfo(storeName,"测试商品","10.00","7天","2022-01-01 12:00:00","大杯","123456789","多辣",
                "3小时之后取货")
            labelRepository.printOrderLabel(testLabel, listOf(info), deviceId = deviceId)
        }

    }

    fun savePrintCopies(printerType:Int,printer:Int,copies:Int,range:Int=0){
        // Overwrites the previous settings. labelTemplate only picks them up on its next
        // repository emission.
        mKv.encode("orderLabel", OrderLabelBean(printerType, printer, copies, range))
    }
}
