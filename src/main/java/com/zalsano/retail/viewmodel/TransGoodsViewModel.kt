/*
 * Builds product (PLU) lists for several brands of retail scale and relays each scale SDK's status
 * to a caller-supplied callback. Callers collect goods with addTransGoods, remove and clear, then
 * pass a goods list to a trans* method that converts it to one vendor's format and posts it to a
 * LiveData for an observer to send. The init* methods report 0 for initialization, 1 for a
 * successful sync and -1 with a message on failure. SDK events are moved onto the main dispatcher
 * through viewModelScope before the callback runs, and saveGoodsPluCode writes the current
 * selection to the database on the IO dispatcher.
 */
package com.zalsano.retail.viewmodel

import AclasLSToolSdk.AclasLSTool
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelviza.internal.common.IScaleContext
import com.pelviza.port.ScalesConvertPlu
import com.mt.rt.aoapi.AOScale
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.SpecType
import com.zalsano.general.model.TuoliduoGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.DaHuaUtils
import com.zalsano.general.utils.Logger
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.Date

class TransGoodsViewModel: BaseViewModel() {
    /**
     * Holds the goods the user has picked for transfer. clear sets it to null, and addTransGoods,
     * remove and saveGoodsPluCode each treat null as an empty list.
     */
    val transGoodsData = MutableLiveData<ArrayList<GoodsBean>>()
    val aclasPluListData = MutableLiveData<ArrayList<AclasLSTool.St_Plu_Data>>()
    val dahuaPluListData = MutableLiveData<List<DaHuaUtils.PluGoods>>()
    val tuoliduoPluListData = MutableLiveData<JSONObject>()
    val siGangPluListData = MutableLiveData<String>()

    fun initDaHuaScale(
        ip: String,
        port: Int,
        callback: (code: Int, msg: String) -> Unit
    ) {
        // A port of 0 falls back to 4001, so init(ip, 0, ...) connects on 4001, while a port of
        // 5000 is passed through unchanged.
        DaHuaUtils.getInstance().init(ip, if (port == 0) 4001 else port, object : DaHuaUtils.Callback {
            override fun init() {
                // Launching on Dispatchers.Main makes the callback run on the main thread,
                // whichever thread DaHuaUtils reports from.
                viewModelScope.launch(Dispatchers.Main) {
                    callback(0, "初始化")
                }
            }

            override fun success() {
                viewModelScope.launch(Dispatchers.Main) {
                    callback(1, "同步成功")
                }
            }

            override fun failed(msg: String) {
                viewModelScope.launch(Dispatchers.Main) {
                    callback(-1, msg)
                }
            }
        })
    }

