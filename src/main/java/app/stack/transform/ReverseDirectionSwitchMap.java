/*
 * Builds five int tables when the class is initialized, each indexed by a
 * StackLayoutManager.ScrollOrientation ordinal. Each holds a case label for a switch that reads
 * table[orientation.ordinal()]. Every table covers just one axis, so orientations on the other
 * axis read Java's default 0 and match no label. The tables alternate between the horizontal and
 * the vertical pair.
 */
package app.stack.transform;

import com.telvimex.iihuser.ui.widget.stacklayoutmanager.StackLayoutManager;

// Ordinal lookup tables for switches over StackLayoutManager.ScrollOrientation.
public final class ReverseDirectionSwitchMap {

    /**
     * Created at declaration, ahead of the static block, with one slot per orientation taken from
     * values().length.
     */
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation = new int[StackLayoutManager.ScrollOrientation.values().length];
    /**
     * Left unassigned here; the static block gives this table and each later one its single
     * required assignment.
     */
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$;

    static {
        // RIGHT_TO_LEFT reads 1 and LEFT_TO_RIGHT reads 2; a lookup for TOP_TO_BOTTOM returns 0.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        // Vertical table: BOTTOM_TO_TOP reads 1 and TOP_TO_BOTTOM reads 2, while both horizontal
        // orientations read 0.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 2;
        // The horizontal tables all use RIGHT_TO_LEFT 1 and LEFT_TO_RIGHT 2, and the vertical ones
        // BOTTOM_TO_TOP 1 and TOP_TO_BOTTOM 2. Each is still a separate array, so changing one
        // leaves the others unchanged.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
    }
}
