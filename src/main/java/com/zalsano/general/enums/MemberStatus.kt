/*
 * Maps member status ids to display names. getName returns "" for a null or unknown id.
 */
package com.zalsano.general.enums

/**
 * 会员状态
 */
enum class MemberStatus(val id: Int, val names: String) {
    NORMAL(10, "正常"),
    FROZEN(20, "冻结");

    companion object {
        fun getName(id: Int?) = values().find { it.id == id }?.names ?: ""
    }
}