    fun initAclasScale(
        pluTools: AclasLSTool,
        ip: String,
        callback: (code: Int, msg: String) -> Unit
    ) {
        pluTools.Init(ip, object : AclasLSTool.AclasLsToolListener {
            // Every SDK error becomes the same message about checking power and IP, and the SDK's
            // own text goes only to the log.
            override fun onError(info: String) {
                Logger.e("秤 error  $info")
                viewModelScope.launch(Dispatchers.Main) {
                    callback(-1, "请检查秤是否开启,IP是否正确")
                }
            }

            override fun onRecvPluData(pluData: AclasLSTool.St_Plu_Data, index: Int) {
            }

            override fun onRecvHotKeyData(hotKeys: ArrayList<AclasLSTool.St_HotKey>) {
            }

            override fun onSendHotKey(success: Boolean, info: String) {
            }

            // Code 0 is reported whether bFlag is true or false, and the flag shows up only in the
            // log.
            override fun onInit(bFlag: Boolean, info: String) {
                viewModelScope.launch(Dispatchers.Main) {
                    callback(0, "初始化")
                }
                Logger.d("秤 init $bFlag, $info")
            }

            override fun onSendData(bFlag: Boolean, b1: Boolean, info: String) {
                Logger.d("秤 send $bFlag, $info")
                // A successful send reports code 1, and a false bFlag reports -1 with the SDK detail.
                if (bFlag) {
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(1, "同步成功")
                    }
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "同步失败 $info")
                    }
                }
            }
        })
    }

    /**
     * 托利多
     */
    fun initTuoliduo(
        ip: String,
        port: Int,
        callback: (code: Int, msg: String) -> Unit
    ): AOScale {
        // This runs synchronously on the caller's thread before the AOScale exists, unlike the
        // SDK-driven calls below, which are posted to Main.
        callback(0, "初始化")

        return AOScale { code, msg ->
            Logger.d("托利多： $code, $msg")
            // Only codes 4, 5, 8, 13, 15, 16, 19 and 21 report -1, and only 6 reports success.
            // Every other code, listed or not, is only logged, so code 3 produces no callback at
            // all.
            when(code) {
                0->{}
                1->{}
                2->{}
                3->{}
                4->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "传输商品太多，请分多次传输")
                    }
                }
                5->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "电子秤错误")
                    }
                }
                6->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(1, "同步成功")
                    }
                }
                7->{}
                8->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "同步出错，请联系管理员")
                    }
                }
                9->{}
                10->{}
                11->{}
                12->{}
                13->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "电子响应超时")
                    }
                }
                14->{}
                15->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "电子秤连接失败")
                    }
                }
                16->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "电子秤连接失败")
                    }
                }
                17->{}
                18->{}
                19->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "传输商品json异常")
                    }
                }
                20->{}
                21->{
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(-1, "选择的电子秤太多")
                    }
                }
            }
        }
    }

    fun initSiGang(
        ip: String,
        port: Int,
        callback: (code: Int, msg: String) -> Unit
    ): ScalesConvertPlu {
        callback(0, "初始化")

        // The IScaleContext turns the converter's log and result callbacks into the same 0/1/-1
        // codes used by the other scale types.
        return ScalesConvertPlu(object : IScaleContext {
            override fun log(logLevel: Int, logText: String) {
                // Level 1 is handled as an error. A log text containing "Write Error" gets the
                // five-digit item-number hint, and any other level-1 text gets the
                // connection-failure message, so each level-1 line fires its own -1 callback.
                if (logLevel == 1) {
                    viewModelScope.launch(Dispatchers.Main) {
                        if (logText.contains("Write Error")) {
                            callback(-1, "请检查商品货号是否是5位")
                        } else {
                            callback(-1, "秤连接失败")
                        }
                    }
                }

                Logger.d("$logLevel, $logText")
            }
            override fun transferProgress(scaleIp: String, fileName: String, percentage: Int) {
                Logger.d("$scaleIp, $fileName, $percentage")
            }
            override fun parseProgress(percentage: Int) {
                Logger.d("$percentage")
            }

            // Success is reported only when the scales string is non-empty, and an empty string
            // produces no callback.
            override fun getSuccessScales(scales: String) {
                Logger.d(scales)
                if (scales.isNotEmpty()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        callback(1, "同步成功")
                    }
                }
            }
        })
    }

    fun addTransGoods(goods: GoodsBean) {
        // viewModelScope launches on the main dispatcher by default, which assigning
        // transGoodsData.value requires.
        viewModelScope.launch {
            val list = transGoodsData.value ?: arrayListOf()
            // contains uses GoodsBean equality, so an equal entry is skipped without its
            // noSavePluCode being reassigned. The list is still reassigned, so observers are
            // notified even when nothing was added.
            if (!list.contains(goods)) {
                // 有自定义货号给自定义货号，没有则给原始货号，还没有就给条码
                goods.noSavePluCode = (goods.customPluCode ?: goods.pluCode ?: goods.barCode).toString()
                list.add(goods)
            }
            transGoodsData.value = list
        }
    }

    fun clear() {
        // Observers receive null here, not an empty list.
        transGoodsData.value = null
    }

    fun remove(goods: GoodsBean) {
        var list = transGoodsData.value ?: arrayListOf()
        // Builds a new list, so any copy an observer already holds stays unchanged. Every entry
        // equal to goods is dropped, not just the first one.
        list = ArrayList(list.filter { it -> it != goods })
        transGoodsData.value = list
    }

    fun saveGoodsPluCode() {
        // Reads the current selection and calls updateGoods once per entry, one row at a time.
        viewModelScope.launch(Dispatchers.IO) {
            val listGoods = transGoodsData.value ?: arrayListOf()
            for (goods in listGoods) {
                db.goodsDao().updateGoods(goods)
            }
        }
    }

    // 传输大华
    fun transDaHua(goodsList: List<GoodsBean>) {
        val lsGoods = arrayListOf<DaHuaUtils.PluGoods>()
        for (goods in goodsList) {
            // barCode is parsed with toInt as the PLU number, so a barcode that is not numeric or
            // exceeds Int range throws NumberFormatException and the whole list is abandoned.
            // Weighed goods (WIDGET) get flag "0", and everything else gets "1".
            lsGoods.add(
                DaHuaUtils.PluGoods(
                goods.barCode.toInt(),
                goods.barCode,
                goods.goodsName,
                goods.retailPrice,
                if (goods.pricingMethod == SpecType.WIDGET.id) "0" else "1"
            )
            )
        }
        Logger.d(lsGoods.toString())
        // postValue lets this be called from any thread, and the observer receives the list later
        // on the main thread.
        dahuaPluListData.postValue(lsGoods)
    }

    // 传丁见
    fun transDingJian(goodsList: List<GoodsBean>) {
        // This AclasLSTool instance only serves as the outer object needed to construct
        // St_Plu_Data records. It is never initialized or connected here.
        val aclasLSTool = AclasLSTool()
        val listData = arrayListOf<AclasLSTool.St_Plu_Data>()
        for (goods in goodsList) {
            val aclasData = aclasLSTool.St_Plu_Data()
            aclasData.iPluNo = goods.barCode.toInt()//品号
            aclasData.dateProduced = Date()
            aclasData.dPkgWeight = 1f//默认皮重
            aclasData.dPrice = goods.retailPrice.toFloat()
            // Uses the same custom code, then PLU code, then barcode precedence as addTransGoods.
            // The chosen value must parse as an Int or toInt throws.
            aclasData.iPluCode = (goods.customPluCode ?: goods.pluCode ?: goods.barCode).toString().toInt()//商品货号
            aclasData.strName = goods.goodsName//商品名称

            aclasData.ucDepart = 1 //部门
            aclasData.ucFreshnessDateFrom = 0//保鲜天日期来源
            aclasData.ucLabelNo = 0//标签号
            aclasData.ucPackageDateFrom = 0//包装日期来源
            aclasData.ucPkgRange = 0//无皮重使用默认皮重&& ucPkgRange为0时，商品的皮重为0，打印皮重为默认皮重dPkgWeight值
            aclasData.ucPkgType = 0//皮重选择
            aclasData.ucProducedDateRule = 0//生产日期打印规则
            // Count-priced goods (NUM) get unit 10. Weighed goods and any other pricing method get
            // 4.
            aclasData.ucUnit = (
                    if (goods.pricingMethod == SpecType.NUM.id)
                        10
                    else if(goods.pricingMethod == SpecType.WIDGET.id)
                        4
                    else
                        4//计量单位
                        ).toByte()
            aclasData.ucValidDateFrom = 0//有效日期打印规则
            listData.add(aclasData)
        }
        aclasPluListData.postValue(listData)
    }

    // 传输托利多
    fun transTuoliduo(goodsList: List<GoodsBean>) {
        val json = JSONObject()
        val data = JSONArray()
        val lsGoods = arrayListOf<TuoliduoGoodsBean>()
        for (goods in goodsList) {
            // Count-priced goods are sent as PCS and weighed goods as KGM. Any other pricing
            // method gets an empty unit string.
            val unit = when(goods.pricingMethod) {
                SpecType.NUM.id -> "PCS"
                SpecType.WIDGET.id -> "KGM"
                else -> ""
            }
            // The same code (custom, then PLU, then barcode) fills both the first argument and
            // itemCode.
            val bean = TuoliduoGoodsBean(
                (goods.customPluCode ?: goods.pluCode ?: goods.barCode).toString(),
                1,
                arrayListOf(goods.goodsName),
                itemCode = (goods.customPluCode ?: goods.pluCode ?: goods.barCode).toString(),
                priceA = TuoliduoGoodsBean.PriceA(
                    goods.retailPrice,
                    unit
                )
            )
            lsGoods.add(bean)

            // Each bean is serialized with Moshi and parsed back into a JSONObject so it can go
            // into the org.json array. The posted result has the shape {"data":[...]}, with one
            // object per goods.
            val adapter = Moshi.Builder().build().adapter(TuoliduoGoodsBean::class.java)
            // 转换成Json字符串
            val json = adapter.toJson(bean)

            // The json declared inside the loop shadows the outer object, and the outer JSONObject
            // is the one posted below.
            data.put(JSONObject(JSONTokener(json)))
        }
        json.put("data", data)
        tuoliduoPluListData.postValue(json)
    }

    // 传输思港
    fun transSiGang(goodsList: List<GoodsBean>) {
        val lsGoods = arrayListOf<String>()
        for (goods in goodsList) {
            // Builds one comma-separated record per goods. The two branches differ only in the
            // field right after the price, which is 0 for weighed goods and 1 otherwise.
            val content =  if (goods.pricingMethod == SpecType.WIDGET.id) {
                "${goods.customPluCode ?: goods.pluCode ?: goods.barCode},${goods.customPluCode ?: goods.pluCode ?: goods.barCode},${goods.goodsName},,,," +
                        "${Constants.format(goods.retailPrice)},0,22,5,,,,17,EAN,,,,,,,,,,,,0,1,0,20,20,20,1"
            } else {
                "${goods.customPluCode ?: goods.pluCode ?: goods.barCode},${goods.customPluCode ?: goods.pluCode ?: goods.barCode},${goods.goodsName},,,," +
                        "${Constants.format(goods.retailPrice)},1,22,5,,,,17,EAN,,,,,,,,,,,,0,1,0,20,20,20,1"
            }
            lsGoods.add(content)
        }
        // Records are joined with CRLF and there is no trailing line break. An empty goods list
        // posts an empty string.
        siGangPluListData.postValue(lsGoods.joinToString("\r\n"))
    }
}
