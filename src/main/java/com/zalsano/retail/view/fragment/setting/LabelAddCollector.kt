/*
 * Receives newly added label models from a flow, records each in the fragment's expecLabel list
 * and draws it.
 */
package com.zalsano.retail.view.fragment.setting

import com.zalsano.general.model.LabelModel

import kotlinx.coroutines.flow.FlowCollector

class LabelAddCollector(val fragment: OrderLabelEditFragment) : FlowCollector<LabelModel?> {
    override suspend fun emit(value: LabelModel?) {
        value?.apply {
            // A null expecLabel skips the record, but addLabel still draws the label.
            fragment.expecLabel?.add(this)
            fragment.addLabel(this)
        }

    }
}
