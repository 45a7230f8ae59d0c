package com.zalsano.retail.view.fragment.setting

/**
 * Suspends the fragment's caller while it collects saved printer settings.
 */
suspend fun OrderLabelEditFragment.observeLabelData() {
    labelViewModel.labelData.collect(PrinterSettingsCollector(this))
}
