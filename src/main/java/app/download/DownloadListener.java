/*
 * Base listener with only an error callback; progress and completion come from the
 * FileDownloadListener subclass.
 */
package app.download;

/**
 * {@link FileDownloadListener}
 */
public abstract class DownloadListener<T>  {

    public abstract void onError(Exception ex);
}
