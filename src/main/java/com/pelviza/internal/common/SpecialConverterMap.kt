/*
 * Holds two ISpecialConverter references, sm110 and sm120, which cannot be reassigned after
 * construction.
 */
package com.pelviza.internal.common

data class SpecialConverterMap(
    val sm110: ISpecialConverter,
    val sm120: ISpecialConverter
)
