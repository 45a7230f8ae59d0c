/*
 * Holds one recharge record and a mutable selection flag; equality and hashing use only
 * billOrderNo.
 */
package com.zalsano.general.model.response

/**
 * 充值记录
 */
data class RechargeRecordBean(
    var billOrderNo: String,
    var createDttm: String,
    var depositMoney: String,
    var givingMoney: String?,
    var payTypeName: String,
    var refundMoney: String?,
    var remarks: String?
) {
    /**
     * 是否为选择状态
     */
    var isSelected=false
    /**
     * Records sharing a billOrderNo are equal even when amounts, remarks or isSelected differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RechargeRecordBean){
            return other.billOrderNo == billOrderNo
        }
        return false
    }

    /**
     * Hashes billOrderNo alone, matching equals.
     */
    override fun hashCode(): Int {
        return billOrderNo.hashCode()
    }
}
