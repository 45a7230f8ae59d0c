/*
 * Declares the HTTP endpoints a retail point-of-sale app calls, covering manual goods entry,
 * payment and payment-status queries, login and registration, inventory work (transfers,
 * stocktakes, purchase intake and returns, price changes), sales and online orders, members and
 * top-ups, and courier delivery orders. Retrofit builds the implementation from the annotations:
 * paths that start with a slash resolve against the base URL of the Retrofit instance, while the
 * few absolute URLs go to their own hosts. Most methods are suspend functions that return the
 * ReqsBaseBean wrapper directly, so callers must run them in a coroutine and handle thrown errors.
 * The methods that return Call do nothing until the caller runs execute or enqueue. Annotations
 * such as FormUrlEncoded, Multipart, Streaming and Headers control how each request is encoded and
 * which fixed headers it carries.
 */
package com.zalsano.retail.net

import com.zalsano.general.model.OnlineOrderRemindBean
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.model.request.AllotOrderReq
import com.zalsano.general.model.request.BaseSnReqBean
import com.zalsano.general.model.request.CheckInveReq
import com.zalsano.general.model.request.CurrReq
import com.zalsano.general.model.request.DadaOrderReq
import com.zalsano.general.model.request.DeliveryCancelBean
import com.zalsano.general.model.request.DeliveryFeeReq
import com.zalsano.general.model.request.DeliveryOrderQueryReq
import com.zalsano.general.model.request.DianPayNewReq
import com.zalsano.general.model.request.DianPayReq
import com.zalsano.general.model.request.ExchangeGoodsReq
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.request.MemberPayReq
import com.zalsano.general.model.request.MemberRefundReq
import com.zalsano.general.model.request.NumberReq
import com.zalsano.general.model.request.OrderCancelReq
import com.zalsano.general.model.request.OrderGoodsReq
import com.zalsano.general.model.request.OrderPayDetailReq
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.request.PayResultReq
import com.zalsano.general.model.request.PayStatusReq
import com.zalsano.general.model.request.PlusBuyReq
import com.zalsano.general.model.request.PurchaseOrderGoodsReq
import com.zalsano.general.model.request.PurchaseOrderReq
import com.zalsano.general.model.request.ReadjustPriceReq
import com.zalsano.general.model.request.RechargeRecordReq
import com.zalsano.general.model.request.RechargeReq
import com.zalsano.general.model.request.RefundReq
import com.zalsano.general.model.request.RegisterBean
import com.zalsano.general.model.request.StockQueryReq
import com.zalsano.general.model.request.SupplierReq
import com.zalsano.general.model.request.SyncOrderReq
import com.zalsano.general.model.request.TakeOutCancelReq
import com.zalsano.general.model.request.TakeOutRefundReq
import com.zalsano.general.model.request.UUOrderReq
import com.zalsano.general.model.request.UpdateOnlineOrderReq
import com.zalsano.general.model.request.WarehouseReq
import com.zalsano.general.model.response.AlipayAuthBean
import com.zalsano.general.model.response.AllotInOrderBean
import com.zalsano.general.model.response.AllotOrderBean
import com.zalsano.general.model.response.AllotResultBean
import com.zalsano.general.model.response.ApkBean
import com.zalsano.general.model.response.BatchNumberBean
import com.zalsano.general.model.response.CheckInveOrderBean
import com.zalsano.general.model.response.CloudGoodsBean
import com.zalsano.general.model.response.DaDaFeeBean
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.DeliveryBean
import com.zalsano.general.model.response.DianPayBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.GoodsBrandBean
import com.zalsano.general.model.response.GoodsCateBean
import com.zalsano.general.model.response.GoodsUnitBean
import com.zalsano.general.model.response.IntegralGoods
import com.zalsano.general.model.response.LoginBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.MemberTypeBean
import com.zalsano.general.model.response.NumberBean
import com.zalsano.general.model.response.OnlineOrderBeanImpl
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.model.response.OrderDetailBean
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.model.response.PayStatusBean
import com.zalsano.general.model.response.PaymentBean
import com.zalsano.general.model.response.PlusSchemeBean
import com.zalsano.general.model.response.PurchaseGoodsBean
import com.zalsano.general.model.response.PurchaseRefundBean
import com.zalsano.general.model.response.PurchaseRefundOrderBean
import com.zalsano.general.model.response.PurchaseStorageBean
import com.zalsano.general.model.response.PurchaseStorageOrderBean
import com.zalsano.general.model.response.ReasonBean
import com.zalsano.general.model.response.ReceiverAddressBean
import com.zalsano.general.model.response.RechargePlanBean
import com.zalsano.general.model.response.RechargeRecordBean
import com.zalsano.general.model.response.RefundBean
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.model.response.ResultBean
import com.zalsano.general.model.response.ShopConfigBean
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.model.response.StoreBean
import com.zalsano.general.model.response.SupplierRuleBean
import com.zalsano.general.model.response.SyncOrdersBean
import com.zalsano.general.model.response.TakeOutGoodsBean
import com.zalsano.general.model.response.TakeOutOrderBean
import com.zalsano.general.model.response.WarehouseBean
import com.zalsano.general.room.ActivitiesBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.room.GuideBean
import com.zalsano.general.room.OnlineOrderBean
import com.zalsano.general.room.OtherPayTypeBean
import com.zalsano.general.room.SpecBean
import com.zalsano.general.room.SupplierBean

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The banner comments group the endpoints by screen or module, and Retrofit does not use them.
 * Some paths are declared more than once. goods/category/list is mapped to both goodsCate and
 * getGoodsCategoryById, which parse the same response into different element types.
 * billOrder/online/page backs both onlineOrderDetail and onlineOrderList, and getSupplier is
 * overloaded with and without a request body. Since Retrofit maps each method on its own, a change
 * to one of these paths or payloads must be repeated on its twins. Retrofit checks a method's
 * annotations when the method is first called, unless eager validation is turned on, so a bad
 * annotation fails at call time rather than at startup.
 */
