package image

/** The url of the picture scaled to a size x size thumbnail (ImageUrls.resize). */
fun resizeImageUrl(url: String?, size: Int): String? = ImageUrls.resize(url, size, size)
