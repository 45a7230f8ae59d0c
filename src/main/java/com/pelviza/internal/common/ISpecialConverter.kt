package com.pelviza.internal.common

/**
 * A converter for one scale type, held by SpecialConverterMap.
 */
interface ISpecialConverter
