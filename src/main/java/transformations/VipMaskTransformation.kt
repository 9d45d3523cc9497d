package transformations

import jp.wasabeef.glide.transformations.BlurTransformation

/** The album's lock for an account that may not see the pictures: the picture blurred by [radius]. */
class VipMaskTransformation(radius: Int) : BlurTransformation(radius)
