/*
 * Backs an about screen by zipping chosen log files and emailing them, listing cache-directory
 * files newest first, and checking for an app upgrade. Results reach the UI through two LiveData
 * fields, and upgrade errors go to a callback the caller passes in. Upload runs on Dispatchers.IO,
 * while listing and the upgrade check use viewModelScope's main dispatcher.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ZipUtils
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.FileBean
import com.zalsano.general.model.Result
import com.zalsano.general.model.response.ApkBean
import com.zalsano.general.utils.EmailUtil
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.AboutRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutViewModel : BaseViewModel() {

    /**
     * Built lazily on first checkUpgrade call, with its work on Dispatchers.IO.
     */
    private val aboutRepository by lazy {
        AboutRepository(Dispatchers.IO)
    }

    val logFileData = MutableLiveData<List<FileBean>>()
    val apkBeanData = MutableLiveData<ApkBean>()

    fun uploadLog(paths: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Every upload uses the same zip path, and createOrExistsFile prepares it before
            // zipping.
            val zipPath = "${PathUtils.getCachePathExternalFirst()}/zip/logger.zip"
            FileUtils.createOrExistsFile(zipPath)
            ZipUtils.zipFiles(paths, zipPath)
            // Subject starts with merchantNo from mKv, or nothing if it is unset.
            EmailUtil.sendEmail("${mKv.getString("merchantNo", "")}-saas日志", zipPath)
        }
    }


    fun getLogFile() {
        viewModelScope.launch {
            val fileBeans = mutableListOf<FileBean>()
            // Files in the cache directory, newest first
            FileUtils.getFileByPath(PathUtils.getCachePathExternalFirst()).listFiles()?.filter { !it.isDirectory }
                    ?.sortedByDescending { it.lastModified() }?.forEach {
                        fileBeans.add(FileBean(it.path, it.name, false))
                    }
            // Setting value needs the main thread, which this coroutine runs on; if listFiles
            // returns null, an empty list is published.
            logFileData.value = fileBeans
        }
    }

    fun checkUpgrade(resultCallback: ResultCallback) {
        viewModelScope.launch {
            when (val result = aboutRepository.checkUpgrade()) {
                is Result.Success -> {
                    // Only Success updates apkBeanData; Error sends just the message.
                    apkBeanData.value = result.data
                }
                is Result.Error -> {
                    resultCallback.message(result.exception.errMsg)
                }
            }
        }
    }


}
