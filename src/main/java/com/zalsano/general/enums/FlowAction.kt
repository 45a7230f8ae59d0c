/*
 * Three flow steps that carry no data; only their name and ordinal tell them apart.
 */
package com.zalsano.general.enums

enum class FlowAction {
    START,
    EXC_FINISH,
    FINISH
}
