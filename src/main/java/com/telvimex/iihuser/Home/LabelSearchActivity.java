/*
 * Searches labels as the user types and returns the chosen one. Each text change in etSearchLabel
 * calls performSearch, which asks labelLookUp for matches and refills resultList, the list the
 * adapter shows. Clearing the field empties the results at once. Tapping a result does one of two
 * things. If the launching intent's "type" extra is 1, it opens LabelsDetailActivity filtered by
 * that category. Otherwise it posts a LabelSelection on EventBus and closes, so the screen that
 * opened it can react.
 */
package com.telvimex.iihuser.Home;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.LabelResponse;
import com.telvimex.iihuser.response.SearchLabelResponse;
import com.telvimex.iihuser.view.EditTextWithDel;

import app.model.state.LabelSelection;
import app.ui.adapter.LabelClickAdapter;
import app.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * 搜索标签的页面
 *
 */
public class LabelSearchActivity extends BaseActivity {
    @BindView(R.id.et_search_label)
    public EditTextWithDel etSearchLabel;
    @BindView(R.id.search_recycler)
    public RecyclerView searchRecycler;
    public IAppApiIpml apiService;

    public LabelClickAdapter searchAdapter;
    /**
     * The same list object is handed to searchAdapter, so every change here must be followed by
     * notifyDataSetChanged for the rows on screen to match.
     */
    public List<LabelResponse.ResultListBean> resultList;
    /**
     * Read from the "type" extra and 0 when the extra is absent, which sends taps down the
     * EventBus branch.
     */
    public int labelType;

    @OnClick(R.id.img_btn_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label_search;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        labelType = getIntent().getIntExtra("type", 0);
        etSearchLabel.requestFocus();
        getResources().getDrawable(R.drawable.icon_close);

        apiService = new IAppApiIpml();

        resultList = new ArrayList<>();
        searchAdapter = new LabelClickAdapter(R.layout.item_search_label_text, resultList);
        searchRecycler.setNestedScrollingEnabled(false);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchRecycler.setAdapter(searchAdapter);

        // Returning false leaves the keyboard action to the widget's default handling, while
        // searching is driven by text changes instead.
        etSearchLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        etSearchLabel.setTextChangeListener(new EditTextWithDel.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged2(CharSequence s, int start, int before, int count) {
                performSearch(s.toString());
            }

            @Override
            public void onAfterTextChanged(Editable s, int len) {
                // Empties the results as soon as the field is cleared, instead of waiting for a
                // lookup answer.
                if (len < 1) {
                    resultList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Results are replaced only when the response carries a non-null list and its query still
     * matches the field; otherwise, or on a failure, the previous results stay shown.
     */
    public final void performSearch(String query) {
        apiService.labelLookUp(query, "", new IApiCallbackListener<SearchLabelResponse>() {
            @Override
            public void onSuccess(SearchLabelResponse response) {
                if (response.getResultList() != null
                        && query.equals(etSearchLabel.getText().toString())) {
                    resultList.clear();
                    resultList.addAll(response.getResultList());
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        });

        // The tap listener is assigned again on each search and reads resultList at tap time, so
        // the position maps to the rows currently shown.
        searchAdapter.setOnItemCheckListener(pos -> {
            if (labelType == 1) {
                String id = resultList.get(pos).getProductCategoryId();
                ArrayList<String> lableList = new ArrayList<String>();
                lableList.add(id);
                // labelType can only be 1 when the intent carried a "type" extra, so getExtras()
                // holds a bundle here. The chosen id is added to it as a one-element "labellist",
                // which LabelsDetailActivity reads as its selection.
                Bundle bundle = getIntent().getExtras();
                bundle.putStringArrayList("labellist", lableList);
                ActivityHelper.startActivityWithBundleAndFinish(this, LabelsDetailActivity.class, bundle);
                finish();
            } else {
                // The tapped row travels inside a LabelSelection, and LabelsDetailActivity picks
                // it up in onLabelChanged.
                EventBus.getDefault().post(new LabelSelection(resultList.get(pos)));
                finish();
            }
        });
    }
}
