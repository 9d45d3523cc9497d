/*
 * Contract for a text censor that supplies a regex pattern string and returns a reviewed version
 * of given content.
 */
package com.netease.nim.uikit.api.model.censor

interface ICensorProvider {
    /**
     *  正则表达式
     */
    fun getRegex(): String
    /**
     *  审核文本
     */
    fun censor(content: String): String
}
