/*
 * Resizes an activity's first content child so it fits above the soft keyboard. A global-layout
 * listener records the child's full height on the first layout. On each layout after that, it
 * compares the window's visible height with the root view height and sets the child's layout
 * height either to the visible area or back to the full height. Creating an instance is enough,
 * because the listener holds a reference to it.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardHelper {

    public View contentView;
    public int statusBarHeight;
    /**
     * Stays true until the first layout pass, which captures fullHeight as the height to restore
     * when the keyboard closes.
     */
    public boolean needsUpdate = true;
    public int fullHeight;
    public int previousHeight;
    public FrameLayout.LayoutParams layoutParams;

    public SoftKeyboardHelper(Activity activity) {
        // Looks up the platform status bar height dimension by name; on API 19 and above it is
        // added back into the resized height.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        // Requires android.R.id.content to be a FrameLayout with at least one child whose params
        // are FrameLayout.LayoutParams; otherwise the casts throw.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (needsUpdate) {
                    fullHeight = contentView.getHeight();
                    needsUpdate = false;
                }
                adjustContentHeight();
            }
        });

        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The instance is discarded here, and the registered listener keeps it reachable.
     */
    public static void assistActivity(Activity activity) {
        new SoftKeyboardHelper(activity);
    }

    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Height of the visible window frame, which shrinks when the keyboard covers part of the
        // window.
        return (rect.bottom - rect.top);
    }

    /**
     * Acts only when the visible height has changed. For example, root 2000 and visible 1100 give
     * a difference of 900, which is above 2000 / 4 = 500, so the keyboard counts as open and the
     * height becomes 1100 (plus statusBarHeight on API 19+). A difference of 500 or less restores
     * fullHeight.
     */
    public final void adjustContentHeight() {
        int currentHeight = getVisibleHeight();
        if (currentHeight != previousHeight) {
            int contentHeight = contentView.getRootView().getHeight();
            int heightDifference = contentHeight - currentHeight;
            if (heightDifference > (contentHeight / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    layoutParams.height = contentHeight - heightDifference + statusBarHeight;
                } else {
                    layoutParams.height = contentHeight - heightDifference;
                }
            } else {
                layoutParams.height = fullHeight;
            }
            contentView.requestLayout();
            previousHeight = currentHeight;
        }
    }
}
