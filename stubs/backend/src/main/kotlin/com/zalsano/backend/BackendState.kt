/*
 * Stand-in for the state of the app's backend server (the REST API behind ApiStore), which can't be
 * had here: merchants with their store and warehouse, cashier accounts, sessions, SMS codes, shop
 * configuration, goods master data, stock and synced orders. All of it lives in memory, seeded from
 * backend-seed.json, so that later calls see what earlier ones changed.
 */
package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.security.MessageDigest
import java.util.UUID
import kotlin.random.Random

/** An answer with a code other than 200; msg is what the app shows. */
class ApiError(val code: Int, msg: String) : Exception(msg)

/**
 * One merchant with its single store and warehouse. [data] is the merchant's live part of the seed:
 * cashDigits, memberRule and the lists (categories, specs, suppliers, units, guides, otherPayTypes,
 * activities, goods), answered as they stand.
 */
class Merchant(
    val id: String, val merchantNo: String, val name: String, val code: String, val mchntNo: String,
    val validDate: String, val storeId: String, val storeName: String, val storeCode: String,
    val warehouseId: String, val warehouseName: String, val data: JsonObject,
) {
    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    // ---------------------------------------------------------------- payment onboarding (进件), PayRoutes.kt

    /** Whether the merchant's payment account is set up (seed "payConfig", true when absent). */
    var payConfig: Boolean = data.get("payConfig")?.asBoolean ?: true

    /** Whether the merchant has submitted its onboarding details (seed "paySubmitted"). */
    var paySubmitted: Boolean = data.get("paySubmitted")?.asBoolean ?: false
}

class Account(
    val id: String, val loginName: String, val phone: String, val name: String, val code: String,
    val userCode: String, val passwordMd5: String, val highestDiscount: Double,
    val highestAllowanceMoney: Double, val permissions: List<Int>, val merchant: Merchant,
    /** One of the merchant's other stores ("stores" of the seed) when the cashier works there, else null. */
    val storeId: String? = null,
)

class Session(val key: String, val account: Account, val sn: String)

class BackendState(private val seed: JsonObject, val log: (String) -> Unit) {
    val merchants = mutableListOf<Merchant>()
    val accounts = mutableListOf<Account>()
    /** By key, in the order they were opened. */
    val sessions = LinkedHashMap<String, Session>()
    /** The last code sent to each phone. */
    val smsCodes = HashMap<String, String>()
    /** Last heartbeat per device sn, in milliseconds. */
    val heartbeats = HashMap<String, Long>()
    /** Synced sales by orderNo, each the app's order object plus merchantId, storeId and sn. */
    val orders = LinkedHashMap<String, JsonObject>()
    /** Scan-code payments the payment gateway's stand-in was asked for (PayRoutes.kt). */
    val payments = mutableListOf<GatewayPayment>()
    /** The payment gateway of member recharges and PLUS purchases (TopUpGateway.kt). */
    val topUpGateway by lazy { TopUpGateway(this) }

    /** The newest release of the app: version and remarks (seed "release"), answered to the upgrade check. */
    val release: JsonObject = seed.getAsJsonObject("release")

    private val permissionNames: Map<Int, String> =
        seed.getAsJsonArray("permissions").associate { it.asJsonObject.int("id") to it.asJsonObject.str("name")!! }

    init {
        for (m in seed.getAsJsonArray("merchants")) {
            val o = m.asJsonObject
            val store = o.getAsJsonObject("store")
            val merchant = Merchant(
                o.str("id")!!, o.str("merchantNo")!!, o.str("name")!!, o.str("code")!!, o.str("mchntNo") ?: "",
                o.str("validDate")!!, store.str("id")!!, store.str("name")!!, store.str("code")!!,
                store.str("warehouseId")!!, store.str("warehouseName")!!, o,
            )
            merchants += merchant
            for (c in o.getAsJsonArray("cashiers")) {
                val a = c.asJsonObject
                accounts += Account(
                    a.str("id")!!, a.str("loginName")!!, a.str("phone")!!, a.str("name")!!, a.str("code")!!,
                    a.str("userCode")!!, md5(a.str("password")!!), a.get("highestDiscount").asDouble,
                    a.get("highestAllowanceMoney").asDouble, a.getAsJsonArray("permissions").map { it.asInt }, merchant,
                    a.str("storeId"),
                )
            }
        }
    }

    // ---------------------------------------------------------------- login, logout, register

