/*
 * Applies a chosen label template to the edit fragment: fills the size and gap fields, stores the
 * dimensions, resizes the label view, then rebuilds its content. Null templates are ignored.
 */
package com.zalsano.retail.view.fragment.setting

import com.zalsano.general.room.LabelTemplateBean

import kotlinx.coroutines.flow.FlowCollector

class LabelTemplateCollector(val fragment: OrderLabelEditFragment) : FlowCollector<LabelTemplateBean?> {
    override suspend fun emit(label: LabelTemplateBean?) {
        label?.apply {
            fragment.editLabel = this
            fragment.mViewBinding.apply {
                labelHeightEt.setText(label.height.toString())
                labelWidthEt.setText(label.width.toString())
                labelSpaceEt.setText(label.gap.toString())
            }
            fragment.mLabelWidth = this.width
            fragment.mLabelHeight = this.height
            fragment.setLabelSize(this.width, this.height)
            // Clearing first keeps the template's labels from stacking on top of whatever was
            // drawn before.
            fragment.mViewBinding.labelView.removeAllViews()
            this.model
                .takeIf {
                    it.isNotEmpty()
                }?.apply {
                    fragment.labelViewModel.setLabelContent(this)
                    forEach {
                        fragment.expecLabel?.add(it)
                        // Each template label is flagged before drawing.
                        it.need = true
                        fragment.addLabel(it)
                    }
                }
        }

    }
}
