/*
 * Builds three int tables when the class is initialized, each indexed by a
 * StackLayoutManager.ScrollOrientation ordinal, so a switch can branch on
 * table[orientation.ordinal()] instead of on the constant itself. Each entry is a positive label,
 * and orientations a table does not list read 0.
 */
package app.stack.transform;

import com.telvimex.iihuser.ui.widget.stacklayoutmanager.StackLayoutManager;

// Ordinal lookup tables for switches over StackLayoutManager.ScrollOrientation.
public final class LayoutDirectionSwitchMap {

    /**
     * Allocated here rather than in the static block. Java runs this initializer first, so the
     * writes below target a live array with values().length slots.
     */
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation = new int[StackLayoutManager.ScrollOrientation.values().length];
    /**
     * Assigned once in the static block, as Java requires for a static final field with no
     * initializer.
     */
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$;

    static {
        // Horizontal orientations only: LEFT_TO_RIGHT reads 1 and RIGHT_TO_LEFT reads 2, the
        // opposite order from the two tables that follow.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 2;
        // This table and the next hold the same four labels in separate arrays: RIGHT_TO_LEFT 1,
        // LEFT_TO_RIGHT 2, BOTTOM_TO_TOP 3, TOP_TO_BOTTOM 4.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 3;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 3;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 4;
    }
}
