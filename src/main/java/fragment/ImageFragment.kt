package fragment

/** The details screen's 图片 page under the name the screen gives it: the album page (fragments.AlbumFragment). */
class ImageFragment : fragments.AlbumFragment()
