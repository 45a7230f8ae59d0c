package com.zalsano.backend

/** The backend stand-in's answers for order list, details, refunds with receipt, handover. */
fun orderRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)
