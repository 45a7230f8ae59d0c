/*
 * Empty class with no properties or methods; its instances hold no data.
 */
package com.zalsano.general.model.request

class PurchaseOrderReq
