package image

/** Image URLs of the image server, which scales a picture given a thumbnail size. */
object ImageUrls {
    /** The url of the picture scaled to fit width x height; anything but an http(s) url is left as it is. */
    @JvmStatic
    fun resize(url: String?, width: Int, height: Int): String? {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return url
        val separator = if (url.contains('?')) '&' else '?'
        return "$url${separator}imageView&thumbnail=${width}x$height"
    }
}
