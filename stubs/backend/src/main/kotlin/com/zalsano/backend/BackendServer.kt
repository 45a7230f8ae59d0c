/*
 * Stand-in for the app's backend REST server (the API behind ApiStore/RequestManager), which can't
 * be had here: an HTTP server on this machine (the JDK's com.sun.net.httpserver) that answers the
 * paths, methods and bodies ApiStore declares, in the app's envelope {code, msg, errorMsg, data},
 * from the in-memory BackendState. Unknown paths get HTTP 404 and a line in the log.
 */
package com.zalsano.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request: its query, form fields or JSON body, and the session it belongs to. */
class Call(private val exchange: HttpExchange, private val state: BackendState) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val query = parseForm(exchange.requestURI.rawQuery)
    val body = String(exchange.requestBody.readBytes(), Charsets.UTF_8)
    private val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
    val form = if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body) else emptyMap()
    /** The JSON body; an empty body reads as an empty object. */
    val json: JsonObject by lazy {
        if (body.isBlank() || form.isNotEmpty()) JsonObject() else JsonParser.parseString(body).asJsonObject
    }
    /** The host the app reached this server under, for URLs it is sent. */
    val host: String = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"

    fun paramOrNull(name: String): String? = query[name] ?: form[name] ?: json.str(name)

    fun param(name: String): String = paramOrNull(name) ?: throw ApiError(400, "缺少参数 $name")

    /**
     * The session this request belongs to: the login key when the request carries one (header
     * token, loginKey, key or Authorization, or a cookie of those names), else the session of its
     * device sn when it names one, else the last session opened, as a till has one cashier at a time.
     */
    val session: Session by lazy { sessionOrNull ?: throw ApiError(401, "未登录或登录已失效") }

    val sessionOrNull: Session? by lazy {
        val headers = exchange.requestHeaders
        val cookies = (headers.getFirst("Cookie") ?: "").split(";").map { it.trim().split("=", limit = 2) }
            .filter { it.size == 2 }.associate { it[0] to it[1] }
        val key = listOf("token", "loginKey", "key").firstNotNullOfOrNull { headers.getFirst(it) ?: cookies[it] }
            ?: headers.getFirst("Authorization")?.removePrefix("Bearer ")
        val sn = paramOrNull("sn")
        when {
            key != null -> state.sessions[key]
            sn != null -> state.sessions.values.lastOrNull { it.sn == sn }
            else -> state.sessions.values.lastOrNull()
        }
    }

    private fun parseForm(text: String?): Map<String, String> =
        (text ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
}

