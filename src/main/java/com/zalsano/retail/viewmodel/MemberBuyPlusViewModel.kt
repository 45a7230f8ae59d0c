/*
 * Sells a paid membership plan at the till. It loads plan options and guide staff for the screen,
 * sends a purchase request for the member held in memberData, and prints a receipt once payment
 * succeeds. buy builds the request, and its reply either finishes at once, fails, or hands off to
 * payResultQuery. payResultQuery keeps asking the payment service until a final status arrives,
 * then records it through updateOrder. Results reach screens through plusBuyResult and the base
 * class callbacks, and memberData must be set before buy is called.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.request.PayResultReq
import com.zalsano.general.model.request.PlusBuyReq
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.PlusSchemeBean
import com.zalsano.general.room.GuideBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.net.RequestManager
import com.zalsano.retail.repository.GuideRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberBuyPlusViewModel : BaseViewModel() {
  /**
   * Must hold the buying member before buy runs, since its id goes into the purchase request.
   */
  val memberData = MutableLiveData<MemberBean>()
  val plusSchemeData = MutableLiveData<List<PlusSchemeBean>>()
  val guideData = MutableLiveData<List<GuideBean>>()
  val plusBuyResult = UnPeekLiveData<Boolean>()

  /**
   * Created on first use by getGuide.
   */
  private val guideRepository by lazy { GuideRepository(Dispatchers.IO) }

  fun getPlusScheme() {
    viewModelScope.launch(Dispatchers.IO) {
      // The reply list is posted rather than set because this runs on the IO dispatcher.
      RequestManager.instance.request("会员方案", RequestManager.instance.apiStore.getPlusSHeme(), false, {
        plusSchemeData.postValue(it)
      }, errorCallback, reqBeforeCallback, reqAfterCallback)
    }
  }


  fun getGuide() {
    // Runs on the scope's default dispatcher, so the value is set directly; the repository itself
    // is handed the IO dispatcher.
    viewModelScope.launch {
      val saves = guideRepository.getGuides()
      // A blank entry with id -1 is appended and the list reversed, so it comes first: stored [A,
      // B] becomes [blank, B, A].
      guideData.value = (saves + GuideBean(-1, "", "", "")).reversed()

    }
  }


  fun buy(
    id: Int,
    name: String,
    amount: Double,
    endDttm: String,
    type: Int,
    payType: Int,
    guideId: Int? = null,
    payCode: String = ""
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      // Without a member the purchase is dropped silently, with no callback.
      val member = memberData.value ?: return@launch
      var payTypeLocal = payType
      var wxPayType = ""
      // Only online payments are renumbered by the code's first digit: "1…" gives 40, "2…" gives
      // 50, and any other code keeps payType; the receipt later names the payment from this value.
      if (payType == PayType.ONLINE_PAY.id) {
        payTypeLocal = when {
          payCode.startsWith("1") -> {
            40
          }
          payCode.startsWith("2") -> {
            50
          }
          else -> payType
        }
      }
      // For this pay type the first digit instead picks the genre string, "WECHAT" or "ALIPAY",
      // else empty.
      if (payType == PayType.DIAN_PAY.id) {
        wxPayType = when {
          payCode.startsWith("1") -> {
            "WECHAT"
          }
          payCode.startsWith("2") -> {
            "ALIPAY"
          }
          else -> ""
        }
      }
      val buyReq = PlusBuyReq(
        id,
        name,
        Constants.geneOrderNo("P"),
        amount,
        endDttm,
        type,
        payType = payTypeLocal,
        memberId = member.id,
        payCode = payCode,
        sn = Constants.getDeviceUniqueId(),
        genre = wxPayType,
        guideId = guideId
      )
      // The after-request callback is passed as a no-op, so each branch below decides when to call
      // it; on a 30010 reply that is left to payResultQuery.
      RequestManager.instance.request("会员购买", RequestManager.instance.apiStore.plusBuy(buyReq), true, {
        // A null reply body ends here with no result posted.
        val paymentBean = it ?: return@request
        // The cash box opens for cash payments before the result code is checked, whatever that
        // code turns out to be.
        if (payType == PayType.CASH_PAY.id)
          Printer.openCashBox()
        // Only code 0 posts success and prints. A null or unlisted code reports a payment failure.
        when (paymentBean.result?.result_code) {
          0 -> {
            reqAfterCallback()
            plusBuyResult.postValue(true)
            print(buyReq)
          }
          // An order id missing from the reply is sent on as an empty string.
          30010 -> {
            payResultQuery(buyReq.orderNo, paymentBean.pay_order_id ?: "", buyReq)
          }
          else -> {
            reqAfterCallback()
            errorCallback("支付失败", 422)
          }
        }
      }, errorCallback, reqBeforeCallback, {})
    }
  }

  /**
   * 支付结果查询: as the recharge does it, a paying customer is asked again at once; the end of the
   * payment is written to the order by updateOrder.
   */
  private fun payResultQuery(orderNo: String, payOrderId: String, plusBuy: PlusBuyReq) {
    viewModelScope.launch(Dispatchers.IO) {
      // A thrown request becomes a null result and falls to the generic failure branch.
      val result = try {
        RequestManager.instance.apiStore.payResultQuery2(
          PayResultReq(orderNo, payOrderId, null, mchntNo = mKv.decodeString("channelNo", ""))
        ).data?.result
      } catch (e: Exception) {
        null
      }
      // The merchant order number falls back to the reserved one, then to an empty string.
      val mchntOrderNo = result?.mchnt_order_no ?: result?.reserved_mchnt_order_no ?: ""
      // USERPAYING launches another query with the same arguments and no pause, so polling ends
      // only on another status or a failed request.
      when (result?.trans_stat) {
        "USERPAYING" -> payResultQuery(orderNo, payOrderId, plusBuy)
        "SUCCESS" -> {
          updateOrder(orderNo, payOrderId, mchntOrderNo, plusBuy)
          reqAfterCallback()
          plusBuyResult.postValue(true)
          print(plusBuy)
        }
        "PAYERROR", "CLOSED" -> {
          // Failed or closed payments are still written back, flagged as an error, before the
          // failure is reported.
          updateOrder(orderNo, payOrderId, mchntOrderNo, plusBuy, true)
          errorCallback(result.result_msg, 422)
        }
        else -> errorCallback(result?.result_msg ?: "支付失败", 422)
      }
    }
  }

  /**
   * 更新订单
   */
  private fun updateOrder(
    orderNo: String,
    payOrderId: String,
    outTradeNo: String,
    plusBuy: PlusBuyReq,
    isError: Boolean = false
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        // The plan price from the request is sent in both amount positions.
        RequestManager.instance.apiStore.updateOrder(
          PayResultReq(orderNo, payOrderId, outTradeNo, plusBuy.productMoney, plusBuy.productMoney, isError, true)
        )
      } catch (e: Exception) {
        // Runs in its own coroutine, so a failed update is reported with code 0 after the payment
        // outcome has already been posted.
        errorCallback(e.toString(), 0)
      }
    }
  }

  private fun print(data: PlusBuyReq) {
    // Printing is on unless the "open_ticket" setting is stored as false.
    if (!mKv.decodeBool("open_ticket", true)) {
      return
    }
    viewModelScope.launch(Dispatchers.IO) {
      val infoList = arrayListOf<PrinterBean>()
      infoList.add(
        PrinterBean(
          "print_header",
          content = mKv.decodeString("merchantName", ""),
          textSize = 30f
        )
      )
      infoList.add(PrinterBean("print_blank_line"))
      var storeName = mKv.decodeString("store_name")
      // Falls back to a fixed store label when no store name is saved.
      if (storeName == null) storeName = "总部"
      infoList.add(PrinterBean("print_content", content = "门  店:$storeName"))
      infoList.add(PrinterBean("print_content", content = "类型: 会员购买"))
      infoList.add(PrinterBean("print_content", content = "单  号:${data.orderNo}"))
      infoList.add(PrinterBean("print_content", content = "时  间:${TimeUtils.getNowString()}"))
      infoList.add(PrinterBean("print_content", content = "收银员: ${mKv.decodeString("cashier_name","")}"))
      infoList.add(PrinterBean("print_split_line"))

      infoList.add(
        PrinterBean(
          "print_table",
          tags = arrayOf("品名", "单价", "数量", "小计"),
          columns = intArrayOf(2, 1, 1, 1),
          gravity = intArrayOf(0, 2, 2, 2)
        )
      )
      // One line item: the plan name, its price, quantity fixed at 1, and the same price as
      // subtotal.
      infoList.add(
        PrinterBean(
          "print_table",
          tags = arrayOf(data.name, "${data.productMoney}", "1", "${data.productMoney}"),
          columns = intArrayOf(2, 1, 1, 1),
          gravity = intArrayOf(0, 2, 2, 2)
        )
      )
      infoList.add(PrinterBean("print_split_line"))
      // The total, receivable and received rows all show productMoney, since no discount or change
      // is computed.
      infoList.add(
        PrinterBean(
          "print_table",
          tags = arrayOf("合计", Constants.format(data.productMoney)),
          columns = intArrayOf(2, 1),
          gravity = intArrayOf(0, 2)
        )
      )
      infoList.add(
        PrinterBean(
          "print_table",
          tags = arrayOf("应收", Constants.format(data.productMoney)),
          columns = intArrayOf(2, 1),
          gravity = intArrayOf(0, 2)
        )
      )
      infoList.add(
        PrinterBean(
          "print_table",
          tags = arrayOf("实收", Constants.format(data.productMoney)),
          columns = intArrayOf(2, 1),
          gravity = intArrayOf(0, 2)
        )
      )
      infoList.add(
        PrinterBean(
          "print_table",
          tags = arrayOf("支付方式", PayType.getName(data.payType)),
          columns = intArrayOf(2, 1),
          gravity = intArrayOf(0, 2)
        )
      )
      val receiptBean = mKv.decodeParcelable("receipt", ReceiptBean::class.java)

      // The number of trailing blank lines comes from the saved receipt setting, and is three when
      // none is stored.
      val length = receiptBean?.lines ?: 3
      infoList.add(PrinterBean("print_blank_line", length = length))
      Printer.print(infoList)
    }
  }
}
