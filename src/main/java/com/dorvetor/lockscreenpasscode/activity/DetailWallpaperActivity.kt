/*
 * start packs the list and the tapped position into the intent and starts a shared-element
 * transition, and loadAds unpacks them into items and the pager's adapter. The set button acts on
 * whichever page is current when it is tapped. It sends VIP-only items to premium for a user who
 * is not pro; for any other item it downloads through the app's HTTP client and saves the file's
 * path with ConfigApp once the download completes. Download callbacks are moved onto the UI thread
 * before views or toasts are touched.
 */
package com.dorvetor.lockscreenpasscode.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.lockscreenpasscode.BaseActivityNew
import com.dorvetor.lockscreenpasscode.R
import com.dorvetor.lockscreenpasscode.model.LevelVip
import com.dorvetor.lockscreenpasscode.model.WallpaperItem
import unnamed.ActivityDetailWallpaperBinding
import unnamed.ComponentHolder
import unnamed.ConfigApp
import unnamed.DefaultHttpClient
import unnamed.FileHelper
import unnamed.loadImage
import unnamed.setOnClickAction
import unnamed.setupSystemBars
import java.io.File

/**
 * Full-screen pager over the wallpapers of a category, opened on the tapped one. "Set as lock
 * screen" downloads the shown wallpaper to <external files>/WallpaperLock/<category id>/<item id>.jpg
 * and saves that path as the lock wallpaper; a VIP-only wallpaper needs premium first.
 */
class DetailWallpaperActivity : BaseActivityNew<ActivityDetailWallpaperBinding>() {
    /**
     * Empty until loadAds fills it from the intent; the adapter and the set button both index into
     * it, so a pager position is also an index into this list.
     */
    private var items = arrayListOf<WallpaperItem>()

    companion object {
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_ITEMS = "extra_items"
        private const val TRANSITION_NAME = "wallpaper"

        // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
        // type. The same name is set on the tapped view and passed to makeSceneTransitionAnimation
        // so the shared element can be paired.
        fun start(activity: Activity, view: View, position: Int, items: List<WallpaperItem>) {
            val intent = Intent(activity, DetailWallpaperActivity::class.java)
                .putExtra(EXTRA_POSITION, position)
                .putParcelableArrayListExtra(EXTRA_ITEMS, ArrayList(items))
            ViewCompat.setTransitionName(view, TRANSITION_NAME)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME)
            activity.startActivity(intent, options.toBundle())
        }
    }

    override fun createBinding(): ActivityDetailWallpaperBinding =
        ActivityDetailWallpaperBinding.inflate(layoutInflater)

    override fun loadAds() {
        setupSystemBars(this, false)
        // A missing extra gives an empty list, and the pager then shows no pages.
        items = intent.getParcelableArrayListExtra<WallpaperItem>(EXTRA_ITEMS) ?: arrayListOf()
        binding!!.viewPager.adapter = PageAdapter()
        // The adapter is set first so the target page exists; smoothScroll false jumps straight
        // there, e.g. position 4 opens on the fifth wallpaper without scrolling past the first
        // four.
        binding!!.viewPager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
    }

    override fun setupListeners() {
        binding!!.ivBack.setOnClickListener { onBackNavigate() }
        binding!!.tvSetWallpaper.setOnClickAction {
            // getOrNull makes a tap on an empty pager do nothing instead of throwing.
            items.getOrNull(binding!!.viewPager.currentItem)?.let { setLockWallpaper(it) }
        }
    }

    private fun setLockWallpaper(item: WallpaperItem) {
        // A VIP-only item for a user who is not pro opens the premium screen, and nothing is
        // downloaded.
        if (item.levelVip == LevelVip.ONLY_VIP.level && !ConfigApp(this).isPro()) {
            Toast.makeText(this, R.string.wallpaper_vip_only, Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, PremiumActivity::class.java))
            return
        }
        val file = FileHelper(this).lockWallpaperFile(item)
        // The category folder must exist before the client writes the file into it.
        file.parentFile?.mkdirs()
        // The button label shows the download state until one of the callbacks below puts it back.
        binding?.tvSetWallpaper?.setText(R.string.wallpaper_downloading)
        // PRDownloader's HTTP client as MyApplication configured it (like the library, a default
        // one when it was not configured).
        (ComponentHolder.INSTANCE.httpClient ?: DefaultHttpClient()).download(item.fileUrlJson, file, object : DefaultHttpClient.Listener {
            // Progress is ignored; only completion and failure change the screen.
            override fun onProgress(downloadedBytes: Long, totalBytes: Long) {}

            // The path is saved only after a completed download, so a failed one leaves the
            // previously saved wallpaper path as it was.
            override fun onDownloadComplete(file: File) = runOnUiThread {
                ConfigApp(this@DetailWallpaperActivity).setLockWallpaperPath(file.absolutePath)
                binding?.tvSetWallpaper?.setText(R.string.wallpaper_set_lock)
                Toast.makeText(this@DetailWallpaperActivity, R.string.wallpaper_set_done, Toast.LENGTH_SHORT).show()
            }

            // On failure the label is restored and a toast shown; the saved path is not touched.
            override fun onError(error: Exception) = runOnUiThread {
                binding?.tvSetWallpaper?.setText(R.string.wallpaper_set_lock)
                Toast.makeText(this@DetailWallpaperActivity, R.string.wallpaper_download_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onBackNavigate() {
        finish()
    }

    /**
     * Each page is one view inflated from item_detail_wallpaper, and binding casts it to
     * ImageView, so that layout's root must be an ImageView.
     */
    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_wallpaper, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).loadImage(items[position].fileUrlJson)
        }

        override fun getItemCount() = items.size
    }
}
