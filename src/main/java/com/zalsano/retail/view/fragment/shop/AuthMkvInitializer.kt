package com.zalsano.retail.view.fragment.shop

import com.blankj.utilcode.util.PathUtils
import com.tencent.mmkv.MMKV

// 延迟创建外部应用数据目录下的授权存储
internal val AUTH_MKV by lazy { MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth") }
