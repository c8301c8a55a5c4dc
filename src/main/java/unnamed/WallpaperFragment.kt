/*
 * Fragment that lists one category's wallpapers in a two-column grid. onViewCreated builds the
 * adapter, fetches the category's wallpapers on the IO dispatcher within the view's lifecycle
 * scope, and fills the adapter. Both the finished load and each resume call selectLockWallpaper to
 * mark the wallpaper saved as the lock wallpaper. Tapping an item opens the detail screen when a
 * network is available; otherwise a toast is shown.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.lockscreenpasscode.R
import com.dorvetor.lockscreenpasscode.activity.DetailWallpaperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One page of WallpaperActivity: the wallpapers of the category in "key_frame_wallpaper". */
class WallpaperFragment : Fragment(R.layout.fragment_wallpaper) {
    private lateinit var adapterWallpaper: WallpaperAdapter
    private lateinit var recycler: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty id, which is still sent to the API.
        val categoryId = requireArguments().getString("key_frame_wallpaper").orEmpty()
        adapterWallpaper = WallpaperAdapter { _, position, itemView ->
            if (isNetworkAvailable(requireContext())) {
                DetailWallpaperActivity.start(requireActivity(), itemView, position, adapterWallpaper.items)
            } else showNoNetwork(requireContext())
        }
        recycler = view.findViewById(R.id.rvWallpaper)
        recycler.setupRecycler()
        recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler.adapter = adapterWallpaper

        val repository = WallpaperRepository.create(requireContext().applicationContext)
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching catches and drops a failed request, leaving the grid empty.
            runCatching { withContext(Dispatchers.IO) { repository.getWallpapers(categoryId) } }
                .onSuccess { list ->
                    adapterWallpaper.setData(list)
                    selectLockWallpaper()
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // The match is repeated on each resume. Before the load finishes the list is empty, so the
        // index is -1 and nothing changes.
        selectLockWallpaper()
    }

    /** Marks and scrolls to the wallpaper whose file is the current lock wallpaper. */
    private fun selectLockWallpaper() {
        val path = ConfigApp(requireContext()).lockWallpaperPath() ?: return
        val fileHelper = FileHelper(requireContext())
        val index = adapterWallpaper.items.indexOfFirst { fileHelper.lockWallpaperFile(it).absolutePath == path }
        // Skipping an item that is already selected avoids redrawing the list and scrolling back
        // to it on every resume.
        if (index != -1 && adapterWallpaper.selectedItem != adapterWallpaper.items[index]) {
            adapterWallpaper.selectItem(adapterWallpaper.items[index])
            recycler.scrollToPosition(index)
        }
    }
}
