/*
 * Keeps the member state of a retail screen and runs member requests through a repository inside
 * viewModelScope. Each request branches on Result.Success or Result.Error. It reports progress to
 * a ResultCallback through before, after and error. Results are published to LiveData or to a
 * SharedFlow. memberData holds the member currently shown, and when it is set, addMember becomes
 * an update. loginMemberData holds the logged-in member, and logout clears both and emits null on
 * the query flow.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.ExchangeGoodsReq
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.response.IntegralGoods
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.MemberTypeBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.MemberRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Description: 会员Viewmodel
 **/
class MemberViewModel : BaseViewModel() {
    val memberTypeData: MutableLiveData<List<MemberTypeBean>> = MutableLiveData()

    /**
     * UnPeekLiveData is set to true only after a successful add, so each save can be observed as a
     * single event.
     */
    val addMemberData: UnPeekLiveData<Boolean> = UnPeekLiveData()

    val editMemberData: UnPeekLiveData<Boolean> = UnPeekLiveData()

    // 基于 Flow 的会员查询结果共享数据
    private val _memberQueryFlow = MutableSharedFlow<MemberBean?>()
    /**
     * It has no replay, so only collectors already subscribed receive a value. A null value means
     * a failed query or a logout.
     */
    val memberQueryFlow: SharedFlow<MemberBean?> = _memberQueryFlow.asSharedFlow()

    val loginMemberData: MutableLiveData<MemberBean> = MutableLiveData()

    val memberData: MutableLiveData<MemberBean> = MutableLiveData()

    val memberInfoIsShow: MutableLiveData<Boolean> = MutableLiveData()
    val exchangeGoodsData: MutableLiveData<List<IntegralGoods>> = MutableLiveData()

    val exchangeFinishData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The repository is built on first use and is bound to Dispatchers.IO.
     */
    private val memberRepository: MemberRepository by lazy { MemberRepository(Dispatchers.IO) }

    /**
     *  添加会员信息
     */
    fun addMember(member: MemberBeanReq, callback: ResultCallback) {
        val memberBean = memberData.value
        callback.before()
        // When a member is already shown, the request becomes an edit. The id is copied and
        // updateMember makes the call. callback.before has already run, so it fires once on either
        // path.
        if (memberBean != null){
            member.id = memberBean.id
            updateMember(member,callback)
            return
        }
        viewModelScope.launch {
            when (val result = memberRepository.addMember(member)) {
                is Result.Success -> {
                    addMemberData.value = true
                    callback.after()
                }
                is Result.Error -> {
                    callback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }


    private fun updateMember(member: MemberBeanReq, callback: ResultCallback) {
        viewModelScope.launch {
            val memberBean = memberData.value
            // The id is read again from memberData when the coroutine starts. If memberData was
            // cleared in the meantime, the id becomes null.
            member.id = memberBean?.id
            when (val result = memberRepository.updateMemberInfo(member)) {
                is Result.Success -> {
                    // 更新成功后返回true,[ResultCallback.after]
                    editMemberData.value = true
                    callback.after()
                }
                is Result.Error -> {
                    callback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    //清除会员信息
    fun clearMemberInfo(){
        // postValue lets this be called off the main thread, and the null is applied later on the
        // main thread.
        memberData.postValue(null)
    }


    /**
     * 获取会员类型数据
     */
    fun getMemberType() {
        viewModelScope.launch {
            when (val result = memberRepository.getMemberType()) {
                is Result.Success -> {
                    memberTypeData.value = result.data
                }
                is Result.Error -> {
                }
            }
        }
    }
    /**
     * This returns null before memberLogin is called and after logout.
     */
    val loginMember: MemberBean? get() = loginMemberData.value

    /**
     * 会员查询
     */
    fun memberQuery(params: MemberBeanReq, callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            when (val result = memberRepository.queryMemberByKey(params)) {
                is Result.Success -> {
                    // after runs before the result is emitted to the flow.
                    callback.after()
                    val member = result.data
                    // The discount settings of the category are copied onto the member, and the
                    // goods lists are reduced to id lists. For example, noParticipationGoodsList
                    // with goods ids 3 and 7 gives notJoiningGoods [3, 7].
                    if (member.categoryVo != null) {
                        member.vipDiscountType = member.categoryVo?.discountType
                        member.vipDiscountRate = member.categoryVo?.discountRate
                        val noJoinList = ArrayList<Int>()
                        member.categoryVo?.noParticipationGoodsList?.map {
                            noJoinList.add(it.id)
                        }
                        member.categoryVo?.notJoiningGoods = noJoinList
                        val participateList = ArrayList<Int>()
                        member.categoryVo?.participationGoodsList?.map {
                            participateList.add(it.id)
                        }
                        member.categoryVo?.participateGoods = participateList
                    }
                    // The same object, mutated above, is emitted, and emit suspends until the
                    // current collectors have received it.
                    _memberQueryFlow.emit(result.data)
                }
                is Result.Error -> {
                    // null is emitted before the error callback, so collectors can clear any shown
                    // member first.
                    _memberQueryFlow.emit(null)
                    callback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    /**
     * 设置会员信息
     */
    fun memberLogin(member: MemberBean) {
        loginMemberData.value = member
    }

    /**
     *  会员退场
     */
    fun logout(){
        // These use setValue, so logout must be called on the main thread.
        loginMemberData.value = null
        memberData.value = null
        // emit is a suspend function, so the null goes out from a coroutine.
        viewModelScope.launch {
            _memberQueryFlow.emit(null)
        }
    }

    /**
     *  会员刷新
     */
    fun updateMemberInfo(member: MemberBean) {
        memberData.value = member
    }

    /**
     *  显示或隐藏会员信息
     */
    fun showMemberInfo(isShow: Boolean) {
        memberInfoIsShow.value = isShow
    }

    /**
     * 积分兑换列表查询
     */
    fun exchangeGoods(resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            when (val result = memberRepository.exchangeGoods()) {
                is Result.Success -> {
                    // Only the records list of the response is kept.
                    exchangeGoodsData.value = result.data.records
                    resultCallback.after()
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }

    /**
     * 积分兑换
     */
    fun exchange(goods: List<IntegralGoods>, member: MemberBean, resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()

            goods.forEach {
                // Each item's id is written into giftId, which changes the objects in the caller's
                // list.
                it.giftId = it.id
            }
            // The request carries a new order number with prefix "E", the member id as a string
            // and the goods.
            val exchangeReq = ExchangeGoodsReq(
                Constants.geneOrderNo("E"),
                member.id.toString(),
                goods
            )
            when (val result = memberRepository.exchange(exchangeReq, member)) {
                is Result.Success -> {
                    resultCallback.after()
                    // after is called before the finish flag is set.
                    exchangeFinishData.value = true
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }
    }
}
