package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.ChoiceBox: its items and the selected one.
 */
public class ChoiceBox extends Control implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$items;
    public static int VOFF$selectedItem;
    public short VFLG$items = 129;
    public short VFLG$selectedItem = 1;
    @Public
    @SourceName("items")
    public Sequence<? extends Object> $items = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    @Public
    @SourceName("selectedItem")
    public Object $selectedItem;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Control.VCNT$() + 2;
            VOFF$items = VCNT$ - 2;
            VOFF$selectedItem = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public Sequence<? extends Object> get$items() {
        return $items;
    }

    public void invalidate$items(int startPos$, int endPos$, int newLength$, int phase$) {
        if ((VFLG$items & 0x10) == 16) {
            notifyDependents$(VOFF$items, startPos$, endPos$, newLength$, phase$);
        }
    }

    public Object get$selectedItem() {
        return $selectedItem;
    }

    public Object set$selectedItem(Object value$) {
        if ((VFLG$selectedItem & 0x200) != 0) {
            restrictSet$(VFLG$selectedItem);
        }
        Object oldValue$ = $selectedItem;
        int flags$ = VFLG$selectedItem;
        VFLG$selectedItem |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$selectedItem(97);
            $selectedItem = value$;
            invalidate$selectedItem(94);
        }
        VFLG$selectedItem = (short) (VFLG$selectedItem & ~7 | 1);
        return $selectedItem;
    }

    public void invalidate$selectedItem(int phase$) {
        int state$ = VFLG$selectedItem & 7;
        if ((state$ & phase$) == state$) {
            VFLG$selectedItem = (short) (VFLG$selectedItem & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$selectedItem, phase$ & ~0x22);
        }
    }

    /**
     * Selects the item at the index; an index outside the items clears the selection.
     */
    public void select(int index) {
        set$selectedItem(get$items().get(index));
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return get$items();
            case -1:
                return get$selectedItem();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -2:
                Sequences.set(this, VOFF$items, (Sequence) value$);
                return;
            case -1:
                set$selectedItem(value$);
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void seq$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -2:
                $items = (Sequence) value$;
                return;
            default:
                super.seq$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -2:
                invalidate$items(startPos$, endPos$, newLength$, phase$);
                return;
            case -1:
                invalidate$selectedItem(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return VFLG$items = (short) (VFLG$items & ~clearBits$ | setBits$);
            case -1:
                return VFLG$selectedItem = (short) (VFLG$selectedItem & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public ChoiceBox() {
        this(false);
        initialize$(true);
    }

    public ChoiceBox(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
