/*
 * Serves one generated PNG as the device's media store. install() writes the picture and registers
 * this provider under the media authority, and every query afterwards describes that picture while
 * openFile opens it read-only. pick() then selects it in the gallery grid and confirms. picture is
 * lateinit, so install() must run before any query.
 */
package com.momovvlove.mm

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import java.io.File
import java.io.FileOutputStream

/** The device's media store for the tests: one picture, in the rows the gallery pickers query. */
class MediaStoreProvider : ContentProvider() {
    companion object {
        lateinit var picture: File

        /** Puts a 100x100 PNG on the device and returns it. */
        fun install(): File {
            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            // Each channel stays within 0..255. For example, at x = y = 99 the pixel is rgb(198,
            // 198, 73), since 9801 % 256 = 73.
            for (x in 0 until 100) for (y in 0 until 100) bitmap.setPixel(x, y, Color.rgb(x * 2, y * 2, x * y % 256))
            picture = File.createTempFile("picture", ".png")
            FileOutputStream(picture).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
            return picture
        }

        /** Picks the device's picture in the gallery (PictureSelector) and confirms. */
        fun pick(host: Host) {
            val grid = host.run(1000).view<RecyclerView>("picture_recycler")
            // Clicks the check box in the grid's second child, with its id looked up at run time
            // by name.
            grid.getChildAt(1).findViewById<View>(host.top.resources.getIdentifier("btnCheck", "id", host.top.packageName)).performClick()
            host.tap("Completed").run(1000)
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        val columns = projection ?: arrayOf("_id", "_data", "mime_type")
        val cursor = MatrixCursor(columns)
        // One page: the first holds the picture, the next ones nothing.
        if (args?.getString("android:query-arg-sql-limit")?.endsWith(" offset 0") == false) return cursor
        // Fills each requested column by name. Unlisted columns get 1 if the name contains count
        // (in any case), otherwise 0.
        cursor.addRow(columns.map { column ->
            when (column) {
                "_id", "bucket_id" -> 1
                "_data" -> picture.path
                "mime_type" -> "image/png"
                "width", "height" -> 100
                "_size" -> picture.length()
                "date_added" -> picture.lastModified() / 1000
                "bucket_display_name", "_display_name" -> picture.name
                else -> if (column.contains("count", true)) 1 else 0
            }
        })
        return cursor
    }

    /**
     * The older query form ignores selection and order and answers with the same single row.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = query(uri, projection, null, null)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
