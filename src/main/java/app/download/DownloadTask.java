/*
 * Downloads one URL with its own OkHttp client. start posts a fixed form to the address built from
 * the URL; the asynchronous callback then either streams a successful body into a file with
 * saveResponse or reports the HTTP code as an error. saveResponse picks the file name and
 * directory, copies the body in 128 KB chunks, and posts throttled progress and the final path to
 * the main thread through RxJava. reportError wraps every error in a DownloadException with code
 * 100 and delivers it on the main thread. dispose clears the listener and cancels the client's
 * calls.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import com.telvimex.iihuser.HospitalApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.util.NoopLog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务
 */
public class DownloadTask implements Disposable {

    public String dir;
    public String fileName;
    public DownloadListener listener;
    /**
     * Time of the last progress report, first set at construction, so a long delay before start
     * lets the first chunk report at once.
     */
    public long lastProgressTime;
    /**
     * Each task builds its own client, so cancelAll in dispose reaches only this task's calls.
     */
    public OkHttpClient client;
    public boolean disposed;

    public DownloadTask(String dir, String fileName, DownloadListener listener) {
        this.dir = dir;
        this.fileName = fileName;
        this.listener = listener;
        HospitalApplication.instance();
        this.lastProgressTime = System.currentTimeMillis();
        initClient();
    }

