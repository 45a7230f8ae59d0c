package com.zalsano.backend

/** The backend stand-in's answers for mall and take-out orders, courier delivery. */
fun onlineRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)
