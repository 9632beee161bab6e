package app.image.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Each getter casts the returned manager, so a manager that is not an AppRequestManager fails here
 * with ClassCastException.
 */
public final class GlideUtils {

    public static AppRequestManager getManagerFromContext(Context context) {
        return (AppRequestManager) f.b.a.c_2.u(context);
    }

    public static AppRequestManager getManagerFromView(View view) {
        return (AppRequestManager) f.b.a.c_2.v(view);
    }

    public static AppRequestManager getManagerFromActivity(FragmentActivity activity) {
        return (AppRequestManager) f.b.a.c_2.w(activity);
    }
}