interface ApiStore {
    /**------------------------------------------------------手工录入 START-------------------------------------------------------------------------------------*/
    /** 商品名称是否存在 */
    @POST("/api/android/goods/check/goods/name")
    suspend fun verifyGoodsName(@Body params: CurrReq): ReqsBaseBean<Boolean>

    /** 获取商品分类 */
    @POST("/api/android/goods/category/list")
    suspend fun goodsCate(@Body params: GoodsCateReq): ReqsBaseBean<MutableList<GoodsCateBean>>

    /** 二级分类联动 */
    @POST("/api/android/goods/category/list")
    suspend fun getGoodsCategoryById(@Body params: GoodsCateReq): ReqsBaseBean<MutableList<GoodsCategoryBean>>

    /** 获取商品服务指南 */
    @POST("/api/android/goods/guide/list")
    suspend fun getGuide(): ReqsBaseBean<List<GuideBean>>

    /** 获取全部供应商 */
    @POST("/api/android/goods/supplier/list")
    suspend fun getSupplier(): ReqsBaseBean<List<SupplierBean>>

    /** 获取供应商 */
    @POST("/api/android/goods/supplier/list")
    suspend fun getSupplier(@Body params: SupplierReq): ReqsBaseBean<List<SupplierBean>>

    /** 获取单位 */
    @POST("/api/android/goods/unit/list")
    suspend fun getGoodsUnit(): ReqsBaseBean<List<GoodsUnitBean>>

    /** 校验商品条形码 */
    @GET("/api/android/goods/verify/barCode")
    suspend fun verifyBarCode(@Query("barCode") barCode: String): ReqsBaseBean<Boolean>

    /** 商品云端校验 */
    @FormUrlEncoded
    @POST("http://cloud-goods.paygate.example/api/goods/bar-code/query/v1")
    suspend fun goodsCloud(@Field("code") barCode: String): ReqsBaseBean<CloudGoodsBean>

    /** 生成称重商品条码 */
    @POST("/api/android/goods/generate/weigh/code")
    suspend fun generateWeightCode(): ReqsBaseBean<String>

    /** 获取商品规格数据 */
    @POST("/api/android/goods/specs/list")
    suspend fun getSpecNames(): ReqsBaseBean<MutableList<SpecBean>>

