package com.zalsano.backend

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Path of the app's release package; the query names the version. */
const val RELEASE_FILE = "/api/android/billOrder/system/apk"

/** The backend stand-in's answers for the main shell, settings, about and upgrade. */
fun shellRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
    // the newest release of the app (seed "release") and where its package is
    "GET /api/android/billOrder/system/version" to { c ->
        state.release.deepCopy().apply { addProperty("url", "http://${c.host}$RELEASE_FILE?version=${str("version")}") }
    },
    // no build of the app is had here: the package is a zip, as an APK is, that holds only the release notes
    "GET $RELEASE_FILE" to { c ->
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use {
            it.putNextEntry(ZipEntry("release-${c.param("version")}.txt"))
            it.write((state.release.str("remarks") ?: "").toByteArray())
        }
        bytes.toByteArray()
    },
)
