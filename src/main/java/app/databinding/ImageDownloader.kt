/*
 * Fetches an image from a URL as a bitmap through Glide, writes it as a JPEG into a folder under
 * DCIM, and reports the outcome to an optional DownloadListener. startDownload runs on the main
 * dispatcher and switches to the IO dispatcher for the fetch and for saveBitmap, so every listener
 * callback runs on the main thread. saveBitmap records the file it creates in outputFile.
 * startDownload then checks that field to choose between success and failure. Each successful call
 * creates a new file.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageDownloader(private val context: Context, private val url: String, private val listener: DownloadListener?) {

    private var outputFile: File? = null

    /**
     * 开始下载
     */
    fun startDownload() {
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onDownloadStart()
            var bitmap: Bitmap? = null
            try {
                withContext(Dispatchers.IO) {
                    // Int.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so no resizing is
                    // requested. get() blocks until the load ends, which is why this runs inside
                    // the IO context.
                    bitmap = com.bumptech.glide.Glide.with(context).asBitmap().load(url).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                    bitmap?.let {
                        saveBitmap(context, it)
                    }
                }
            } catch (e: Exception) {
                // Reported once, as a failure, by the finally block.
                bitmap = null
                e.printStackTrace()
            } finally {
                // Success needs the bitmap and a file that still exists. saveBitmap deletes a file
                // whose write failed, so a failed write ends up here as onDownLoadFailed.
                if (null != bitmap && null != outputFile && outputFile!!.exists()) {
                    // The elvis is needed because the captured var bitmap cannot be smart-cast.
                    // The null check above already rules out the return.
                    listener?.onDownLoadSuccess(bitmap ?: return@launch)
                } else {
                    listener?.onDownLoadFailed()
                }
            }
        }
    }

    /**
     * Writes to a folder under DCIM with a millisecond-timestamp name, then asks the media scanner
     * to index it. Write errors are logged and the incomplete file is removed.
     */
    fun saveBitmap(context: Context, bmp: Bitmap) {
        // 在图片根目录下创建图片文件夹
        val fileDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile
        val mediaDir = File(fileDir, "新建文件夹")
        if (!mediaDir.exists()) {
            mediaDir.mkdirs()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        // The field is set before writing, and it stays set even if the file is later deleted.
        // startDownload relies on exists() rather than on null to detect that.
        outputFile = File(mediaDir, fileName)
        var out: FileOutputStream? = null
        var saved = false
        try {
            out = FileOutputStream(outputFile)
            // 压缩文件图片
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw IOException("JPEG compression failed")
            }
            out.flush()
            saved = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (!saved) {
            outputFile?.delete()
        }
        // 通知图库更新
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(outputFile?.path))))
    }
}
