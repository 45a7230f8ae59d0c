package com.zalsano.retail.view.fragment.setting

/**
 * Suspends the fragment's caller while it collects removed-label events.
 */
suspend fun OrderLabelEditFragment.observeRemovedLabel() {
    labelViewModel.removeLabelContentModel.collect(LabelRemoveCollector(this))
}
