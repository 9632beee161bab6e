/*
 * Static helpers that fetch Glide's request manager for a context, view or activity and cast it to
 * AppRequestManager; each cast throws ClassCastException unless Glide is set up to create that
 * class.
 */
package app.image.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    public static AppRequestManager getManagerFromContext(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager getManagerFromView(View view) {
        return (AppRequestManager) Glide.with(view);
    }

    public static AppRequestManager getManagerFromActivity(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
}
