/*
 * Shows an ad presentation on a secondary display and opens the K2miniDisplay cart presentation on
 * that same display when the cart gets its first item or the cart view is tapped. Cart changes
 * arrive as a flow from the activity's CartViewModel, and a refund flag arrives as LiveData; both
 * drive the shared k2Presentation and mNeedRefund state. The context must be MainActivity, because
 * several casts depend on it.
 */
package com.zalsano.retail.view.differentScreen

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalsano.general.utils.CommonUtils
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DisplayK2miniAdBinding
import com.zalsano.retail.view.MainActivity
import com.zalsano.retail.viewmodel.CartViewModel
import kotlinx.coroutines.launch

class K2miniADDisplay(private val mContext: Context, display: Display) :
    Presentation(mContext, display, R.style.Theme_NewRetail) {
    private lateinit var mViewBinding: DisplayK2miniAdBinding
    private var k2Presentation: K2miniDisplay? = null
    /**
     * Obtained through MainActivity, so this is the same CartViewModel instance the activity uses.
     */
    private val cartViewModel: CartViewModel by (mContext as MainActivity).viewModels()
    private var mNeedRefund = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DisplayK2miniAdBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        init()
        addListener()
        callback()
    }

    private fun addListener() {
        mViewBinding.toCartView.setOnClickListener {
            // While a no-receipt refund is pending, taps are ignored.
            if (mNeedRefund) return@setOnClickListener
            if (k2Presentation == null) {
                // Created lazily on this presentation's display and reused until the cart empties.
                k2Presentation = K2miniDisplay(mContext, this.display)
            }
            k2Presentation?.show()
        }
    }

    private fun callback() {
        (mContext as MainActivity).lifecycleScope.launch {
            (mContext as LifecycleOwner).repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Collection runs only while the activity is at least STARTED, and it restarts
                // each time the activity is started again.
                launch {
                    cartViewModel.cartData.collect { data ->
                        if (mNeedRefund) {
                            k2Presentation?.dismiss()
                            k2Presentation = null
                            return@collect
                        }
                        // Only a cart of exactly one entry opens the cart view. Going from 0 to 1
                        // item shows it, while going from 2 to 3 does not.
                        if (data.isNotEmpty() && data.size == 1) {
                            if (k2Presentation == null) {
                                k2Presentation = K2miniDisplay(mContext, display)
                            }
                            k2Presentation?.show()
                        }
                        if (data.isEmpty()) {
                            k2Presentation?.dismiss()
                            k2Presentation = null
                            // The start callback makes the window focusable again, and the finish
                            // callback sets FLAG_NOT_FOCUSABLE back.
                            CommonUtils.countdown(
                                1,
                                finish = {
                                    this@K2miniADDisplay.window?.setFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    )
                                    this@K2miniADDisplay.onWindowAttributesChanged(this@K2miniADDisplay.window?.attributes)
                                },
                                launchScope = (mContext as LifecycleOwner).lifecycleScope,
                                start = {
                                    this@K2miniADDisplay.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                                    this@K2miniADDisplay.onWindowAttributesChanged(this@K2miniADDisplay.window?.attributes)
                                }
                            )
                        }
                    }
                }
            }
        }
        // The flag is only read later, so a change takes effect on the next tap or cart emission.
        cartViewModel.noReceiptRefundData.observe(mContext as LifecycleOwner) { data ->
            mNeedRefund = data
        }
    }

    private fun init() {
    }
}
