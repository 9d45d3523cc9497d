/*
 * Navigation hooks for reporting and for opening a URL with a title; both default to empty bodies,
 * so implementers override only what they use.
 */
package com.netease.nim.uikit.api.model.proxy

import android.content.Context

interface INavigationProvider {
    /**
     * 举报
     */
    fun toReport(ctx : Context) {}
    fun toBrowser(ctx : Context, url: String, title: String) {}
}
