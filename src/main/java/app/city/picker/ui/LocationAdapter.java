/*
 * Shows one text row with the current location, starting from a placeholder until setLocation
 * supplies an address and its id. The row container is registered for clicks with index 0 through
 * bindClick.
 */
package app.city.picker.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.adapter.BindingAdapter;
import app.databinding2.TextContainerBinding;

public class LocationAdapter extends BindingAdapter<TextContainerBinding> {
    public String locationText = "正在定位";
    public String locationId;

    public LocationAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, TextContainerBinding binding, Object item) {
        binding.text.setText(locationText);
        bindClick(binding.container, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city_location;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocation(String address, String locationId) {
        this.locationText = address;
        this.locationId = locationId;
        // Redraws so the new address replaces the placeholder text.
        notifyDataSetChanged();
    }
}
