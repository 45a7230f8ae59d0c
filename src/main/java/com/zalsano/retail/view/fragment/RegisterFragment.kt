/*
 * Runs the sign-up screen. Debounced edits to the phone field ask RegisterViewModel to check the
 * number, and a true result unlocks the code button and stores the number in phone. Requesting a
 * code starts a 60-second countdown. Typing a code of six or more characters triggers
 * verification, and the register button submits the form after local checks. LiveData results from
 * the ViewModel update the views, and a successful registration navigates back up.
 */
package com.zalsano.retail.view.fragment

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.jakewharton.rxbinding4.widget.textChanges
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.databinding.FragmentRegisterBinding
import com.zalsano.retail.view.WebActivity
import com.zalsano.retail.viewmodel.RegisterViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {
    private val registerViewModel by viewModels<RegisterViewModel>()
    /**
     * Set only when the ViewModel reports the number as available, so verification and
     * registration use this stored number rather than the live text.
     */
    private var phone: String? = null
    /**
     * Collects the text-change subscriptions so onDestroyView can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun init() {

    }

    override fun addListener() {
        disposables.add(mViewBinding.phoneEt.textChanges()
            .debounce(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Runs on every debounced edit, so any change locks the code button until
                // phoneAvailableData approves the new number; input shorter than 11 characters
                // stops here.
                mViewBinding.verifyCodeBtn.isClickable = false
                it.length >= 11
            }
            .map { it.toString() }
            .subscribe {
                registerViewModel.verifyPhone(it, resultCallback)
            })

        mViewBinding.verifyCodeBtn.setOnClickListener {
            // Locked at once so repeated taps cannot request several codes; countdown unlocks it
            // again.
            mViewBinding.verifyCodeBtn.isClickable = false
            val phone = mViewBinding.phoneEt.text.toString().trim()
            registerViewModel.getVerifyCode(phone, resultCallback)
            countdown()
        }

        disposables.add(mViewBinding.verifyCodeEt.textChanges()
            .debounce(800, TimeUnit.MILLISECONDS)
            .filter {
                it.length >= 6
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe {
                // Re-reads the field instead of using the emitted value, and checks the code
                // against the stored phone, or an empty string if no number has been approved.
                val verifyCode = mViewBinding.verifyCodeEt.text.toString().trim()
                registerViewModel.verification(phone ?: "", verifyCode, resultCallback)
            })

        mViewBinding.registerBtn.setOnClickListener {
            val name = mViewBinding.merchantNameEt.text.toString().trim()
            val verifyCode = mViewBinding.verifyCodeEt.text.toString().trim()
            val password = mViewBinding.pwdEt.text.toString().trim()
            val inviteCode = mViewBinding.inviteEt.text.toString().trim()
            val phone = phone
            // The invite code is the only optional field; phone is filled only after a passed
            // availability check.
            if (phone.isNullOrEmpty() || name.isEmpty() || verifyCode.isEmpty() || password.isEmpty()) {
                ToastUtil.showWarn(requireActivity(), "请完整填写信息")
                return@setOnClickListener
            }
            if (!mViewBinding.agreementCb.isChecked) {
                ToastUtil.showWarn(requireActivity(), "请选择用户协议")
                return@setOnClickListener
            }
            registerViewModel.register(
                phone,
                verifyCode,
                name,
                password,
                inviteCode,
                resultCallback
            )
        }

        mViewBinding.userAgreementBtn.setOnClickListener {
            startActivity(Intent(requireContext(), WebActivity::class.java)
                .putExtra("title", "用户协议")
                .putExtra("url", "/userAgreement"))
        }

        mViewBinding.privacyAgreementBtn.setOnClickListener {
            startActivity(Intent(requireContext(), WebActivity::class.java)
                .putExtra("title", "隐私协议")
                .putExtra("url", "/privacyPolicy"))
        }

        mViewBinding.backLoginBtn.setOnClickListener { Navigation.findNavController(it).navigateUp() }
    }

    private fun countdown() {
        lifecycleScope.launch {
            // The pre-decrement shows 59 down to 0, one step per second, so the button stays
            // locked for about 60 seconds.
            var count = 60
            while (count > 0) {
                mViewBinding.verifyCodeBtn.text = "${--count} 秒"
                delay(1000)
            }
            mViewBinding.verifyCodeBtn.text = "重新获取"
            mViewBinding.verifyCodeBtn.isClickable = true
        }
    }

    override fun callback() {
        registerViewModel.run {
            // True unlocks the code button and records the current trimmed text as phone; false
            // leaves the button locked.
            phoneAvailableData.observe(this@RegisterFragment) {
                mViewBinding.verifyCodeBtn.isClickable = it
                if (it) phone = mViewBinding.phoneEt.text.toString().trim()
            }
            verifCodeResult.observe(this@RegisterFragment) {
                // Empties the code field whenever a verification result arrives, whatever its
                // value.
                mViewBinding.verifyCodeEt.setText("")
            }
            registerResult.observe(this@RegisterFragment) {
                ToastUtil.showSuccess(requireActivity(), "注册成功")
                Navigation.findNavController(mViewBinding.registerBtn).navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, keeps the composite usable, so a recreated view can add new
        // subscriptions.
        disposables.clear()
        super.onDestroyView()
    }

    override fun getViewBinding(): Class<FragmentRegisterBinding> {
        return FragmentRegisterBinding::class.java
    }
}