    /** Account login when merchantNo is given, phone quick login when not; password is the MD5 the app sends. */
    fun login(username: String, passwordMd5: String, merchantNo: String?, sn: String): JsonObject {
        val account = if (merchantNo != null) {
            val merchant = merchants.find { it.merchantNo == merchantNo } ?: throw ApiError(500, "商户号不存在")
            accounts.find { it.merchant === merchant && it.loginName == username } ?: throw ApiError(500, "账号不存在")
        } else {
            accounts.find { it.phone == username } ?: throw ApiError(500, "该手机号未注册")
        }
        if (account.passwordMd5 != passwordMd5.lowercase()) throw ApiError(500, "密码错误")
        // One session per device: a new login on the same sn ends the previous one.
        sessions.values.removeIf { it.sn == sn }
        val session = Session(UUID.randomUUID().toString().replace("-", ""), account, sn)
        sessions[session.key] = session
        log("login: ${account.merchant.merchantNo}/${account.loginName} (${account.name}) on sn $sn, key ${session.key}")
        val m = account.merchant
        val store = m.list("stores").map { it.asJsonObject }.find { it.str("id") == account.storeId }
        // until its payment account is set up (进件, PayRoutes.kt) a merchant's stores are not open to its tills
        val payConfig = m.payConfig
        return obj(
            "key" to session.key,
            "user" to obj(
                "id" to account.id, "name" to account.name, "loginName" to account.loginName, "phone" to account.phone,
                "storeId" to (if (payConfig) store?.str("id") ?: m.storeId else ""), "storeName" to (store?.str("name") ?: m.storeName),
                "merchantId" to m.id, "merchantName" to m.name,
                "merchantNo" to m.merchantNo, "warehouseId" to (store?.str("warehouseId") ?: m.warehouseId), "relateType" to 10, "code" to account.code,
                "pwdInactiveDate" to m.validDate, "mchntNo" to m.mchntNo, "merchantCode" to m.code,
                "storeCode" to (if (payConfig) store?.str("code") ?: m.storeCode else ""), "userCode" to account.userCode, "isPayConfig" to payConfig,
                "highestAllowanceMoney" to account.highestAllowanceMoney, "highestDiscount" to account.highestDiscount,
            ),
            "jurisdictionPrivilege" to JsonArray().apply {
                account.permissions.forEach { add(obj("id" to it, "name" to (permissionNames[it] ?: ""))) }
            },
            "extInfo" to obj("retailDefaultImpl" to m.data.get("cashDigits")),
        )
    }

    fun logout(session: Session?, sn: String?) {
        session?.let { sessions.remove(it.key) }
        if (sn != null) sessions.values.removeIf { it.sn == sn }
        log("logout: sn $sn")
    }

    /** true when no account uses this phone yet. */
    fun phoneFree(phone: String) = accounts.none { it.phone == phone }

    /** Makes a 6-digit code for the phone; it goes to the log instead of an SMS. */
    fun sendSmsCode(phone: String) {
        val code = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
        smsCodes[phone] = code
        log("SMS to $phone: verification code $code")
    }

    fun codeMatches(phone: String, code: String) = smsCodes[phone] == code

    /** A new merchant (from the newMerchant template) with its store, warehouse and owner account, who logs in by phone. */
    fun register(phone: String, code: String, userName: String, password: String) {
        if (!phoneFree(phone)) throw ApiError(500, "该手机号已注册")
        if (!codeMatches(phone, code)) throw ApiError(500, "验证码错误")
        smsCodes.remove(phone)
        val template = seed.getAsJsonObject("newMerchant").deepCopy()
        val merchant = Merchant(
            nextId(merchants.map { it.id }), nextId(merchants.map { it.merchantNo }), userName,
            "MC$phone", template.str("mchntNo") ?: "", template.str("validDate")!!,
            nextId(merchants.map { it.storeId }), userName, "ST$phone",
            nextId(merchants.map { it.warehouseId }), "${userName}仓库", template,
        )
        merchants += merchant
        accounts += Account(
            nextId(accounts.map { it.id }), phone, phone, userName, "0001", "U$phone", md5(password),
            template.get("highestDiscount").asDouble, template.get("highestAllowanceMoney").asDouble,
            permissionNames.keys.toList(), merchant,
        )
        log("register: $phone ($userName) -> merchant no. ${merchant.merchantNo}, account $phone")
    }

    // ---------------------------------------------------------------- goods and configuration

    /** All categories, or the children of parentId. */
    fun categories(merchant: Merchant, parentId: String?): JsonArray =
        JsonArray().apply { merchant.list("categories").filter { parentId == null || it.asJsonObject.str("parentId") == parentId }.forEach { add(it) } }

