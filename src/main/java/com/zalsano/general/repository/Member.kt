/*
 * Declares member calls for subclasses, each wrapped in Result: type list, add, update, recharge
 * plan and lookup.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.request.RechargeReq
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.MemberTypeBean
import com.zalsano.general.model.response.RechargePlanBean

/**
 * 会员仓库
 */
abstract class Member : BaseRepository() {
    abstract suspend fun getMemberType(): Result<List<MemberTypeBean>>

    abstract suspend fun addMember(params: MemberBeanReq): Result<Any>

    /**
     * Takes the same MemberBeanReq type as addMember and queryMemberByKey, so one request class
     * serves creating, editing and searching.
     */
    abstract suspend fun updateMemberInfo(member: MemberBeanReq): Result<Any>

    abstract suspend fun rechargePlan(params: RechargeReq): Result<RechargePlanBean>

    abstract suspend fun queryMemberByKey(params: MemberBeanReq): Result<MemberBean>
}
