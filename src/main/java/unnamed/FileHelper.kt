package unnamed

import android.content.Context
import com.dorvetor.lockscreenpasscode.model.WallpaperItem
import java.io.File

/** Where a wallpaper set as the lock wallpaper is kept: <external files>/WallpaperLock/<category id>/<item id>.jpg. */
class FileHelper(private val context: Context) {
    /**
     * A null category puts the file under a folder named "null". Example: category 3, item 12
     * gives WallpaperLock/3/12.jpg.
     */
    fun lockWallpaperFile(item: WallpaperItem): File =
        File(context.getExternalFilesDir(null).toString() + "/WallpaperLock/" + item.category?.id, "${item.id}.jpg")
}
