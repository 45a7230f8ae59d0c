/*
 * Receives removed label models and drops each from both the fragment's list and its label view.
 */
package com.zalsano.retail.view.fragment.setting

import com.zalsano.general.model.LabelModel

import kotlinx.coroutines.flow.FlowCollector

class LabelRemoveCollector(val fragment: OrderLabelEditFragment) : FlowCollector<LabelModel> {
    override suspend fun emit(value: LabelModel) {
        fragment.expecLabel?.remove(value)
        // The view is found by the model's tag, so tags must match those used when the label was
        // added.
        fragment.mViewBinding.labelView.removeViewById(
            value.tag
        )
    }
}
