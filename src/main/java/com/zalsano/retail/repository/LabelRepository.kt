/*
 * Stores label templates through the labelDao on db and hands print jobs to the LabelPrinter
 * singleton, with every method running on the injected dispatcher. Each LabelTemplateBean keeps
 * its layout twice, as the model list and as Moshi-serialized JSON text in template, and both are
 * set before any insert or update. initTemplate seeds the table from a JSON array, while
 * updateLabel and insertLabel persist edits.
 */
package com.zalsano.retail.repository

import com.zalsano.general.enums.LabelType
import com.zalsano.general.model.LabelModel
import com.zalsano.general.repository.BaseRepository
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.LabelTemplateBean
import com.zalsano.general.utils.Logger
import com.zalsano.retail.model.OrderLabelInfo
import com.zalsano.retail.utils.printer.LabelPrinter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO; passing another one moves every DAO and printer call
 * onto it.
 */
class LabelRepository(
    private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) : BaseRepository() {

    /**
     * 初始化标签模板
     * */
    suspend fun initTemplate(template: String) {
        withContext(dispatcher) {
            val param = Types.newParameterizedType(List::class.java, LabelTemplateBean::class.java)
            val moshi = Moshi.Builder().build()
            val jsonAdapter =
                moshi.adapter<List<LabelTemplateBean>>(param)
            // Moshi returns null when the input is the JSON literal null, and both loops below are
            // then skipped.
            val list = jsonAdapter.fromJson(template)

            val modelListType = Types.newParameterizedType(List::class.java, LabelModel::class.java)
            val modelListAdapter = moshi.adapter<List<LabelModel>>(modelListType)
            list?.forEach {
                // The parsed model list is written back as JSON text so that template mirrors
                // model, and every seeded bean is tagged as a goods label.
                val s = modelListAdapter.toJson(it.model)
                it.template = s
                it.type = LabelType.GOODS_LABEL.type
            }

            // Existing templates fail to insert; templates 4 and 5 are refreshed instead
            list?.forEach {
                // Any exception from insert, not only a duplicate key, leads to the catch branch.
                try {
                    db.labelDao().insert(it)
                } catch (_: Exception) {
                    if (it.id == 4 || it.id == 5) {
                        db.labelDao().update(it)
                    }
                    // For ids other than 4 and 5, the stored row is kept and only this log line
                    // records the clash.
                    Logger.d("已存在模板: ${it.id}")
                }
            }
            list
        }
    }

    /**
     * 获取标签模板
     * */
    suspend fun getLabelTemplate(type:Int) = withContext(dispatcher) {
        db.labelDao().query(type)
    }

    /**
     * 获取标签模板
     * */
    suspend fun getLabelTemplateToList(type:Int) = withContext(dispatcher) {
        db.labelDao().queryToList(type)
    }

    /**
     * 更新标签
     * */
    suspend fun updateLabel(
        label: LabelTemplateBean,
        width: Int,
        height: Int,
        sensor: Int,
        gap: Int,
        direction: Int,
        spacingH:Int = 0,
        column:Int = 1,
        template: List<LabelModel>
    ) = withContext(dispatcher) {
        // The caller's bean is changed in place, so it shows the new values even if the update
        // below throws.
        label.width = width
        label.height = height
        label.labelSensor = sensor
        label.gap = gap
        label.direction = direction
        label.spacingH = spacingH
        label.column = column

        val param = Types.newParameterizedType(List::class.java, LabelModel::class.java)
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter<List<LabelModel>>(param)
        // Serializing template into label.template and also assigning it to label.model keeps both
        // copies equal in the row that gets saved.
        val s = jsonAdapter.toJson(template)
        label.template = s
        label.model = template
        Logger.d(label.toString())
        db.labelDao().update(label)
    }

    /**
     * 插入标签
     * */
    suspend fun insertLabel(
        bean: LabelTemplateBean,
        template: List<LabelModel>
    ) = withContext(dispatcher) {
        withContext(dispatcher) {
            val param = Types.newParameterizedType(List::class.java, LabelModel::class.java)
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter<List<LabelModel>>(param)
            // As in updateLabel, the JSON text and the model list are set together before insert.
            val s = jsonAdapter.toJson(template)
            bean.template = s
            bean.model = template
            Logger.d(bean.toString())
            db.labelDao().insert(bean)
        }
    }

    /**
     * 打印标签
     * */
    suspend fun printGoodsLabel(
        label: List<LabelModel>,
        goods: List<GoodsBean>,
        isJin: Boolean = true,
        quantity: Int = 1,
        labelWidth: Int = 1,
        column:Int = 1,
        spaceH:Int = 1,
        deviceId: Int
    ) = withContext(dispatcher) {
        try {
            // deviceId is passed third here, ahead of isJin, unlike its place in this method's own
            // parameters.
            LabelPrinter.getInstance().printGoodsLabel(label, goods, deviceId, isJin, quantity, labelWidth,column, spaceH)
        } catch (e: Exception) {
            // Print errors are only printed, so the caller gets no signal that printing failed.
            e.printStackTrace()
        }
    }

    /**
     * 打印标签
     * */
    suspend fun printOrderLabel(
        label: List<LabelModel>,
        info: List<OrderLabelInfo>,
        quantity: Int = 1,
        labelWidth: Int = 1,
        deviceId: Int
    ) = withContext(dispatcher) {
        try {
            // Order labels use no column or spacing settings, only quantity and labelWidth.
            LabelPrinter.getInstance().printOrderLabel(label, info, deviceId, quantity, labelWidth)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
