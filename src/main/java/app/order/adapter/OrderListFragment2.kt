/*
 * Shows one type of member order as a paged list of order groups, with pull-to-refresh, load-more
 * and per-order actions. Both refresh paths and the EventBus handler call loadOrders, which reads
 * and advances the shared mPage counter: page 1 replaces mOrder and any later page is appended to
 * it. The adapter reads mOrder directly, so every change to mOrder is followed by
 * notifyDataSetChanged. Clicks on an order or a product open WebActivity with a JSON "params"
 * extra, and cancel asks the API for a refund and then reloads page 1. The fragment registers with
 * EventBus in onResume and unregisters in onDestroyView.
 */
package app.order.adapter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.model.state.GridCell
import app.util.CollectionUtils
import app.util.JsonUtils
import app.util.Limits
import app.util.LogUtils
import app.util.PreferenceStore
import app.util.ToastUtil
import com.telvimex.iihuser.R
import com.telvimex.iihuser.data.api.App.IAppApiIpml
import com.telvimex.iihuser.data.api.IApiCallbackListener
import com.telvimex.iihuser.response.OrderResponse
import com.telvimex.iihuser.response.ResultResponse
import com.telvimex.iihuser.response.UserInfoResponse
import com.telvimex.iihuser.web.WebActivity
import com.google.gson.Gson
import app.core.ui.widget.CustomToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_orderlist.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class OrderListFragment2 : BaseFragment() {
    /**
     * Position of the last clicked order: the group in mOrder and the order inside that group's
     * reqOrderList. Only onOrderClick writes these.
     */
    private var mSelectedGroup: Int = 0
    private var mSelectedChild: Int = 0

    /**
     * Factory that stores both strings in the fragment's arguments, where mType and mOrderType
     * read them back.
     */
    companion object factory {
        private const val ARG_TYPE = "type"
        private const val ARG_ORDER_TYPE = "orderType"

        /**
         * 按类型展示订单
         *
         * @param type 订单类型
         * @param orderType 订单项类型
         */
        fun newInstance(type: String, orderType: String): OrderListFragment2 {
            return OrderListFragment2().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type)
                    putString(ARG_ORDER_TYPE, orderType)
                }
            }
        }
    }

    /**
     * Next page to request, starting at 1. It goes back to 1 on refresh or after a successful
     * cancel, and it goes up by one after every successful load.
     */
    private var mPage: Int = 1

    /**
     * Resolved once on first access. If the arguments or keys are missing, the defaults "2" and
     * "diagnosis" are used instead.
     */
    val mType: String by lazy { arguments?.getString(ARG_TYPE) ?: "2" }
    val mOrderType: String by lazy { arguments?.getString(ARG_ORDER_TYPE) ?: "diagnosis" }

    /**
     * The same list instance backs the adapter, so it is mutated in place and never reassigned.
     */
    private val mOrder: MutableList<OrderResponse.ReqOrdListBean> = ArrayList()

    private val mGson by lazy { Gson() }

    private val api by lazy { IAppApiIpml() }

    private val adapter by lazy {
        OrderHeadAdapter(mOrder)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_orderlist
    }

    override fun onViewReady() {
        super.onViewReady()
        // A pull-to-refresh resets paging, and a swipe up for more requests the current mPage.
        refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refresh: RefreshLayout) {
                resetAndLoad()
            }
        })
        refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refresh: RefreshLayout) {
                loadMore()
            }
        })
        // groupPosition indexes mOrder, and childPosition indexes that group's reqOrderList.
        adapter.setActionListener(object : OrderHeadAdapter.OrderHeadActionListener {
            override fun onOrderClick(groupPosition: Int, childPosition: Int) {
                mSelectedGroup = groupPosition
                mSelectedChild = childPosition
                // The order and the four field names go to JsonUtils.toJsonWithFilter. The string
                // it returns becomes the "params" extra for the "orderDetail" page.
                val bundle = JsonUtils.toJsonWithFilter(
                    mOrder[groupPosition].reqOrderList[childPosition],
                    arrayOf("reqOrdId", "partyIdTo", "partyIdProcess", "url")
                )
                requireActivity().startActivity(
                    Intent(requireActivity(), WebActivity::class.java)
                        .putExtra("url", "orderDetail")
                        .putExtra("params", bundle)
                )
            }

            // Sends a refund request with the order's reqOrdId and an empty second argument.
            override fun onCancelClick(groupPosition: Int, childPosition: Int) {
                (mOrder[groupPosition].reqOrderList[childPosition]).reqOrdId.let {
                    api.orderRefund(
                        it, "",
                        object : IApiCallbackListener<ResultResponse> {
                            override fun onSuccess(response: ResultResponse?) {
                                // Only a status of "000" is handled as success. Any other status
                                // shows the response's desc text.
                                if (response?.status.equals("000")) {
                                    activity?.let {
                                        CustomToast.makeText(it, "订单取消成功", 0, 0).apply {
                                            this.setGravity(Gravity.CENTER, 0, 0)
                                        }.show()
                                        // Setting mPage to 1 makes loadOrders replace the list
                                        // instead of appending to it. This step is skipped if the
                                        // fragment is no longer attached to an activity.
                                        mPage = 1
                                        loadOrders()
                                    }
                                } else {
                                    activity?.let {
                                        CustomToast.makeText(it, response!!.desc, 0, 0).apply {
                                            this.setGravity(Gravity.CENTER, 0, 0)
                                        }.show()
                                    }
                                }
                            }

                            override fun onFailure(errorCode: String?, errorMessage: String?) {
                                // If errorMessage is null, a fixed cancel-failed message is shown
                                // instead.
                                ToastUtil.showToast(errorMessage ?: "订单取消失败")
                            }
                        })
                }
            }

            override fun onProductClick(groupPosition: Int, childPosition: Int, itemPosition: Int) {
                // For an order whose accompanyType is "10087", product clicks are ignored.
                if (mOrder[groupPosition].reqOrderList[childPosition].accompanyType == "10087"){
                    return
                }
                val value: String = JsonUtils.toJsonWithFilter(
                    mOrder[groupPosition].reqOrderList[childPosition].productList[itemPosition],
                    arrayOf("productId")
                )
                requireActivity().startActivity(
                    Intent(requireActivity(), WebActivity::class.java)
                        .putExtra("url", "productDetailNew")
                        .putExtra("params", value)
                )
            }
        })
    }

    /**
     * autoRefresh shows the refresh header and fires the OnRefreshListener, so the first load goes
     * through resetAndLoad with page 1.
     */
    override fun loadData() {
        val mSharedPreferenceUtils = PreferenceStore.getDefault(activity)
        val userRawString = mSharedPreferenceUtils.getString("userRawString")
        val userResponse = mGson.fromJson(userRawString, UserInfoResponse::class.java)
        refresh.autoRefresh()
    }

    private fun resetAndLoad() {
        mPage = 1
        loadOrders()
    }

    private fun loadMore() {
        loadOrders()
    }

    /**
     * Requests page mPage with a page size of "10", the role "MEMBER", and the fragment's type and
     * orderType. Example: the first call asks for page "1" and replaces the list, then mPage
     * becomes 2, so the next load-more asks for "2" and appends.
     */
    private fun loadOrders() {
        api.queryRequirementOrderList2(mPage.toString(), "10", "MEMBER", mType,mOrderType,"",
            object : IApiCallbackListener<OrderResponse> {
                override fun onSuccess(response: OrderResponse) {
                    if (mPage == 1) {
                        mOrder.clear()
                        // An empty first page shows the no-data view and hides the recycler.
                        if (response.reqOrdList.size == 0) {
                            ll_no_data.visibility = View.VISIBLE
                            order_recycler.visibility = View.GONE

                        } else {
                            ll_no_data.visibility = View.GONE
                            order_recycler.visibility = View.VISIBLE
                            mOrder.addAll(response.reqOrdList)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // An empty later page shows a "no more" toast. mPage still advances
                        // afterwards, as it does after every success.
                        if (CollectionUtils.isNullOrEmpty(response.reqOrdList)) {
                            ToastUtil.showToast("没有更多了")
                        }
                        mOrder.addAll(response.reqOrdList)
                        adapter.notifyDataSetChanged()
                    }
                    mPage++
                    refresh.finishLoadMore()
                    refresh.finishRefresh()
                }

                // mPage is left unchanged on failure, so the next attempt requests the same page
                // again.
                override fun onFailure(errorCode: String, errorMessage: String) {
                    LogUtils.debug(errorCode + errorMessage)
                    refresh.finishLoadMore()
                    refresh.finishRefresh()
                }
            })
    }

    override fun initWidget() {
        // Nested scrolling is turned off so the list scrolls with its parent, in a vertical linear
        // layout.
        order_recycler.isNestedScrollingEnabled = false
        order_recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        order_recycler.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Limits.limit -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onResume. Events are no longer delivered once the views
        // that the handler touches are gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because resetAndLoad leads to view updates. Only column 19 or
     * 22 combined with row 1 triggers a reload, and every other GridCell is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GridCell) {
        when (event.column) {
            19, 22 -> {
                when (event.row) {
                    1 -> resetAndLoad()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the fragment returns to the foreground, so this check keeps the
        // fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
