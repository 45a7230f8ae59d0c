/*
 * Shows a dialog where a cashier looks up a member by the typed or scanned text, shows that
 * member, and can log them in, register a new member or recharge. Both the editor action and the
 * search button send the trimmed text as a phone query to the activity-scoped MemberViewModel.
 * Results come back through memberQueryFlow, collected in callback(), which stores the member in
 * mMember and fills the text views. Login and recharge act only while mMember is non-null.
 * Recharge also needs a permission flag read from an MMKV store.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.PathUtils
import com.jakewharton.rxbinding4.widget.editorActions
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogMemberLoginBinding
import com.zalsano.retail.viewmodel.MemberViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * 会员登录
 */
class MemberLoginDialog : BaseDialogFragment<DialogMemberLoginBinding>() {
    /**
     * Scoped to the host activity, so the login call made just before dismiss() goes to a
     * ViewModel that outlives this dialog.
     */
    private val memberViewModel: MemberViewModel by activityViewModels()
    /**
     * The store id is the external app data path plus "/auth"; the `!!` throws at construction if
     * mmkvWithID returns null.
     */
    private val authMkv: MMKV = MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth")!!

    /**
     * Member from the latest query result; null until a query finds one and reset to null when a
     * query finds none.
     */
    private var mMember: MemberBean? = null

    override fun getViewBinding(): Class<DialogMemberLoginBinding> = DialogMemberLoginBinding::class.java
    override fun width(): Int = 600

    override fun init() {

    }


    override fun addListener() {
        mViewBinding.apply {
            buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
                override fun leftClick() {
                    dismiss()
                }

                // With no member loaded the right button does nothing and the dialog stays open.
                override fun rightClick() {
                    //登录
                    mMember?.also { member ->
                        memberViewModel.memberLogin(member)
                        dismiss()
                    }
                }
            })

            //扫描输入
            memberAccountEt.editorActions().debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //要把空白去除
                    val s = mViewBinding.memberAccountEt.text.toString().trim()
                    // Editor actions are debounced by 50 ms, so a burst of actions within that
                    // window gives a single query. Whitespace-only input trims to empty and shows
                    // a warning instead of querying.
                    if (s.isNotEmpty()) {
                        memberViewModel.memberQuery(
                            MemberBeanReq(
                                phone = s
                            ),
                            resultCallback
                        )
                    } else {
                        activity?.also {
                            ToastUtil.showWarn(
                                it,
                                getString(R.string.enter_vip_tip)
                            )
                        }
                    }
                }

            //搜索会员
            searchBtn.setOnClickListener {
                //要把空白去除
                val s = mViewBinding.memberAccountEt.text.toString().trim()

                // Same rules as the editor-action path above; keep the two in step when changing
                // either.
                if (s.isNotEmpty()) {
                    memberViewModel.memberQuery(
                        MemberBeanReq(
                            phone = s
                        ),
                        resultCallback
                    )
                } else {
                    activity?.also {
                        ToastUtil.showWarn(
                            it,
                            getString(R.string.enter_vip_tip)
                        )
                    }
                }
            }

            //注册会员
            registerBtn.setOnClickListener {
                val addMemberDialog = AddMemberDialog()
                addMemberDialog.isCancelable = false
                // Not cancelable, so back or an outside touch won't close the register dialog.
                addMemberDialog.show(childFragmentManager, "添加会员")
            }

            //充值
            rechargeBtn.setOnClickListener {
                mMember?.also { member ->
                    //查看充值权限
                    if (authMkv.decodeBool("MEMBER_RECHARGE", false)){
                        // After a recharge the callback queries again by the current member's
                        // phone, so the new balance arrives through memberQueryFlow.
                        val memberRechargeDialog =
                            MemberRechargeDialog(member) {
                                //充值后刷新会员信息
                                memberViewModel.memberQuery(
                                    MemberBeanReq(
                                        phone = mMember?.phone
                                    ), resultCallback
                                )
                            }

                        memberRechargeDialog.isCancelable = false
                        memberRechargeDialog.show(childFragmentManager, "充值")
                    }else{
                        activity?.also {
                            ToastUtil.showWarn(
                                it,
                                resources.getString(R.string.cashier_has_no_recharge_authority)
                            )
                        }
                    }
                } ?: run {
                    // Runs only when mMember is null, because `also` returns its non-null receiver
                    // and never reaches the elvis.
                    activity?.also {
                        ToastUtil.showWarn(
                            it,
                            getString(R.string.please_login_first)
                        )
                    }
                }
            }
        }
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection is cancelled when the dialog drops below STARTED and starts again each
            // time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    memberViewModel.memberQueryFlow.collect {
                        mViewBinding.apply {
                            // A null result clears mMember, which also disables login and
                            // recharge, and resets every field to its empty or zero text.
                            if (it == null) {
                                //查询不到会员
                                mMember = null
                                memberNameTv.text = ""
                                memberPhoneTv.text = ""
                                memberBalanceTv.text = "0.00"
                                memberIntegralTv.text = getString(
                                    R.string.integral_str,
                                    "0"
                                )
                                memberBirthdayTv.text = ""
                                memberTypeTv.text = ""
                            } else {
                                mMember = it

                                mMember?.also { member ->
                                    memberNameTv.text = member.name
                                    // Uses the phone first, then the card number, then an empty
                                    // string. The chosen value goes through formatMiddle and then
                                    // phoneAddSpace.
                                    val phoneOrCardNum = member.phone ?: member.cardNum ?: ""
                                    memberPhoneTv.text = Constants.phoneAddSpace(
                                        Constants.formatMiddle(
                                            phoneOrCardNum
                                        )
                                    )
                                    // Shows the sum of balance and givingMoney. For example, a
                                    // balance of 100 with givingMoney of 20 is formatted from 120.
                                    memberBalanceTv.text = Constants.format(BigDecimalUtil.add(
                                        member.balance,
                                        member.givingMoney
                                    ))
                                    // usableIntegral is turned into text and put into the
                                    // integral_str template.
                                    memberIntegralTv.text =
                                        getString(R.string.integral_str, member.usableIntegral.toString())
                                    memberBirthdayTv.text = member.memberBirthday
                                    memberTypeTv.text = member.memberCategoryName
                                }
                            }
                        }

                    }
                }
            }
        }
    }


}
