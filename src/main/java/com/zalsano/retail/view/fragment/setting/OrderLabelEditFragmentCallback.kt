package com.zalsano.retail.view.fragment.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each read and the edit-data collector runs as its own coroutine in scope, so cancelling scope
 * stops all four.
 */
internal fun OrderLabelEditFragment.collectLabelState(scope: CoroutineScope) {
    scope.launch { readLabelHeadQuarter() }
    scope.launch { readAllLabelCategory() }
    scope.launch { readAllLabels() }
    scope.launch {
        labelViewModel.editLabelData.collect { data ->
            val labelName = data.name
            binding.nameET.setText(labelName)
            this@collectLabelState.labelName = labelName

            binding.widthET.setText(data.width.toString())
            binding.lengthET.setText(data.height.toString())

            this@collectLabelState.headQuarterId = data.labelHeadquarterId

            val labelHeadQuarterList = this@collectLabelState.labelHeadQuarterList
            labelHeadQuarterList.forEachIndexed { index, headQuarterId ->
                if (headQuarterId.id == data.labelHeadquarterId) {
                    this@collectLabelState.binding.headQuarterSpinner.setSelection(index)
                    return@forEachIndexed
                }
            }

            val labelCategoryList = this@collectLabelState.productCategory
            // Cleared first so the selection holds only this emission's entries with need set,
            // even those missing from productCategory.
            selectedLabelCategory.clear()
            data.labelProductCategoryList?.forEach { item ->
                labelCategoryList.get(item.labelProductCategory)?.let {
                    it.need = item.need
                }
                if (item.need) {
                    selectedLabelCategory.add(item)
                }
            }
            orderLabelAdapter.submitList(this@collectLabelState.fixedOrderLabelRadios)

            data.otherFieldList?.forEach { item ->
                labelCategoryList.get(item.labelProductCategory)?.other?.addAll(item.label)
            }
        }
    }
}
