/*
 * Wraps one nullable code; as a plain class it compares by identity.
 */
package com.zalsano.general.model.response

class BarcodeBean(val code: String?)
