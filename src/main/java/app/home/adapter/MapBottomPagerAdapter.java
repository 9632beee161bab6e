/*
 * Builds the swipeable store cards shown under a map. Each page inflates a card for one store and
 * fills in its avatar, name, address and distance. It then walks the store's extension groups,
 * sending one picture group to a three-column PicsAdapter grid and one text group to a label and
 * value pair. The confirm button reports the page position to the PageClickListener set through
 * setOnItemClickListener. Pages are rebuilt rather than reused when the data changes, and unless
 * there is only one store, each page is narrower than the pager.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.uikit.widget.CircleImageView;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.List;

public class MapBottomPagerAdapter extends PagerAdapter {
    public Context context;
    public List<HospitalModel.ProductStoreListBean> stores;
    /**
     * Optional. The confirm button checks it for null on each click, so pages created before it is
     * set still report once it is.
     */
    public PageClickListener listener;

    public MapBottomPagerAdapter(Context context, List<HospitalModel.ProductStoreListBean> stores) {
        this.context = context;
        this.stores = stores;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so the page matches its key by identity.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, because the pager expects
        // instantiateItem to place the page in the container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_bottom, container, false);
        container.addView(view);
        HospitalModel.ProductStoreListBean bean = stores.get(position);
        RecyclerView rvPics = (RecyclerView) view.findViewById(R.id.rvPics);
        TextView tvName = (TextView) view.findViewById(com.telvimex.rtc.R.id.tvName);
        CircleImageView ivAvatar = (CircleImageView) view.findViewById(com.telvimex.rtc.R.id.ivAvatar);
        TextView tvAddr = (TextView) view.findViewById(R.id.tvAddr);
        TextView tvDistance = (TextView) view.findViewById(R.id.tvDistance);
        TextView tvt1 = (TextView) view.findViewById(R.id.tvt1);
        TextView tvt2 = (TextView) view.findViewById(R.id.tvt2);
        TextView tvContent1 = (TextView) view.findViewById(R.id.tvContent1);
        View tvNoPic = view.findViewById(R.id.tvNoPic);
        View btnComfirm = view.findViewById(R.id.btnComfirm);
        // Set only when an extension group's first attribute has type IMG. At the end it decides
        // whether the grid or the no-picture placeholder is shown.
        boolean hasShowPic = false;
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            ivAvatar.setImageResource(R.drawable.normal);
        } else {
            ImageLoadUtils.loadNormalImage(context, bean.getImgUrl(), ivAvatar);
        }
        tvName.setText(bean.getStoreName());
        tvAddr.setText(bean.getAddress());
        tvDistance.setText("距离你 " + bean.getShowDistance());
        // Each group is classified by its first attribute alone. An IMG group fills the picture
        // grid and skips the text branch through continue. Any other non-empty group writes its
        // first value to tvContent1 and its name to tvt1, so when there are several text groups
        // the last one wins.
        if(!CollectionUtils.isNullOrEmpty(bean.getListStoreExtend())){
            for(MainHospitalDetailModel.ListBean listBean : bean.getListStoreExtend()){
                if(!CollectionUtils.isNullOrEmpty(listBean.getListProductStoreExtendAttributeResponse()) && "IMG".equals(listBean.getListProductStoreExtendAttributeResponse().get(0).getAttrType() )){
                    tvt2.setText(listBean.getExtendName());
                    PicsAdapter adapter = new PicsAdapter(context);
                    adapter.setItems(listBean.getListProductStoreExtendAttributeResponse());
                    rvPics.setLayoutManager(new GridLayoutManager(context, 3));
                    rvPics.setAdapter(adapter);
                    rvPics.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.left=0;
                            outRect.right=5;
                            outRect.top=5;
                        }
                    });
                    hasShowPic = true;
                    continue;
                }
                if(!CollectionUtils.isNullOrEmpty(listBean.getListProductStoreExtendAttributeResponse())){
                    tvContent1.setText(listBean.getListProductStoreExtendAttributeResponse().get(0).getAttrValue());
                    tvt1.setText(listBean.getExtendName());
                }
            }
        }
        if(hasShowPic){
            rvPics.setVisibility(View.VISIBLE);
            tvNoPic.setVisibility(View.GONE);
        }else{
            tvNoPic.setVisibility(View.VISIBLE);
            rvPics.setVisibility(View.GONE);
        }
        // position is captured from this call. It stays correct because POSITION_NONE makes every
        // page be rebuilt, and so captured again, whenever the data set changes.
        btnComfirm.setOnClickListener(v -> {
            if (null != listener) {
                listener.onPageClick(position);
            }
        });
        return view;
    }

    public void setOnItemClickListener(PageClickListener listener) {
        this.listener = listener;
    }

    public interface PageClickListener {
        void onPageClick(int position);
    }

    public void onDataRefresh() {
    }

    @Override
    public int getCount() {
        // stores must be non-null, because its size is read directly.
        return stores.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate each page
        // instead of keeping the old views, so a changed stores list is redrawn.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // A single store fills the pager. With two or more stores each page takes 0.8 of the
        // width, so the next card shows in the remaining 0.2.
        return getCount() == 1 ? 1 : 0.8f;
    }
}
