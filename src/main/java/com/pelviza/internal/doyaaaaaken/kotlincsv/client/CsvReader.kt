package com.pelviza.internal.doyaaaaaken.kotlincsv.client

/**
 * The relocated CSV reader is the served kotlin-csv-jvm one; CsvReader() and readAll(String) come from it.
 */
typealias CsvReader = com.github.doyaaaaaken.kotlincsv.client.CsvReader
