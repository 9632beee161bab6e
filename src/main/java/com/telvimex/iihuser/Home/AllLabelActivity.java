/*
 * Lets the user pick up to five labels from the stored label table in a four-column grid and saves
 * the picks as the label history. onCreate loads the labels from the local database and attaches a
 * CheckBoxAdapter that reports taps to onItemCheck. onItemCheck keeps selectedLabels in step with
 * each checkbox and restyles the box. On confirm, the history table is replaced with the current
 * selection, a GridCell event is posted, and the screen closes.
 */
package com.telvimex.iihuser.Home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;

import app.ui.adapter.CheckBoxAdapter;
import app.model.entity.CheckItem;
import app.model.entity.OrderItem;
import app.model.state.GridCell;
import app.core.ui.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AllLabelActivity extends BaseActivity implements CheckBoxAdapter.ItemCheckListener {

    /**
     * Labels shown in the grid; adapter positions index into this list.
     */
    public List<CheckItem> allLabels;
    public CheckBoxAdapter labelAdapter;
    /**
     * Current picks, copied from allLabels and capped at five by onItemCheck.
     */
    public List<OrderItem> selectedLabels;

    @BindView(R.id.all_label_recycler)
    public RecyclerView labelRecycler;

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // Deleting first makes the history hold exactly the current selection, so an empty
        // selection leaves it empty.
        HospitalApplication.getHospitalDatabase().labelHistoryDao().deleteAll();
        for (OrderItem orderItem: selectedLabels) {
            HospitalApplication.getHospitalDatabase().labelHistoryDao().insertAll(orderItem);
        }
        EventBus.getDefault().post(new GridCell(1, 11));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("症状", R.drawable.nav_btn_arrow_black, 0);
        selectedLabels = new ArrayList<>();
        HospitalApplication.getHospitalDatabase().labelHistoryDao().getAll();
        allLabels = HospitalApplication.getHospitalDatabase().labelDao().getAllLabels();
        labelRecycler.setNestedScrollingEnabled(false);
        labelRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // With no stored labels, no adapter is set, the grid stays empty and selectedLabels stays
        // empty too.
        if (allLabels.size() != 0) {
            labelAdapter = new CheckBoxAdapter(R.layout.item_checkbox_label, allLabels);
            labelAdapter.setOnItemCheckListener(this);
            labelRecycler.setAdapter(labelAdapter);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_label;
    }

    @Override
    public void onItemCheck(int position, CheckBox checkBox) {
        // Labels are matched by their color field, so two labels that share a color count as one
        // selection.
        OrderItem item = OrderItem.copyFrom(allLabels.get(position));
        boolean isExist = false;
        int existIndex = 0;
        // The loop does not stop at a match, so existIndex ends at the last matching entry.
        for (int i = 0; i < selectedLabels.size(); ++i) {
            if (selectedLabels.get(i).color.equals(item.color)) {
                existIndex = i;
                isExist = true;
            }
        }
        if (!isExist) {
            // At most five labels can be selected
            if (selectedLabels.size() < 5) {
                selectedLabels.add(OrderItem.copyFrom(allLabels.get(position)));
                checkBox.setChecked(true);
            } else {
                CustomToast toast = CustomToast.makeText(this,
                        "最多只能选五个常用的标签哦!",
                        0,
                        0);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                checkBox.setChecked(false);
            }
        } else {
            if (selectedLabels.get(existIndex).color.equals(item.color)) {
                selectedLabels.remove(existIndex);
                checkBox.setChecked(false);
            }
        }

        // The checked state set above drives the style: checked boxes get white text on the filled
        // background, unchecked ones get main_color text on the outline background.
        if (checkBox.isChecked()) {
            checkBox.setChecked(true);
            checkBox.setTextColor(Color.WHITE);
            checkBox.setBackground(getResources().getDrawable(R.drawable.button_circle_fill_bg));
        } else {
            checkBox.setChecked(false);
            checkBox.setTextColor(this.getResources().getColor(R.color.main_color));
            checkBox.setBackground(this.getResources().getDrawable(R.drawable.button_circle_bg));
        }
    }
}
