/*
 * Holds the views of a store detail screen in public final fields, set once from the subclass's
 * constructor arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.uikit.widget.CircleImageView;

/**
 * Base for the activity_map_store_detail layout: the store header and its list. rootLayout is the
 * empty-state view shown when the list has no items.
 */
public abstract class UserProfileBaseBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;
    public final ImageView iconImage;
    public final RecyclerView recycler;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView detailText;
    public final LinearLayout rootLayout;

    /**
     * Each parameter is stored under a different name: ivAvatar2 goes to avatarImage, ivClose to
     * iconImage, mRecyclerView to recycler, tvAddr2 to nameText, tvDistance2 to titleText, tvName2
     * to detailText and viewEmpty to rootLayout. For example, code reading nameText gets the view
     * passed as tvAddr2.
     */
    public UserProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CircleImageView ivAvatar2, ImageView ivClose, RecyclerView mRecyclerView, TextView tvAddr2
            , TextView tvDistance2, TextView tvName2, LinearLayout viewEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = ivAvatar2;
        this.iconImage = ivClose;
        this.recycler = mRecyclerView;
        this.nameText = tvAddr2;
        this.titleText = tvDistance2;
        this.detailText = tvName2;
        this.rootLayout = viewEmpty;
    }
}
