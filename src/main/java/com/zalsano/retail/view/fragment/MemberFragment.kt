/*
 * Shows one store member's details and lets the cashier act on that member through dialogs for
 * editing, recharge, refund, PLUS upgrade and points exchange. The member comes from the shared
 * view model's memberQueryFlow: the collector in callback() fills the views and stores it in
 * mMember, and every click handler reads mMember and does nothing while it is null. Edit and
 * recharge are gated by boolean flags in an MMKV store. Recharge, refund and exchange dialogs, and
 * edit events from the view model, each re-query the member by phone so the displayed data
 * refreshes.
 */
package com.zalsano.retail.view.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.PathUtils
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.MemberDisType
import com.zalsano.general.enums.MemberStatus
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentMemberBinding
import com.zalsano.retail.view.dialog.AddMemberDialog
import com.zalsano.retail.view.dialog.IntegralExchangeDialog
import com.zalsano.retail.view.dialog.MemberBuyDialog
import com.zalsano.retail.view.dialog.MemberRechargeDialog
import com.zalsano.retail.view.dialog.MemberRefundDialog
import com.zalsano.retail.viewmodel.MemberViewModel
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.launch

class MemberFragment : BaseFragment<FragmentMemberBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares the same instance, including its member
     * query state, with the activity's other fragments.
     */
    private val memberViewModel: MemberViewModel by activityViewModels()

    /**
     * The store ID is built from the external app data path, and the !! throws during fragment
     * construction if MMKV returns null.
     */
    private val authMkv: MMKV = MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth")!!

    /**
     * Set only by the memberQueryFlow collector, which writes null or the latest member.
     */
    private var mMember: MemberBean? = null

    override fun getViewBinding(): Class<FragmentMemberBinding> = FragmentMemberBinding::class.java

    override fun init() {
        // Stays hidden until the collector receives a non-null member; a later null emission
        // clears the texts but does not hide it again.
        getMViewBinding().memberInfoLayout.visibility = View.GONE
        memberViewModel.getMemberType()
    }

    override fun addListener() {
        //修改
        getMViewBinding().updateInfoBtn.setOnClickListener {
            mMember?.let {
                // A missing MEMBER_INFO_UPDATE key decodes to the false default, so a cashier is
                // denied unless the flag was stored as true.
                if (authMkv.decodeBool("MEMBER_INFO_UPDATE",false)) {
                    val dialog = AddMemberDialog()
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager, "新增会员")
                    // The member goes to the view model after the dialog is shown, not into the
                    // dialog's constructor.
                    memberViewModel.updateMemberInfo(it)
                }else{
                    activity?.let { it1 ->
                        ToastUtil.showWarn(it1,resources.getString(R.string.cashier_has_no_update_authority))
                    }
                }

            }
        }
        //修改密码
        getMViewBinding().pwdUpdateBtn.setOnClickListener {
            // Uses the same permission key, dialog class and tag as the edit button above.
            mMember?.let {
                if (authMkv.decodeBool("MEMBER_INFO_UPDATE",false)) {
                    val dialog = AddMemberDialog()
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager, "新增会员")
                    memberViewModel.updateMemberInfo(it)
                }else{
                    activity?.let { it1 ->
                        ToastUtil.showWarn(it1,resources.getString(R.string.cashier_has_no_update_authority))
                    }
                }

            }
        }


        //充值
        getMViewBinding().rechargeBtn.setOnClickListener {
            mMember?.let {
                if (authMkv.decodeBool("MEMBER_RECHARGE",false)) {
                    // The completion lambda reads mMember when it runs rather than the captured
                    // member, so it queries the phone of whichever member is current at that time.
                    MemberRechargeDialog(it){
                        memberViewModel.memberQuery(
                            MemberBeanReq(phone = mMember?.phone),
                            getResultCallback()
                        )
                    }.apply {
                        isCancelable = false
                    }.show(childFragmentManager, "充值")
                }else{
                    activity?.let { it1 ->
                        ToastUtil.showWarn(it1,resources.getString(R.string.cashier_has_no_recharge_authority))
                    }
                }

            }
        }


        //返回
        getMViewBinding().backBtn.setOnClickListener {
            // Clears the view model's show-member flag before leaving, so the previous screen does
            // not return to this page.
            memberViewModel.showMemberInfo(false)
            findNavController().navigateUp()
        }
        //注销
        getMViewBinding().buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            //返回收银台
            override fun leftClick() {
                memberViewModel.showMemberInfo(false)
                findNavController().navigateUp()
            }

            //注销
            override fun rightClick() {
                // Calls logout instead of showMemberInfo(false), then leaves the same way as the
                // back actions.
                memberViewModel.logout()
                findNavController().navigateUp()
            }

        })


        //退款
        getMViewBinding().refundBtn.setOnClickListener {
            mMember?.let {
                MemberRefundDialog(it){
                    memberViewModel.memberQuery(
                        MemberBeanReq(phone = mMember!!.phone),
                        getResultCallback()
                    )
                }
                    .apply {
                        isCancelable = false
                    }.show(childFragmentManager, "退款")

            }
        }

        //升级PLUS会员
        getMViewBinding().upgradePlusBtn.setOnClickListener {
            mMember?.let {
                // Unlike the other dialogs, no completion callback is passed, so nothing here
                // re-queries the member afterwards.
                MemberBuyDialog(it).apply { isCancelable = false }.show(childFragmentManager, "购买会员")
            }
        }

        //兑换
        getMViewBinding().exchangeBtn.setOnClickListener {
            mMember?.let {
                IntegralExchangeDialog(it){
                    memberViewModel.memberQuery(
                        MemberBeanReq(phone = mMember!!.phone),
                        getResultCallback()
                    )
                }
                    .apply {
                        isCancelable = false
                    }.show(childFragmentManager, "兑换")
            }
        }
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED; it is cancelled on stop
            // and started again on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    memberViewModel.memberQueryFlow.collect {
                        getMViewBinding().run {
                            // A null emission means there is no current member: mMember is
                            // cleared, which turns every button handler into a no-op, and each
                            // text view gets an empty or zero placeholder.
                            if (it == null) {
                                this@MemberFragment.mMember = null
                                nameTv.text = ""
                                phoneNumTv.text = ""
                                balanceTv.text = ("0.00")
                                integralTv.text = ("0")
                                birthdayTv.text = ""
                                memberLevelTv.text = ""
                                cardNumTv.text = ""
                                createTimeTv.text = ""
                                addShopTv.text = ""
                                statusTv.text = ""
                                voucherTv.text = "0"
                                memberDiscountTv.text = ""
                            } else {
                                getMViewBinding().memberInfoLayout.visibility = View.VISIBLE
                                this@MemberFragment.mMember = it
                                // Within this block the lambda's it is the member just stored, so
                                // the shadowed it from collect refers to the same object.
                                mMember?.let {

                                    nameTv.text = it.name
                                    // A null phone becomes an empty string before it goes through
                                    // formatMiddle and then phoneAddSpace.
                                    phoneNumTv.text =
                                        Constants.phoneAddSpace(Constants.formatMiddle(it.phone ?: ""))
                                    // The balance shown is balance plus givingMoney, added with
                                    // BigDecimalUtil and then formatted by Constants.format.
                                    balanceTv.text = Constants.format(
                                        BigDecimalUtil.add(
                                            it.balance,
                                            it.givingMoney
                                        )
                                    )
                                    integralTv.text = it.usableIntegral.toString()
                                    birthdayTv.text = it.memberBirthday
                                    memberLevelTv.text = it.memberCategoryName
                                    cardNumTv.text = it.cardNum
                                    // Keeps only the text before the first space, so "A B" shows
                                    // "A"; a value with no space is shown whole.
                                    createTimeTv.text = it.createDttm.split(" ")[0]
                                    addShopTv.text = it.storeName ?: ""
                                    statusTv.text = MemberStatus.getName(it.status)
                                    // Set to "0" in both branches; no voucher field of the member
                                    // is read.
                                    voucherTv.text = "0"
                                    // Maps the discount type id to a label; ids matching none of
                                    // the three types also show "无".
                                    memberDiscountTv.text = when (it.vipDiscountType) {
                                        MemberDisType.NO_DIS.getId() -> {
                                            "无"
                                        }

                                        // The rate is multiplied by 100 and truncated, e.g. 0.85
                                        // gives 85 and shows "85折"; a null rate defaults to 1.0
                                        // and shows "100折".
                                        MemberDisType.USE_MEMBER_DIS.getId() -> {
                                            "${BigDecimalUtil.mul(it.vipDiscountRate ?:1.0,100.0).toInt()}折"
                                        }

                                        MemberDisType.USE_MEMBER_PRICE.getId() -> {
                                            "会员价"
                                        }

                                        else -> {
                                            "无"
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        //监听编辑会员信息
        memberViewModel.editMemberData.observe(this) {
            // Re-queries only when a member is loaded, using its phone number, and re-queries on
            // each event the LiveData delivers.
            mMember?.let {
               memberViewModel.memberQuery(
                    MemberBeanReq(phone = it.phone),
                    getResultCallback()
                )
            }
        }
    }
}
