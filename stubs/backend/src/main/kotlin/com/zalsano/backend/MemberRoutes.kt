package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The backend stand-in's answers for members, categories, recharge, recharge refund, points gifts, PLUS.
 * Members, recharge schemes and records, points gifts and PLUS schemes live in the merchant's seed lists
 * (members, rechargeSchemes, rechargeRecords, integralGifts, plusProducts) and change there. Scan-code
 * payments of a recharge or a PLUS purchase go through [TopUpGateway], the payment gateway's stand-in.
 */
fun memberRoutes(state: BackendState): Map<String, (Call) -> Any> {
    // The seed keeps member passwords plain; the app sends their MD5.
    for (m in state.merchants) m.list("members").map { it.asJsonObject }.forEach { member ->
        member.str("password")?.takeIf { it.length < 32 }?.let { member.addProperty("password", BackendState.md5(it)) }
    }
    val gateway = state.topUpGateway
    return mapOf(
        "POST /api/android/member/query" to { c -> memberView(c.session.account.merchant, findMember(c.session.account.merchant, c.json)) },
        "POST /api/android/member/insert" to { c -> saveMember(c.session.account.merchant, c.json, null); true },
        "POST /api/android/member/update" to { c ->
            val merchant = c.session.account.merchant
            saveMember(merchant, c.json, member(merchant, c.param("id")))
            true
        },
        "POST /api/android/member/recharge/scheme/list" to { c -> c.session.account.merchant.list("rechargeSchemes") },
        "POST /api/android/member/topUp" to { c -> topUp(state, c.session, c.json, gateway) },
        "POST /api/android/order/query/V_0.0.2" to { c -> gateway.query(c.json) },
        "POST /api/android/order/update/V_0.0.1" to { c -> gateway.update(c.json); true },
        "POST /api/android/member/recharge/record/page" to { c ->
            val records = c.session.account.merchant.list("rechargeRecords").map { it.asJsonObject }
                .filter { it.str("memberId") == c.param("memberId") }.sortedByDescending { it.str("createDttm") }
            page(records, c.paramOrNull("pageNumber")?.toInt() ?: 1, 20)
        },
        "POST /api/android/member/recharge/refund" to { c -> refund(c.session.account.merchant, c.json); true },
        "POST /api/android/goods/integral/gift/page/v1" to { c ->
            page(c.session.account.merchant.list("integralGifts").map { it.asJsonObject }.filter { gift ->
                c.paramOrNull("keyword").isNullOrEmpty() || gift.str("goodsName")!!.contains(c.param("keyword")) ||
                    gift.str("barCode") == c.param("keyword")
            }, c.paramOrNull("current")?.toInt() ?: 1, c.paramOrNull("pageSize")?.toInt() ?: 20)
        },
        "POST /api/android/goods/integral/exchange/gift/v1" to { c -> exchange(c.session.account.merchant, c.json); true },
        "POST /api/eros/mb/mbPlusProduct/list" to { c -> c.session.account.merchant.list("plusProducts") },
        "POST /api/android/member/plus/buy" to { c -> buyPlus(state, c.session, c.json, gateway) },
    )
}

/** The member of this merchant with that id. */
fun member(merchant: Merchant, id: String?): JsonObject =
    merchant.list("members").map { it.asJsonObject }.find { it.str("id") == id } ?: throw ApiError(500, "会员不存在")

/** The member a query names: by id, or by the typed text as phone or card no. */
private fun findMember(merchant: Merchant, q: JsonObject): JsonObject {
    q.str("id")?.let { return member(merchant, it) }
    val key = q.str("phone") ?: q.str("cardNum") ?: throw ApiError(400, "缺少参数 phone")
    return merchant.list("members").map { it.asJsonObject }.find { it.str("phone") == key || it.str("cardNum") == key }
        ?: throw ApiError(500, "会员不存在")
}

/** A member as the app reads it: with its category's name and discount (categoryVo), store and points rule. */
private fun memberView(merchant: Merchant, member: JsonObject): JsonObject = member.deepCopy().apply {
    val category = merchant.list("memberTypes").map { it.asJsonObject }.find { it.str("id") == member.str("memberCategoryId") }
        ?: throw ApiError(500, "会员类别不存在")
    addProperty("memberCategoryName", category.str("name"))
    add("categoryVo", category)
    addProperty("storeName", merchant.storeName)
    add("memberIntegral", merchant.data.get("memberIntegral"))
}

