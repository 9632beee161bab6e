/*
 * Binds each product of an order to a row showing its name, price and image, plus a collapsible
 * nested list of its feature groups. A checkbox arrow shows or hides the nested RecyclerView, and
 * the arrow itself is hidden when there are no feature groups. setupFeatureList gives that nested
 * view a FeatureAdapter, which shows each group's product name and description. Row clicks go to
 * an optional ItemClickListener as the holder's adapter position.
 */
package app.order.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoadUtils
import com.telvimex.iihuser.R
import com.telvimex.iihuser.response.OrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean
import core.adapter.BaseQuickAdapter as BaseRecyclerAdapter
import core.adapter.BaseViewHolder as BaseRecyclerHolder

class OrderProductAdapter(
    data: List<ProductListBean>
) : BaseRecyclerAdapter<ProductListBean, BaseRecyclerHolder>(R.layout.item_order_product_new, data) {

    /**
     * Stays null until setItemClickListener is called. Until then, row clicks do nothing.
     */
    private var listener: ItemClickListener? = null

    override fun convert(helper: BaseRecyclerHolder, item: ProductListBean) {
        // A null name or amount is shown as empty text.
        helper.setText(R.id.item_product_name, item.productName ?: "")
        helper.setText(R.id.item_product_price, item.productAmount ?: "")

        ImageLoadUtils.loadFillImage(
            helper.itemView.context,
            ImageLoadUtils.buildImageUrl(item.detailImageUrl),
            helper.getView<ImageView>(R.id.item_product_img)
        )

        val recycler = helper.getView<RecyclerView>(R.id.recycler_check)
        val cbArrow = helper.getView<CheckBox>(R.id.cb_arrow)

        // The arrow is visible only when productFeatureGroup is non-null and non-empty.
        cbArrow.visibility = if (item.productFeatureGroup.isNullOrEmpty()) View.GONE else View.VISIBLE

        cbArrow.setOnCheckedChangeListener { _, isChecked ->
            recycler.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        setupFeatureList(helper.getView<RecyclerView>(R.id.recycler_check),
            data[helper.adapterPosition].productFeatureGroup)

        // The position is read when the click happens, not when the row is bound, so it follows
        // the row after the list changes.
        helper.itemView.setOnClickListener {
            listener?.onItemClick(helper.adapterPosition)
        }
    }

    /**
     * For a non-null list, this builds a new FeatureAdapter and a new vertical layout manager on
     * every bind, and turns off nested scrolling for the inner list.
     */
    fun setupFeatureList(view: RecyclerView, list: List<ProductListBean.ProductFeatureGroupBean>?) {
        // A null list leaves the view's layout manager untouched and clears its adapter.
        if (list != null) {
            val adapter = FeatureAdapter(list)
            view.isNestedScrollingEnabled = false
            view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            view.adapter = adapter
        } else {
            view.adapter = null
        }
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Read-only adapter for the feature groups, with no click handling.
     */
    class FeatureAdapter(
        data: List<ProductListBean.ProductFeatureGroupBean>
    ) : BaseRecyclerAdapter<ProductListBean.ProductFeatureGroupBean, BaseRecyclerHolder>(R.layout.item_check_detail, data) {

        override fun convert(helper: BaseRecyclerHolder, item: ProductListBean.ProductFeatureGroupBean) {
            // Reads the product name and description from each group's productData.
            helper.setText(R.id.tv_item, item.productData.productName)
            helper.setText(R.id.tv_detail, item.productData.description)
        }
    }
}
