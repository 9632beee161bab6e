/*
 * Dialog that lists doctors from an API call and starts a call screen for a chosen one. A caller
 * sets the query through setParams and then calls reload, which clears the list, shows the empty
 * view, runs requestDoctors and shows the dialog; a successful response goes through bindDoctors
 * into the doctors list the adapter displays. Clicking a row starts RtcCallActivity with that
 * doctor's name and phone when the status is "7", and shows a toast otherwise. onDestroy drops the
 * view references.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.DoctorsResponse;
import com.telvimex.iihuser.rtc.RtcCallActivity;

import app.net.callback.Destroyable;
import app.ui.adapter.DoctorAdapter;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorSelectDialog extends BaseDialog implements Destroyable {

    public RecyclerView recyclerView;
    public DoctorAdapter adapter;
    public IAppApiIpml apiService;
    public TextView emptyView;
    /**
     * The constructor's context, used to start RtcCallActivity.
     */
    public Context context2;
    /**
     * The adapter holds this same list object, so it is only ever changed in place with clear and
     * addAll.
     */
    public List<DoctorsResponse.DataBean.PersonListBean> doctors = new ArrayList<>();
    public String doctorType, departmentCode;
    public ArrayList<String> tagList;

    public DoctorSelectDialog(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        context2 = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_doctors, null);
        setContentView(view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        apiService = new IAppApiIpml();
        adapter = new DoctorAdapter(R.layout.item_doctors, doctors);
        emptyView = (TextView) view.findViewById(R.id.tvLoad);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // position indexes doctors directly, which works because the adapter shows that same list.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            String status = doctors.get(position).getStatus();
            // Only the exact string "7" opens the call; null, empty and any other status show the
            // toast.
            if (!TextUtils.isEmpty(status) && status.equals("7")) {//判断用户是否在线
                Intent intent = new Intent(context2, RtcCallActivity.class);
                intent.putExtra("userName", doctors.get(position).getFirstName());
                intent.putExtra("phoneNumber", doctors.get(position).getMobilePhone());
                context2.startActivity(intent);
            } else {
                Toast.makeText(context, "用户不在线", Toast.LENGTH_LONG).show();
            }

        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    public final void bindDoctors(DoctorsResponse response) {
        // Clearing first makes each response replace the list instead of adding to it.
        doctors.clear();
        if (response == null || response.getData() == null) {
            showEmptyMessage();
        } else {
            for (DoctorsResponse.DataBean dataBean : response.getData()) {
                // Beans with a null person list are skipped; e.g. two beans, one null and one with
                // three people, give three doctors.
                if (dataBean.getPersonList() == null) continue;
                doctors.addAll(dataBean.getPersonList());
            }

            if (CollectionUtils.isNullOrEmpty(doctors)) {
                showEmptyMessage();
            }

            // After clearViews both are null, so the refresh is skipped.
            if (recyclerView != null && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }


    public void clearViews() {
        recyclerView = null;
        adapter = null;
    }

    public void reload() {
        doctors.clear();
        if (recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
        // The empty view stays visible until onSuccess hides it for non-empty data.
        emptyView.setVisibility(View.VISIBLE);
        requestDoctors();
        show();
    }

    public boolean release() {
        clearViews();
        return true;
    }

    public final void requestDoctors() {
        apiService.doGetDoctors(doctorType,
                departmentCode, tagList, "", new IApiCallbackListener<DoctorsResponse>() {
                    @Override
                    public void onSuccess(DoctorsResponse response) {

                        // Here bindDoctors is not called, so doctors keeps its current contents,
                        // which are empty after reload.
                        if (response == null || CollectionUtils.isNullOrEmpty(response.getData())) {
                            showEmptyMessage();
                        } else {
                            if (emptyView != null) emptyView.setVisibility(View.GONE);
                            bindDoctors(response);
                        }
                    }

                    @Override
                    public void onFailure(String errMessage, String errCode) {
                        // Only a toast; the empty view keeps its state.
                        showToast(errMessage);
                    }
                });
    }


    public final void showEmptyMessage() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText("暂无医疗客服人员");
    }

    @Override
    public void onDestroy() {
        release();
    }


    /**
     * Must run before requestDoctors; the argument order differs from the field order, and null
     * values pass to the API call as they are.
     */
    public void setParams(ArrayList<String> tagList, String departmentCode, String doctorType) {
        this.doctorType = doctorType;
        this.departmentCode = departmentCode;
        this.tagList = tagList;
    }
}
