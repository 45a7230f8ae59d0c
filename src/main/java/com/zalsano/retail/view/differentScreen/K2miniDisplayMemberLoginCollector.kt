/*
 * Forwards each non-null MemberBean emitted by a flow to memberViewModel.memberLogin, and drops
 * null emissions without any call.
 */
package com.zalsano.retail.view.differentScreen

import com.zalsano.general.model.response.MemberBean

import kotlinx.coroutines.flow.FlowCollector

class K2miniDisplayMemberLoginCollector<T>(private val display: K2miniDisplay) : FlowCollector<MemberBean?> {
    override suspend fun emit(value: MemberBean?) {
        value.takeIf { it !=null }?.run {
            display.memberViewModel.memberLogin(this)
        }
    }
}
