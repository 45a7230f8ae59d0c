package com.zalsano.backend

/** The backend stand-in's answers for members, categories, recharge, recharge refund, points gifts, PLUS. */
fun memberRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)