    public void requestDownload(String url) {
        // The same two form fields go with every download, so each download is sent as a POST.
        FormBody formBody = new FormBody.Builder()
                .add("appChannel", "android")
                .add("source", "user")
                .build();
        Request request = new Request.Builder()
                .url(com.telvimex.iihuser.data.api.ApiConstants.url(url))
                .post(formBody)
                .build();

        // enqueue runs these callbacks on OkHttp background threads, which is why saveResponse may
        // block on I/O and results are moved to the main thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Copied to a local so a dispose on another thread between the null check and the
                // call cannot cause a NullPointerException.
                DownloadListener listener = DownloadTask.this.listener;
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful response is closed and reported as an error.
                if (response.isSuccessful()) {
                    // The boolean result is dropped because saveResponse reports its own failures.
                    DownloadTask.this.saveResponse(DownloadTask.this.dir, DownloadTask.this.fileName, HospitalApplication.instance(), response);
                } else {
                    response.close();
                    DownloadTask.this.reportError(new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    @Override
    public void dispose() {
        // Clears the listener first, so a call cancelled here reports nothing, then cancels this
        // task's calls and clears the client.
        listener = null;
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        // start must not be called after dispose: client is null then, and newCall would throw.
        client = null;
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public Disposable start(final String url) {
        requestDownload(url);
        return this;
    }

    public final boolean saveResponse(String dir, String file, Context context, Response response) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        ResponseBody body = response.body();
        boolean isSuccess = false;
        try {
            byte[] buf = new byte[128 * 1024];
            int len = 0;
            String path = null;
            //控制文件保存的路径名
            if (!TextUtils.isEmpty(file)) {
                // A name without a dot gets the header-derived name appended; for example, report
                // becomes report_data.pdf when the header yields data.pdf. A name containing a dot
                // is used as is.
                if (!file.contains(".")) {
                    file += "_" + parseFileName(response);
                }
            } else {
                // With no name given, the current milliseconds prefix the header name, as in
                // 12345_data.pdf. If the header yields nothing, the name ends in a bare
                // underscore.
                file = System.currentTimeMillis() + "_" + parseFileName(response);
            }
            if (dir == null) {
                //指明文件保存路径为/Android/data/包名/files
                path = context.getExternalFilesDir(null) + File.separator + file;
            } else {
                File dirs = new File(dir);
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }
                // Collapses doubled slashes; for example, dir /data/ and file a.pdf give
                // /data//a.pdf, which becomes /data/a.pdf.
                path = (dir + File.separator + file).replaceAll("//", "/");
            }
            NoopLog.debug("path:-->" + path);
            File savefile = new File(path);
            long currentWriteLength = 0;
            // OkHttp reports -1 here when the server sends no length.
            long totalLength = body.contentLength();
            NoopLog.debug("file length: " + totalLength);
            inputStream = body.byteStream();
            fos = new FileOutputStream(savefile);
            // Captured once, so a dispose during the copy does not stop progress or completion
            // reports from reaching this listener.
            final DownloadListener listener = this.listener;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
                currentWriteLength += len;
                NoopLog.debug("file download: " + currentWriteLength + " of " + totalLength);
                //无需每次都通知
                boolean notify = System.currentTimeMillis() - lastProgressTime >= 200;
                //判断是否已经写完
                boolean put = currentWriteLength * 1.0f / totalLength == 1.0f;
                // A report is posted when 200 ms have passed since the last one or when the
                // written count equals the total. With chunks arriving every 50 ms, roughly every
                // fourth chunk reports.
                if (notify || put) {
                    if (listener != null) {
                        if (listener != null) {
                            // The ProgressConsumer holds the counts captured now, so each
                            // main-thread report shows its own chunk's values even after the copy
                            // has moved on. The empty error handler swallows failures.
                            Observable.just(currentWriteLength).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                    new ProgressConsumer(listener, currentWriteLength, totalLength), c -> {
                                    }
                            );
                        }
                    }
                    // Reset only after a report, so the 200 ms window runs from the last report,
                    // not from the last chunk.
                    lastProgressTime = System.currentTimeMillis();
                }
            }
            fos.flush();
            NoopLog.debug("file downloaded: " + currentWriteLength + " of " + totalLength);
            String finalPath = path;
            if (listener != null) {
                // Completion goes only to FileDownloadListener subclasses; a plain
                // DownloadListener hears only errors.
                Observable.just(finalPath).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if (listener instanceof FileDownloadListener) {
                            ((FileDownloadListener) listener).onComplete(finalPath);
                        }
                    }
                }, Throwable::printStackTrace);
                NoopLog.debug("file downloaded: " + currentWriteLength + " of " + totalLength);
                NoopLog.debug("file downloaded: is sucess");
            }
            // Set only after the full copy and flush, so an IOException before this point leaves
            // it false.
            isSuccess = true;
        } catch (IOException e) {
            reportError(e);
        } finally {
            //关闭IO流
            try {
                if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                reportError(e);
                // A failure while closing forces the result to false and reports an error, which
                // is a second report if the copy had already failed.
                return false;
            }
        }
        return isSuccess;
    }

    /**
     * 解析文件名
     */
    public static String parseFileName(Response response) {
        String fileFullName = "";
        String strFileName = response.header("Content-Disposition"); // 从上面的头中获取文件名
        NoopLog.error("test","ct:" + strFileName);
        if (!TextUtils.isEmpty(strFileName)) {
            NoopLog.error("test",strFileName);
            strFileName.replace("attachment;filename=", "");
            strFileName.replace("filename*=utf-8", "");
            // The header is split on "; " and only the third part is used. For attachment;
            // filename="a.pdf"; filename*=UTF-8''a%20b.pdf the result is "a b.pdf", once the
            // prefix and quotes are stripped and the value is URL-decoded. With two or fewer parts
            // the result is empty.
            String[] fullName = strFileName.split("; ");
            if(fullName.length>2){
                fileFullName = fullName[2];
                fileFullName = fileFullName.replace("filename*=UTF-8''", "");
                fileFullName=fileFullName.replace("\"", "");
                try {
                    fileFullName = URLDecoder.decode(fileFullName, "UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                // Keeps only the last path segment, so a decoded value like dir/x.pdf contributes
                // only x.pdf.
                fileFullName = new File(fileFullName).getName();
            }
        }
        return fileFullName;
    }

    /**
     * 通知进度
     */
    public static void notifyProgress(DownloadListener listener, long bytesRead, long totalBytes, Long aLong) throws Exception {
        // The Long argument is ignored, and done is true only when bytesRead equals totalBytes
        // exactly.
        if (listener instanceof FileDownloadListener) {
            ((FileDownloadListener) listener).onProgress(bytesRead, totalBytes, bytesRead == totalBytes);
        }
    }

    public final void reportError(Exception ex) {
        if (listener == null) {
            return;
        }
        // Every error is wrapped with code 100 and delivered on the main thread. The listener is
        // read again there, so a dispose after posting drops the error.
        Observable.just(new DownloadException(ex, 100)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                c -> {
                    DownloadListener listener = this.listener;
                    if (listener != null) {
                        listener.onError(c);
                    }
                }, p -> {

                }
        );
    }

    /**
     * 客户端
     */
    public final void initClient() {
        // A client with default settings is built fresh for each task; dispose later sets it to
        // null.
        client = new OkHttpClient().newBuilder().build();
    }
}
