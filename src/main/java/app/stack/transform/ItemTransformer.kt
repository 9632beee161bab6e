/*
 * Base for per-item visual transforms, given the scroll orientation and a mutable focus position
 * that subclasses read.
 */
package app.stack.transform

import android.view.View
import com.telvimex.iihuser.ui.widget.stacklayoutmanager.StackLayoutManager

abstract class ItemTransformer(
    val orientation: StackLayoutManager.ScrollOrientation,
    @JvmField var focusPosition: Int
) {
    abstract fun transformItem(
        position: Float,
        itemView: View,
        index: Int
    )
}
