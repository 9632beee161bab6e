/*
 * Shows a paged list of orders of one type inside a pull-to-refresh layout, with the adapter
 * grouping them into heads that hold child orders. Refresh, load-more, a cancel action and
 * matching event-bus events all end in loadOrders. That method asks the API for the page held in
 * pageNo, then either replaces or extends orderList. pageNo is shared state: refreshFromStart and
 * a successful cancel set it to 1, and each successful load moves it on by one. Clicks on an order
 * or product open a web page in WebActivity, chosen by the order's accompany type, with selected
 * fields of the order passed as JSON parameters.
 */
package app.order.adapter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.model.state.GridCell
import app.util.ActivityHelper
import app.util.CollectionUtils
import app.util.JsonUtils
import app.util.Limits
import app.util.LogUtils
import app.util.PreferenceStore
import app.util.ToastUtil
import com.alibaba.fastjson.JSON
import com.telvimex.iihuser.R
import com.telvimex.iihuser.data.api.App.IAppApiIpml
import com.telvimex.iihuser.data.api.IApiCallbackListener
import com.telvimex.iihuser.response.OrderResponse
import com.telvimex.iihuser.response.ResultResponse
import com.telvimex.iihuser.response.UserInfoResponse
import com.telvimex.iihuser.web.WebActivity
import com.google.gson.Gson
import app.core.ui.widget.CustomToast
import kotlinx.android.synthetic.main.fragment_orderlist.*
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderListFragment : BaseFragment() {
    /**
     * Read once from the arguments set by newInstance; without them the type is "2".
     */
    private val orderType: String by lazy {
        arguments?.getString("type") ?: "2"
    }
    private var selectedGroup: Int = 0
    private var selectedChild: Int = 0
    private val gson: Gson by lazy { Gson() }
    private val apiService: IAppApiIpml by lazy { IAppApiIpml() }
    private var pageNo: Int = 1
    /**
     * The adapter holds this same list, so every change to it here is followed by
     * notifyDataSetChanged so that it shows on screen.
     */
    private val orderList: MutableList<OrderResponse.ReqOrdListBean> = mutableListOf()
    private val adapter: OrderHeadAdapter by lazy { OrderHeadAdapter(orderList) }
    override fun getLayoutId(): Int = R.layout.fragment_orderlist

    companion object factory {
        /**
         * Builds the fragment with its order type in the arguments bundle, where orderType reads
         * it later.
         */
        fun newInstance(type: String): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Wires the refresh layout and the adapter's actions; the positions passed to the adapter
     * callbacks index orderList first and then that group's reqOrderList.
     */
    override fun onViewReady() {
        super.onViewReady()
        // Pull-to-refresh restarts from page 1, while load-more fetches whatever page pageNo
        // points at.
        refresh.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                refreshFromStart()
            }
        })
        refresh.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                loadMore()
            }

        })
        adapter.setActionListener(object : OrderHeadAdapter.OrderHeadActionListener {
            override fun onOrderClick(groupPosition: Int, childPosition: Int) {
                // accompany types 10087 and 10088 open the video order detail instead
                if ("10087" != (orderList[groupPosition].reqOrderList[childPosition] as OrderResponse.ReqOrdListBean.ReqOrderListBean).accompanyType &&
                    "10088" != (orderList[groupPosition].reqOrderList[childPosition] as OrderResponse.ReqOrdListBean.ReqOrderListBean).accompanyType
                ) {
                    selectedGroup = groupPosition
                    selectedChild = childPosition
                    // Only the four named fields of the order go into the params JSON passed to
                    // the page.
                    requireActivity().startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra("url", "orderDetail")
                        .putExtra("params", JsonUtils.toJsonWithFilter(
                            orderList[groupPosition].reqOrderList[childPosition],
                            arrayOf("reqOrdId", "partyIdTo", "partyIdProcess", "url")
                        )))
                }else {
                    // The video detail page gets a JSON map holding just reqOrdId.
                    var map =HashMap<String,Any?>()
                    map["reqOrdId"]=(orderList[groupPosition].reqOrderList[childPosition] as OrderResponse.ReqOrdListBean.ReqOrderListBean).reqOrdId
                    ActivityHelper.openWebPage(context,JSON.toJSONString(map),"videoOrderDetail")
                }
            }

            override fun onCancelClick(groupPosition: Int, childPosition: Int) {
                // The second argument is sent as an empty string.
                apiService.orderRefund(
                    (orderList[groupPosition].reqOrderList[childPosition] as OrderResponse.ReqOrdListBean.ReqOrderListBean).reqOrdId
                    , "",
                    object : IApiCallbackListener<ResultResponse> {
                        override fun onSuccess(data: ResultResponse?) {
                            // Status "000" counts as success; only then is pageNo reset, and only
                            // while the fragment is attached to an activity.
                            if ("000" == data?.status) {
                                activity?.let {
                                    val toast =
                                        CustomToast.makeText(
                                            it,
                                            "订单取消成功",
                                            Toast.LENGTH_SHORT,
                                            0
                                        )
                                    toast.setGravity(Gravity.CENTER, 0, 0)
                                    toast.show()
                                    pageNo = 1
                                }
                            } else {
                                activity?.let {
                                    val toast =
                                        CustomToast.makeText(
                                            it,
                                            data!!.desc,
                                            Toast.LENGTH_SHORT,
                                            0
                                        )
                                    toast.setGravity(Gravity.CENTER, 0, 0)
                                    toast.show()
                                }

                            }
                            // The list is reloaded after both a successful and a rejected cancel,
                            // and onFailure reloads it too.
                            loadOrders()
                        }

                        override fun onFailure(errorCode: String?, errorMessage: String?) {
                            loadOrders()
                        }

                    })
            }

            override fun onProductClick(
                groupPosition: Int,
                childPosition: Int,
                productPosition: Int
            ) {
                // Makes the same choice of page as onOrderClick, but both cases go through
                // WebActivity with the same filtered params; for example, accompany type 10088
                // gives "videoOrderDetail".
                var type: String = ""
                type = if ("10087" == (orderList[groupPosition].reqOrderList[childPosition] as OrderResponse.ReqOrdListBean.ReqOrderListBean).accompanyType ||
                    "10088" == (orderList[groupPosition].reqOrderList[childPosition] as OrderResponse.ReqOrdListBean.ReqOrderListBean).accompanyType
                ){
                    "videoOrderDetail"
                }else {
                    "orderDetail"
                }
                requireActivity().startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra("url", type)
                    .putExtra("params", JsonUtils.toJsonWithFilter(
                        orderList[groupPosition].reqOrderList[childPosition],
                        arrayOf("reqOrdId", "partyIdTo", "partyIdProcess", "url")
                    )))
            }
        })

    }

    /**
     * Resetting pageNo before loading makes the result replace orderList instead of being appended
     * to it.
     */
    private fun refreshFromStart() {
        pageNo = 1
        loadOrders()

    }

    private fun loadMore() {
        loadOrders()
    }

    private fun loadOrders() {
        // Requests page pageNo with a page size of 10, the fixed "MEMBER" value and this
        // fragment's orderType.
        apiService.queryRequirementOrderList(
            pageNo.toString(),
            "10",
            "MEMBER",
            orderType,
            "",
            object : IApiCallbackListener<OrderResponse> {
                override fun onSuccess(orderResponse: OrderResponse) {
                    // Page 1 replaces the list; an empty first page hides the recycler and shows
                    // the no-data view instead.
                    if (pageNo == 1) {
                        orderList.clear()
                        if (orderResponse.reqOrdList.size==0){
                            ll_no_data.visibility=View.VISIBLE
                            order_recycler.visibility=View.GONE
                        }else {
                            ll_no_data.visibility=View.GONE
                            order_recycler.visibility=View.VISIBLE
                            orderList.addAll(orderResponse.reqOrdList)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // A later empty page only shows a toast; the list keeps what it already
                        // had.
                        if (CollectionUtils.isNullOrEmpty(orderResponse.reqOrdList)) {
                            ToastUtil.showToast("没有更多了")
                        }
                        orderList.addAll(orderResponse.reqOrdList)
                        adapter.notifyDataSetChanged()
                    }
                    // The counter moves on after every successful response, even an empty one. For
                    // example, a refresh loads page 1 and leaves pageNo at 2, so the next
                    // load-more asks for page 2 and leaves 3.
                    pageNo++
                    refresh.finishLoadMore()
                    // Both indicators are ended whichever action started the load.
                    refresh.finishRefresh()
                }

                // A failure logs and ends the indicators. pageNo is left as it was, so the next
                // attempt asks for the same page again.
                override fun onFailure(errorCode: String, errorMessage: String) {
                    LogUtils.debug(errorCode + errorMessage)
                    refresh.finishLoadMore()
                    refresh.finishRefresh()
                }
            })
    }

    override fun initWidget() {
        // Nested scrolling is off, and the layout manager stacks items vertically from the top.
        order_recycler.isNestedScrollingEnabled=false
        order_recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        order_recycler.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==Limits.limit){
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onResume, so events arrive only between resume and the
        // view's destruction.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(gridCell: GridCell) {
        // && binds tighter than ||, so the test is column 19 with row 1, or column 22 with row 1;
        // either one reloads from page 1.
        if (gridCell.column == 19 && gridCell.row == 1 || gridCell
                .column == 22 && gridCell.row == 1) {
            refreshFromStart()
        }
    }

    override fun onResume() {
        super.onResume()
        // The check keeps a repeated resume from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun loadData() {
        val userInfo = gson.fromJson(
            PreferenceStore.getDefault(activity).getString("userRawString"),
            UserInfoResponse::class.java
        )
        // autoRefresh shows the refresh indicator and calls the listener set in onViewReady, so
        // the first load goes through refreshFromStart.
        refresh.autoRefresh()
    }

}
