/*
 * Feeds the home screen's banner carousel. setBanners refills a shared banner list and triggers a
 * rebind. The first bind that sees banners connects the ConvenientBanner in the item layout to
 * that list, starts auto-play and sends page clicks to the PageSelectListener. Later binds only
 * refresh the carousel's pages. BannerViewCreator makes one stretched ImageView per page and fills
 * it from the banner's image URL, or with a gray placeholder.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.uikit.banner.ConvenientBanner;

import app.adapter.BaseAdapter;
import app.databinding2.BannerBaseBinding;
import app.net.callback.PageSelectListener;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.health.uikit.banner.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图列表适配器
 */
public class BannerAdapter extends BaseAdapter<Object, BannerBaseBinding> {

    /**
     * One list instance for the adapter's whole life: setBanners copies into it rather than
     * replacing it, so the carousel that received it in bindItem sees the new content.
     */
    public List<HomeDataModel.BannerBean> banners = new ArrayList<>();
    public ConvenientBanner bannerView;

    public PageSelectListener bannerClickListener;

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final BannerBaseBinding binding, Object bean) {
        // The carousel is set up only once, and only after banners exist; an empty first bind
        // leaves bannerView null so that a later bind can still do the setup.
        if (banners.size() != 0 && bannerView == null) {
            bannerView = binding.bannerView;
            bannerView.setPages(BannerViewCreator::new , banners);
            bannerView.startAutoPlay(5000L);
            bannerView.setOnItemClickListener(pos -> bannerClickListener.onPageSelected(pos));
        } else {
            if (bannerView != null) {
                // The carousel already holds the shared list, so a refresh is enough to show
                // changed banners.
                bannerView.notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    public List<HomeDataModel.BannerBean> getBanners() {
        return banners;
    }

    /**
     * list must not be null, because addAll throws on null.
     */
    public void setBanners(List<HomeDataModel.BannerBean> list) {
        this.banners.clear();
        this.banners.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No row at all while there are no banners; once some exist the base adapter decides the
        // count.
        return CollectionUtils.isNullOrEmpty(banners) ? 0 : super.getItemCount();
    }

    public void setOnBannerClick(PageSelectListener listener) {
        this.bannerClickListener = listener;
    }

    /**
     * Passed as a constructor reference to setPages; each creator keeps the ImageView it built in
     * createView, so updateView must come after createView on the same creator.
     */
    public class BannerViewCreator implements HolderCreator<HomeDataModel.BannerBean> {

        public ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void updateView(Context context, int position, HomeDataModel.BannerBean data) {
            // A null or empty URL shows the gray fill drawable instead of starting a load.
            if (TextUtils.isEmpty(data.getBannerImageUrl())) {
                imageView.setImageResource(R.drawable.bg_gray_fill);
            } else {
                ImageLoadUtils.loadFillImage(context, data.getBannerImageUrl(), imageView);
            }
        }
    }
}
