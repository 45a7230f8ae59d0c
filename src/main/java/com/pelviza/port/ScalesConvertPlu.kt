package com.pelviza.port

import com.pelviza.internal.common.IScaleContext

/**
 * Interface valid for Plu
 */
class ScalesConvertPlu(scaleContext: IScaleContext? = null):ScalesConverter(convertDescPlu, scaleContext){
    /**
     * Import master Data (specifications) for scales update
     *
     * The columns are mapped onto the PLU fields by <b>pluTemplate</b><br>
     *
     * @param scaleStringList       List of string of scales names, "<ip>:<type>".
     * @param csvFileData           List of string with the scales data specifications.
     * @param bVerifyScaleType		Verify the scale type.
     * @return  			        TRUE if success.
     * */
    @JvmOverloads
    fun importMaster(scaleStringList:String, csvFileData:String, bVerifyScaleType : Boolean = true ):Boolean{
        return importMaster(scaleStringList, csvFileData, pluTemplate, bVerifyScaleType)
    }
}
