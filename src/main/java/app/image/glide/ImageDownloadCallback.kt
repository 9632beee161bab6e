/*
 * Receives ImageSaver's start, failure and success reports, each delivered from a main-thread
 * coroutine.
 */
package app.image.glide

import android.graphics.Bitmap
import java.io.File

interface ImageDownloadCallback {
    // 下载开始
    fun onDownloadStart()
    // 下载失败
    fun onDownLoadFailed()
    // 下载成功
    fun onDownLoadSuccess(bitmap: Bitmap, file: File)
}
