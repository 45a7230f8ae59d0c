package com.pelviza.port

import com.pelviza.internal.common.IScaleContext

/**
 * Interface valid for Trg
 */
class ScalesConvertTrg(scaleContext: IScaleContext? = null):ScalesConverter(convertDescTrg, scaleContext){
    /**
     * Import master Data (specifications) for scales update
     *
     * This low level method allow you to import scales master file.<br>
     * The file can have any format and the column to IDataSize mapping is set by <b>columnConvertTemplateString</b><br>
     *
     * @param scaleStringList       List of string of scales names. HostSchale will use the one specified in this list to know
     *                              which kind of Data file to generate.
     * @param csvFileData           List of string with the scales data specifications.
     * @param bVerifyScaleType		Verify the scale type.
     * @return  			        TRUE if success.
     * */
    @JvmOverloads
    fun importMaster(scaleStringList:String, csvFileData:String, bVerifyScaleType : Boolean = true ):Boolean{
        // Forwards to the inherited four-argument importMaster with traceTemplate fixed as the
        // column mapping, so callers of this class never pick a template. @JvmOverloads also gives
        // Java callers a two-argument form in which bVerifyScaleType is true.
        return importMaster(scaleStringList, csvFileData, traceTemplate, bVerifyScaleType)
    }

    /**
     * Import master Data (specifications) for scales update using standard CSV template<br>
     *
     * This low level method allow you to import scales master file.<br>
     * The file can have any format and the column to IDataSize mapping is set by <b>standard template</b><br>
     * Direct mapping with IDataSize columns
     *
     * @param scaleStringList       List of string of scales names. HostSchale will use the one specified in this list to know
     *                              which kind of Data file to generate.
     * @param csvFileData           List of string with the scales data specifications.
     * @param bVerifyScaleType		Verify the scale type.
     * @return  			        TRUE if success.
     * */
    @JvmOverloads
    @Throws(InterruptedException::class)
    fun importMasterAutoMode(scaleStringList:String, csvFileData:String,  bVerifyScaleType : Boolean = true):Boolean{
        // Uses the same traceTemplate as importMaster but goes through importMasterStupidMode. Its
        // Boolean result and any InterruptedException pass straight back to the caller.
        return importMasterStupidMode(scaleStringList, csvFileData, traceTemplate, bVerifyScaleType)
    }
}
