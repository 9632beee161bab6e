/*
 * Static navigation helpers built around a shared stack of Activity references. Callers push
 * activities with addActivity and pop them with removeActivity, and finishAll finishes every entry
 * and empties the stack. The other methods build an explicit Intent from a Context to a target
 * class, optionally attach a Bundle, and start it either plainly, for a result, or from a
 * Fragment. Some of them also suppress transitions or finish the caller, and most cast the Context
 * to Activity, so they need an Activity context. checkAuthentication reads the stored user JSON
 * when no user object is passed, and opens a web page through openWebPage when no authentication
 * value is present.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.utils.GsonUtil;
import com.telvimex.iihuser.web.WebActivity;

import java.util.Stack;

public class ActivityHelper {

    /**
     * Entries stay here until removeActivity or finishAll takes them out.
     */
    public static Stack<Activity> activityStack;

    static {
        activityStack = new Stack<>();
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void addFragment(FragmentManager fragmentManager, int container, Fragment fragment) {
        addFragmentWithTag(fragmentManager, container, fragment, null);
    }

    /**
     * tag may be null, as addFragment passes it; commit schedules the transaction to run later
     * rather than immediately, and throws IllegalStateException if the host has already saved its
     * state.
     */
    public static void addFragmentWithTag(FragmentManager fragmentManager, int container, Fragment fragment, String tag) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(container, fragment, tag);

        transaction.commit();
    }

    /**
     * Walks the stack from the bottom up and skips null slots; clear afterwards empties the stack
     * whether or not each activity removes itself later.
     */
    public static void finishAll() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * The Context must be an Activity, or the cast throws ClassCastException; calling
     * overridePendingTransition with the no_anim resources before finish applies them to the
     * closing transition.
     */
    public static void finishWithoutAnim(Context its) {
        Activity it = (Activity) its;
        it.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        it.finish();
    }

    public static void startActivity(Context from, Class<?> to) {
        Intent intent = new Intent(from, to);
        from.startActivity(intent);
    }

    public static void startActivityWithBundle(Context from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    /**
     * Starts the target before finishing the caller, so the new activity is already launching when
     * the old one closes; from must be an Activity.
     */
    public static void startActivityWithBundleAndFinish(Context from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        intent.putExtras(bundle);
        from.startActivity(intent);
        Activity fiish = (Activity) from;
        fiish.finish();
    }


    /**
     * The result is delivered to the fragment's onActivityResult; from only supplies the Context
     * for the Intent.
     */
    public static void startActivityForResultFromFragment(Context from, Fragment fragment, Class<?> to, int requestCode) {
        Intent intent = new Intent(from, to);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResultFromFragmentWithBundle(Context from, Fragment fragment, Class<?> to, Bundle bundle, int requestCode) {
        Intent intent = new Intent(from, to);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Context from, Class<?> to, int requestCode) {
        Intent intent = new Intent(from, to);
        ((Activity) from).startActivityForResult(intent, requestCode);
    }

    /**
     * A null bundle is replaced with an empty one before it is attached; from must be an Activity
     * for the cast.
     */
    public static void startActivityForResultWithBundle(Context from, Class<?> to, Bundle bundle, int requestCode) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent(from, to);
        intent.putExtras(bundle);
        ((Activity) from).startActivityForResult(intent, requestCode);
    }

    /**
     * overridePendingTransition is called right after startActivity so that the no_anim resources
     * replace the opening transition.
     */
    public static void startActivityNoAnim(Context from, Class<?> to) {
        Intent intent = new Intent(from, to);
        from.startActivity(intent);
		((Activity) from).overridePendingTransition(R.anim.no_anim,
				R.anim.no_anim);
    }

    /**
     * Returns true when the user is treated as unauthenticated and the "uploadPerson" page has
     * been opened, and false otherwise. For example, a user whose getIsAuthentication() is null or
     * "" leads to true. When userInfo is null, the JSON stored under "userRawString" is parsed
     * instead.
     */
    public static boolean checkAuthentication(Context context, UserInfoResponse userInfo) {
        if (userInfo == null) {
            String s = PreferenceStore.getDefault(HospitalApplication.instance()).getString("userRawString");
            userInfo = GsonUtil.fromJson(s, UserInfoResponse.class);
        }
        if(userInfo == null || TextUtils.isEmpty(userInfo.getIsAuthentication())) {
            openWebPage(context, "", "uploadPerson");
            return true;
        }
        return false;
    }

    public static void startActivityAndFinishNoAnim(Context from, Class<?> to) {
        Intent intent = new Intent(from, to);
        from.startActivity(intent);
        Activity it = (Activity) from;
        it.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        it.finish();
    }
	
	public static void startActivityWithBundleAndFinishNoAnim(Context from, Class<?> to, Bundle bundle) {
		Intent intent = new Intent(from, to);
		intent.putExtras(bundle);
		from.startActivity(intent);
		Activity it = (Activity) from;
		it.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
		it.finish();
	}

    /**
     * The parameter order is (param, url): param is stored under "params" and url under "url", so
     * checkAuthentication's call ("", "uploadPerson") sets url to "uploadPerson".
     */
    public static void openWebPage(Context context, String param, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("params", param);
        ActivityHelper.startActivityWithBundle(context, WebActivity.class, bundle);
    }

    /**
     * Null is ignored; Stack.remove drops only the first equal entry, so an activity added twice
     * stays in the stack once.
     */
    public static void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
}
