// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): a gift as the server lists it and as
// it travels inside a gift message (GiftsAttachment).
package com.netease.nim.uikit.bean

class GiftsAttachmentBean {
    var id: String? = null
    var name: String? = null
    /** The gift's picture. */
    var picimage: String? = null
    var price: String? = null
    /** The price as the gift panel shows it. */
    var pricewriting: String? = null
    /** The SVGA animation played when the gift is sent. */
    var effectfile: String? = null
    /** How many of the gift are sent. */
    var umber: Int = 0
}
