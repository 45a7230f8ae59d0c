package com.zalsano.retail.view.fragment.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The print settings, added and removed fields and the edited template are each collected in
 * their own coroutine in scope, so cancelling scope stops all four.
 */
internal fun OrderLabelEditFragment.collectLabelState(scope: CoroutineScope) {
    scope.launch { observeLabelData() }
    scope.launch { observeAddedLabel() }
    scope.launch { observeRemovedLabel() }
    scope.launch {
        labelViewModel.editLabelData.collect(LabelTemplateCollector(this@collectLabelState))
    }
}
