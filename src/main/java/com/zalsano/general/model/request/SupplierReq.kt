package com.zalsano.general.model.request

/**
 * 供应商查询
 */
class SupplierReq