    /** The categories that hold goods, with their ancestors. */
    fun categoriesInUse(merchant: Merchant): JsonArray {
        val all = merchant.list("categories").map { it.asJsonObject }
        val used = HashSet<String>()
        for (g in merchant.list("goods")) {
            var id: String? = g.asJsonObject.str("goodsCategoryId")
            while (id != null && used.add(id)) {
                id = all.find { it.str("id") == id }?.str("parentId")
            }
        }
        return JsonArray().apply { all.filter { it.str("id") in used }.forEach { add(it) } }
    }

    /** The goods file of one store: a JSON array of goods objects with the store's ids, as the app's goods download reads it. */
    fun goodsFile(storeId: String): JsonArray {
        val merchant = merchants.find { it.storeId == storeId } ?: throw ApiError(404, "门店不存在")
        return JsonArray().apply {
            merchant.list("goods").forEach {
                val g = it.asJsonObject.deepCopy()
                g.addProperty("merchantId", merchant.id)
                g.addProperty("storeId", merchant.storeId)
                add(g)
            }
        }
    }

    // ---------------------------------------------------------------- orders and devices

    fun heartbeat(sn: String) {
        heartbeats[sn] = System.currentTimeMillis()
    }

    /**
     * Stores each sale once by orderNo and takes its lines (goodsNum + giveNum) off the stock.
     * Answers the order numbers not accepted: none, since a sale synced before counts as accepted.
     */
    fun syncOrders(session: Session, body: JsonObject): JsonObject {
        val list = body.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray ?: JsonArray()
        val merchant = session.account.merchant
        for (e in list) {
            val order = e.asJsonObject
            val orderNo = order.str("orderNo") ?: continue
            if (orders.containsKey(orderNo)) continue
            order.addProperty("merchantId", merchant.id)
            order.addProperty("storeId", merchant.storeId)
            order.addProperty("sn", body.str("sn") ?: session.sn)
            if (order.str("createDttm").isNullOrEmpty()) order.addProperty("createDttm", now())
            if (order.str("cashierName") == null) order.addProperty("cashierName", session.account.name)
            orders[orderNo] = order
            for (l in order.getAsJsonArray("soBillOrderGoodsMaps") ?: JsonArray()) {
                val line = l.asJsonObject
                val goods = merchant.list("goods").map { it.asJsonObject }.find {
                    it.str("id") == line.str("goodsId") || it.str("barCode") == line.str("barCode")
                } ?: continue
                val sold = decimal(line.get("goodsNum")).add(decimal(line.get("giveNum")))
                goods.addProperty("inventoryNum", decimal(goods.get("inventoryNum")).subtract(sold))
            }
            log("order synced: $orderNo (${order.getAsJsonArray("soBillOrderGoodsMaps")?.size() ?: 0} lines)")
        }
        return obj("orderList" to JsonArray())
    }

    // ---------------------------------------------------------------- order list, refunds, handover (OrderRoutes.kt)

    /**
     * The orders the order list shows besides the synced sales (refunds with receipt; recharge and PLUS
     * orders may join them): each in the list's form (OrderBean fields) plus merchantId, storeId, sn,
     * "goods" (its lines, OrderGoodsBean fields) and "pays" (its payments, OrderDetailBean fields).
     */
    val billOrders = mutableListOf<JsonObject>()
    /** Shift handovers uploaded: the parts of each upload by name, and when it came. */
    val handovers = mutableListOf<JsonObject>()

    fun decimal(e: JsonElement?): BigDecimal =
        if (e == null || e.isJsonNull || e.asString.isEmpty()) BigDecimal.ZERO else BigDecimal(e.asString)

    private fun nextId(ids: List<String>) = ((ids.mapNotNull { it.toLongOrNull() }.maxOrNull() ?: 0L) + 1).toString()

    companion object {
        fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())

        fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

/** A goods' specs: the goods file keeps them as the JSON text of their list, as the app's goods download reads them. */
fun JsonObject.specs(): List<JsonObject> =
    get("asGoodsSpecsMapList")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()

fun JsonObject.int(name: String): Int = get(name).asInt

/** A JSON object from pairs; values are JSON elements, strings, numbers or booleans, nulls are left out. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) when (v) {
        null -> {}
        is JsonElement -> add(k, v)
        is String -> add(k, JsonPrimitive(v))
        is Number -> add(k, JsonPrimitive(v))
        is Boolean -> add(k, JsonPrimitive(v))
        else -> error("not JSON: $v")
    }
}
