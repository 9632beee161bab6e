/*
 * An Android service with no behavior of its own; onBind returns null, so clients cannot bind to
 * it.
 */
package com.telvimex.okhttp.server.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
