/*
 * Adds progress reports with a done flag, plus a completion callback that receives the saved
 * file's path.
 */
package app.download;

public abstract class FileDownloadListener<T> extends DownloadListener<T> {

    public abstract void onProgress(long currentBytes, long totalBytes, boolean done);

    public abstract void onComplete(String path);
}
