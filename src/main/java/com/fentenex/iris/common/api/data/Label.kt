/*
 * Name and color pair; as a plain class, not a data class, two Labels compare equal only when they
 * are the same instance.
 */
package com.fentenex.iris.common.api.data

class Label(
    val name: String,
    val color: String
)
