/*
 * On every call, returns the MMKV instance whose ID is the external app data path followed by
 * /auth.
 */
package com.zalsano.retail.view.fragment.shop

import com.blankj.utilcode.util.PathUtils
import com.tencent.mmkv.MMKV

object AuthMkvProvider : () -> MMKV {
    override fun invoke(): MMKV = MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth")

}