    /** 获取商品品牌 */
    @POST("/api/android/goods/brand/list")
    suspend fun getGoodsBrand(): ReqsBaseBean<MutableList<GoodsBrandBean>>

    /** 添加供应商 */
    @POST("/api/android/goods/add/supplier")
    suspend fun addSupplier(@Body params: RequestBody): ReqsBaseBean<Any>

    /** 添加品牌 */
    @POST("/api/android/goods/add/brand")
    suspend fun addBrand(@Body params: RequestBody): ReqsBaseBean<Any>

    /** 添加规格 */
    @POST("/api/android/goods/add/specs")
    suspend fun addSpec(@Body params: RequestBody): ReqsBaseBean<Any>

    /** 添加商品 */
    @POST("/api/android/goods/add/goods/V2")
    suspend fun addGoods(@Body params: AddGoodsReq): ReqsBaseBean<GoodsBean>

    /** 添加商品分类 */
    @POST("/api/android/goods/category/add")
    suspend fun addGoodsCate(@Body params: GoodsCateReq): ReqsBaseBean<GoodsCategoryBean>
    /**------------------------------------------------------手工录入 END-------------------------------------------------------------------------------------*/



    /**------------------------------------------------------基础接口 START-------------------------------------------------------------------------------------*/
    /** 支付结果查询 */
    @POST("https://pay.paygate.example/api/service/product/pay/V1/query/pay")
    suspend fun payNewStatusQuery(@Body params: PayStatusReq): ReqsBaseBean<ResultBean>

    /** 支付结果查询 old */
    @POST("https://www.storefront.example/api/app/ext/fuiou/query/V_0.0.2")
    suspend fun payStatusQuery(@Body params: PayStatusReq): ReqsBaseBean<String>

    /** 付款码支付 */
    @POST("https://pay.paygate.example/api/service/product/pay/V2/micropay")
    suspend fun dianPayNew(@Body params: DianPayNewReq): ReqsBaseBean<String>

    /** 银联pos结果查询 */
    @POST("https://pay.paygate.example/api/service/prPayRecord/sass/order/list")
    suspend fun verifyNewOrder(@Body params: PayStatusReq): ReqsBaseBean<List<PayStatusBean>>

    /** 银联pos结果查询 old*/
    @POST("https://www.storefront.example/api/chaos/dbyShopPayRecord/ext/sass/order/list")
    suspend fun verifyOldOrder(@Body params: PayStatusReq): ReqsBaseBean<List<PayStatusBean>>

    /** 富友pos机刷卡 */
    @POST("https://www.storefront.example/api/app/ext/fuiou/pay/V0.0.2")
    suspend fun dianPay(@Body params: DianPayReq): ReqsBaseBean<DianPayBean>

    /** 调用第三方接口更新订单状态 */
    @POST("/api/android/order/sync/V0.0.1")
    suspend fun syncOrder(@Body params: SyncOrderReq): ReqsBaseBean<SyncOrdersBean>

    /** 修改订单信息 */
    @POST("/api/android/order/update/V_0.0.1")
    suspend fun updateOrder(@Body params: PayResultReq): ReqsBaseBean<PaymentBean>

    /** 调用第三方接口查询订单信息，重置支付信息 */
    @POST("/api/android/order/query/V_0.0.2")
    suspend fun payResultQuery2(@Body params: PayResultReq): ReqsBaseBean<PaymentBean>

    /** 获取支付宝支付Token */
    @POST("https://pay.paygate.example/api/service/product/pay/ali/pay/face/scrip")
    suspend fun getAlipayAuth(@Body params: RequestBody): ReqsBaseBean<AlipayAuthBean>

    /** 心跳检测 */
    @GET("/api/android/billOrder/monitor/status")
    suspend fun heartDetect(@Query("sn") sn: String): ReqsBaseBean<Any>

    /** 获取收银金额位数设置 */
    @POST("/api/android/order/cash/default")
    suspend fun getCashDigits(): ReqsBaseBean<LoginBean.ExtInfo.CashDigits>

    /** 获取商品文件地址 */
    @Headers("Action: download")
    @POST("/api/android/goods/all/goods/url")
    suspend fun goodsFileUrl(@Body params: BaseSnReqBean): ReqsBaseBean<String>

