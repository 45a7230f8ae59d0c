/*
 * Holds an APK's download url, version string and remarks, all read-only.
 */
package com.zalsano.general.model.response

data class ApkBean(
    val url: String,
    val version: String,
    val remarks: String
)
