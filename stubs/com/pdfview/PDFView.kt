// Stand-in for com.pdfview.PDFView (com.dmitryborodin:pdfview-android), which is not served here:
// fromAsset(name).show() copies the asset to the cache, renders its pages with Apache PDFBox
// (org.apache.pdfbox:pdfbox), each scaled to the screen width, and shows them one under another.
package com.pdfview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import java.io.File

/**
 * Pages are laid out as fixed, screen-width images in a plain ScrollView, so this stub offers no
 * pinch zoom, unlike the library's PDFView, which lets the user zoom into pages.
 */
class PDFView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var file: File? = null

    fun fromAsset(assetName: String): PDFView {
        val target = File(context.cacheDir, assetName)
        context.assets.open(assetName).use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
        file = target
        return this
    }

    fun show() {
        val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val width = resources.displayMetrics.widthPixels
        try {
            Loader.loadPDF(file).use { document ->
                val renderer = PDFRenderer(document)
                for (index in 0 until document.numberOfPages) {
                    val image = renderer.renderImage(index, width / document.getPage(index).cropBox.width)
                    val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
                    val bitmap = Bitmap.createScaledBitmap(
                        Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888),
                        width,
                        width * image.height / image.width,
                        true
                    )
                    pages.addView(ImageView(context).apply {
                        adjustViewBounds = true
                        setImageBitmap(bitmap)
                    })
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "cannot render $file", e)
        }
        removeAllViews()
        addView(pages)
    }

    private companion object {
        const val TAG = "PDFView"
    }
}
