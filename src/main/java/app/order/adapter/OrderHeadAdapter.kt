/*
 * Binds one row per hospital group, showing the hospital name and a nested vertical list of that
 * group's orders through a new OrderAdapter. Each nested adapter's callbacks are turned into
 * OrderHeadActionListener calls that prepend the group's position. A handler therefore receives
 * the group index, the order index and, for product taps, the product index. The group position is
 * read from helper.adapterPosition at click time.
 */
package app.order.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvimex.iihuser.R
import com.telvimex.iihuser.response.OrderResponse
import core.adapter.BaseQuickAdapter
import core.adapter.BaseViewHolder

class OrderHeadAdapter(data: List<OrderResponse.ReqOrdListBean>) :
    BaseQuickAdapter<OrderResponse.ReqOrdListBean, BaseViewHolder>(R.layout.item_new_order_head, data) {

    private var listener: OrderHeadActionListener? = null

    override fun convert(helper: BaseViewHolder, item: OrderResponse.ReqOrdListBean) {
        helper.setText(R.id.item_hospital_name, item.hospitalName)
        val recycler = helper.getView<RecyclerView>(R.id.item_order_recycler)
        bindProductList(recycler, helper, item)
    }

    private fun bindProductList(
        recycler: RecyclerView,
        helper: BaseViewHolder,
        bean: OrderResponse.ReqOrdListBean
    ) {
        // A fresh nested adapter is built on every bind, so a recycled row drops the orders of the
        // group it showed before.
        val adapter = OrderAdapter(bean.reqOrderList)
        recycler.isNestedScrollingEnabled = false
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
        recycler.adapter = adapter
        // Setting the listener after assigning the adapter works because OrderAdapter reads its
        // listener on each click.
        adapter.setActionListener(object : OrderAdapter.OrderActionListener {
            override fun onItemClick(position: Int) {
                listener?.onOrderClick(helper.adapterPosition, position)
            }

            override fun onCancelClick(position: Int) {
                listener?.onCancelClick(helper.adapterPosition, position)
            }

            override fun onProductClick(position: Int, index: Int) {
                listener?.onProductClick(helper.adapterPosition, position, index)
            }

        })
    }

    /**
     * A null listener silences every nested row's callbacks, because the bridge above reads this
     * field on each click.
     */
    fun setActionListener(listener: OrderHeadActionListener?) {
        this.listener = listener
    }

    /**
     * headPosition indexes this adapter's groups, and itemPosition indexes that group's
     * reqOrderList.
     */
    interface OrderHeadActionListener {
        fun onOrderClick(headPosition: Int, itemPosition: Int)
        fun onCancelClick(headPosition: Int, itemPosition: Int)
        fun onProductClick(headPosition: Int, position: Int,index:Int)
    }
}
