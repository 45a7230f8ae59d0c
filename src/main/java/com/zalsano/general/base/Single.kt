package com.zalsano.general.base

/**
 * 带参数的单例, for a companion object: getInstance(param) makes the one instance with creator on
 * the first call and runs init on it once; later calls return it whatever their param.
 */
open class Single<T, P>(private val creator: (P) -> T, private val init: (T) -> Unit) {
    @Volatile
    private var instance: T? = null

    fun getInstance(param: P): T = instance ?: synchronized(this) {
        instance ?: creator(param).also {
            init(it)
            instance = it
        }
    }
}
