package com.zalsano.retail.view.fragment.setting

/**
 * Suspends the fragment's caller while it collects added-label events.
 */
suspend fun OrderLabelEditFragment.observeAddedLabel() {
    labelViewModel.addLabelContentModel.collect(LabelAddCollector(this))
}
