/*
 * Login screen that collects merchant number, account and password through an on-screen keypad
 * instead of the system keyboard, then passes them to LoginViewModel. addListener wires the
 * login-mode radio group, the focus tracking and the keypad, and callback observes the view
 * model's results. Normal mode (loginType 10) requires a merchant number, while quick mode (20)
 * hides that field and labels the account as a phone. When offline sales are confirmed, the same
 * fields are sent again with the offline flag set to true. Each needLogin emission records the
 * login, sets the push alias and replaces this activity with MainActivity.
 */
package com.zalsano.retail.view.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import cn.jpush.android.api.JPushInterface
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentLoginBinding
import com.zalsano.retail.view.MainActivity
import com.zalsano.retail.view.dialog.OffLineSalesDialog
import com.zalsano.retail.viewmodel.LoginViewModel
import com.zalsano.retail.viewmodel.OffLineSalesViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    private val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Activity-scoped, so any component of the same activity that uses this view model can publish
     * to offLineSalesData, which this fragment observes.
     */
    private val offLineSalesViewModel by activityViewModels<OffLineSalesViewModel>()
    /**
     * Login mode sent to the view model: 10 is normal login, 20 is quick login; it starts in
     * normal mode.
     */
    private var loginType = 10

    override fun getViewBinding(): Class<FragmentLoginBinding> = FragmentLoginBinding::class.java

    override fun init() {

    }

    override fun addListener() {
        mViewBinding.run {
            // The system soft keyboard is suppressed on all three fields, so text reaches them
            // only through passwordKeyBoard.
            merchantNoEt.showSoftInputOnFocus = false
            loginUserEt.showSoftInputOnFocus = false
            loginPwdEt.showSoftInputOnFocus = false
            // The result arrives through loggedCashier in callback, which refills the merchant and
            // account fields.
            loginViewModel.getCashier()
            loginTypeRg.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Quick mode clears every field and the keypad result, so no text carries over
                    // from normal mode; the merchant number stays empty, which login() accepts
                    // only in this mode.
                    quickLoginRb.id -> {
                        loginType = 20
                        loginUserEt.requestFocus()
                        merchantNoLayout.visibility = View.GONE
                        placeholderView.visibility = View.INVISIBLE
                        accountTv.text = getString(R.string.phone)
                        passwordKeyBoard.setResult("")
                        merchantNoEt.setText("")
                        loginUserEt.setText("")
                        loginPwdEt.setText("")
                        quickLoginRb.textSize = 20f
                        nomalLoginRb.textSize = 16f
                    }
                    // Normal mode restores the merchant number and account saved in mKv under
                    // "merchantNo" and "login_account", and clears only the password.
                    nomalLoginRb.id -> {
                        loginType = 10
                        val merchantNo = mKv.decodeString("merchantNo", "")
                        val loginUser = mKv.decodeString("login_account", "")
                        merchantNoEt.setText(merchantNo)
                        merchantNoEt.requestFocus()
                        merchantNoLayout.visibility = View.VISIBLE
                        accountTv.text = getString(R.string.account)
                        placeholderView.visibility = View.GONE
                        passwordKeyBoard.setResult("")
                        loginUserEt.setText(loginUser)
                        loginPwdEt.setText("")
                        nomalLoginRb.textSize = 20f
                        quickLoginRb.textSize = 16f
                    }
                }
            }
            // When a field gains focus, the keypad result is seeded with that field's current
            // text, and changeSelect highlights the matching layout.
            merchantNoEt.focusChanges().subscribe { hasFocus ->
                if (hasFocus) {
                    passwordKeyBoard.setResult(merchantNoEt.text.toString())
                    changeSelect()
                }
            }
            loginUserEt.focusChanges().subscribe { hasFocus ->
                if (hasFocus) {
                    passwordKeyBoard.setResult(loginUserEt.text.toString())
                    changeSelect()
                }
            }
            loginPwdEt.focusChanges().subscribe { hasFocus ->
                if (hasFocus) {
                    passwordKeyBoard.setResult(loginPwdEt.text.toString())
                    changeSelect()
                }
            }
            // The 20 ms debounce collapses editor actions that fire close together into one login
            // call; observeOn moves the call back to the main thread, because debounce emits on
            // RxJava's computation scheduler.
            loginPwdEt.editorActions().debounce(20, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        login()
                    }
            // The first lambda receives the keypad's text, writes it into whichever field has
            // focus and puts the cursor at the end; any exception is only logged.
            passwordKeyBoard.setClickListener({
                try {
                    if (merchantNoEt.hasFocus()) {
                        merchantNoEt.setText(it)
                        merchantNoEt.setSelection(it.length)
                    } else if (loginUserEt.hasFocus()) {
                        loginUserEt.setText(it)
                        loginUserEt.setSelection(it.length)
                    } else if (loginPwdEt.hasFocus()) {
                        loginPwdEt.setText(it)
                        loginPwdEt.setSelection(it.length)
                    }
                } catch (e: Exception) {
                    Logger.printer("error", e.toString())
                }

            }, {
                // The second lambda receives a key code, and only code 0 is handled, starting
                // login.
                when (it) {
                    0 -> {
                        login()
                    }
                }
            })
            registerBtn.setOnClickListener {
                Navigation.findNavController(it).navigate(R.id.registerAction)
            }
        }
    }

    /**
     * Mirrors focus onto the selected state of the three container layouts, so only the layout of
     * the focused field is selected.
     */
    internal fun changeSelect() {
        mViewBinding.run {
            merchantNoLayout.isSelected = merchantNoEt.hasFocus()
            loginUserLayout.isSelected = loginUserEt.hasFocus()
            passwordLayout.isSelected = loginPwdEt.hasFocus()
        }
    }

    /**
     * Empty trimmed account or password shows the incomplete-info warning; in normal mode an empty
     * merchant number shows the merchant tip. Otherwise an online login starts, with the offline
     * flag false.
     */
    private fun login() {
        val merchantNo = mViewBinding.merchantNoEt.text.toString().trim()
        val loginUser = mViewBinding.loginUserEt.text.toString().trim()
        val loginPwd = mViewBinding.loginPwdEt.text.toString().trim()
        if (loginUser.isEmpty() || loginPwd.isEmpty()) {
            ToastUtil.showWarn(requireActivity(), resources.getString(R.string.incomplete_login_info))
        } else {
            if (loginType == 10 && merchantNo.isEmpty()) {
                ToastUtil.showWarn(requireActivity(), resources.getString(R.string.merchant_no_tip))
                return
            }
            loginViewModel.login(
                loginUser, loginPwd, merchantNo, loginType,
                false, getResultCallback()
            )
        }
    }

    override fun callback() {
        //已经登录
        loginViewModel.needLogin.observe(this) {
            enterMain()
        }
        //回填本地登录收银员的商户号和账号
        loginViewModel.loggedCashier.observe(this) {
            val merchantNo = mKv.decodeString("merchantNo", "")
            mViewBinding.merchantNoEt.setText(merchantNo)
            // The account field is filled only when loginName is non-null; the merchant number
            // always comes from mKv.
            it.loginName?.let { loginName ->
                mViewBinding.loginUserEt.setText(loginName)
                mViewBinding.loginUserEt.setSelection(loginName.length)
            }
        }
        //提示是否切换为断网销售
        loginViewModel.disconnectData.observe(this) {
            val dialog = OffLineSalesDialog()
            // Not cancelable, so the dialog stays open until the user chooses in it.
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "断网销售")
        }
        //用户确认开启断网销售
        offLineSalesViewModel.offLineSalesData.observe(this) {
            // Applies the same checks as login() but sends true as the offline flag;
            // return@observe leaves only this lambda.
            val merchantNo = mViewBinding.merchantNoEt.text.toString().trim()
            val loginUser = mViewBinding.loginUserEt.text.toString().trim()
            val loginPwd = mViewBinding.loginPwdEt.text.toString().trim()
            if (loginUser.isEmpty() || loginPwd.isEmpty()) {
                ToastUtil.showWarn(
                    requireActivity(),
                    resources.getString(R.string.incomplete_login_info)
                )
            } else {
                if (loginType == 10 && merchantNo.isEmpty()) {
                    ToastUtil.showWarn(
                        requireActivity(),
                        resources.getString(R.string.merchant_no_tip)
                    )
                    return@observe
                }
                loginViewModel.login(
                    loginUser, loginPwd, merchantNo, loginType,
                    true, getResultCallback()
                )
            }
        }
    }

    private fun enterMain() {
        // The flag is written before leaving, and finishing the activity removes the login screen
        // from the back stack.
        mKv.encode("isLogin", true)
        // Sets the push alias to the device's unique id, with 256 as the sequence number.
        JPushInterface.setAlias(requireActivity(), 256, Constants.getDeviceUniqueId())
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finish()
    }
}
