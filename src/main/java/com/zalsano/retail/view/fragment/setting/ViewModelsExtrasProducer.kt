/*
 * Chooses the creation extras for a ViewModel. A producer passed in by the caller always wins.
 * Otherwise the owner's default extras are used, and empty extras when the owner offers no
 * defaults.
 */
package com.zalsano.retail.view.fragment.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke() =
        if (extrasProducer == null) {  // 未提供创建额外内容的函数
            // The lazy owner is resolved here, and only when extras are needed and no producer was
            // given.
            val owner = ownerDelegate.value  // 获取代理属性的值
            if (owner is HasDefaultViewModelProviderFactory) {  // 如果所有者有默认的 ViewModelProviderFactory
                owner.defaultViewModelCreationExtras  // 则使用默认的 ViewModel 创建额外内容
            } else {
                CreationExtras.Empty  // 否则使用空的额外内容
            }
        } else {  // 如果提供了创建额外内容的函数
            extrasProducer.invoke()  // 则调用此函数并使用返回的额外内容
        }
}
