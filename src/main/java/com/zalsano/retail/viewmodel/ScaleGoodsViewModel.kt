/*
 * Connects the electronic scale picked by the saved "electScaleType" setting and passes its weight
 * readings to observers. getScaleWidget reads the setting on the IO dispatcher, registers a
 * callback with the matching scale driver and then starts listening. Weights are posted to
 * widgetData and failures to the inherited error LiveData. closeScale reads the same setting again
 * and shuts down only that scale type, so the setting should stay unchanged between the two calls.
 */
package com.zalsano.retail.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.ScaleType
import com.zalsano.general.utils.Logger
import com.zalsano.retail.utils.scale.AclasScale
import com.zalsano.retail.utils.scale.DaHuaScale
import com.zalsano.retail.utils.scale.SunmiScale
import com.zalsano.retail.utils.scale.WintEcScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * des  : 称重商品
 */
class ScaleGoodsViewModel : BaseViewModel() {

    //监听电子秤得到的重量
    val widgetData = UnPeekLiveData<String>()
    /**
     * Created on the first Sunmi connect and kept so closeScale can cancel its listener; it stays
     * null for the other scale types.
     */
    private var sunmiScale: SunmiScale? = null


    /**
     * 按配置的秤类型连接电子秤并监听重量
     * @param context
     */
    fun getScaleWidget(context:Context){

        viewModelScope.launch(Dispatchers.IO){

            // A missing key reads as -1. When the value matches none of the four type ids, nothing
            // is connected and no error is posted.
            val scaleType: Int =mKv.decodeInt("electScaleType",-1)

            if(scaleType== ScaleType.DAHUA.id){//连接大华电子秤
                DaHuaScale.instance.init {ma,code ->
                    if(code==0) {
                        Logger.d("" + ma+", "+Thread.currentThread().name)
                        widgetData.postValue(ma)
                    }else{
                        error.postValue(ma)
                    }
                }
                // A failed open is printed and an error is posted for it.
                try {
                    // init registers the callback before open is called, and an exception from
                    // open is caught here.
                    DaHuaScale.instance.open()
                } catch (e: Exception) {
                    e.printStackTrace()
                    error.postValue("请检查秤是否连接")
                }

            }else if(scaleType== ScaleType.DING_JIAN.id){//连接顶尖电子秤

                AclasScale.instance.init(context,{ ma,code ->
                    if(code==0) {
                        widgetData.postValue(ma)
                    }else{
                        error.postValue(ma)
                    }
                })
                try {
                    AclasScale.instance.open()
                } catch (e: Exception) {
                    e.printStackTrace()
                    error.postValue("请检查秤是否连接")
                }

            }else if(scaleType== ScaleType.SUNMI.id){//连接商米电子秤
                // Reuses the instance kept from an earlier call instead of building a new one.
                sunmiScale=sunmiScale?:SunmiScale()
                // The callback gets a success flag. On true it starts a weight listener; on false
                // it posts an error. getSumMiWeight is also called right after init, and both
                // listeners post into widgetData.
                sunmiScale?.init(context) {
                    if(it){
                        sunmiScale?.getSumMiWeight{ wei , stable ->
                            Logger.d("" + stable)
                            widgetData.postValue(wei)
                        }
                    }else{
                        error.postValue("请检查秤是否连接")
                    }
                }
                //开启电子秤监听
                sunmiScale?.getSumMiWeight{ wei , stable ->
                    Logger.d("" + stable)
                    widgetData.postValue(wei)
                }

            }else if(scaleType== ScaleType.WINTEC.id){//连接万泰克电子秤
                // The serial device path comes from settings, with /dev/ttyS3 as the default; the
                // ?: "" below covers a null result.
                val ttsPath=mKv.decodeString("TTS_PATH","/dev/ttyS3")
                // The first lambda runs when the connection succeeds and starts the weight
                // listener; the second runs when it fails.
                WintEcScale.instance.init(context, {

                    Logger.printer("operating","称已连接")
                    //开启电子秤监听
                    WintEcScale.instance.getWidget(ttsPath ?: ""){wei,code ->
                        Logger.printer("operating","称已连接："+wei)
                        widgetData.postValue(wei)
                    }
                }, {

                    Logger.printer("operating","称连接失败")
                    error.postValue("请检查秤是否连接")
                })

                //开启电子秤监听
                WintEcScale.instance.getWidget(ttsPath ?: ""){ wei, stable ->
                    Logger.d("" + stable)
                    Logger.printer("operating","称已连接："+wei)
                    widgetData.postValue(wei)
                }

            }
        }
    }
    /**
     * Launched on viewModelScope's default dispatcher, not IO. For Sunmi only the weight listener
     * is cancelled, and nothing happens if sunmiScale was never created.
     */
    fun closeScale(){
        viewModelScope.launch {

            val scaleType=  mKv.decodeInt("electScaleType",-1)

            if(scaleType== ScaleType.DAHUA.id){//关闭大华电子秤
                DaHuaScale.instance.close()
            }else if(scaleType== ScaleType.DING_JIAN.id){//关闭顶尖电子秤
                AclasScale.instance.close()
            }else if(scaleType== ScaleType.SUNMI.id){//停止商米电子秤监听
                sunmiScale?.cancelGetData()
            }else if(scaleType== ScaleType.WINTEC.id){//关闭万泰克电子秤
                WintEcScale.instance.close()
            }
        }
    }

}