    /** 检查版本更新 */
    @GET("/api/android/billOrder/system/version")
    suspend fun apkUpgrade(@Query("type") id: Int): ReqsBaseBean<ApkBean>

    /** 获取其他支付方式 */
    @POST("/api/android/order/other/pay/list")
    suspend fun getOtherPayType(): ReqsBaseBean<List<OtherPayTypeBean>>

    /** 获取活动列表 */
    @POST("/api/android/billOrder/activity")
    suspend fun getActivities(): ReqsBaseBean<List<ActivitiesBean?>>

    /** 获取配送方式 */
    @POST("/api/android/da/order/delivery/list")
    suspend fun getDeliveryType(): ReqsBaseBean<List<DeliveryBean>>
    /**------------------------------------------------------基础接口 END-------------------------------------------------------------------------------------*/


    /**------------------------------------------------------首页模块 START-------------------------------------------------------------------------------------*/
    /** 获取庫存列表 */
    @POST("/api/android/inventory/inventory/page")
    suspend fun stockQuery(@Body params: StockQueryReq): ReqsBaseBean<DataBaseBean<DrpGoodsBean>>

    /** 获取调减订单 */
    @POST("/api/android/billOrder/query/purchase/adjustment/order")
    fun getAdjustment(@Body params: NumberReq): Call<ReqsBaseBean<MutableList<NumberBean>>>

    /** 进销存商品查询 */
    @POST("/api/android/inventory/goods/page/V2")
    suspend fun drpGoodsSearch(@Body params: GoodsReq): ReqsBaseBean<DataBaseBean<GoodsBean>>

    /** 商户支付注册二维码 */
    @GET("/api/eros/seStore/query/qrCode")
    suspend fun regPayQr(@QueryMap params: HashMap<String, Any>): ReqsBaseBean<String>

    /** 商户是否已提交支付注册信息 */
    @GET("/api/eros/seStore/check/merchant/submit/info")
    suspend fun payRegResult(): ReqsBaseBean<Boolean>
    /**------------------------------------------------------首页模块 END-------------------------------------------------------------------------------------*/


    /**------------------------------------------------------注册登录 START-------------------------------------------------------------------------------------*/
    /** 用户登录 */
    @Headers("loginType: 20", "SIGN: true")
    @FormUrlEncoded
    @POST("/api/login")
    suspend fun login(@FieldMap params: HashMap<String, Any>): ReqsBaseBean<LoginBean>

    /**
     * 验证码验证接口（验证码）
     */
    @FormUrlEncoded
    @POST("/api/android/goods/check/verCode")
    suspend fun verification(@FieldMap params: HashMap<String, Any>): ReqsBaseBean<Boolean>

    /**
     * 判断此手机号是否已经注册
     */
    @FormUrlEncoded
    @POST("/api/android/goods/check/phone")
    suspend fun verifyPhone(@Field("phone") phone: String): ReqsBaseBean<Boolean>

    /**
     * 请求获取验证码
     */
    @FormUrlEncoded
    @POST("/api/android/goods/sms/verCode")
    suspend fun getVerifyCode(@Field("phone") phone: String): ReqsBaseBean<Any>

    /**
     * 注册接口
     */
    @POST("/api/android/goods/register")
    suspend fun register(@Body params: RegisterBean): ReqsBaseBean<Any>

    /** 获取批次号列表 */
    @POST("/api/android/inventory/number/order/list")
    suspend fun getBatchNum(@Body params: WarehouseReq): ReqsBaseBean<MutableList<BatchNumberBean>>

    /**
     * Ends the device's session by posting the device serial number as a form field. It sends the
     * same fixed loginType header value as login but, unlike login, no SIGN header. FormUrlEncoded
     * needs at least one Field parameter or Retrofit rejects the method; here the single sn field
     * meets that need. The server reply is kept untyped as Any, so callers can only rely on the
     * wrapper's own fields.
     */
    @FormUrlEncoded
    @Headers("loginType: 20")
    @POST("/api/logout")
    suspend fun logout(@Field("sn") deviceSn: String): ReqsBaseBean<Any>