class BackendServer(
    port: Int = 0,
    seed: JsonObject = defaultSeed(),
    private val log: (String) -> Unit = { println("[backend] $it") },
) {
    val state = BackendState(seed, log)
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    /** The last SMS code sent to a phone, for a caller that reads no log. */
    fun smsCode(phone: String): String? = synchronized(state) { state.smsCodes[phone] }

    fun start(): BackendServer {
        http.createContext("/") { exchange -> synchronized(state) { handle(exchange) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** "METHOD path" to the handler that makes the answer's data. */
    private val routes: Map<String, (Call) -> Any> = mapOf<String, (Call) -> Any>(
        // login, logout, register
        "POST /api/login" to { c -> state.login(c.param("username"), c.param("password"), c.paramOrNull("merchantNo"), c.param("sn")) },
        "POST /api/logout" to { c -> state.logout(c.sessionOrNull, c.paramOrNull("sn")); true },
        "POST /api/android/goods/check/phone" to { c -> state.phoneFree(c.param("phone")) },
        "POST /api/android/goods/sms/verCode" to { c -> state.sendSmsCode(c.param("phone")); true },
        "POST /api/android/goods/check/verCode" to { c -> state.codeMatches(c.param("phone"), c.param("validateCode")) },
        "POST /api/android/goods/register" to { c ->
            state.register(c.param("phone"), c.paramOrNull("verifyCode") ?: c.param("validateCode"), c.param("userName"), c.param("password"))
            true
        },
        // what MainActivity asks for when it opens
        "POST /api/android/goods/specs/list" to { c -> c.session.account.merchant.list("specs") },
        "POST /api/android/goods/category/list" to { c -> state.categories(c.session.account.merchant, c.paramOrNull("parentId")) },
        "POST /api/android/goods/category/use/list" to { c -> state.categoriesInUse(c.session.account.merchant) },
        "POST /api/android/goods/all/goods/url" to { c -> "http://${c.host}$GOODS_FILE${c.session.account.merchant.storeId}.json" },
        "POST /api/android/billOrder/activity" to { c -> c.session.account.merchant.list("activities") },
        "POST /api/android/member/category/list" to { c -> c.session.account.merchant.list("memberTypes") },
        "POST /api/android/member/member/rule" to { c -> c.session.account.merchant.data.get("memberRule") },
        "POST /api/android/order/other/pay/list" to { c -> c.session.account.merchant.list("otherPayTypes") },
        "POST /api/android/order/cash/default" to { c -> c.session.account.merchant.data.get("cashDigits") },
        "POST /api/android/goods/guide/list" to { c -> c.session.account.merchant.list("guides") },
        "POST /api/android/goods/supplier/list" to { c -> c.session.account.merchant.list("suppliers") },
        "POST /api/android/goods/unit/list" to { c -> c.session.account.merchant.list("units") },
        "GET /api/android/billOrder/monitor/status" to { c -> state.heartbeat(c.param("sn")); true },
        "POST /api/android/order/sync/V0.0.1" to { c -> state.syncOrders(c.session, c.json) },
    ) + sellRoutes(state) + payRoutes(state) + memberRoutes(state) + orderRoutes(state) + onlineRoutes(state) +
        drpRoutes(state) + goodsRoutes(state) + labelRoutes(state) + shellRoutes(state)

    private fun handle(exchange: HttpExchange) {
        val call = Call(exchange, state)
        val line = "${call.method} ${call.path}" + (if (call.body.isNotEmpty()) " ${call.body.take(300)}" else "") +
            (exchange.requestURI.rawQuery?.let { " ?$it" } ?: "")
        try {
            if (call.method == "GET" && call.path.startsWith(GOODS_FILE)) {
                val storeId = call.path.removePrefix(GOODS_FILE).removeSuffix(".json")
                send(exchange, 200, gson.toJson(state.goodsFile(storeId)))
                log("$line -> goods file")
                return
            }
            val route = routes["${call.method} ${call.path}"]
            if (route == null) {
                log("$line -> UNSERVED (404)")
                send(exchange, 404, gson.toJson(envelope(404, "the backend stand-in does not serve ${call.method} ${call.path}", null)))
                return
            }
            val data = route(call)
            if (data is ByteArray) {
                // a file, sent as it is
                exchange.sendResponseHeaders(200, data.size.toLong())
                exchange.responseBody.use { it.write(data) }
                log("$line -> file")
                return
            }
            send(exchange, 200, gson.toJson(envelope(200, "ok", toJson(data))))
            log("$line -> 200")
        } catch (e: ApiError) {
            send(exchange, 200, gson.toJson(envelope(e.code, e.message ?: "", null)))
            log("$line -> ${e.code} ${e.message}")
        } catch (e: Exception) {
            log("$line -> 500 $e")
            e.printStackTrace()
            send(exchange, 200, gson.toJson(envelope(500, e.toString(), null)))
        }
    }

    private fun envelope(code: Int, msg: String, data: JsonElement?) = obj(
        "code" to code, "msg" to msg, "errorMsg" to (if (code == 200) null else msg), "data" to data,
    )

    private fun toJson(data: Any): JsonElement = when (data) {
        is JsonElement -> data
        is String -> JsonPrimitive(data)
        is Boolean -> JsonPrimitive(data)
        is Number -> JsonPrimitive(data)
        else -> gson.toJsonTree(data)
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Path of the goods files; the name is the store id. */
        const val GOODS_FILE = "/api/android/goods/file/"

        fun defaultSeed(): JsonObject =
            BackendServer::class.java.getResourceAsStream("/backend-seed.json")!!.reader(Charsets.UTF_8)
                .use { JsonParser.parseReader(it).asJsonObject }
    }
}
