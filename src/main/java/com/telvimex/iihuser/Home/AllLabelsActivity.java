/*
 * Shows a single-choice tag cloud of categories passed in as a JSON array and reports the chosen
 * category id. onCreate parses the intent's data extra, preselects the first item flagged as
 * checked, and confirms as soon as a different tag is tapped. When the type extra is toShow,
 * onConfirmClick forwards the intent's extras with the updated id list to LabelsDetailActivity.
 * Otherwise it posts a LabelSelection event and closes.
 */
package com.telvimex.iihuser.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.response.LabelResponse;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.ui.adapter.CheckBoxAdapter;
import app.ui.adapter.FlowLabelAdapter;
import app.model.state.LabelSelection;
import app.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AllLabelsActivity extends BaseActivity  implements CheckBoxAdapter.ItemCheckListener{

    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout tagFlowLayout;

    public FlowLabelAdapter labelAdapter;

    public List<LabelResponse.ResultListBean> labels;
    /**
     * Id list received in the labellist extra and passed on in the event or to the detail screen;
     * after a tap it holds exactly one id.
     */
    public ArrayList<String> selectedIds;
    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        if ("toShow".equals(getIntent().getStringExtra("type"))) {
            openLabelsDetail();
        } else {
            // No event is posted when no labels were parsed, but the screen still closes.
            if (labels != null && !labels.isEmpty()) {
                EventBus.getDefault().post(new LabelSelection(selectedIds));
            }
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("症状", R.drawable.nav_btn_arrow_black, 0);
        // The button is hidden, so confirmation normally comes from the tag click handler calling
        // onConfirmClick.
        findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        String chooseCate = getIntent().getStringExtra("data");
        selectedIds = getIntent().getStringArrayListExtra("labellist");
        String selectedId = getIntent().getStringExtra("cateId");
        // Without category data there is nothing to show, so the activity closes and no adapter or
        // listener is set.
        if (TextUtils.isEmpty(chooseCate)) {
            finish();
        }else {
            labels = JSON.parseArray(chooseCate, LabelResponse.ResultListBean.class);
            labelAdapter = new FlowLabelAdapter(this,labels);
            for (LabelResponse.ResultListBean item :
                    labels) {
                // Only the first checked item becomes the preselected tag; break skips the rest.
                if (item.isChecked()){
                    labelAdapter.setSelectedId(item.getProductCategoryId());
                    break;
                }
            }
            // Picking a different tag replaces the selection and confirms it right away
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                String id_ = labels.get(position).getProductCategoryId();
                if (labelAdapter.getSelectedId() == null || !labelAdapter.getSelectedId().equals(id_)){
                    selectedIds.clear();
                    selectedIds.add(id_);
                    labelAdapter.setSelectedId(id_);
                    onConfirmClick();
                }else {
                    // Tapping the tag that is already selected is consumed without changing or
                    // confirming anything.
                    return true;
                }
                return true;
            });
            tagFlowLayout.setAdapter(labelAdapter);
        }
    }

    public final void openLabelsDetail() {
        // Reuses all incoming extras, so the next screen gets the same data, type and cateId
        // values, with only labellist replaced.
        Bundle data = getIntent().getExtras();
        data.putStringArrayList("labellist", selectedIds);
        ActivityHelper.startActivityWithBundleAndFinish(this, LabelsDetailActivity.class, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_label;
    }

    @Override
    public void onItemCheck(int position, CheckBox checkBox) {

    }
}
