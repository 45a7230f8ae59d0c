package com.zalsano.backend

/** The backend stand-in's answers for the payment gateway and storefront payment hosts (scan-code pay, query, pay records), write-off, member card pay, refunds without receipt. */
fun payRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)
