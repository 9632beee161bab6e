/*
 * Checked exception that pairs a cause with an integer code and copies the cause's message.
 */
package app.download;

public class DownloadException extends Exception {

    public final int code;
    public String message;

    public DownloadException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        this.message = cause.getMessage();
    }
}
