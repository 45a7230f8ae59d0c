package com.zalsano.general.jpush

/**
 * What the push service posts on EventBus: type is a PushMsgBean type, msg the goods ids of a
 * goods message.
 */
data class EventMessage(val type: String?, val msg: List<String>? = null)