/** Adds a member, or changes [old]; a phone or card no. that another member holds is refused. */
private fun saveMember(merchant: Merchant, req: JsonObject, old: JsonObject?) {
    val name = req.str("name")?.trim()
    val phone = req.str("phone")?.trim()
    if (name.isNullOrEmpty()) throw ApiError(500, "会员姓名不能为空")
    if (phone == null || !phone.matches(Regex("1\\d{10}"))) throw ApiError(500, "手机号格式不正确")
    val others = merchant.list("members").map { it.asJsonObject }.filter { it !== old }
    if (others.any { it.str("phone") == phone }) throw ApiError(500, "该手机号已是会员")
    val cardNum = req.str("cardNum")?.trim().orEmpty()
    if (cardNum.isNotEmpty() && others.any { it.str("cardNum") == cardNum }) throw ApiError(500, "该卡号已被使用")
    val categoryId = req.str("memberCategoryId") ?: old?.str("memberCategoryId") ?: "1"
    if (merchant.list("memberTypes").none { it.asJsonObject.str("id") == categoryId }) throw ApiError(500, "会员类别不存在")
    val member = old ?: obj(
        "id" to (others.maxOfOrNull { it.int("id") } ?: 0) + 1, "balance" to 0.0, "givingMoney" to 0.0,
        "usableIntegral" to 0, "status" to 10, "createDttm" to now(),
    ).also {
        it.addProperty("memberNo", "M%04d".format(it.int("id")))
        merchant.list("members").add(it)
    }
    member.addProperty("name", name)
    member.addProperty("phone", phone)
    member.addProperty("cardNum", cardNum)
    member.addProperty("memberBirthday", req.str("memberBirthday").orEmpty())
    member.addProperty("memberCategoryId", categoryId.toInt())
    req.str("password")?.takeIf { it.isNotEmpty() }?.let { member.addProperty("password", it) }
}

/** Credits the deposit, the gift and the points once the payment is through, with a recharge record and a RECHARGE order. */
private fun topUp(state: BackendState, session: Session, req: JsonObject, gateway: TopUpGateway): JsonObject {
    val merchant = session.account.merchant
    val member = member(merchant, req.str("memberId"))
    val deposit = amount(req, "depositMoney")
    if (deposit.signum() <= 0) throw ApiError(500, "充值金额必须大于0")
    val giving = amount(req, "givingMoney")
    val orderNo = req.str("orderNo") ?: throw ApiError(400, "缺少参数 orderNo")
    val payType = req.int("payType")
    return gateway.pay(orderNo, payType, req.str("payCode"), deposit) {
        member.addProperty("balance", amount(member, "balance").add(deposit))
        member.addProperty("givingMoney", amount(member, "givingMoney").add(giving))
        member.addProperty("usableIntegral", member.int("usableIntegral") + (req.str("giveIntegral")?.toInt() ?: 0))
        merchant.list("rechargeRecords").add(obj(
            "memberId" to member.int("id"), "billOrderNo" to orderNo, "createDttm" to now(), "depositMoney" to deposit.toPlainString(),
            "givingMoney" to giving.toPlainString(), "payTypeName" to payTypeName(payType), "refundMoney" to "0", "remarks" to "",
        ))
        memberOrder(state, session, orderNo, 30, "会员充值", member, deposit, payType, req.str("sn"))
    }
}

/** Debits the balance and gift balance; a refund beyond the balance, or beyond what is left of the record's recharge, is refused. */
private fun refund(merchant: Merchant, req: JsonObject) {
    val member = member(merchant, req.str("memberId"))
    val money = amount(req, "refundMoney")
    val giving = amount(req, "refundGivingMoney")
    if (money.signum() <= 0 || giving.signum() < 0) throw ApiError(500, "退款金额必须大于0")
    if (money > amount(member, "balance")) throw ApiError(500, "退款金额不能大于剩余金额")
    if (giving > amount(member, "givingMoney")) throw ApiError(500, "退赠送金额不能大于剩余赠送金额")
    val record = req.str("previousOrderNo")?.let { no ->
        merchant.list("rechargeRecords").map { it.asJsonObject }.find { it.str("billOrderNo") == no } ?: throw ApiError(500, "充值记录不存在")
    }
    if (record != null && money > amount(record, "depositMoney").subtract(amount(record, "refundMoney"))) {
        throw ApiError(500, "退款金额不能大于充值金额")
    }
    member.addProperty("balance", amount(member, "balance").subtract(money))
    member.addProperty("givingMoney", amount(member, "givingMoney").subtract(giving))
    record?.addProperty("refundMoney", amount(record, "refundMoney").add(money).toPlainString())
}

