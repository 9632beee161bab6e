// Stands in for the old support library's Toolbar (com.android.support:appcompat-v7), which uCrop 2.2.0's crop screen
// inflates (ucrop_activity_photobox), colours and sets as its app bar: AndroidX's Toolbar does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
