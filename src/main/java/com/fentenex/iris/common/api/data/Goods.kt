/*
 * Immutable goods record whose values and price are strings, so callers must parse them before any
 * arithmetic.
 */
package com.fentenex.iris.common.api.data

data class Goods(
    val goods_id: String,
    val goods_name: String,
    val goods_value: String,
    val give_value: String,
    val price: String
)
