/*
 * Scales, fades and tilts a stacked item from its depth index and a scroll progress value.
 * transformItem computes the three values, then sets a pivot on an edge chosen by the orientation
 * before applying rotation, scale and alpha.
 */
package app.stack.transform

import android.view.View
import com.telvimex.iihuser.ui.widget.stacklayoutmanager.StackLayoutManager
import kotlin.math.pow

class ScaleTransformer(scrollOrientation: StackLayoutManager.ScrollOrientation, focusPosition: Int) :
    ItemTransformer(scrollOrientation, focusPosition) {
    private var scaleRatio = 0.95f

    private var frontScale = 0.8f

    /**
     * Only horizontal orientations tilt; vertical ones get 0, so rotationX stays 0.
     */
    private var maxRotation = if ((scrollOrientation == StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT) || (scrollOrientation == StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT)) 10 else 0

    override fun transformItem(position: Float, itemView: View, index: Int) {
        var scale = 1f
        var alpha = 1f
        var rotation = 0f
        if (index == 0) {
            // Front item: position 0 gives scale 1, position 1 gives frontScale 0.8, while
            // rotation grows toward maxRotation.
            scale = (1 - (1 - frontScale) * position)
            rotation = (maxRotation * position)
        } else {
            // Blends this depth's scale with the next one forward: index 2 at position 0.5 gives
            // 0.9025 + (0.95 - 0.9025) * 0.5 = 0.92625.
            scale = (scaleRatio.pow(index)) + (scaleRatio.pow(index - 1) - scaleRatio.pow(index)) * position
            // Only the item at focusPosition fades, its alpha following position.
            if (index != focusPosition) {
                alpha = 1f
            } else {
                alpha = position
            }
        }
        applyPivot(orientation, itemView)
        applyRotation(orientation, itemView, rotation)
        itemView.scaleX = scale
        itemView.scaleY = scale
        itemView.alpha = alpha
    }

    fun applyRotation(orientation: StackLayoutManager.ScrollOrientation, view: View, rotation: Float) {
        when (orientation) {
            StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT -> view.rotationY = rotation
            // Opposite directions use opposite signs so the tilt mirrors.
            StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT -> view.rotationY = -rotation
            StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP -> view.rotationX = -rotation
            StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM -> view.rotationX = rotation
            else -> {}
        }
    }

    fun applyPivot(orientation: StackLayoutManager.ScrollOrientation, view: View) {
        // The pivot sits on the edge the scroll starts from, centered on the other axis, so
        // scaling and tilting anchor there.
        when (orientation) {
            StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT -> {
                view.pivotX = view.measuredWidth.toFloat()
                view.pivotY = view.measuredHeight / 2f
            }
            StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT -> {
                view.pivotX = 0f
                view.pivotY = view.measuredHeight / 2f
            }
            StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP -> {
                view.pivotX = view.measuredWidth / 2f
                view.pivotY = view.measuredHeight.toFloat()
            }
            StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM -> {
                view.pivotX = view.measuredWidth / 2f
                view.pivotY = 0f
            }
            else -> {}
        }
    }
}