    /** 校验退款授权码 */
    @POST("/api/android/billOrder/check/authorization/code")
    suspend fun verifyRefundCode(@Body params: RequestBody): ReqsBaseBean<Boolean>

    /** 库存查询 */
    @POST("/api/android/goods/inventory")
    suspend fun inventoryQuery(@Body params: RequestBody): ReqsBaseBean<String>

    /** 交班日志上传 */
    @Multipart
    @POST("/api/android/billOrder/handover/record/upload")
    suspend fun shiftUpload(@Part file: MutableList<MultipartBody.Part>): ReqsBaseBean<Any>


    /**------------------------------------------------------注册登录 END-------------------------------------------------------------------------------------*/


    /**------------------------------------------------------收银规定 START-------------------------------------------------------------------------------------*/
    /** 根据条形码查询商品 */
    @POST("/api/android/inventory/dadjap/goods/page")
    suspend fun getGoodsByBarcode(@Body params: GoodsReq): ReqsBaseBean<DataBaseBean<DrpGoodsBean>>

    /** 获取门店会员配置 */
    @POST("/api/android/member/member/rule")
    suspend fun memberConfig(): ReqsBaseBean<ShopConfigBean>

    /** 获取会员类型对应的优惠商品 */
    @GET("/api/android/member/member/category")
    suspend fun getNormalMemberRole(@Query("memberCategoryId") roleId: String): ReqsBaseBean<MemberBean.MemberDisGoodsBean>

    /** 查询线上订单提醒状态 */
    @FormUrlEncoded
    @POST("/api/android/goods/query/device")
    suspend fun onlineRemindStatus(@Field("sn") sn: String): ReqsBaseBean<OnlineOrderRemindBean>

    /** 获取订单商品 */
    @FormUrlEncoded
    @POST("/api/android/billOrder/goods")
    suspend fun goodsByOrder(
        @FieldMap params: HashMap<String, Any>,
    ): ReqsBaseBean<MutableList<OrderGoodsBean>>

    /** 添加会员数据 */
    @POST("/api/android/member/insert")
    suspend fun addMember(@Body params: MemberBeanReq): ReqsBaseBean<Any>

    /** 更新会员 */
    @POST("/api/android/member/update")
    suspend fun updateMember(@Body params: MemberBeanReq): ReqsBaseBean<Any>

    /** 取消外卖订单 */
    @POST("/api/android/billOrder/cancel/takeOut/order")
    suspend fun cancelTakeOutOrder(@Body params: TakeOutCancelReq): ReqsBaseBean<Any>

    /** 外卖订单退款 */
    @POST("/api/android/billOrder/refund/takeOut/order")
    suspend fun takeOutRefund(@Body params: TakeOutRefundReq): ReqsBaseBean<Any>

    /** 积分兑换礼品 */
    @POST("/api/android/goods/integral/exchange/gift/v1")
    suspend fun exchange(@Body params: ExchangeGoodsReq): ReqsBaseBean<Any>

    /** 积分礼品列表 */
    @POST("/api/android/goods/integral/gift/page/v1")
    suspend fun exchangeGoods(@Body params: PageBean): ReqsBaseBean<DataBaseBean<IntegralGoods>>
    /**------------------------------------------------------收银规定 END-------------------------------------------------------------------------------------*/


    /**------------------------------------------------------物品管理 START-------------------------------------------------------------------------------------*/
    /** 更新门店商品目录和商品信息 */
    @POST("/api/android/goods/page")
    suspend fun getGoods(@Body params: GoodsReq): ReqsBaseBean<DataBaseBean<GoodsBean>>

    /** 获取商品分类 */
    @POST("/api/android/goods/category/use/list")
    suspend fun getGoodsAllCate(): ReqsBaseBean<MutableList<GoodsCategoryBean>>

    /** 商品查询高级筛选的状态数据 */
    @GET("/api/android/goods/status/list")
    suspend fun getStaticData(@Query("tableName") tableName: String, @Query("columnName") columnName: String): ReqsBaseBean<MutableList<StaticTypeBean>>
    /**------------------------------------------------------物品管理 END-------------------------------------------------------------------------------------*/


