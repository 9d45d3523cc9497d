package fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.momovvlove.mm.R
import com.zentanex.social.bean.Detailsbean

/** The details screen's 图片 page: the user's pictures in a grid of three. */
class ImageFragment : DetailsPageFragment(R.layout.fragment_details_grid) {
    override fun show(data: Detailsbean.DataBean) {
        val images = data.backgroundimages.orEmpty()
        showGrid(requireView(), images, "还没有图片")
    }
}

/** Fills the page's grid with the pictures at the URLs, or shows the empty text when there are none. */
internal fun showGrid(root: View, urls: List<String?>, emptyText: String) {
    val grid = root.findViewById<RecyclerView>(R.id.details_grid)
    val empty = root.findViewById<TextView>(R.id.details_empty)
    empty.text = emptyText
    empty.visibility = if (urls.isEmpty()) View.VISIBLE else View.GONE
    grid.layoutManager = GridLayoutManager(root.context, 3)
    grid.adapter = PictureGridAdapter(urls)
}

internal class PictureGridAdapter(private val urls: List<String?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = urls.size

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_details_picture, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.details_picture)
        com.bumptech.glide.f_2.m(holder.itemView.context, urls[position], 6, image)
    }
}
