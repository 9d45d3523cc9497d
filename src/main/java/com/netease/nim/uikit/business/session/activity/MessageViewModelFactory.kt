/*
 * Factory that builds a MessageViewModel for the given peer id, so the ViewModel can take a
 * constructor argument.
 */
package com.netease.nim.uikit.business.session.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class MessageViewModelFactory(
    private val peerYxId: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws instead of being created.
        if (modelClass.isAssignableFrom(MessageViewModel::class.java)) {
            return MessageViewModel(peerYxId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
