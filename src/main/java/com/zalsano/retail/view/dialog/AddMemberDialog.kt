/*
 * Collects a member's details in a dialog, validates them and submits them through the
 * activity-scoped MemberViewModel. When that view model publishes an existing member, the same
 * form is filled in and retitled for editing. init sets up the category spinner and requests the
 * categories, addListener wires the close, date and submit/cancel buttons, and callback observes
 * the LiveData that delivers dates, categories, add/edit results and the member to edit. Every
 * dismissal calls clearMemberInfo on the shared view model.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.response.MemberTypeBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogAddMemberBinding
import com.zalsano.retail.viewmodel.DatePickerViewModel
import com.zalsano.retail.viewmodel.MemberViewModel
import com.blankj.utilcode.util.RegexUtils

class AddMemberDialog : BaseDialogFragment<DialogAddMemberBinding>() {

    /**
     * Activity-scoped, so its LiveData and member info are shared with the hosting activity and
     * live longer than this dialog.
     */
    private val memberViewModel: MemberViewModel by activityViewModels()
    private lateinit var memberTypeAdapter: SpinnerBaseAdapter<MemberTypeBean>

    /**
     * Fragment-scoped: the child date picker writes into it, and the observer in callback copies
     * the date into the birthday field.
     */
    private val datePickerViewModel: DatePickerViewModel by viewModels()
    override fun init() {
        memberTypeAdapter = object : SpinnerBaseAdapter<MemberTypeBean>(requireContext(), R.layout.item_spinner) {
            override fun convert(viewHolder: ViewHolder, item: MemberTypeBean) {
                viewHolder.setText(R.id.text, item.name)
            }
        }
        mViewBinding.memberTypeSp.adapter = memberTypeAdapter
        // Categories arrive asynchronously through memberTypeData, observed in callback.
        memberViewModel.getMemberType()
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener { this.dismiss() }
        mViewBinding.memberBirthdayTv.setOnClickListener {
            //显示日期选择对话框
            DatePickerDialog { year, month, day ->
                datePickerViewModel.setDate(year, month, day)
            }.show(childFragmentManager, "日期选择")
        }
        mViewBinding.buttonGroup2.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                val name = mViewBinding.memberNameEt.text.toString().trim()
                val phone = mViewBinding.memberPhoneEt.text.toString().trim()

                var pwd = mViewBinding.memberPwdEt.text.toString().trim()
                val birthday = mViewBinding.memberBirthdayTv.text.toString().trim()
                val cardNumber = mViewBinding.memberCardNumberEt.text.toString().trim()
                // Checked before the cast on the next step, because an empty spinner, such as
                // before categories load, has no selected item.
                if (mViewBinding.memberTypeSp.selectedItem == null) {
                    activity?.let { ToastUtil.showWarn(it, getString(R.string.no_member_category)) }
                    return
                }
                val memberCategoryId = (mViewBinding.memberTypeSp.selectedItem as MemberTypeBean).id

                if (name.isEmpty()) {
                    activity?.let { ToastUtil.showWarn(it, getString(R.string.enter_complete_info)) }
                    return
                }
                // This check must pass before the password default below, since substring(5) needs
                // more than five characters.
                if (!RegexUtils.isMobileExact(phone)) {
                    activity?.let { ToastUtil.showWarn(it, getString(R.string.wrong_phone_number)) }
                    return
                }
                // An empty password defaults to the MD5 of the phone from index 5 on, e.g.
                // 13912345678 gives md5("345678"). Input of 16 or more characters is sent
                // unchanged, so a long stored password prefilled when editing is not hashed again.
                if (pwd.isEmpty()) {
                    pwd = phone.substring(5)
                    pwd = Constants.md5(pwd)
                } else if (pwd.length < 16) {
                    pwd = Constants.md5(pwd)
                }
                val memberBeanReq = MemberBeanReq(
                    name = name,
                    memberBirthday = birthday,
                    phone = phone,
                    password = pwd,
                    memberCategoryId = memberCategoryId,
                    rechargeDiscount = 20,
                    cardNum = cardNumber,
                )
                // Success is handled by the addMemberData or editMemberData observers, which show
                // a toast and dismiss.
                memberViewModel.addMember(memberBeanReq, resultCallback)
            }

            override fun rightClick() {
                this@AddMemberDialog.dismiss()
            }
        })
    }

    /**
     * Runs for the close button, the cancel button and both success paths, so the shared member
     * info is cleared each time.
     */
    override fun dismiss() {
        super.dismiss()
        memberViewModel.clearMemberInfo()
    }

    override fun callback() {
        datePickerViewModel.dateData.observe(this, {
            mViewBinding.memberBirthdayTv.text = it
        })
        memberViewModel.memberTypeData.observe(this, {
            // Filled only while empty, so later emissions neither replace the list nor reset a
            // selection already made.
            if (memberTypeAdapter.mData.isNullOrEmpty()) memberTypeAdapter.setNewData(it)
        })
        memberViewModel.addMemberData.observe(this, {
            activity?.let { it1 -> ToastUtil.showSuccess(it1, getString(R.string.add_success)) }
            this.dismiss()
        })
        memberViewModel.editMemberData.observe(this, {
            activity?.let { it1 -> ToastUtil.showSuccess(it1, getString(R.string.update_success)) }
            this.dismiss()
        })
        memberViewModel.memberData.observe(this, { memberBean ->
            memberBean?.let {
                mViewBinding.titleTv.text = getString(R.string.edit_info)
                // Relabels the left button that submits the form.
                mViewBinding.buttonGroup2.setLiftText(getString(R.string.save))
                mViewBinding.memberNameEt.setText(memberBean.name)
                mViewBinding.memberPhoneEt.setText(memberBean.phone)
                mViewBinding.memberCardNumberEt.setText(memberBean.cardNum)
                mViewBinding.memberPwdEt.setText(memberBean.password)
                mViewBinding.memberBirthdayTv.text = memberBean.memberBirthday
                // Selects the category whose id matches; this relies on the categories having
                // loaded first, otherwise nothing is selected.
                memberTypeAdapter.mData.mapIndexed { index, memberTypeBean ->
                    memberBean.memberCategoryId?.let {
                        if (memberTypeBean.id == memberBean.memberCategoryId) mViewBinding.memberTypeSp.setSelection(index)
                    }
                }
            }
        })
    }

    override fun getViewBinding(): Class<DialogAddMemberBinding> {
        return DialogAddMemberBinding::class.java
    }

    /**
     * Fixed width handed to the base dialog class.
     */
    override fun width(): Int {
        return 600
    }
}
