/*
 * Builds a one-tap category picker from the category list and hands the chosen position to
 * onSelected.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dorvetor.lockscreenpasscode.R
import com.dorvetor.lockscreenpasscode.model.WallpaperCategory

/** All wallpaper categories, the current one checked; picking one reports its index and closes. */
class CategoryDialog(
    private val context: Context,
    private val categories: List<WallpaperCategory>,
    private val selectedIndex: Int,
    private val onSelected: (Int) -> Unit,
) {
    /**
     * which is the position in categories, since the names are mapped in list order; a
     * selectedIndex of -1 checks no item.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.wallpaper_categories)
        .setSingleChoiceItems(categories.map { it.categoryName }.toTypedArray(), selectedIndex) { dialog, which ->
            onSelected(which)
            dialog.dismiss()
        }
        .show()
}
