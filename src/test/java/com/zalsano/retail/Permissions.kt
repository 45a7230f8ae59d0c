package com.zalsano.retail

import android.Manifest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings

/** The permissions LoginActivity asks for, granted as a person would at the first start. */
fun grantPermissions() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    ShadowSettings.setCanDrawOverlays(true)
    // all files access is asked on the external storage, which Robolectric has only once it is named
    ShadowEnvironment.addExternalDir("sdcard")
}
