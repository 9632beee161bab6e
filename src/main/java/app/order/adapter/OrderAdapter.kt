/*
 * Binds one order row: a status label and background drawable chosen from statusId, a time line
 * and address block that depend on appointmentEndTime and accompanyType, and a nested vertical
 * list of the order's products. Row, cancel-button and product clicks are forwarded to the
 * OrderActionListener given to setActionListener. Each click reads helper.adapterPosition when the
 * click happens, so it reports the row's index at that moment rather than at bind time. Because
 * the listener field is read on every click, it can be set or replaced after rows are bound.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvimex.iihuser.R
import com.telvimex.iihuser.response.OrderResponse
import core.adapter.BaseQuickAdapter
import core.adapter.BaseViewHolder

class OrderAdapter(data: List<OrderResponse.ReqOrdListBean.ReqOrderListBean>) :
    BaseQuickAdapter<OrderResponse.ReqOrdListBean.ReqOrderListBean, BaseViewHolder>(R.layout.item_new_order, data) {

    private var listener: OrderActionListener? = null

    override fun convert(helper: BaseViewHolder, bean: OrderResponse.ReqOrdListBean.ReqOrderListBean?) {
        // Returning early leaves the recycled row showing whatever it was last bound with.
        if (null == bean)
            return
        helper.setText(R.id.item_user_name, bean.examinerName)
        // Several IDs share a label. For example, ORDER_PICKUP, ORDER_INTRANSIT and
        // ORDER_CERTIFICATION all show 等待上门服务. Any other ID falls back to statusDesc, because null
        // ?: statusDesc always yields statusDesc.
        helper.setText(
            R.id.item_order_status, when (bean.statusId) {
                "REQ_CREATED" -> "待接单中"
                "ORDER_PICKUP" -> "等待上门服务"
                "ORDER_INTRANSIT" -> "等待上门服务"
                "ORDER_CERTIFICATION" -> "等待上门服务"
                "ORDER_RECYCLE" -> "报告中"
                "ORDER_DETECTION" -> "报告中"
                "ORDER_CONFIRM" -> "接诊中"
                "ORDER_ACCOMPANY" -> "接诊中"
                "ORDER_MEDICAL" -> "接诊中"
                "ORDER_COMPLETED" -> "已完成"
                "ORDER_GAHER" -> "接诊中"
                else -> null ?: bean.statusDesc
            }
        )
        // When statusDesc is null, the payment and refund IDs below get their own labels. Labels
        // set above for other known IDs are kept.
        if (null == bean.statusDesc && bean.statusId in listOf("PAY_HOLD", "PAY_CANCLE", "REFUND_SUCCESS", "ORDER_REFUND")) {
            // Example: PAY_HOLD with a null statusDesc gets null from the first mapping and is
            // replaced here by 未支付. PAY_HOLD with a non-null statusDesc keeps that statusDesc.
            helper.setText(
                R.id.item_order_status, when (bean.statusId) {
                    "PAY_HOLD" -> "未支付"
                    "PAY_CANCLE" -> "订单关闭"
                    "REFUND_SUCCESS" -> "退款成功"
                    "ORDER_REFUND" -> "退款中"
                    else -> ""
                }
            )
        }
        // Finished, closed and refunded orders are gray; consultation stages are yellow; stages
        // waiting for the visit are green; report stages are red. Anything else, such as
        // REQ_CREATED or PAY_HOLD, is blue.
        helper.setBackgroundRes(
            R.id.item_order_status_bg, when {
                bean.statusId == "ORDER_COMPLETED" || bean.statusId == "PAY_CANCLE" || bean.statusId == "ORDER_REFUND" || bean.statusId == "REFUND_SUCCESS" -> R.drawable.gradient_order_gray
                bean.statusId == "ORDER_GAHER" || bean.statusId == "ORDER_ACCOMPANY" || bean.statusId == "ORDER_MEDICAL" || bean.statusId == "ORDER_CONFIRM" -> R.drawable.gradient_order_yellow
                bean.statusId == "ORDER_PICKUP" || bean.statusId == "ORDER_INTRANSIT" || bean.statusId == "ORDER_CERTIFICATION" -> R.drawable.gradient_order_green
                bean.statusId == "ORDER_RECYCLE" || bean.statusId == "ORDER_DETECTION" -> R.drawable.gradient_order_red

                else -> R.drawable.gradient_order_blue
            }
        )
        // This is true only when appointmentEndTime is non-empty and accompanyType is 10087 or
        // 10088. In that case the time shows as a range, e.g. date D, time 09:00 and end 10:00
        // give "D 09:00-10:00".
        if (!TextUtils.isEmpty(bean.appointmentEndTime)&&bean.accompanyType.equals("10087") || !TextUtils.isEmpty(bean.appointmentEndTime)&&bean.accompanyType.equals("10088")) {
            helper.setText(
                R.id.item_order_time,
                if (TextUtils.isEmpty(bean.appointmentEndTime)) StringBuilder().append(bean.appointmentDate.toString())
                    .append(" ").append(bean.appointmentTime).toString()
                else StringBuilder().append(bean.appointmentDate.toString())
                    .append(" ").append(bean.appointmentTime).append("-").append(bean.appointmentEndTime).toString()
            )
            helper.setGone(R.id.rl_address_bg, false)
        } else {
            // Shows only date and start time, e.g. "D 09:00". A null part prints as "null" through
            // the string template. rl_address_bg gets the opposite setGone flag from the branch
            // above.
            helper.setText(R.id.item_order_time, "${bean.appointmentDate} ${bean.appointmentTime}")
            helper.setGone(R.id.rl_address_bg, true)
        }
        helper.setText(R.id.item_order_address, bean.address)
        val recycler = helper.getView<RecyclerView>(R.id.item_order_product_recycler)
        bindProductList(recycler, helper.adapterPosition,helper)
        // Cancel is offered only before service starts. For accompanyType 10088 the cancel button
        // stays hidden.
        if (bean.statusId == "REQ_CREATED" || bean.statusId == "ORDER_INTRANSIT" || bean.statusId == "ORDER_CERTIFICATION" || bean.statusId == "ORDER_PICKUP") {
            if(bean.accompanyType.equals("10088")){
                helper.setGone(R.id.item_btn_cancel_order, false)
            }else {
                helper.setGone(R.id.item_btn_cancel_order, true)
            }
        } else {
            helper.setGone(R.id.item_btn_cancel_order, false)
        }
        // These listeners are reassigned on every bind, so a recycled row never reports the order
        // it showed before.
        helper.setOnClickListener(R.id.item_btn_cancel_order, View.OnClickListener {
            listener?.onCancelClick(helper.adapterPosition)
        })
        helper.itemView.setOnClickListener {
            listener?.onItemClick(helper.adapterPosition)
        }
    }

    /**
     * position indexes getData() as it is at bind time.
     */
    private fun bindProductList(recycler: RecyclerView, position: Int,helper: BaseViewHolder) {
        val productList = getData()[position].productList
        // A new product adapter is created on every bind and replaces the previous one on the
        // recycled inner list.
        val adapter = OrderProductAdapter(productList)
        recycler.isNestedScrollingEnabled = false
        adapter?.setItemClickListener(object : OrderProductAdapter.ItemClickListener {
            override fun onItemClick(index: Int) {
                // Reports this order's current row index together with the tapped product's index
                // in its productList.
                listener?.onProductClick(helper.adapterPosition,index)
            }
        })
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
        recycler.adapter = adapter
    }

    /**
     * Passing null turns off all three callbacks for rows already bound, since clicks read this
     * field each time.
     */
    fun setActionListener(listener: OrderActionListener?) {
        this.listener = listener
    }

    /**
     * position is an index into this adapter's data; index is an index into that order's
     * productList.
     */
    interface OrderActionListener {
        fun onItemClick(position: Int)
        fun onCancelClick(position: Int)
        fun onProductClick(position: Int,index:Int)
    }
}
