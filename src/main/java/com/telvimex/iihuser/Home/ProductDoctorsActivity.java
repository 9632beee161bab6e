/*
 * Lists the doctors returned for one store and lets the user call one of them. onCreate reads the
 * store id, name and label list from the launching intent, wires the list and the back button,
 * then calls loadDoctors. The request's success callback hands the response to showDoctors, which
 * flattens each group's person list into the doctors list the adapter displays. Tapping a row
 * opens RtcCallActivity with that doctor's mobile phone as the phoneNumber extra.
 */
package com.telvimex.iihuser.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.DoctorsResponse;
import com.telvimex.iihuser.rtc.RtcCallActivity;

import app.ui.adapter.DoctorAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductDoctorsActivity extends BaseActivity {
    public DoctorAdapter doctorAdapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled in place and never
     * replaced.
     */
    public List<DoctorsResponse.DataBean.PersonListBean> doctors = new ArrayList<>();
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.img_btn_back)
    public View backView;

    public ArrayList<String> labelList;
    public String storeName;
    public String storeId;
    public IAppApiIpml apiClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any of these extras may be absent; the field is then null and is passed to the request
        // unchanged.
        labelList = getIntent().getStringArrayListExtra("labelList");
        storeName = getIntent().getStringExtra("storeName");
        storeId = getIntent().getStringExtra("storeId");

        doctorAdapter = new DoctorAdapter(R.layout.item_doctors,doctors);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(doctorAdapter);

        doctorAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ProductDoctorsActivity.this, RtcCallActivity.class);
            // position indexes the same doctors list the adapter shows, so the tapped row and the
            // phone number match.
            intent.putExtra("phoneNumber",doctors.get(position).getMobilePhone());
            startActivity(intent);
        });

        backView.setOnClickListener(v->{
            finish();
        });

        apiClient = new IAppApiIpml();
        loadDoctors();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_doctors;
    }


    /**
     * The old entries are cleared first, so a null response or null data leaves the list empty.
     * Otherwise groups are appended in order, skipping null person lists: groups of 2, null and 3
     * persons give 5 doctors.
     */
    public final void showDoctors(DoctorsResponse data) {
        doctors.clear();

        if (data == null || data.getData() == null){
            return;
        }

        for (DoctorsResponse.DataBean item : data.getData()) {
            if (item.getPersonList() == null)continue;
            List<DoctorsResponse.DataBean.PersonListBean> personList = item.getPersonList();
            doctors.addAll(personList);

        }
        doctorAdapter.notifyDataSetChanged();
    }


    public final void loadDoctors() {
        apiClient.doGetDoctors(storeId,storeName,labelList,"", new IApiCallbackListener<DoctorsResponse>() {
            @Override
            public void onSuccess(DoctorsResponse data) {
                deliverDoctors(ProductDoctorsActivity.this, data);
            }

            @Override
            public void onFailure(String resultCode, String message) {
                // On failure the list keeps its previous contents and only the server's message is
                // shown.
                Toast.makeText(ProductDoctorsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void deliverDoctors(ProductDoctorsActivity activity, DoctorsResponse response) {
        activity.showDoctors(response);
    }


}
