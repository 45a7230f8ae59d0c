/*
 * Serves as the entry screen for the inventory features. On init it asks
 * InvoicingBusinessViewModel to load all business records and shows the create-goods button only
 * when the auth store grants ADD_GOODS. The menu buttons navigate through navigation actions, or
 * open AddGoodsActivity for creating goods. The callback collects businessData while the fragment
 * is started. When a non-empty list arrives, the type of its first record picks a goods screen to
 * jump to directly, so the result of the load started in init drives navigation here.
 */
package com.zalsano.retail.view.fragment.drp

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.PathUtils
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.BusinessType
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentDrpMenuBinding
import com.zalsano.retail.view.AddGoodsActivity
import com.zalsano.retail.viewmodel.InvoicingBusinessViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * 进销存功能首页
 */
class DrpMenuFragment : BaseFragment<FragmentDrpMenuBinding>() {

    private val invoicingBusinessViewModel: InvoicingBusinessViewModel by viewModels()

    /**
     * Opened lazily, so the MMKV instance with the ID formed from the external app data path plus
     * "/auth" is created on first use in init.
     */
    private val authKv by lazy { MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth") }

    override fun getViewBinding(): Class<FragmentDrpMenuBinding> = FragmentDrpMenuBinding::class.java

    override fun init() {
        invoicingBusinessViewModel.getAllBusiness()

        // A missing key counts as false, so the button keeps whatever visibility the layout gives
        // it unless the flag is stored as true.
        if (authKv.decodeBool("ADD_GOODS", false)) {
            mViewBinding.createGoodsBtn.visibility = View.VISIBLE
        }
    }

    override fun addListener() {
        mViewBinding.readjustPriceBtn.setOnClickListener {
            findNavController().navigate(R.id.readjustPriceAction)
        }
        //采购入库
        mViewBinding.purchaseInStorageBtn.setOnClickListener {
            findNavController().navigate(R.id.purchasingAction)
        }
        //库存查询
        mViewBinding.stockQueryBtn.setOnClickListener {
            findNavController().navigate(R.id.stockQueryAction)
        }
        //创建商品
        mViewBinding.createGoodsBtn.setOnClickListener {
            startActivity(Intent(requireActivity(), AddGoodsActivity::class.java))
        }
        //采购退货
        mViewBinding.purchaseRefundBtn.setOnClickListener {
            findNavController().navigate(R.id.purchasingRefundAction)
        }
        //调拨出库
        mViewBinding.allotOutStorageBtn.setOnClickListener {
            findNavController().navigate(R.id.allotOutAction)
        }
        //调拨入库
        mViewBinding.allotInStorageBtn.setOnClickListener {
            findNavController().navigate(R.id.allotInAction)
        }
        //盘点库存
        mViewBinding.takeStockBtn.setOnClickListener {
            findNavController().navigate(R.id.checkInveAction)
        }
    }

    override fun callback() {

        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and begins again each
            // time it is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                invoicingBusinessViewModel.businessData.collect {

                    // Any exception in a collected item, such as navigate rejecting an action the
                    // current destination cannot resolve, is printed, and collecting goes on.
                    try {
                        if (it.isNotEmpty()) {
                            // Only the first record decides. For example, if its type equals
                            // BusinessType.PURCHASE_IN.id, the fragment goes to
                            // purchaseGoodsAction rather than the purchasingAction used by the
                            // menu button. A type that matches no branch leaves the screen where
                            // it is.
                            val specBusiness = it.first()

                            when (specBusiness.type) {
                                BusinessType.ADJUST_PRICE.id -> {
                                    findNavController().navigate(R.id.readjustPriceAction)
                                }

                                BusinessType.PURCHASE_IN.id -> {
                                    findNavController().navigate(R.id.purchaseGoodsAction)
                                }

                                BusinessType.PURCHASE_OUT.id -> {
                                    findNavController().navigate(R.id.purchaseRefundGoodsAction)
                                }

                                BusinessType.TRANSFER_OUT.id -> {
                                    findNavController().navigate(R.id.allotGoodsAction)
                                }

                                BusinessType.INVENTROY.id -> {
                                    findNavController().navigate(R.id.checkInveGoodsAction)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
