/*
 * Builds ten int tables when the class is initialized. Each table is indexed by a
 * StackLayoutManager.ScrollOrientation ordinal and holds a small positive case label for each
 * orientation it lists. A switch that reads table[orientation.ordinal()] branches on that label,
 * so each table sets its own label order for the same constants. Orientations a table does not
 * list keep Java's default 0. The first table is created at its declaration and every other one
 * inside the static block, and all are filled once, on first initialization.
 */
package app.stack.transform;

import com.telvimex.iihuser.ui.widget.stacklayoutmanager.StackLayoutManager;

// Ordinal lookup tables for switches over StackLayoutManager.ScrollOrientation.
public final class FullDirectionSwitchMap {

    /**
     * Allocated at its declaration, which Java runs before the static block below, so the block's
     * first writes land in an existing array. Sized from values().length, so every ordinal is a
     * valid index.
     */
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation = new int[StackLayoutManager.ScrollOrientation.values().length];
    /**
     * Declared without an initializer. Java requires a static final field like this to be assigned
     * exactly once, and the static block does that for this table and each one after it.
     */
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$;
    public static final int[] $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$$;

    static {
        // All four named orientations get distinct labels 1 to 4 in this table; for example,
        // RIGHT_TO_LEFT reads 1 and TOP_TO_BOTTOM reads 4.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 3;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 4;
        // Only RIGHT_TO_LEFT and BOTTOM_TO_TOP are listed here, as 1 and 2. LEFT_TO_RIGHT and
        // TOP_TO_BOTTOM read 0, which matches no positive label, so a switch over this table takes
        // none of its numbered cases for them.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 2;
        // Each table gets a fresh array, so labels written here never change another table, even
        // where contents match. This one covers only the horizontal pair: RIGHT_TO_LEFT reads 1,
        // LEFT_TO_RIGHT reads 2, and the vertical orientations read 0.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        // Three entries. LEFT_TO_RIGHT is 1 and RIGHT_TO_LEFT is 2, the reverse of the previous
        // table, and TOP_TO_BOTTOM is 3 while BOTTOM_TO_TOP stays 0.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 3;
        // Vertical pair only, with TOP_TO_BOTTOM as label 1 and BOTTOM_TO_TOP as label 2.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 2;
        // Lists LEFT_TO_RIGHT as 1 and RIGHT_TO_LEFT as 2, leaving both vertical orientations at
        // 0.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 2;
        // This table and the next both give RIGHT_TO_LEFT 1 and LEFT_TO_RIGHT 2 but differ in
        // coverage: this one stops there, leaving the vertical orientations at 0.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        // Full mapping with the horizontal pair first, then BOTTOM_TO_TOP as 3 and TOP_TO_BOTTOM
        // as 4. It matches the unsuffixed table and the next one entry for entry.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 3;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 3;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 4;
        // Differs from the two full tables before it only in vertical order: TOP_TO_BOTTOM is 3
        // and BOTTOM_TO_TOP is 4, so a switch reading this table must use those labels.
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$$ = new int[StackLayoutManager.ScrollOrientation.values().length];
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$$[StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT.ordinal()] = 1;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$$[StackLayoutManager.ScrollOrientation.LEFT_TO_RIGHT.ordinal()] = 2;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$$[StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM.ordinal()] = 3;
        $SwitchMap$com$telvimex$iihuser$ui$widget$stacklayoutmanager$StackLayoutManager$ScrollOrientation$$$$$$$$$[StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP.ordinal()] = 4;
    }
}
