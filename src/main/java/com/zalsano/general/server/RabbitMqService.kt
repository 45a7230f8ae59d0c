/*
 * Connects to a RabbitMQ broker when the service is created and turns messages meant for the
 * current merchant and store into EventBus events. initRabbitMq fills the connection factory, and
 * subscribe then opens the connection, binds a server-named queue to a fanout exchange and
 * consumes with manual acks. Each delivery goes through handleMessage, which parses JSON into a
 * PushBean, compares its ids with those kept in MMKV and posts an EventMessage chosen by type. A
 * failed connect is retried every 5 seconds, and onDestroy closes the channel and connection on a
 * background coroutine.
 */
package com.zalsano.general.server

import android.annotation.SuppressLint

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.Address
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope
import com.zalsano.general.jpush.EventMessage
import com.zalsano.general.jpush.PushMsgBean.ACTIVITY
import com.zalsano.general.jpush.PushMsgBean.ADD_GOODS
import com.zalsano.general.jpush.PushMsgBean.CASH_DIGITS
import com.zalsano.general.jpush.PushMsgBean.DELETE_GOODS
import com.zalsano.general.jpush.PushMsgBean.NEW_ORDER
import com.zalsano.general.jpush.PushMsgBean.ONLINE_ORDER_REFUND
import com.zalsano.general.jpush.PushMsgBean.TAKE_OUT
import com.zalsano.general.jpush.PushMsgBean.UPDATE_GOODS
import com.zalsano.general.model.PushBean
import com.zalsano.general.net.ServerConfig
import com.zalsano.general.utils.Logger.d
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 描述: rabbitmq 服务
 */
class RabbitMqService : LifecycleService() {

    /**
     * Shared by the consumer, which acks through it, and by onDestroy, which closes it.
     */
    private var channel: Channel? = null
    /**
     * Aborted before each retry in subscribe and closed in onDestroy.
     */
    private var conn: Connection? = null
    /**
     * Set only by initRabbitMq, which must run before subscribe uses it.
     */
    private lateinit var factory: ConnectionFactory

    override fun onCreate() {
        super.onCreate()
        // Order matters: the factory has to be configured before subscribe opens a connection from
        // it.
        initRabbitMq()
        subscribe()
        d("服务启动")
    }

    /**
     * Read on each message, so changing the stored merchant or store takes effect for the next
     * delivery.
     */
    private val mKv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    private fun initRabbitMq() {
        factory = ConnectionFactory()


        // addressList always holds at least one entry, either the parsed mqHost or the fixed list,
        // so first() does not throw here.
        val f = addressList.first()
        factory.host = f.host
        factory.port = f.port

        // account
        factory.username = ServerConfig.mqUser(factoryConfig.first)
        factory.password = ServerConfig.mqPassword(factoryConfig.second)
        // 虚拟主机
        factory.virtualHost = factoryConfig.third

    }

