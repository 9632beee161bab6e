/*
 * Callbacks that report when a download starts, the bitmap it produced, or its failure.
 */
package app.databinding

import android.graphics.Bitmap

interface DownloadListener {
    fun onDownloadStart()
    fun onDownLoadSuccess(bitmap: Bitmap)
    fun onDownLoadFailed()
}
