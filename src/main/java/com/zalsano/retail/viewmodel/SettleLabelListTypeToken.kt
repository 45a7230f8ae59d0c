/*
 * Gson type token keeping the element type when parsing a List<LabelModel>.
 */
package com.zalsano.retail.viewmodel

import com.google.gson.reflect.TypeToken
import com.zalsano.general.model.LabelModel

class SettleLabelListTypeToken : TypeToken<List<LabelModel>>()
