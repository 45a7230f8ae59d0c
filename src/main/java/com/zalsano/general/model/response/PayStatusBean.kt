package com.zalsano.general.model.response

class PayStatusBean
