/*
 * Shows the products chosen on the previous screen grouped by category, and submits each category
 * that has selected products to the cart presenter, one category at a time. initView reads the
 * SelectedProducts extra, puts the first category with selections into rows and submits it. Each
 * accountShoppingCartResult with select true inserts a price row and a type 3 row, then resumes
 * the scan from lastIndex to submit the next category. Tapping a type 0 row toggles that product
 * inside its submitted group and resubmits with select false, which replaces the category's price
 * row. groupList keeps every submitted group for the order page.
 */
package com.telvimex.iihuser.ui.module.valletro.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding2.ToolBarListBinding;
import app.net.callback.CartView;
import app.util.ActivityHelper;
import app.util.TimeUtil;
import valletro.adapter.ChooseServiceAdapter;
import valletro.model.ProductGroup;
import valletro.model.SelectedProducts;
import valletro.presenter.AccountCartPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChooseServiceActivity extends BaseListActivity<AccountCartPresenter, ToolBarListBinding> implements CartView {
    /**
     * Two pieces of the formatted current hour, split on '/' in initView; product() reads indexes
     * 0 and 1, so it can only run after initView.
     */
    public String[] serviceParts;
    /**
     * Count of selected products gathered for the category being scanned; a nonzero count is what
     * lets a category be submitted at a header boundary.
     */
    public int selectedCount;
    public ChooseServiceAdapter chooseAdapter;
    /**
     * Rows shown by chooseAdapter: type 1 rows head a category, type 0 rows react to taps as
     * products, type 2 carries a category's total price and type 3 follows it; catePosition ties
     * each row to its category.
     */
    public List<ProductCategoryResponse.ResultListBean> rows = new ArrayList<>();
    /**
     * Scratch list handed to presenter.addToCart; it is cleared after each submit so each call
     * carries one group.
     */
    public List<ProductGroup> groups;
    /**
     * Products collected for the category being scanned; a new list is made before each resumed
     * scan so groups already submitted keep their own lists.
     */
    public List<ProductGroup.ProductItem> items;
    public ProductGroup.GroupCallback callback;
    public ProductGroup currentGroup;
    /**
     * Index into selection.getSelects() where the last scan stopped: the next category's header,
     * or the last index once everything is submitted, which stops further scans.
     */
    public int lastIndex;
    /**
     * Full product list passed in as the "selects" extra, headers and unselected items included;
     * the scans filter it by type, catePosition and isSelect.
     */
    public SelectedProducts selection;
    /**
     * Every group submitted so far, in submission order; the order callback and product taps look
     * groups up here.
     */
    public List<ProductGroup>groupList;
    @Override
    public void initItems(List list) {
        list.add(chooseAdapter = new ChooseServiceAdapter(mContext));
        chooseAdapter.setItems(rows);
        // The position here indexes groupList, not rows. When that group has products they are
        // wrapped as {"productList":[...]} with fastjson and opened in the affirmOrderNew web
        // page; otherwise nothing happens.
        chooseAdapter.setListener2((position) -> {
            if (groupList.size()>0){
                if (groupList.get(position).getProducts().size()>0){
                    String json = "{\"productList\":" + JSON.toJSONString(groupList.get(position).getProducts()) + "}";
                    ActivityHelper.openWebPage(mContext, json, "affirmOrderNew");

                }
            }
        });
        chooseAdapter.setOnItemClickListener((view, position) -> {
        // Only type 0 rows react; header, price and type 3 rows ignore taps.
        if (rows.get(position).getType() == 0){
            groups.clear();
            currentGroup = new ProductGroup();
            currentGroup.setCallback(callback);
                // Looks for a submitted group holding a product whose name equals this row's
                // productId (product() stores productId as the name) and rebuilds currentGroup
                // from that group.
                for (int i=0;i<groupList.size();i++){
                    for (int j=0;j<groupList.get(i).getProducts().size();j++){
                        if(groupList.get(i).getProducts().get(j).getName().equals(rows.get(position).getProductId())){
                            currentGroup.setProducts(new ArrayList<ProductGroup.ProductItem>());
                            // The tapped product's selected flag and the row's select flag are
                            // flipped, and the new list keeps every product that is selected
                            // afterwards. Example: a group with A and B both selected, tapping B
                            // leaves currentGroup holding only A.
                            for(ProductGroup.ProductItem item: groupList.get(i).getProducts()){
                                if (item.getName().equals(groupList.get(i).getProducts().get(j).getName())){
                                    rows.get(position).setSelect(!rows.get(position).isSelect());
                                    item.setSelected(!item.isSelected());
                                    if (item.isSelected()){
                                        currentGroup.getProducts().add(item);
                                    }
                                }else {
                                    if (item.isSelected()){
                                        currentGroup.getProducts().add(item);
                                    }
                                }
                            }
                            groups.add(currentGroup);
                            break;
                        }
                    }
                }
                // select false makes accountShoppingCartResult replace this category's existing
                // price row instead of inserting new rows. groups is sent empty when no submitted
                // group holds the product.
                presenter.addToCart(groups,position,rows.get(position).getCatePosition(),false);
        }
        });
    }
    /**
     * Converts a selected row into the cart item form. Values move across under different names:
     * productId becomes the name, productStoreId both productName and partyId, detailImageUrl the
     * storeId, productName the attrValue, and the total price text fills categoryName, unit and
     * remark. Quantity, type, status and catePosition are fixed at 1 and totalPrice at 0; the
     * handler gets both serviceParts pieces.
     */
    public final ProductGroup.ProductItem product(ProductCategoryResponse.ResultListBean bean){
        ProductGroup.ProductItem productItem = new ProductGroup.ProductItem();
        productItem.setName(bean.getProductId());
        productItem.setDescription(bean.getDescription());
        productItem.setProductName(bean.getProductStoreId());
        productItem.setPartyId(bean.getProductStoreId());
        productItem.setCatePosition(1);
        productItem.setDetailImageUrl(1 + "");
        productItem.setStoreId(bean.getDetailImageUrl());
        productItem.setType(1);
        productItem.setAttrValue(bean.getProductName());
        productItem.setQuantity(1);
        productItem.setImageUrl("掌上医护");
        productItem.setStatus(1);
        productItem.setCategoryName(bean.getTotalPrice() + "");
        ProductGroup.ProductItem.ItemCallback call = new ProductGroup.ProductItem.ItemCallback();
        call.onPrimary(serviceParts[0]);
        call.onSecondary(serviceParts[1]);

        productItem.setHandler(call);
        productItem.setUnit(bean.getTotalPrice() + "");
        productItem.setSelected(bean.isSelect());
        productItem.setRemark(bean.getTotalPrice() + "");
        productItem.setTotalPrice(0);
        return productItem;
    }
    @Override
    public void initListeners() {
        // loadData does nothing on this screen, so rows come only from the intent extra.
        loadData();

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_choose_service;
    }

    @Override
    public void loadData() {

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public void accountShoppingCartResult(BigDecimal price, int position, int cate, boolean select) {
        ProductCategoryResponse.ResultListBean bean = new ProductCategoryResponse.ResultListBean();
        bean.setType(2);
        bean.setTotalPrice(price);
        bean.setCatePosition(cate);
        ProductCategoryResponse.ResultListBean position2Bean = new ProductCategoryResponse.ResultListBean();
        position2Bean.setType(3);
        position2Bean.setCatePosition(cate);
        if (!select){
            for (int i=position;i<rows.size();i++){
                if (rows.get(i).getCatePosition()==cate){
                    if (rows.get(i).getType()==2){
                        rows.remove(i);
                        rows.add(i,bean);
                        break;
                    }
                }
            }
        }else {
        // initView and the scans below pass rows.size() as position, so the new rows are appended
        // right after the category's products.
        if (position==rows.size()){
        rows.add(bean);
        rows.add(position2Bean);
        }else {
            rows.add(position+1,bean);
            rows.add(position+2,position2Bean);
        }
        int n = rows.size();
        // 从上次处理的位置继续，按分类收集已选产品并逐组提交
        if (lastIndex != selection.getSelects().size() - 1) {
            items = new ArrayList<>();
            currentGroup = new ProductGroup();
            currentGroup.setCallback(callback);
            // The header is held back and added to rows only when its first selected product turns
            // up, so categories without selections leave no rows.
            ProductCategoryResponse.ResultListBean header = null;
            boolean headerSeen = false;
            for (int i = lastIndex; i < selection.getSelects().size(); i++) {
                ProductCategoryResponse.ResultListBean item = selection.getSelects().get(i);
                // position is reassigned at the first header to that header's catePosition, so
                // from then on it names the category being collected; non-header items and a
                // repeated header of that category land in this branch.
                if ((headerSeen && position == item.getCatePosition()) || item.getType()!=1) {
                    if (position == item.getCatePosition()){
                        if (item.isSelect()){
                            if (header!=null){
                                rows.add(header);
                                header = null;
                            }
                            rows.add(item);
                            items.add(product(item));
                            selectedCount++;
                        }
                    }
                    // On the last entry the current category is submitted and lastIndex reaches
                    // the end, so later results run no scan; with nothing selected the list is
                    // refreshed and the method stops.
                    if (i == selection.getSelects().size() - 1) {
                        if (selectedCount != 0) {
                            currentGroup.setProducts(items);
                            groups.add(currentGroup);
                            presenter.addToCart(groups, rows.size(), item.getCatePosition(),true);
                            groupList.add(currentGroup);
                            groups.clear();
                            lastIndex = i;
                        }else {
                            chooseAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }else if (item.getType()==1){
                    // A header of another category closes the current one when it has selections:
                    // the group is submitted, lastIndex stays on this header so the next result
                    // resumes here, and the method returns. Without selections the new header
                    // simply replaces the held one.
                    if (!headerSeen || position!= item.getCatePosition()){
                        if (headerSeen && selectedCount!=0){
                            currentGroup.setProducts(items);
                            groups.add(currentGroup);
                            presenter.addToCart(groups, rows.size(), position,true);
                            groupList.add(currentGroup);
                            groups.clear();
                            lastIndex = i;
                            selectedCount=0;
                            return;
                        }else {
                            position = item.getCatePosition();
                            header = item;
                            headerSeen = true;
                        }


                    }
                }
            }
        }
        }
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void doOnSuccess(String json) {
        super.doOnSuccess(json);
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        mBinding.toolBar.title.setText("智能医生");
        presenter = new AccountCartPresenter(this);
        selection = (SelectedProducts) getIntent().getSerializableExtra("selects");
        groupList = new ArrayList<>();
        groups = new ArrayList<>();
        items = new ArrayList<>();
        callback = new ProductGroup.GroupCallback();
        // The hour text must contain a '/', since both halves go into callback here and later into
        // each product's handler.
        String now = TimeUtil.formatHourFromNow(0);
        serviceParts = now.split("/");
        callback.onFirst(serviceParts[0]);
        callback.onSecond(serviceParts[1]);
        currentGroup = new ProductGroup();
        currentGroup.setCallback(callback);
        int i= 0;
        // The first entry is taken as the opening category header, so the selects list must not be
        // empty.
        int position = selection.getSelects().get(i).getCatePosition();
        rows.add(selection.getSelects().get(i));
        // 收集第一个含已选产品的分类并提交
        for (i = 1; i < selection.getSelects().size(); i++) {
            ProductCategoryResponse.ResultListBean item = selection.getSelects().get(i);
            // Example: selects [H cate0, P unselected, H cate1, P selected, P selected, H cate2,
            // ...]. cate0 has no selections, so rows becomes [H1]; the two selected products
            // follow, giving [H1, P, P] with selectedCount 2; at H cate2 the group is submitted
            // with position 3 and lastIndex 5.
            if (item.getType() != 1 || position == item.getCatePosition()) {
                if (position == item.getCatePosition()){
                    if (item.isSelect()){
                    rows.add(item);
                    items.add(product(item));
                    selectedCount++;
                    }
                }
                // Reaching the last entry submits the current category whatever selectedCount is,
                // and sets lastIndex to the end so no scan follows.
                if (i == selection.getSelects().size() - 1) {
                    currentGroup.setProducts(items);
                    groups.add(currentGroup);
                    presenter.addToCart(groups, rows.size(), item.getCatePosition(),true);
                    groupList.add(currentGroup);
                    groups.clear();
                    lastIndex =i;
                }
            }else if (item.getType()==1){
                if (position!= item.getCatePosition()){
                    if (selectedCount!=0){
                    currentGroup = new ProductGroup();
                    currentGroup.setCallback(callback);
                    currentGroup.setProducts(items);
                    groups.add(currentGroup);
                    presenter.addToCart(groups, rows.size(), position,true);
                        groupList.add(currentGroup);
                        groups.clear();
                        lastIndex =i;
                        selectedCount =0;
                        break;
                    }
                    // With no selections rows holds only the previous header at index 0, which is
                    // swapped for the new one.
                    rows.remove(0);
                    position = selection.getSelects().get(i).getCatePosition();
                    rows.add(selection.getSelects().get(i));
                }
            }
        }
        String attrValue = getIntent().getStringExtra("attrValue");
        String productStoreId = getIntent().getStringExtra("productStoreId");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
