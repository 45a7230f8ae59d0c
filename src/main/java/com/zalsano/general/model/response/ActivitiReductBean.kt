/*
 * Pairs a nullable activity id with two Double amounts; all three must be passed in.
 */
package com.zalsano.general.model.response

data class ActivitiReductBean(
    var activityId: Int?,
    var maxNum: Double,
    var subtractNum: Double
)
