/*
 * Binds one row of a ranking list of users. The first three positions show a medal drawable in
 * place of a number. Later rows hide the icon and show the 1-based rank as text. Every row shows
 * the user's first name and their count followed by "人".
 */
package app.share.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.ShareListModel;

import app.adapter.BaseAdapter;
import app.databinding2.IconTextsBinding;

public class ShareAdapter extends BaseAdapter<ShareListModel.TopListBean, IconTextsBinding> {


    public ShareAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, IconTextsBinding binding, ShareListModel.TopListBean item) {


        // Each branch sets the visibility of both views because recycled holders keep the state of
        // whichever row they showed before.
        if (position == 0) {
            binding.iconView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(R.drawable.gold);
            binding.descView.setVisibility(View.GONE);
        } else if (position == 1) {
            binding.iconView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(R.drawable.gold_two);
            binding.descView.setVisibility(View.GONE);
        } else if (position == 2) {
            binding.iconView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(R.drawable.gold_three);
            binding.descView.setVisibility(View.GONE);
        } else {
            binding.descView.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            // The rank is 1-based, so position 3 displays "4".
            binding.descView.setText(String.valueOf(position + 1));
        }

        binding.extraView.setText(item.getFirstName());
        // The count is joined with the unit "人", for example 12 becomes "12人".
        binding.nameView.setText(item.getTopCount() + "人");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_user;
    }

}
