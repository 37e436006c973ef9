// Stand-in for com.pdfview.PDFView (com.dmitryborodin:pdfview-android), which is not served here:
// fromAsset(name).show() copies the asset to the cache, renders its pages with Android's
// PdfRenderer, each scaled to the screen width, and shows them one under another.
package com.pdfview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File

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
        // A host whose PdfRenderer lacks its native library (Robolectric) fails here; the view
        // then shows no pages.
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(
                                width,
                                width * page.height / page.width,
                                Bitmap.Config.ARGB_8888
                            )
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.addView(ImageView(context).apply {
                                adjustViewBounds = true
                                setImageBitmap(bitmap)
                            })
                        }
                    }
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
