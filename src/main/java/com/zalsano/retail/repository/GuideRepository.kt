/*
 * Serves the guide list from the inherited database handle, running the query on an injected
 * dispatcher.
 */
package com.zalsano.retail.repository

import com.zalsano.general.repository.Guide
import com.zalsano.general.room.GuideBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GuideRepository(
	private val dispatcher: CoroutineDispatcher
) : Guide() {

	override suspend fun getGuides(): List<GuideBean> {
		// The caller suspends here and resumes with the DAO's full list once it finishes.
		return withContext(dispatcher) {
			db.guideDao().queryGuideAll()
		}
	}
}
