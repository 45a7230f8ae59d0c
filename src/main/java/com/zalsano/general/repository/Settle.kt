/*
 * Declares the checkout operations that a concrete repository must supply: receipt printing,
 * channel info, two payment calls that report a code through voiceCallback, member payment and
 * saving an order. These inherit the request helpers from BaseRepository.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.DianPayNewReq
import com.zalsano.general.model.request.DianPayReq
import com.zalsano.general.model.request.MemberPayReq
import com.zalsano.general.model.request.SettleReq
import com.zalsano.general.model.response.ChannelInfoBean
import com.zalsano.general.model.response.DianPayBean
import com.zalsano.general.model.response.MemberBean

abstract class Settle : BaseRepository() {
    /**
     * Both settle and member may be null, and num defaults to 1 when omitted.
     */
    abstract suspend fun print(
        settle: SettleReq?,
        member: MemberBean?,
        num: Int = 1
    )

    abstract suspend fun channelInfo(): Result<ChannelInfoBean>

    abstract suspend fun dianPay(
        dianPay: DianPayReq,
        voiceCallback: (code: Int) -> Unit,
    ): Result<DianPayBean>

    abstract suspend fun dianPayNew(
        dianPay: DianPayNewReq,
        voiceCallback: (code: Int) -> Unit,
    ): Result<Any>

    abstract suspend fun memberPay(memberPay: MemberPayReq): Result<Any>

    /**
     * payFinish is passed with the order to record whether payment completed.
     */
    abstract suspend fun saveOrder(
        settle: SettleReq,
        payFinish: Boolean,
    )
}
