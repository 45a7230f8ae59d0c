/*
 * Builds GoodsBean objects from a JSON file holding an array of goods objects, reading it token by
 * token with fastjson's JSONReader instead of loading the whole document. Each object's keys are
 * matched one at a time and copied into the matching bean field. Values under unknown keys are
 * consumed and discarded so the reader stays aligned on the next key. startArray/startObject and
 * endObject/endArray must be called in matching pairs, and the reader is closed in a finally block
 * whether parsing finishes or throws.
 */
package com.zalsano.general.contro

import com.alibaba.fastjson.JSONReader
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.Logger
import java.io.FileReader

interface GoodsContro {

    /**
     * Streams the goods JSON array from the given file; unknown keys are skipped.
     */
    fun downloadGoods(filePath: String): List<GoodsBean> {
        val goodsList = arrayListOf<GoodsBean>()
        // Opened before the try, so a missing file throws FileNotFoundException straight to the
        // caller with no reader to close.
        val fr: FileReader = FileReader(filePath)
        val reader = JSONReader(fr)
        try {
        // The file's top level must be an array; an empty array yields an empty list.
        reader.startArray()
        var i = 0
        while (reader.hasNext()) {
            reader.startObject()
            // i only counts parsed objects for the log line after the loop.
            i++
            val goods = GoodsBean()
            // Keys may arrive in any order; a repeated key overwrites the earlier value in the
            // bean.
            while (reader.hasNext()) {
                // Every branch below must consume exactly one value after reading its key,
                // otherwise the next readString would land on a value instead of a key.
                val key = reader.readString()
                when (key) {
                    "specsStr" ->{
                        goods.specsStr = reader.readString()
                    }
                    "storeId" ->{
                        goods.storeId = reader.readString()
                    }
                    "pricingMethod" ->{
                        goods.pricingMethod = reader.readInteger()
                    }
                    "openPlusPrice" ->{
                        // Boolean flags are read through readObject with the Boolean class so
                        // fastjson converts the JSON value to a Boolean.
                        goods.openPlusPrice = reader.readObject(Boolean::class.java)
                    }
                    "father" ->{
                        goods.father = reader.readObject(Boolean::class.java)
                    }
                    "buyPrice" ->{
                        goods.buyPrice = reader.readString()
                    }
                    "vipDiscount" ->{
                        goods.vipDiscount = reader.readObject(Boolean::class.java)
                    }
                    "plusVipPrice" ->{
                        goods.plusVipPrice = reader.readString().toDouble()
                    }
                    "status" ->{
                        goods.status = reader.readInteger()
                    }
                    "isWidget" ->{
                        goods.isWidget = reader.readObject(Boolean::class.java)
                    }
                    "goodsBrandName" ->{
                        goods.goodsBrandName = reader.readString()
                    }
                    "bargaining" ->{
                        goods.bargaining = reader.readObject(Boolean::class.java)
                    }
                    "deliveryPrice" ->{
                        goods.deliveryPrice = reader.readString()
                    }
                    "openVipPrice" ->{
                        goods.openVipPrice = reader.readObject(Boolean::class.java)
                    }
                    "merchantId" ->{
                        goods.merchantId = reader.readString()
                    }
                    "placeOrigin" ->{
                        goods.placeOrigin = reader.readString()
                    }
                    "give" ->{
                        goods.give = reader.readObject(Boolean::class.java)
                    }
                    "goodsLevel" ->{
                        goods.goodsLevel = reader.readString()
                    }
                    "openRecipe" ->{
                        goods.openRecipe = reader.readObject(Boolean::class.java)
                    }
                    "lowestPrice" ->{
                        goods.lowestPrice = reader.readString().toDouble()
                    }
                    "goodsAbbreviate" ->{
                        goods.goodsAbbreviate = reader.readString()
                    }
                    "mnemonicCode" ->{
                        goods.mnemonicCode = reader.readString()
                    }
                    "goodsProduceTime" ->{
                        goods.goodsProduceTime = reader.readString()
                    }
                    "asGoodsSpecsMapList" ->{
                        // Here and for recipe below, the JSON key differs from the bean field it
                        // fills; the value is kept as a raw string.
                        goods.specGoodsList = reader.readString()
                    }
                    "vipPrice" ->{
                        goods.vipPrice = reader.readString().toDouble()
                    }
                    "openSpecs" ->{
                        goods.openSpecs = reader.readObject(Boolean::class.java)
                    }
                    "qualityGuaranteePeriod" ->{
                        goods.qualityGuaranteePeriod = reader.readString()
                    }
                    "openCombination" ->{
                        goods.openCombination = reader.readInteger()
                    }
                    "artNo" ->{
                        goods.artNo = reader.readString()
                    }
                    "unitName" ->{
                        goods.unitName = reader.readString()
                    }
                    "goodsCategoryId" ->{
                        goods.goodsCategoryId = reader.readInteger()
                    }
                    "goodsImageUrl" ->{
                        goods.goodsImageUrl = reader.readString()
                    }
                    "goodsName" ->{
                        goods.goodsName = reader.readString()
                    }
                    "recipe" ->{
                        goods.doWayStr = reader.readString()
                    }
                    "retailPrice" ->{
                        goods.retailPrice = reader.readString().toDouble()
                    }
                    "inventoryNum" ->{
                        // Stock is parsed to a Double the same way as the prices, so fractional
                        // quantities such as "2.5" are kept.
                        goods.inventoryNum = reader.readString().toDouble()
                    }
                    "id" ->{
                        goods.id = reader.readInteger()
                    }
                    "specs" ->{
                        goods.specs = reader.readString()
                    }
                    "barCode" ->{
                        goods.barCode = reader.readString()
                    }
                    "purchasePrice" ->{
                        goods.purchasePrice = reader.readString()
                    }
                    "asGoodsBarcodeList" ->{
                        // Joins every barcode object's code value into one comma-terminated
                        // string, e.g. [{"code":"A1"},{"code":"B2"}] gives "A1,B2,". An empty
                        // array gives an empty string.
                        val sb = StringBuilder()
                        reader.startArray()
                        while (reader.hasNext()) {
                            reader.startObject()
                            while (reader.hasNext()){
                                // Shadows the outer key, so only this inner object's keys are
                                // matched here.
                                val key = reader.readString()
                                when(key){
                                    "code" ->{
                                        sb.append(reader.readString())
                                        sb.append(",")
                                    }
                                    else ->{
                                        // Other fields of a barcode object are read and dropped to
                                        // move past their values.
                                        reader.readObject()
                                    }
                                }
                            }
                            reader.endObject()
                        }
                        goods.goodsRestBarcode = sb.toString()
                        reader.endArray()
                    }
                    else ->{
                        // An unknown key's value is read whole, including any nested object or
                        // array, and dropped.
                        reader.readObject()
                    }
                }
            }
            // The bean is added before endObject. If endObject throws, the method fails as a
            // whole, so a partial list is never returned.
            goodsList.add(goods)
            reader.endObject()
        }
        reader.endArray()
        Logger.d("goodsNum: $i")
        } finally {
            // Runs both on success and on any parse exception; in the failure case the exception
            // then propagates to the caller.
            reader.close()
        }

        return goodsList
    }

}