    private fun subscribe() {  //消费者
        // Runs on the IO dispatcher because connecting and declaring are blocking network calls;
        // lifecycleScope cancels it when the service is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Given the whole address list, the client tries each address in order until one
                // accepts the connection.
                conn = factory.newConnection(addressList)
                conn?.let {
                    //连接成功
                    channel = it.createChannel()
                    // Durable fanout exchange; declaring it again with the same arguments has no
                    // effect.
                    channel?.exchangeDeclare(EXCHANGE_NAME, "fanout", true)
                    // With no arguments the broker creates a server-named, exclusive, auto-delete
                    // queue, so each connection gets its own copy of every message and the queue
                    // disappears with the connection.
                    channel?.queueDeclare()
                    // 空队列名指向本通道上最后声明的队列
                    channel?.queueBind(QUEUE_NAME, EXCHANGE_NAME, "routingKey")

                    //创建消费者
                    channel?.basicConsume(QUEUE_NAME, false, object : DefaultConsumer(channel) {
                        // Called on the client's consumer thread. Because handleMessage catches
                        // its own exceptions, even a malformed message is acked below rather than
                        // redelivered.
                        override fun handleDelivery(
                            consumerTag: String?,
                            envelope: Envelope?,
                            properties: AMQP.BasicProperties?,
                            body: ByteArray?
                        ) {
                            // Kotlin's String(ByteArray) decodes the body as UTF-8.
                            body?.let { bytes -> handleMessage(String(bytes)) }
                            // Acks only this delivery; multiple = false leaves earlier unacked
                            // tags alone.
                            envelope?.let { channel?.basicAck(it.deliveryTag, false) }
                        }
                    })
                }
            } catch (e: Exception) {
                // Connection and declare failures end here: the connection is dropped and the
                // subscription tried again after a pause, for as long as the service runs.
                e.printStackTrace()
                conn?.abort()
                delay(5000)
                // Launches a fresh coroutine and lets this one finish, so retries do not nest.
                subscribe()
            }
        }
    }

    /**
     * Both ids must equal the stored ones before any event is posted; messages for other merchants
     * or stores are dropped silently.
     */
    private fun handleMessage(msg: String) {
        try {
            val merchantId = mKv.decodeString("merchantId","")
            // Read without a default, so storeId is null when it has never been stored.
            val storeId = mKv.decodeString("storeId")
            d("消息： $msg")
            // Gson returns null for an empty body, which the check below skips; malformed JSON
            // throws and is caught at the end.
            val pushBean = Gson().fromJson(msg, PushBean::class.java)
            if (null != pushBean) {
                if (pushBean.merchantId == merchantId && pushBean.storeId == storeId) {
                    //type-类型，operationType-操作，data-负载，merchantId-商户，storeId-门店
                    when {
                        // Order, take-out, refund, activity and cash-digits messages post an event
                        // carrying only the type; a type not listed posts nothing.
                        pushBean.type == NEW_ORDER.type -> {//消息类型是：新订单
                            EventBus.getDefault().post(EventMessage(pushBean.type))
                        }
                        pushBean.type == TAKE_OUT.type -> { //消息类型是：新外卖订单
                            EventBus.getDefault().post(EventMessage(pushBean.type))
                        }
                        pushBean.type == ONLINE_ORDER_REFUND.type -> { //消息类型是：在线订单退款
                            EventBus.getDefault().post(EventMessage(pushBean.type))
                        }
                        pushBean.type == ACTIVITY.type -> {//消息类型是：活动
                            EventBus.getDefault().post(EventMessage(pushBean.type))
                        }
                        pushBean.type == UPDATE_GOODS.type -> {//消息类型是：更新商品(视操作类型操作性质不同)
                            // Only UPDATE, ADD and DELETE produce an event, and any other
                            // operationType is ignored.
                            when (pushBean.operationType) {
                                "UPDATE" -> {
                                    // UPDATE keeps the incoming type and takes ids from data,
                                    // whereas ADD and DELETE take the top-level ids and switch the
                                    // type to ADD_GOODS or DELETE_GOODS so subscribers can tell
                                    // them apart.
                                    EventBus.getDefault().post(EventMessage(pushBean.type, pushBean.data?.ids))
                                }
                                "ADD" -> {
                                    EventBus.getDefault().post(EventMessage(ADD_GOODS.type, pushBean.ids))
                                }
                                "DELETE" -> {
                                    EventBus.getDefault().post(EventMessage(DELETE_GOODS.type, pushBean.ids))
                                }

                            }
                        }
                        pushBean.type == CASH_DIGITS.type -> {
                            EventBus.getDefault().post(EventMessage(pushBean.type))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    @SuppressLint("CheckResult")
    override fun onDestroy() {
        d("断开")
        // A new scope is used because lifecycleScope is cancelled during super.onDestroy, and
        // closing performs blocking network I/O that must stay off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            channel?.close()
            conn?.close()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Fanout delivers every message to every bound queue, so the routing key passed to
         * queueBind plays no part.
         */
        private const val EXCHANGE_NAME = "cash_register_exchange" //fanout 类型
        private const val QUEUE_NAME = ""


        // ServerConfig.mqHost, when set, replaces the fixed brokers.
        private val addressList = ServerConfig.mqHost?.let { arrayListOf(Address.parseAddress(it)) } ?: arrayListOf(
            Address("203.0.113.1", 5672),
            Address("203.0.113.2", 5672),
            Address("203.0.113.3", 5672)
        )

        /**
         * Read by initRabbitMq as first user name, second password and third virtual host.
         */
        private val factoryConfig = Triple(
            "YOUR_RABBITMQ_USERNAME",
            "YOUR_RABBITMQ_PASSWORD",
            "/jarvis",
        )
    }

}
