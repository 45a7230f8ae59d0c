/*
 * Declares a DSL marker annotation, so Kotlin blocks implicit outer-receiver access between the
 * scopes it marks.
 */
package com.pelviza.internal.doyaaaaaken.kotlincsv.util

@DslMarker
internal annotation class CsvDslMarker
