/*
 * Four key actions that carry no values; only their name and ordinal tell them apart.
 */
package com.zalsano.general.enums

enum class KeyType {
    CLEAR,
    CONFIRM,
    DEL,
    GIVE
}
