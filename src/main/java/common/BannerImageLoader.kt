package common

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The banner's pages: one picture per URL, cropped to fill the page. */
class BannerImageLoader : BannerImageAdapter<String>(ArrayList()) {
    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data).centerCrop().into(holder.imageView)
    }
}
