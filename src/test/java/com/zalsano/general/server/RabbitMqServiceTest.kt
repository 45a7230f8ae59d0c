package com.zalsano.general.server

import android.speech.tts.TextToSpeech
import com.rabbitmq.client.Address
import com.rabbitmq.client.ConnectionFactory
import com.zalsano.backend.str
import com.zalsano.general.net.ServerConfig
import com.zalsano.general.room.DBHelper
import com.zalsano.retail.Till
import com.zalsano.retail.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * Push messages from the RabbitMQ broker that .ci/run starts (vhost /jarvis, the user of the build's
 * retail.mq.* settings): the service MainActivity starts changes the goods table and alerts the
 * cashier for its own store, and drops a message for another store.
 */
@RunWith(RobolectricTestRunner::class)
class RabbitMqServiceTest {
    @Test
    fun messagesOfThisStoreChangeGoodsAndAlertTheCashier() {
        Till().use { till ->
            val started = generateSequence { shadowOf(till.main).nextStartedService }.first { it.component?.className == RabbitMqService::class.java.name }
            val service = Robolectric.buildService(RabbitMqService::class.java, started).create()
            val merchant = till.server.state.merchants[0]
            val store = "\"merchantId\":\"${merchant.id}\",\"storeId\":\"${merchant.storeId}\""
            merchant.list("goods").first { it.asJsonObject.str("id") == "2" }.asJsonObject.addProperty("retailPrice", 2.5)
            val factory = ConnectionFactory().apply {
                username = ServerConfig.mqUser("")
                password = ServerConfig.mqPassword("")
                virtualHost = "/jarvis"
            }
            factory.newConnection(listOf(Address.parseAddress(ServerConfig.mqHost))).use { conn ->
                val channel = conn.createChannel()
                channel.exchangeDeclare("cash_register_exchange", "fanout", true)
                channel.confirmSelect()
                var routed = true
                channel.addReturnListener { routed = false }
                // the first message goes out (mandatory) until the service's queue is bound and takes it:
                // the broker returns an unrouted one before it confirms it
                waitFor {
                    routed = true
                    channel.basicPublish("cash_register_exchange", "", true, null,
                        """{"type":"TAKE_OUT","merchantId":"${merchant.id}","storeId":"other"}""".toByteArray())
                    channel.waitForConfirmsOrDie(5000)
                    routed
                }
                listOf(
                    """{"type":"UPDATE_GOODS","operationType":"UPDATE","data":{"ids":["2"]},$store}""",
                    """{"type":"UPDATE_GOODS","operationType":"DELETE","ids":["3"],$store}""",
                    """{"type":"NEW_ORDER",$store}""",
                ).forEach { channel.basicPublish("cash_register_exchange", "", null, it.toByteArray()) }
                val goods = { id: Int -> runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getAllGoods(merchant.storeId, merchant.id).find { it.id == id } } }
                waitFor { till.main.mViewBinding.onlineMsgTip.isShown }
                waitFor { goods(2)?.retailPrice == 2.5 && goods(3) == null }
                val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the speech engine is ready
                assertEquals(listOf("你有新的商城订单请及时处理"), tts.spokenTextList)
            }
            service.destroy()
        }
    }
}

/**
 * A broker that drops the service's first connection, as one not yet reachable when the till starts: the service
 * tries again and then takes this store's messages. In a class of its own, as the broker's address is read once.
 */
@RunWith(RobolectricTestRunner::class)
class RabbitMqRetryTest {
    @Test
    fun aBrokerLostAtTheStartIsSubscribedOnALaterTry() {
        val broker = Address.parseAddress(ServerConfig.mqHost)
        val relay = ServerSocket(0)
        val forwarded = AtomicBoolean()
        thread(isDaemon = true) {
            relay.accept().close()
            while (true) {
                val client = relay.accept()
                val server = Socket(broker.host, if (broker.port > 0) broker.port else 5672)
                thread(isDaemon = true) { runCatching { client.getInputStream().copyTo(server.getOutputStream()) } }
                thread(isDaemon = true) { runCatching { server.getInputStream().copyTo(client.getOutputStream()) } }
                forwarded.set(true)
            }
        }
        System.setProperty("retail.mq.host", "127.0.0.1:${relay.localPort}")
        Till().use { till ->
            val started = generateSequence { shadowOf(till.main).nextStartedService }.first { it.component?.className == RabbitMqService::class.java.name }
            val service = Robolectric.buildService(RabbitMqService::class.java, started).create()
            val merchant = till.server.state.merchants[0]
            merchant.list("goods").first { it.asJsonObject.str("id") == "1" }.asJsonObject.addProperty("retailPrice", 4.5)
            val update = """{"type":"UPDATE_GOODS","operationType":"UPDATE","data":{"ids":["1"]},"merchantId":"${merchant.id}","storeId":"${merchant.storeId}"}"""
            val factory = ConnectionFactory().apply {
                username = ServerConfig.mqUser("")
                password = ServerConfig.mqPassword("")
                virtualHost = "/jarvis"
            }
            factory.newConnection(listOf(broker)).use { conn ->
                val channel = conn.createChannel()
                channel.exchangeDeclare("cash_register_exchange", "fanout", true)
                waitFor { forwarded.get() }
                // sent again until the service's queue, bound a moment after it connects, has taken it
                waitFor {
                    channel.basicPublish("cash_register_exchange", "", null, update.toByteArray())
                    waitFor(2) { runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getAllGoods(merchant.storeId, merchant.id).find { it.id == 1 } }?.retailPrice == 4.5 }
                }
            }
            service.destroy()
        }
    }
}