    /**------------------------------------------------------进销存 START-------------------------------------------------------------------------------------*/
    /** 获取全部门店 */
    @POST("/api/android/inventory/store/list")
    suspend fun allStore(): ReqsBaseBean<List<StoreBean>>

    /** 调拨入库审核 */
    @POST("/api/android/inventory/allocation/enter/order")
    suspend fun allotApproveOrder(@Body params: AllotInOrderBean): ReqsBaseBean<AllotResultBean>

    /** 调入单列表 */
    @POST("/api/android/inventory/allocation/enter/page")
    suspend fun allotInOrderList(@Body params: PageBean): ReqsBaseBean<DataBaseBean<AllotOrderBean>>

    /** 调出单列表 */
    @POST("/api/android/inventory/allocation/out/page")
    suspend fun allotOutOrderList(@Body params: PageBean): ReqsBaseBean<DataBaseBean<AllotOrderBean>>

    /** 调入单详情 */
    @GET("/api/android/inventory/allocation/enter/detail")
    suspend fun getAllotInOrderDetail(@Query("id") id: String): ReqsBaseBean<AllotInOrderBean>

    /** 调出单详情 */
    @GET("/api/android/inventory/allocation/out/detail")
    suspend fun getAllotOutOrderDetail(@Query("id") id: String): ReqsBaseBean<AllotInOrderBean>

    /** 提交调出单 */
    @POST("/api/android/inventory/allocation/out/order")
    suspend fun submitAllotOrder(@Body params: AllotOrderReq): ReqsBaseBean<Any>

    /** 提交盘点单 */
    @POST("/api/android/inventory/blitem/order")
    suspend fun checkInve(@Body params: CheckInveReq): ReqsBaseBean<Any>

    /** 盘点单列表 */
    @POST("/api/android/inventory/blitem/order/page")
    suspend fun checkInveList(@Body params: PageBean): ReqsBaseBean<DataBaseBean<CheckInveOrderBean>>

    /** 获取仓库 */
    @POST("/api/app/inventory/warehouse/list")
    suspend fun getWarehouse(@Body params: WarehouseReq): ReqsBaseBean<List<WarehouseBean>>

    /** 获取采购单 */
    @POST("/api/app/inventory/purchase/complete/order")
    suspend fun getPurchaseOrder(@Body params: PurchaseOrderReq): ReqsBaseBean<List<PurchaseStorageOrderBean>>

    /** 获取采购单商品 */
    @POST("/api/app/inventory/purchase/goods/list")
    suspend fun getGoodsByPurchaseOrder(@Body params: PurchaseOrderGoodsReq): ReqsBaseBean<List<PurchaseGoodsBean>>

    /** 采购入库单详情 */
    @GET("/api/android/inventory/purchase/detail")
    suspend fun purchaseStorageOrder(@Query("id") id: String): ReqsBaseBean<PurchaseStorageBean>

    /** 采购入库单列表 */
    @POST("/api/android/inventory/purchase/page")
    suspend fun purchaseStorageOrderList(@Body params: PageBean): ReqsBaseBean<DataBaseBean<PurchaseStorageOrderBean>>

    /** 调价 */
    @POST("/api/android/inventory/adjust/price")
    suspend fun readjustPrice(@Body params: ReadjustPriceReq): ReqsBaseBean<Any>
    /**------------------------------------------------------进销存 END-------------------------------------------------------------------------------------*/


    /**
     * ---------------------------------------------订单管理 START-----------------------------------------------------
     */
    /** 退货单详情 */
    @GET("/api/android/inventory/purchase/return/detail")
    suspend fun refundOrderDetail(@Query("id") id: Int): ReqsBaseBean<PurchaseRefundBean>

    /** 盘点单详情 */
    @GET("/api/android/inventory/blitem/order/detail")
    suspend fun getOrderDetail(@Query("id") id: Int): ReqsBaseBean<CheckInveReq>

    /** 线上订单详情 */
    @POST("/api/android/billOrder/online/page")
    suspend fun onlineOrderDetail(@Body params: OrderReq): ReqsBaseBean<DataBaseBean<OnlineOrderBeanImpl>>

