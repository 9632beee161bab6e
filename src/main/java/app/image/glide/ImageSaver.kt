/*
 * Downloads the image at url through Glide at its original size, writes it as a JPEG in a folder
 * under the public DCIM directory, and asks the media scanner to index it. saveBitmap runs on a
 * main-thread coroutine, does the fetch and write on the IO dispatcher, then reports through the
 * optional callback. saveToGallery stores its target in savedFile, which saveBitmap reads
 * afterward to choose success or failure.
 */
package app.image.glide

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ImageSaver(
    private val context: Context,
    private val url: String,
    private val callback: ImageDownloadCallback?,
) {

    private var savedFile: File? = null

    fun saveBitmap(imageName: String) {
        // GlobalScope ties the job to no lifecycle; the callbacks run on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onDownloadStart()
            var bitmap: Bitmap? = null
            try {
                withContext(Dispatchers.IO) {
                    // get() blocks the IO thread until Glide finishes and throws on a failed load,
                    // which the catch below handles.
                    bitmap = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    bitmap?.let {
                        saveToGallery(context, it, imageName)
                    }
                }
            } catch (e: Exception) {
                savedFile = null
                e.printStackTrace()
            } finally {
                // The result is reported even when the download was interrupted
                if (bitmap == null || savedFile == null || !savedFile!!.exists()) {
                    callback?.onDownLoadFailed()
                } else {
                    callback?.onDownLoadSuccess(bitmap!!, savedFile!!)
                }
            }
        }
    }

    /**
     * 保存图片到系统相册
     */
    fun saveToGallery(context: Context, bmp: Bitmap, imageName: String) {
        val appDir =
            File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile}/新建文件夹")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = "$imageName.jpg"
        val file = File(appDir, fileName)
        // Recorded before writing so saveBitmap can check the result.
        savedFile = file
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { out ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            file.delete()
            e.printStackTrace()
        } catch (e: IOException) {
            file.delete()
            e.printStackTrace()
        }
        // 通知系统相册刷新
        val uri = Uri.fromFile(File(file.path))
        // Sent even when the write failed and the file was deleted.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
    }
}
