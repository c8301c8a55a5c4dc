/*
 * Shows wallpaper categories as swipeable pages, with a category picker dialog, a banner ad area
 * and a two-column grid whose selection follows the current lock wallpaper. loadAds builds the
 * grid adapter and configApp, then calls loadCategories. loadCategories fetches the categories off
 * the main thread and, on success, fills categories and installs a pager adapter whose pages read
 * that list by position. initData watches connectivity and retries the fetch when the network
 * returns and nothing has loaded yet. onResume needs loadAds to have set the lateinit fields
 * first, or reading them throws UninitializedPropertyAccessException.
 */
package com.dorvetor.lockscreenpasscode.activity

import android.os.Bundle
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvetor.lockscreenpasscode.BaseActivityNew
import com.dorvetor.lockscreenpasscode.NetworkManager
import com.dorvetor.lockscreenpasscode.gallery.MyApplication
import com.dorvetor.lockscreenpasscode.model.WallpaperCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.ActivityWallpaperBinding
import unnamed.AdManager
import unnamed.CategoryDialog
import unnamed.ConfigApp
import unnamed.FileHelper
import unnamed.WallpaperAdapter
import unnamed.WallpaperFragment
import unnamed.WallpaperRepository
import unnamed.createOkHttpClient
import unnamed.createRetrofit
import unnamed.createWallpaperApi
import unnamed.hide
import unnamed.isNetworkAvailable
import unnamed.loadBannerAd
import unnamed.setOnClickAction
import unnamed.setupAdContainer
import unnamed.setupRecycler
import unnamed.setupSystemBars
import unnamed.showNoNetwork
import java.io.File

class WallpaperActivity : BaseActivityNew<ActivityWallpaperBinding>() {
    private lateinit var adapterWallpaper: WallpaperAdapter
    private lateinit var fileHelper: FileHelper
    private lateinit var networkManager: NetworkManager
    private lateinit var configApp: ConfigApp

    /**
     * Page index passed to CategoryDialog as the current choice; it is set from the pager before
     * the dialog opens and from the dialog's callback.
     */
    private var selectedCategoryIndex = DEFAULT_TAB_POSITION
    /**
     * Stops loadCategories from starting overlapping fetches. Only a failed fetch clears it, so
     * after a successful load any later call returns at once.
     */
    private var isCategoryLoading = false
    /**
     * Filled from the fetch; createFragment and CategoryDialog both index into it by page
     * position.
     */
    private var categories = arrayListOf<WallpaperCategory>()

    companion object {
        private const val DEFAULT_TAB_POSITION = 0
    }

    override fun createBinding(): ActivityWallpaperBinding {
        return ActivityWallpaperBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        binding!!.ivBack.setOnClickListener {
            onBackNavigate()
        }

        binding!!.ivShowAllCategory.setOnClickAction {
            // A swipe moves the pager without the dialog, so the dialog marks the page shown now.
            selectedCategoryIndex = binding!!.viewPager.currentItem
            CategoryDialog(
                this,
                categories,
                selectedCategoryIndex,
            ) { index ->
                selectedCategoryIndex = index
                // Moving the pager makes it create or show the fragment for the chosen category.
                binding?.viewPager?.currentItem = index
            }.show()
        }
    }