    /** 获取收货地址 */
    @FormUrlEncoded
    @POST("/api/android/billOrder/address")
    fun getReceiverAddress(
        @Field("id") id: Int,
    ): Call<ReqsBaseBean<ReceiverAddressBean>>

    /** 获取订单实付详情 */
    @POST("/api/android/billOrder/pay/detail")
    suspend fun getPayAmountDetail(@Body params: OrderPayDetailReq): ReqsBaseBean<MutableList<OrderDetailBean>>

    /** 订单列表 */
    @POST("/api/android/billOrder/page")
    suspend fun orderList(@Body params: OrderReq): ReqsBaseBean<DataBaseBean<OrderBean>>

    /** 退货管理列表 */
    @POST("/api/android/inventory/purchase/return/page")
    suspend fun purchaseRefundOrder(@Body params: PageBean): ReqsBaseBean<DataBaseBean<PurchaseRefundOrderBean>>

    /** 线上订单列表 */
    @POST("/api/android/billOrder/online/page")
    suspend fun onlineOrderList(@Body params: OrderReq): ReqsBaseBean<DataBaseBean<OnlineOrderBean>>

    /** 采购退货 */
    @POST("/api/android/inventory/purchase/return/order")
    suspend fun purchaseRefund(@Body params: PurchaseRefundBean): ReqsBaseBean<Any>

    /** 获取进货规则 */
    @POST("/api/android/inventory/purchase/default")
    suspend fun purchaseRule(): ReqsBaseBean<SupplierRuleBean>

    /** 采购入库 */
    @POST("/api/android/inventory/purchase/order")
    suspend fun purchaseStorage(@Body params: PurchaseStorageBean): ReqsBaseBean<Any>

    /** 订单退款 */
    @POST("/api/android/order/refund")
    suspend fun refund(@Body params: RefundReq): ReqsBaseBean<RefundBean<OrderDetailBean>>

    /** 获取达达取消原因 */
    @POST("/api/android/da/order/reasons")
    fun getDadaCancelReason(): Call<ReqsBaseBean<MutableList<ReasonBean>>>

    /** 无小票退款 */
    @POST("/api/android/order/scanCode/refund")
    suspend fun noReceiptRefund(@Body params: RefundReq): ReqsBaseBean<Any>

    /** 大达配送费估算 */
    @POST("/api/android/da/order/dada/fee")
    suspend fun dadaDeliveryFee(@Body params: DeliveryFeeReq): ReqsBaseBean<DaDaFeeBean>

    /** 下载文件 */
    @Streaming
    @Headers("Action: download")
    @GET
    fun downFile(@Url url: String): Call<ResponseBody>

    /** 外卖订单列表 */
    @POST("/api/android/billOrder/cd/order/page")
    suspend fun takeOutOrderList(@Body params: OrderReq): ReqsBaseBean<DataBaseBean<TakeOutOrderBean>>

    /** 获取外卖订单商品列表 */
    @POST("/api/android/goods/take/out/list")
    suspend fun takeOutOrderGoods(@Body params: OrderGoodsReq): ReqsBaseBean<List<TakeOutGoodsBean>>


    /** 会员付款 */
    @POST("/api/android/member/pay")
    suspend fun memberPay(@Body params: MemberPayReq): ReqsBaseBean<Any>

    /** 会员充值退款 */
    @POST("/api/android/member/recharge/refund")
    suspend fun memberRefund(@Body params: MemberRefundReq): ReqsBaseBean<Any>

    /** 获取会员类型 */
    @POST("/api/android/member/category/list")
    suspend fun getMemberType(): ReqsBaseBean<MutableList<MemberTypeBean>>

    /** 查询会员是否有次卡,储值卡,和会员价商品 */
    @POST("/api/android/member/query")
    suspend fun memberQuery(@Body params: MemberBeanReq): ReqsBaseBean<MemberBean>

    /**
     * Fetches the full list of member recharge schemes with an empty request. The related
     * rechargePlan endpoint is different: it sends a RechargeReq and returns a single
     * RechargePlanBean.
     */
    @POST("/api/android/member/recharge/scheme/list")
    suspend fun getRechargeRpogram(): ReqsBaseBean<MutableList<RechargePlanBean>>

