/*
 * Rx consumer that holds one progress report's listener and byte counts, fixed when it is built,
 * and forwards them to DownloadTask.notifyProgress when it receives a value.
 */
package app.download;

import io.reactivex.functions.Consumer;

public final class ProgressConsumer implements Consumer {
    public final DownloadListener listener;
    public final long bytesRead;
    public final long totalBytes;

    public ProgressConsumer(DownloadListener listener, long bytesRead, long totalBytes) {
        this.listener = listener;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void accept(Object value) throws Exception {
        DownloadTask.notifyProgress(listener, bytesRead, totalBytes, (Long) value);
    }
}
