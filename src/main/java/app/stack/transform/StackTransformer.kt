/*
 * Abstract base whose subclasses position each item view for a StackLayoutManager from its adapter
 * position, anchor offset and stack index; reset is also left to subclasses.
 */
package app.stack.transform

import android.view.View
import com.telvimex.iihuser.ui.widget.stacklayoutmanager.StackLayoutManager

abstract class StackTransformer(
    val orientation: StackLayoutManager.ScrollOrientation,
    maxStackCount: Int,
    @JvmField var focusPosition: Int
) {
    abstract fun transformLayout(
        layoutManager: StackLayoutManager,
        position: Int,
        anchorOffset: Float,
        itemView: View,
        index: Int
    )

    abstract fun reset()
}
