/*
 * Turns an inflated view and its layout resource id into the matching ViewDataBinding subclass,
 * and answers reverse lookups from root tags to layout ids and from BR ids to names. getDataBinder
 * maps the R.layout id through layoutIds to a local id from 1 to 74, reads the view's tag, and
 * hands both to bindFirstGroup or bindSecondGroup in blocks of 50 ids. Each case accepts only its
 * layout's exact tag string and builds a new binding on the view, or throws. The two nested lookup
 * tables are built on first use, while layoutIds is filled when the class initializes.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.telvimex.iihuser.BR;
import com.telvimex.iihuser.R;

import app.databinding2.BannerBinding;
import app.databinding2.FitTitleBarImpl;
import app.databinding2.LocationHeaderImpl;
import app.databinding2.CountdownBinding;
import app.databinding2.TabLayoutImpl;
import app.databinding2.TagLabelImpl;
import app.databinding2.FrameImpl;
import app.databinding2.RefreshListImpl;
import app.databinding2.StrokeTagImpl;
import app.databinding2.StrokePriceImpl;
import app.databinding2.HospitalItemImpl;
import app.databinding2.BalanceImpl;
import app.databinding2.EmptyStateBinding;
import app.databinding2.CouponItemBinding;
import app.databinding2.ViewMoreBinding;
import app.databinding2.MembershipCardBinding;
import app.databinding2.WalletEmptyBinding;
import app.databinding2.TitleRecyclerBinding;
import app.databinding2.HomeBinding;
import app.databinding2.DoctorItemBinding;
import app.databinding2.TabHeaderBinding;
import app.databinding2.SingleTabHeaderBinding;
import app.databinding2.ProductCardBinding;
import app.databinding2.WalletEmptyVariantBinding;
import app.databinding2.NearbyUserHeaderBinding;
import app.databinding2.FragmentInflateBinding;
import app.databinding2.NameItemBinding;
import app.databinding2.HomeOverviewBinding;
import app.databinding2.PackageCardBinding;
import app.databinding2.ItemBannerBinding;
import app.databinding2.SearchListPageBinding;
import app.databinding2.RefreshListPageBinding;
import app.databinding2.BannerPageBinding;
import app.databinding2.DoctorItemBinding2;
import app.databinding2.ItemPicBinding;
import app.databinding2.HospitalInfoBinding;
import app.databinding2.LiveRoomBinding;
import app.databinding2.MapFragmentBinding;
import app.databinding2.ChildListBinding;
import app.databinding2.ProductItemBinding;
import app.databinding2.ProductCardBinding2;
import app.databinding2.HospitalDetailBinding;
import app.databinding2.SearchListBinding;
import app.databinding2.MemberPageBinding;
import app.databinding2.WebViewBinding;
import app.databinding2.TabBinding;
import app.databinding2.ProductItemBinding2;
import app.databinding2.MytButtonBinding;
import app.databinding2.ProductListBinding;
import app.databinding2.TimelineStepsBinding;
import app.databinding2.LabelCheckItemBinding;
import app.databinding2.LabelFillItemBinding;
import app.databinding2.DoctorItemBinding3;
import app.databinding2.RootLayoutBinding;
import app.databinding2.TimelineBinding;
import app.databinding2.SheetRecyclerBinding;
import app.databinding2.DetailPageBinding;
import app.databinding2.MemberRankBinding;
import app.databinding2.TitleRecyclerBinding3;
import app.databinding2.ProductItemBinding3;
import app.databinding2.EmptyRecyclerBinding;
import app.databinding2.IconNameBinding;
import app.databinding2.CountNameBinding;
import app.databinding2.CouponBinding;
import app.databinding2.CartItemBinding;
import app.databinding2.OrderItemBinding;
import app.databinding2.EmptyStateBinding2;
import app.databinding2.CategoryItemBinding;
import app.databinding2.TitleBarBinding;
import app.databinding2.CityItemBinding;
import app.databinding2.ProductItemBinding4;
import app.databinding2.EmptyLayoutBinding;
import app.databinding2.IconItemBinding;
import app.databinding2.ToolBarListImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * app模块存在data绑定的布局文件
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps each R.layout id to a local id from 1 to 74, which getDataBinder uses to pick the group and the
     * case. The capacity of 74 equals the number of entries, so the static block fills the array
     * without it growing. Local ids must stay unique and consecutive, and each one needs a
     * matching case in the group that (id - 1) / 50 selects for it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(74);

    static {
        // The local ids follow the layout names in alphabetical order. SparseIntArray keeps its
        // keys sorted by R.layout value, so the order of these put calls has no effect on lookups.
        // What ties an entry to its binding is only the number. It has to equal the case label
        // whose tag string names the same layout, here case 1 and "layout/activity_base_0".
        layoutIds.put(R.layout.activity_base, 1);
        layoutIds.put(R.layout.activity_choose_service, 2);
        layoutIds.put(R.layout.activity_doctor, 3);
        layoutIds.put(R.layout.activity_map_store_detail, 4);
        layoutIds.put(R.layout.activity_product, 5);
        layoutIds.put(R.layout.activity_rtc, 6);
        layoutIds.put(R.layout.activity_select_city, 7);
        layoutIds.put(R.layout.activity_share_list, 8);
        layoutIds.put(R.layout.activity_smarter, 9);
        layoutIds.put(R.layout.activity_video_hint, 10);
        layoutIds.put(R.layout.activity_video_label, 11);
        layoutIds.put(R.layout.activity_window_coupon, 12);
        layoutIds.put(R.layout.app_tool_bar, 13);
        layoutIds.put(R.layout.common_title_fragment, 14);
        layoutIds.put(R.layout.common_title_list, 15);
        layoutIds.put(R.layout.empty_forlist, 16);
        // Traced as an example: R.layout.fragment_home gives 17, and (17 - 1) / 50 is 0. So
        // bindFirstGroup runs case 17 and, for the tag "layout/fragment_home_0", returns a new
        // HomeBinding.
        layoutIds.put(R.layout.fragment_home, 17);
        layoutIds.put(R.layout.fragment_inflate, 18);
        layoutIds.put(R.layout.fragment_main, 19);
        layoutIds.put(R.layout.fragment_map, 20);
        layoutIds.put(R.layout.fragment_webview, 21);
        layoutIds.put(R.layout.home_hot_content, 22);
        layoutIds.put(R.layout.home_square_content, 23);
        layoutIds.put(R.layout.item_cate_product, 24);
        layoutIds.put(R.layout.item_choose_service, 25);
        layoutIds.put(R.layout.item_city, 26);
        layoutIds.put(R.layout.item_city_location, 27);
        layoutIds.put(R.layout.item_city_store, 28);
        layoutIds.put(R.layout.item_coupon, 29);
        layoutIds.put(R.layout.item_doctor, 30);
        layoutIds.put(R.layout.item_escort_cate, 31);
        layoutIds.put(R.layout.item_home_banner, 32);
        layoutIds.put(R.layout.item_home_hospital_wraper, 33);
        layoutIds.put(R.layout.item_home_image, 34);
        layoutIds.put(R.layout.item_home_label, 35);
        layoutIds.put(R.layout.item_home_label_wraper, 36);
        layoutIds.put(R.layout.item_home_old_order, 37);
        layoutIds.put(R.layout.item_home_old_orders, 38);
        layoutIds.put(R.layout.item_home_order_product, 39);
        layoutIds.put(R.layout.item_home_order_title, 40);
        layoutIds.put(R.layout.item_home_package, 41);
        layoutIds.put(R.layout.item_home_product_more, 42);
        layoutIds.put(R.layout.item_home_single_tab, 43);
        layoutIds.put(R.layout.item_home_special, 44);
        layoutIds.put(R.layout.item_home_store_product, 45);
        layoutIds.put(R.layout.item_home_style_four, 46);
        layoutIds.put(R.layout.item_home_tab_style1, 47);
        layoutIds.put(R.layout.item_home_tag_label, 48);
        layoutIds.put(R.layout.item_home_top_order, 49);
        // 50 is the last id of the first group: (50 - 1) / 50 = 0, so it is handled by
        // bindFirstGroup, whose switch ends at case 50.
        layoutIds.put(R.layout.item_hospital_tab_icons, 50);
        // 51 starts the second group, since (51 - 1) / 50 = 1 sends it to bindSecondGroup. Moving
        // an entry across this boundary means moving its case from one bind method to the other as
        // well.
        layoutIds.put(R.layout.item_main_bottom_empty, 51);
        layoutIds.put(R.layout.item_main_bottom_fill, 52);
        layoutIds.put(R.layout.item_main_bottom_tab, 53);
        layoutIds.put(R.layout.item_main_hospital, 54);
        layoutIds.put(R.layout.item_membership_card, 55);
        layoutIds.put(R.layout.item_near_products, 56);
        layoutIds.put(R.layout.item_package, 57);
        layoutIds.put(R.layout.item_pics, 58);
        layoutIds.put(R.layout.item_product, 59);
        layoutIds.put(R.layout.item_product_tag, 60);
        layoutIds.put(R.layout.item_recommend_doctor, 61);
        layoutIds.put(R.layout.item_share_user, 62);
        layoutIds.put(R.layout.item_smarter_cate, 63);
        layoutIds.put(R.layout.item_smarter_product, 64);
        layoutIds.put(R.layout.item_store_module, 65);
        layoutIds.put(R.layout.item_video_label, 66);
        layoutIds.put(R.layout.item_wallet_banlance, 67);
        layoutIds.put(R.layout.item_wallet_empty, 68);
        layoutIds.put(R.layout.item_wallet_empty_card, 69);
        layoutIds.put(R.layout.items_auction_banner, 70);
        layoutIds.put(R.layout.items_cooperate_hospital, 71);
        layoutIds.put(R.layout.items_hospital_tab, 72);
        layoutIds.put(R.layout.items_myt, 73);
        // 74 is the highest local id, and (74 - 1) / 50 = 1 sends it to bindSecondGroup. An id
        // above 100 would give group 2, which getDataBinder has no case for.
        layoutIds.put(R.layout.view_counting_time, 74);
    }

    /**
     * Returns a new one-element list on each call, holding a new baseAdapters DataBinderMapperImpl.
     */
    @Override public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency exactly. A fresh list is built on every call, so a
        // caller that changes the returned list does not change what later calls return.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The dependency is the mapper of the androidx baseAdapters data binding library,
        // constructed anew on each call rather than shared between calls.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null when layoutId is not in layoutIds and throws RuntimeException when the view has
     * no tag. Otherwise it returns whatever the group method returns. Example: R.layout.item_city
     * maps to 26, and (26 - 1) / 50 = 0 selects bindFirstGroup. Its case 26 returns a new
     * CityItemBinding if the tag is "layout/item_city_0", and throws IllegalArgumentException for
     * any other tag.
     */
    @Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                        int layoutId) {
        // SparseIntArray.get yields 0 for a key it does not hold. Because local ids start at 1,
        // the test below reads 0 as a layout not handled here. No stored value is zero or
        // negative, so a mapped layout always passes.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so the null check here and the string
            // comparison in the group method look at the same object. It is read only for known
            // layouts, so an unknown layout returns null even when its view is untagged.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported here with an unchecked exception before any group
                // method runs. A tag that is present but wrong is reported later by the group
                // method as IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // local ids are split into groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers ids 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 are both 0.
                case 0:
                    return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
                // Group 1 covers ids 51 to 100; with the current table it receives 51 to 74.
                case 1:
                    return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Null here means the layout id is not in layoutIds. It would also mean a group index with
        // no case, which the current ids never produce.
        return null;
    }

    /**
     * For a layout made of several root views. When the layout is in layoutIds, only the first
     * view's tag is checked, and a null tag throws RuntimeException. Every other path, mapped or
     * not, returns null, and no group method is called.
     */
    @Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                                        View[] views, int layoutId) {
        // Checked first so that the views[0] access below cannot fail on a null or empty array.
        // Both cases give null without consulting layoutIds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in getDataBinder(View): 0 means the layout is not in layoutIds.
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout whose first view carries a tag, this block completes with no effect
        // on the result.
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; tags on the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every call that does not throw ends here with null.
        return null;
    }

    /**
     * Builds the binding for local ids 1 to 50. For each id the tag has to equal one exact string,
     * "layout/<name>_0", where name is the layout given that id in layoutIds. The literal sits on
     * the left of equals, so a null or non-String tag simply fails the test and reaches the throw.
     * Nothing is cached: each successful call constructs a new binding around the given view and
     * component.
     */
    public final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
            Object tag) {
        // Each case either returns a binding or throws, so no case can fall through into the next
        // one and no break statements are needed.
        switch(localizedLayoutId) {
            // Example: a view tagged "layout/activity_base_0" yields a new FrameImpl. Any other
            // tag throws, even another layout's valid tag such as "layout/fragment_home_0",
            // because the id and the tag must point at the same layout.
            case  1: {
                // The comparison is exact and case-sensitive: "layout/activity_base_0" passes,
                // while "layout/activity_base_1" or "Layout/activity_base_0" reaches the throw
                // below.
                if ("layout/activity_base_0".equals(tag)) {
                    // Constructed with the given component and view on every call; the mapper
                    // keeps no reference to the result.
                    return new FrameImpl(bindingComponent, view);
                }
                // Thrown for every non-matching tag. The message is built by string concatenation,
                // so it shows the tag's string form, or "null" when this method is called directly
                // with a null tag.
                throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/activity_choose_service_0".equals(tag)) {
                    return new ToolBarListImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_service is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/activity_doctor_0".equals(tag)) {
                    return new TitleRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_doctor is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/activity_map_store_detail_0".equals(tag)) {
                    return new NearbyUserHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_map_store_detail is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/activity_product_0".equals(tag)) {
                    return new SearchListPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/activity_rtc_0".equals(tag)) {
                    return new LiveRoomBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rtc is invalid. Received: " + tag);
            }
            case  7: {
                if ("layout/activity_select_city_0".equals(tag)) {
                    return new SearchListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/activity_share_list_0".equals(tag)) {
                    return new MemberPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_list is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/activity_smarter_0".equals(tag)) {
                    return new ProductListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_smarter is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/activity_video_hint_0".equals(tag)) {
                    return new RootLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_hint is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/activity_video_label_0".equals(tag)) {
                    return new TitleRecyclerBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_label is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/activity_window_coupon_0".equals(tag)) {
                    return new CouponBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_window_coupon is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/app_tool_bar_0".equals(tag)) {
                    return new TitleBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_tool_bar is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/common_title_fragment_0".equals(tag)) {
                    return new FitTitleBarImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_title_fragment is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/common_title_list_0".equals(tag)) {
                    return new RefreshListImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_title_list is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/empty_forlist_0".equals(tag)) {
                    return new EmptyStateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_forlist is invalid. Received: " + tag);
            }
            // The 17 that selects this case comes from layoutIds, not from R.layout.fragment_home
            // itself; the resource value and the local id are unrelated numbers.
            case  17: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new HomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/fragment_inflate_0".equals(tag)) {
                    return new FragmentInflateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_inflate is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new RefreshListPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/fragment_map_0".equals(tag)) {
                    return new MapFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/fragment_webview_0".equals(tag)) {
                    return new WebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/home_hot_content_0".equals(tag)) {
                    return new TimelineStepsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_hot_content is invalid. Received: " + tag);
            }
            case  23: {
                if ("layout/home_square_content_0".equals(tag)) {
                    return new TimelineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_square_content is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/item_cate_product_0".equals(tag)) {
                    return new ProductItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_cate_product is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/item_choose_service_0".equals(tag)) {
                    return new CartItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_choose_service is invalid. Received: " + tag);
            }
            case  26: {
                if ("layout/item_city_0".equals(tag)) {
                    return new CityItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
            }
            // Worked example for the tag check: with localizedLayoutId 27, the tag
            // "layout/item_city_0" fails even though case 26 accepts it. The exception then
            // reports the tag as invalid for item_city_location.
            case  27: {
                if ("layout/item_city_location_0".equals(tag)) {
                    return new LocationHeaderImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_city_location is invalid. Received: " + tag);
            }
            case  28: {
                if ("layout/item_city_store_0".equals(tag)) {
                    return new StrokeTagImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_city_store is invalid. Received: " + tag);
            }
            case  29: {
                if ("layout/item_coupon_0".equals(tag)) {
                    return new CouponItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/item_doctor_0".equals(tag)) {
                    return new DoctorItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_doctor is invalid. Received: " + tag);
            }
            case  31: {
                if ("layout/item_escort_cate_0".equals(tag)) {
                    return new NameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_escort_cate is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/item_home_banner_0".equals(tag)) {
                    return new BannerPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/item_home_hospital_wraper_0".equals(tag)) {
                    return new ChildListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_hospital_wraper is invalid. Received: " + tag);
            }
            case  34: {
                if ("layout/item_home_image_0".equals(tag)) {
                    return new BannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_image is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/item_home_label_0".equals(tag)) {
                    return new LabelCheckItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_label is invalid. Received: " + tag);
            }
            // The tag strings of cases 35 and 36 share a prefix, but equals compares the whole
            // string. So "layout/item_home_label_0" can only satisfy case 35 and never case 36.
            case  36: {
                if ("layout/item_home_label_wraper_0".equals(tag)) {
                    return new SheetRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_label_wraper is invalid. Received: " + tag);
            }
            case  37: {
                if ("layout/item_home_old_order_0".equals(tag)) {
                    return new EmptyRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_old_order is invalid. Received: " + tag);
            }
            // Case 37 and this case differ only by a trailing s in the layout name. Each case is
            // reached by its own local id and then compares the full tag. A view of one layout
            // therefore never gets the other's binding class; it throws instead.
            case  38: {
                if ("layout/item_home_old_orders_0".equals(tag)) {
                    return new OrderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_old_orders is invalid. Received: " + tag);
            }
            case  39: {
                if ("layout/item_home_order_product_0".equals(tag)) {
                    return new ProductItemBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_order_product is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/item_home_order_title_0".equals(tag)) {
                    return new TabHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_order_title is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/item_home_package_0".equals(tag)) {
                    return new StrokePriceImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_package is invalid. Received: " + tag);
            }
            case  42: {
                if ("layout/item_home_product_more_0".equals(tag)) {
                    return new ViewMoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_product_more is invalid. Received: " + tag);
            }
            case  43: {
                if ("layout/item_home_single_tab_0".equals(tag)) {
                    return new SingleTabHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_single_tab is invalid. Received: " + tag);
            }
            case  44: {
                if ("layout/item_home_special_0".equals(tag)) {
                    return new HomeOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_special is invalid. Received: " + tag);
            }
            case  45: {
                if ("layout/item_home_store_product_0".equals(tag)) {
                    return new DoctorItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_store_product is invalid. Received: " + tag);
            }
            case  46: {
                if ("layout/item_home_style_four_0".equals(tag)) {
                    return new ProductItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_style_four is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/item_home_tab_style1_0".equals(tag)) {
                    return new TabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_tab_style1 is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/item_home_tag_label_0".equals(tag)) {
                    return new LabelFillItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_tag_label is invalid. Received: " + tag);
            }
            case  49: {
                if ("layout/item_home_top_order_0".equals(tag)) {
                    return new DetailPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_top_order is invalid. Received: " + tag);
            }
            // Last case of this switch. A layout given an id above 50 must get its case in
            // bindSecondGroup, since getDataBinder never calls this method for such ids.
            case  50: {
                if ("layout/item_hospital_tab_icons_0".equals(tag)) {
                    return new IconNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hospital_tab_icons is invalid. Received: " + tag);
            }
        }
        // Reached only for ids this switch has no case for. With the current table getDataBinder never sends
        // such an id, so a null here points to a layoutIds value that lacks a case.
        return null;
    }

    /**
     * Handles local ids 51 to 74, with the same tag rule as bindFirstGroup: the tag must be
     * exactly "layout/<name>_0", or IllegalArgumentException is thrown. A new id from 75 to 100
     * needs its case here, since (75 - 1) / 50 and (100 - 1) / 50 are both 1 and getDataBinder sends them to
     * this method.
     */
    public final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
            Object tag) {
        // Switches on the same local ids stored in layoutIds, not on R.layout values, and like the
        // first group every case returns or throws.
        switch(localizedLayoutId) {
            // First id of the second group; (51 - 1) / 50 = 1 is what routes it here from
            // getDataBinder.
            case  51: {
                if ("layout/item_main_bottom_empty_0".equals(tag)) {
                    return new EmptyStateBinding2(bindingComponent, view);
                }
                // Same failure rule as in bindFirstGroup: any tag other than the one string above
                // ends in IllegalArgumentException naming item_main_bottom_empty. That includes a
                // tag valid for a neighbouring id.
                throw new IllegalArgumentException("The tag for item_main_bottom_empty is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/item_main_bottom_fill_0".equals(tag)) {
                    return new EmptyLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_main_bottom_fill is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/item_main_bottom_tab_0".equals(tag)) {
                    return new TabLayoutImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_main_bottom_tab is invalid. Received: " + tag);
            }
            case  54: {
                if ("layout/item_main_hospital_0".equals(tag)) {
                    return new HospitalItemImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_main_hospital is invalid. Received: " + tag);
            }
            case  55: {
                if ("layout/item_membership_card_0".equals(tag)) {
                    return new MembershipCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_membership_card is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/item_near_products_0".equals(tag)) {
                    return new ProductCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_near_products is invalid. Received: " + tag);
            }
            case  57: {
                if ("layout/item_package_0".equals(tag)) {
                    return new PackageCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
            }
            case  58: {
                if ("layout/item_pics_0".equals(tag)) {
                    return new ItemPicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_pics is invalid. Received: " + tag);
            }
            case  59: {
                if ("layout/item_product_0".equals(tag)) {
                    return new ProductCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
            }
            case  60: {
                if ("layout/item_product_tag_0".equals(tag)) {
                    return new ProductItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_product_tag is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/item_recommend_doctor_0".equals(tag)) {
                    return new DoctorItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recommend_doctor is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/item_share_user_0".equals(tag)) {
                    return new MemberRankBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_share_user is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/item_smarter_cate_0".equals(tag)) {
                    return new CountNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_smarter_cate is invalid. Received: " + tag);
            }
            case  64: {
                if ("layout/item_smarter_product_0".equals(tag)) {
                    return new CategoryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_smarter_product is invalid. Received: " + tag);
            }
            case  65: {
                if ("layout/item_store_module_0".equals(tag)) {
                    return new IconItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_store_module is invalid. Received: " + tag);
            }
            // item_video_label at 66 and activity_video_label at 11 share a suffix but differ in
            // prefix. They have separate ids, tag strings and binding classes, and they fall into
            // different groups.
            case  66: {
                if ("layout/item_video_label_0".equals(tag)) {
                    return new TagLabelImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video_label is invalid. Received: " + tag);
            }
            case  67: {
                if ("layout/item_wallet_banlance_0".equals(tag)) {
                    return new BalanceImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_wallet_banlance is invalid. Received: " + tag);
            }
            // Cases 68 and 69 are both wallet layouts, each with its own id, tag string and
            // binding class, so either can be changed without touching the other.
            case  68: {
                if ("layout/item_wallet_empty_0".equals(tag)) {
                    return new WalletEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_wallet_empty is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/item_wallet_empty_card_0".equals(tag)) {
                    return new WalletEmptyVariantBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_wallet_empty_card is invalid. Received: " + tag);
            }
            case  70: {
                if ("layout/items_auction_banner_0".equals(tag)) {
                    return new ItemBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for items_auction_banner is invalid. Received: " + tag);
            }
            case  71: {
                if ("layout/items_cooperate_hospital_0".equals(tag)) {
                    return new HospitalInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for items_cooperate_hospital is invalid. Received: " + tag);
            }
            case  72: {
                if ("layout/items_hospital_tab_0".equals(tag)) {
                    return new HospitalDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for items_hospital_tab is invalid. Received: " + tag);
            }
            case  73: {
                if ("layout/items_myt_0".equals(tag)) {
                    return new MytButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for items_myt is invalid. Received: " + tag);
            }
            // The highest id in use. A new layout at 75 needs three things: a layoutIds entry, a
            // case here and a tag entry in InnerLayoutIdLookup. Without the last, getLayoutId
            // returns 0 for its tag.
            case  74: {
                if ("layout/view_counting_time_0".equals(tag)) {
                    return new CountdownBinding(bindingComponent, view);
                }
                // The message names the layout rather than the local id, so the failure shows
                // which layout's view carried the unexpected tag.
                throw new IllegalArgumentException("The tag for view_counting_time is invalid. Received: " + tag);
            }
        }
        // Reached for ids below 51 or above 74. With the current table getDataBinder never sends such an id
        // here, so a null result points to a layoutIds value that has no case.
        return null;
    }

    /**
     * Gives the layout id for a root tag of the form "layout/<name>_0", or 0 for any other tag.
     */
    @Override public int getLayoutId(String tag) {
        // Null tags give 0 straight away; HashMap would accept a null key too, but the table holds
        // none, so the result is the same.
        if (tag == null) {
            return 0;
        }
        // The lookup yields an Integer or null; the keys are the same exact tag strings the bind
        // methods compare against.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing only after the null test avoids a NullPointerException for unknown tags.
        // Example: "layout/item_pics_0" gives R.layout.item_pics, which layoutIds maps to 58.
        // "layout/item_pics_1" or "item_pics" gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Reads the single-entry BR table. SparseArray.get returns null for every id except the value
     * of BR._all.
     */
    @Override public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder: its static table is built when sKeys is first touched, which happens in
     * convertBrIdToString, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 for its single entry.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // The only BR id registered, mapped to its field name.
            sKeys.put(BR._all, "_all");
        }
    }

    /**
     * Lazy holder like InnerBrLookup: the 74 tag entries are put the first time getLayoutId
     * reaches sKeys. Its values are R.layout ids, the same keys layoutIds uses. So a tag can be
     * turned into a layout id and then into a local id.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 74 up to a table of 128 buckets. At the default load factor
         * of 0.75 it resizes only past 96 entries, so the 74 puts below fit without a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

        static {
            // Each key is the exact string the matching bind case compares against. If one side is
            // renamed without the other, getLayoutId and getDataBinder stop agreeing for that
            // layout.
            sKeys.put("layout/activity_base_0", R.layout.activity_base);
            sKeys.put("layout/activity_choose_service_0", R.layout.activity_choose_service);
            sKeys.put("layout/activity_doctor_0", R.layout.activity_doctor);
            sKeys.put("layout/activity_map_store_detail_0", R.layout.activity_map_store_detail);
            sKeys.put("layout/activity_product_0", R.layout.activity_product);
            sKeys.put("layout/activity_rtc_0", R.layout.activity_rtc);
            sKeys.put("layout/activity_select_city_0", R.layout.activity_select_city);
            sKeys.put("layout/activity_share_list_0", R.layout.activity_share_list);
            sKeys.put("layout/activity_smarter_0", R.layout.activity_smarter);
            sKeys.put("layout/activity_video_hint_0", R.layout.activity_video_hint);
            sKeys.put("layout/activity_video_label_0", R.layout.activity_video_label);
            sKeys.put("layout/activity_window_coupon_0", R.layout.activity_window_coupon);
            sKeys.put("layout/app_tool_bar_0", R.layout.app_tool_bar);
            sKeys.put("layout/common_title_fragment_0", R.layout.common_title_fragment);
            sKeys.put("layout/common_title_list_0", R.layout.common_title_list);
            sKeys.put("layout/empty_forlist_0", R.layout.empty_forlist);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_inflate_0", R.layout.fragment_inflate);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
            sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
            sKeys.put("layout/home_hot_content_0", R.layout.home_hot_content);
            sKeys.put("layout/home_square_content_0", R.layout.home_square_content);
            sKeys.put("layout/item_cate_product_0", R.layout.item_cate_product);
            sKeys.put("layout/item_choose_service_0", R.layout.item_choose_service);
            sKeys.put("layout/item_city_0", R.layout.item_city);
            sKeys.put("layout/item_city_location_0", R.layout.item_city_location);
            sKeys.put("layout/item_city_store_0", R.layout.item_city_store);
            sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
            sKeys.put("layout/item_doctor_0", R.layout.item_doctor);
            sKeys.put("layout/item_escort_cate_0", R.layout.item_escort_cate);
            sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
            sKeys.put("layout/item_home_hospital_wraper_0", R.layout.item_home_hospital_wraper);
            sKeys.put("layout/item_home_image_0", R.layout.item_home_image);
            sKeys.put("layout/item_home_label_0", R.layout.item_home_label);
            sKeys.put("layout/item_home_label_wraper_0", R.layout.item_home_label_wraper);
            sKeys.put("layout/item_home_old_order_0", R.layout.item_home_old_order);
            sKeys.put("layout/item_home_old_orders_0", R.layout.item_home_old_orders);
            sKeys.put("layout/item_home_order_product_0", R.layout.item_home_order_product);
            sKeys.put("layout/item_home_order_title_0", R.layout.item_home_order_title);
            sKeys.put("layout/item_home_package_0", R.layout.item_home_package);
            sKeys.put("layout/item_home_product_more_0", R.layout.item_home_product_more);
            sKeys.put("layout/item_home_single_tab_0", R.layout.item_home_single_tab);
            sKeys.put("layout/item_home_special_0", R.layout.item_home_special);
            sKeys.put("layout/item_home_store_product_0", R.layout.item_home_store_product);
            sKeys.put("layout/item_home_style_four_0", R.layout.item_home_style_four);
            sKeys.put("layout/item_home_tab_style1_0", R.layout.item_home_tab_style1);
            sKeys.put("layout/item_home_tag_label_0", R.layout.item_home_tag_label);
            sKeys.put("layout/item_home_top_order_0", R.layout.item_home_top_order);
            sKeys.put("layout/item_hospital_tab_icons_0", R.layout.item_hospital_tab_icons);
            sKeys.put("layout/item_main_bottom_empty_0", R.layout.item_main_bottom_empty);
            sKeys.put("layout/item_main_bottom_fill_0", R.layout.item_main_bottom_fill);
            sKeys.put("layout/item_main_bottom_tab_0", R.layout.item_main_bottom_tab);
            sKeys.put("layout/item_main_hospital_0", R.layout.item_main_hospital);
            sKeys.put("layout/item_membership_card_0", R.layout.item_membership_card);
            sKeys.put("layout/item_near_products_0", R.layout.item_near_products);
            sKeys.put("layout/item_package_0", R.layout.item_package);
            sKeys.put("layout/item_pics_0", R.layout.item_pics);
            sKeys.put("layout/item_product_0", R.layout.item_product);
            sKeys.put("layout/item_product_tag_0", R.layout.item_product_tag);
            sKeys.put("layout/item_recommend_doctor_0", R.layout.item_recommend_doctor);
            sKeys.put("layout/item_share_user_0", R.layout.item_share_user);
            sKeys.put("layout/item_smarter_cate_0", R.layout.item_smarter_cate);
            sKeys.put("layout/item_smarter_product_0", R.layout.item_smarter_product);
            sKeys.put("layout/item_store_module_0", R.layout.item_store_module);
            sKeys.put("layout/item_video_label_0", R.layout.item_video_label);
            sKeys.put("layout/item_wallet_banlance_0", R.layout.item_wallet_banlance);
            sKeys.put("layout/item_wallet_empty_0", R.layout.item_wallet_empty);
            sKeys.put("layout/item_wallet_empty_card_0", R.layout.item_wallet_empty_card);
            sKeys.put("layout/items_auction_banner_0", R.layout.items_auction_banner);
            sKeys.put("layout/items_cooperate_hospital_0", R.layout.items_cooperate_hospital);
            sKeys.put("layout/items_hospital_tab_0", R.layout.items_hospital_tab);
            sKeys.put("layout/items_myt_0", R.layout.items_myt);
            // Last of 74 entries, one for each layoutIds entry. A HashMap keeps no order, so the
            // position of a line here carries no meaning.
            sKeys.put("layout/view_counting_time_0", R.layout.view_counting_time);
        }
    }
}