/** Takes the gifts' points off the member and the gifts off the stock, when both suffice. */
private fun exchange(merchant: Merchant, req: JsonObject) {
    val member = member(merchant, req.str("memberId"))
    val gifts = merchant.list("integralGifts").map { it.asJsonObject }
    val lines = req.getAsJsonArray("giftList").map { line ->
        val o = line.asJsonObject
        val gift = gifts.find { it.str("id") == (o.str("giftId") ?: o.str("id")) } ?: throw ApiError(500, "礼品不存在")
        val num = o.int("exchangeNum")
        if (num <= 0 || num > gift.int("startQuantity")) throw ApiError(500, "${gift.str("goodsName")} 库存不足")
        gift to num
    }
    val points = lines.sumOf { (gift, num) -> gift.int("needIntegral") * num }
    if (points > member.int("usableIntegral")) throw ApiError(500, "积分不足")
    member.addProperty("usableIntegral", member.int("usableIntegral") - points)
    lines.forEach { (gift, num) -> gift.addProperty("startQuantity", gift.int("startQuantity") - num) }
}

/** Sells a PLUS scheme on sale: once paid, the member's PLUS runs the scheme's months longer. */
private fun buyPlus(state: BackendState, session: Session, req: JsonObject, gateway: TopUpGateway): JsonObject {
    val merchant = session.account.merchant
    val member = member(merchant, req.str("memberId"))
    val product = merchant.list("plusProducts").map { it.asJsonObject }.find { it.str("id") == req.str("id") }
        ?: throw ApiError(500, "会员方案不存在")
    if (now() > product.str("endDttm")!! || now() < product.str("startDttm")!!) throw ApiError(500, "此会员方案已过期")
    val money = amount(product, "productMoney")
    val orderNo = req.str("orderNo") ?: throw ApiError(400, "缺少参数 orderNo")
    val payType = req.int("payType")
    return gateway.pay(orderNo, payType, req.str("payCode"), money) {
        val end = Calendar.getInstance()
        member.str("plusEndDttm")?.let { old -> DATE.parse(old).takeIf { it.after(end.time) }?.let { end.time = it } }
        end.add(Calendar.MONTH, product.int("months"))
        member.addProperty("plusEndDttm", DATE.format(end.time))
        memberOrder(state, session, orderNo, 40, "购买会员", member, money, payType, req.str("sn"))
    }
}

/** A recharge or PLUS order of the till, beside the synced sales, for the order list. */
private fun memberOrder(state: BackendState, session: Session, orderNo: String, type: Int, desc: String, member: JsonObject, money: BigDecimal, payType: Int, sn: String?) {
    val merchant = session.account.merchant
    state.orders[orderNo] = obj(
        "orderNo" to orderNo, "createDttm" to now(), "orderType" to type, "orderTypeDesc" to desc, "statusDesc" to "已完成",
        "memberName" to member.str("name"), "mbMemberId" to member.int("id"), "allPrice" to money, "amountReceived" to money,
        "payType" to payType, "payTypeDesc" to payTypeName(payType), "cashierName" to session.account.name,
        "merchantId" to merchant.id, "storeId" to merchant.storeId, "sn" to (sn ?: session.sn),
    )
}

private fun payTypeName(payType: Int) = when (payType) {
    10 -> "现金支付"; 20 -> "店播支付"; 40 -> "微信支付"; 50 -> "支付宝支付"; else -> "其他支付"
}

private val DATE = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

private fun now(): String = DATE.format(Date())

/** A field of yuan, read exactly; missing or empty is 0. */
private fun amount(o: JsonObject, name: String): BigDecimal = o.str(name)?.takeIf { it.isNotEmpty() }?.let(::BigDecimal) ?: BigDecimal.ZERO

/** One page of a list, as the app's DataBaseBean. */
private fun page(items: List<JsonElement>, current: Int, size: Int) = obj(
    "records" to JsonArray().apply { items.drop((current - 1) * size).take(size).forEach { add(it) } }, "current" to current,
)