    override fun loadAds() {
        setupSystemBars(this, true)
        configApp = ConfigApp(this)
        if (configApp.isBannerEnabled()) {
            loadBannerAd(this@WallpaperActivity, binding!!.adContainerView, 2)
        } else {
            setupAdContainer(this@WallpaperActivity, binding?.adContainerView)
        }

        // Connectivity is checked on every tap, and the details screen gets the tapped position
        // together with the adapter's whole item list.
        adapterWallpaper = WallpaperAdapter { item, positionAdapter, view ->
            if (isNetworkAvailable(this)) {
                DetailWallpaperActivity.start(this, view, positionAdapter, adapterWallpaper.items)
            } else showNoNetwork(this)
        }
        adapterWallpaper.setData(ArrayList())
        binding?.rvWallpaper?.setupRecycler()
        binding!!.rvWallpaper.run {
            layoutManager = GridLayoutManager(this@WallpaperActivity, 2)
            adapter = adapterWallpaper
        }

        networkManager = NetworkManager(this)

        loadCategories()
        // Áp dụng padding theo system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Each true emission while categories is still empty triggers a retry. If a fetch is
            // already running, the isCategoryLoading guard turns the call into a no-op.
            networkManager.networkStateFlow.collect { value ->
                if (value) {
                    Log.d("Network", "📶 Có mạng")
                    if (categories.isEmpty()) {
                        loadCategories()
                    }
                } else {
                    Log.d("Network", "🚫 Mất mạng")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadCategories() {
        if (isCategoryLoading) return

        isCategoryLoading = true

        // This runs on the IO coroutine, so it switches to the main dispatcher before touching the
        // pager and views. The list is added before the adapter is attached, so createFragment
        // finds each category by its position.
        val onLoaded: (ArrayList<WallpaperCategory>) -> Unit = { list ->
            CoroutineScope(Dispatchers.Main).launch {
                // The page count is fixed here at list.size, and later changes to categories do
                // not change it.
                val pageAdapter = WallpaperPagerAdapter(this@WallpaperActivity, list.size)
                categories.addAll(list)
                binding?.viewPager?.adapter = pageAdapter
            }
        }
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val api = createWallpaperApi(createRetrofit(createOkHttpClient(applicationContext, interceptor)))
        val repository = WallpaperRepository(api)
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching catches any exception from the network call. Only that failure path
            // resets the flag, which lets the network listener in initData try again.
            runCatching { repository.getCategories() }.onSuccess(onLoaded).onFailure { isCategoryLoading = false }
        }
    }

    override fun onResume() {
        super.onResume()

        // Chọn item có đường dẫn ảnh khớp với hình nền khóa đang dùng
        val matchedItem = adapterWallpaper.items.firstOrNull { item ->
            val file = File(
                MyApplication.instance.getExternalFilesDir(null).toString() + "/WallpaperLock"
            ).apply {
                if (!exists()) mkdirs()
            }

            // For example, category id "7" and item id "42" give
            // <externalFiles>/WallpaperLock/7/42.jpg. A null category puts "null" in that path
            // segment.
            val localImagePath = "${file.absolutePath}/${item.category?.id}/${item.id}.jpg"
            localImagePath == configApp.lockWallpaperPath()
        }

        // Nếu có item hợp lệ và khác item đang chọn -> Chọn và cuộn tới
        matchedItem?.let { item ->
            if (adapterWallpaper.selectedItem?.id != item.id) {
                // This runs only when the match differs from the current selection, so coming back
                // with the same wallpaper neither re-selects nor scrolls.
                adapterWallpaper.selectItem(item)
                val index = adapterWallpaper.items.indexOf(item)
                if (index != -1) {
                    binding?.rvWallpaper?.scrollToPosition(index)
                }
            }
        }
        // Checked on every resume, so the banner hides as soon as ads have been removed.
        if (configApp.isAdsRemoved()) {
            binding?.adContainerView?.hide()
        }
    }

    override fun onBackNavigate() {
        AdManager.getInstance().showInterstitial(this@WallpaperActivity, ConfigApp(this).interstitialSetting(), object :
            AdManager.AdCallback {
            override fun onAdClosed() {
            }

            override fun onAdFailed() {

            }

        })
        // The ad callbacks are empty and finish does not wait for them, so the screen closes right
        // after the interstitial is requested.
        finish()
    }

    inner class WallpaperPagerAdapter(
        activity: FragmentActivity,
        private val categoryCount: Int,
    ) : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            // For example, with categories [id "a", id "b"], position 1 puts "b" under
            // key_frame_wallpaper and 1 under key_position_tab.
            val frameWallPath = categories.getOrNull(position)?.id
            return if (frameWallPath != null) {
                val fragment = WallpaperFragment()
                val bundle = Bundle().apply {
                    putString("key_frame_wallpaper", frameWallPath)
                    putInt("key_position_tab", position)
                }
                fragment.arguments = bundle
                fragment
            } else {
                // An out-of-range position or a null id produces a blank Fragment instead of a
                // WallpaperFragment.
                Fragment()
            }
        }

        /**
         * Matches the size of the fetched list that was passed in when the adapter was built.
         */
        override fun getItemCount(): Int = categoryCount
    }
}
