package com.zalsano.general.net

/**
 * The addresses the app reaches, each with the code's own address as default and a system
 * property to point it elsewhere (a server on this machine for runs and tests):
 * - retail.server, e.g. http://127.0.0.1:8080: every HTTP request (the main API, the payment,
 *   storefront and cloud-goods hosts ApiStore names, downloads) goes to that server, same path;
 * - retail.mq.host, host or host:port: the RabbitMQ broker instead of the three fixed ones;
 *   retail.mq.user and retail.mq.password: the broker's account;
 * - retail.ping.host: the address the network check pings.
 * Each is read when its address is needed, so a test may set it beforehand.
 */
object ServerConfig {
    val server: String?
        get() = System.getProperty("retail.server")

    val mqHost: String?
        get() = System.getProperty("retail.mq.host")

    fun mqUser(default: String): String = System.getProperty("retail.mq.user", default)

    fun mqPassword(default: String): String = System.getProperty("retail.mq.password", default)

    val pingHost: String?
        get() = System.getProperty("retail.ping.host")
}
