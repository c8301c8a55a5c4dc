/*
 * Adapter for a grid of wallpaper thumbnails. setData replaces the list and selectItem records one
 * item as selected. Each bind shows the thumbnail, a VIP badge for VIP-only items, and a selected
 * badge on the item that equals selectedItem. A click reports the item, its current position and
 * its image view to the onClick given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.lockscreenpasscode.R
import com.dorvetor.lockscreenpasscode.model.LevelVip
import com.dorvetor.lockscreenpasscode.model.WallpaperItem

/** Grid of wallpapers; the one in use as the lock wallpaper is marked as selected. */
class WallpaperAdapter(
    private val onClick: (item: WallpaperItem, position: Int, view: View) -> Unit,
) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {
    val items = ArrayList<WallpaperItem>()
    /**
     * Only selectItem sets this. Both selectItem and setData redraw the whole list, since the old
     * and new selections both change their badges.
     */
    var selectedItem: WallpaperItem? = null
        private set

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivWallpaper)
        val vip: View = view.findViewById(R.id.tvVip)
        val selected: View = view.findViewById(R.id.tvSelected)
    }

    fun setData(data: ArrayList<WallpaperItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun selectItem(item: WallpaperItem) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.image.loadImage(item.thumbnailUrl)
        holder.vip.visibility = if (item.levelVip == LevelVip.ONLY_VIP.level) View.VISIBLE else View.GONE
        holder.selected.visibility = if (item == selectedItem) View.VISIBLE else View.GONE
        // bindingAdapterPosition is read when the click happens, so the position is current even
        // if items have moved since binding.
        holder.itemView.setOnClickAction { onClick(item, holder.bindingAdapterPosition, holder.image) }
    }

    override fun getItemCount() = items.size
}
