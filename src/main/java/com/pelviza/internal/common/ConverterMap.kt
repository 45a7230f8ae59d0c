package com.pelviza.internal.common

/**
 * One converter for each scale type.
 */
data class ConverterMap(
    val sm110: IConverter,
    val sm120: IConverter
)
