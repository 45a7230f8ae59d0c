/*
 * Empty class with no properties; its instances carry no data.
 */
package com.zalsano.general.model.response

class GoodsCateBean