    /** 充值记录 */
    @POST("/api/android/member/recharge/record/page")
    suspend fun getRechargeRecord(@Body params: RechargeRecordReq): ReqsBaseBean<DataBaseBean<RechargeRecordBean>>

    /** 充值 */
    @POST("/api/android/member/topUp")
    suspend fun recharge(@Body params: RechargeReq): ReqsBaseBean<PaymentBean>

    /** 查询充值方案 */
    @POST("/api/android/member/query/recharge/scheme")
    suspend fun rechargePlan(@Body params: RechargeReq): ReqsBaseBean<RechargePlanBean>

    /**
     * Buys a plus membership and gets back a PaymentBean, the same result type that recharge and
     * updateOrder return, so the payment can be handled the same way. Unlike those, it returns a
     * Retrofit Call and is not a suspend function. Nothing is sent until execute or enqueue is
     * called, and a Call can run only once, so a retry needs clone(). getPlusSHeme below also
     * returns a Call, and it supplies the plans this purchase picks from.
     */
    @POST("/api/android/member/plus/buy")
    fun plusBuy(@Body params: PlusBuyReq): Call<ReqsBaseBean<PaymentBean>>

    /** 获取plus会员方案 */
    @POST("/api/eros/mb/mbPlusProduct/list")
    fun getPlusSHeme(): Call<ReqsBaseBean<MutableList<PlusSchemeBean>>>

    /**
     * ---------------------------------------订单管理 END-----------------------------------------------------
     */



    /**
     * --------------------------------------配送单 START----------------------------------------------------
     */
    /** 取消配送单 */
    @POST("/api/android/da/order/cancel")
    fun deliveryCancel(@Body params: DeliveryCancelBean): Call<ReqsBaseBean<Any?>>

    /** 创建大达配送单 */
    @POST("/api/android/da/order/after")
    fun dadaOrder(@Body params: DadaOrderReq): Call<ReqsBaseBean<Any?>>

    /** 查询大达配送单 */
    @POST("/api/android/da/order/query")
    fun dadaOrderQuery(@Body params: DeliveryOrderQueryReq): Call<ReqsBaseBean<Any?>>

    /** 大达正式配送单取消接口 */
    @POST("/api/android/da/order/formal/cancel")
    fun dadaCancel(@Body params: OrderCancelReq): Call<ReqsBaseBean<Any?>>

    /** 创建UU配送单 */
    @POST("/api/android/uu/order/add")
    fun uuOrder(@Body params: UUOrderReq): Call<ReqsBaseBean<Any?>>

    /** uu获取配送费 */
    @POST("/api/android/uu/order/fee")
    fun uuDeliveryFee(@Body params: DeliveryFeeReq): Call<ReqsBaseBean<Any?>>

    /** 获取uu配送单 */
    @POST("/api/android/uu/order/detail")
    fun uuOrderDetail(@Body params: DeliveryOrderQueryReq): Call<ReqsBaseBean<Any?>>

    /** 取消uu配送单 */
    @POST("/api/android/uu/order/cancel")
    fun uuOrderCancel(@Body params: OrderCancelReq): Call<ReqsBaseBean<Any?>>

    /**
     * --------------------------------------配送单 END----------------------------------------------------
     */


    //--------------------------------------线上订单 START---------------------------------------------------------------------

    /** 拒绝线上订单 */
    @POST("/api/android/billOrder/refund/online/order")
    suspend fun onlineOrderRefund(@Body params: UpdateOnlineOrderReq): ReqsBaseBean<Any>

    /** 接受线上订单 */
    @POST("/api/android/billOrder/update/online/order")
    suspend fun receiveOrder(@Body params: UpdateOnlineOrderReq): ReqsBaseBean<Any>

// -----------------------线上订单提醒设置 START-----------------------

    /** 线上订单提醒设置 */
    @FormUrlEncoded
    @POST("/api/android/goods/update/device")
    suspend fun onlineRemind(@Field("sn") sn: String): ReqsBaseBean<Any>
    // -----------------------线上订单提醒设置 END-----------------------
}
