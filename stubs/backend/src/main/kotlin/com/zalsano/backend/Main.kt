/*
 * Starts the stand-in for the app's backend REST server alone, from the command line:
 * arguments [port (default 8080)] [seed file (default the bundled backend-seed.json)].
 * It logs every request and the SMS codes it would have sent.
 */
package com.zalsano.backend

import com.google.gson.JsonParser
import java.io.File

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val seed = args.getOrNull(1)?.let { File(it).reader(Charsets.UTF_8).use { r -> JsonParser.parseReader(r).asJsonObject } }
        ?: BackendServer.defaultSeed()
    val server = BackendServer(port, seed).start()
    println("[backend] stand-in listening on ${server.url}")
    for (m in server.state.merchants) {
        println("[backend] merchant no. ${m.merchantNo} ${m.name}, store ${m.storeId} ${m.storeName}, warehouse ${m.warehouseId}")
    }
    for (a in server.state.accounts) {
        println("[backend]   account ${a.loginName} / phone ${a.phone} (${a.name}), permissions ${a.permissions}")
    }
}
