package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.CheckBox with its selected state.
 */
public class CheckBox extends Control implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$selected;
    public short VFLG$selected = 1;
    @Public
    @SourceName("selected")
    public boolean $selected;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Control.VCNT$() + 1;
            VOFF$selected = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public boolean get$selected() {
        return $selected;
    }

    public boolean set$selected(boolean value$) {
        if ((VFLG$selected & 0x200) != 0) {
            restrictSet$(VFLG$selected);
        }
        boolean oldValue$ = $selected;
        int flags$ = VFLG$selected;
        VFLG$selected |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$selected(97);
            $selected = value$;
            invalidate$selected(94);
        }
        VFLG$selected = (short) (VFLG$selected & ~7 | 1);
        return $selected;
    }

    public void invalidate$selected(int phase$) {
        int state$ = VFLG$selected & 7;
        if ((state$ & phase$) == state$) {
            VFLG$selected = (short) (VFLG$selected & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$selected, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return get$selected();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -1:
                set$selected(Util.objectToBoolean(value$));
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -1:
                invalidate$selected(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return VFLG$selected = (short) (VFLG$selected & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public CheckBox() {
        this(false);
        initialize$(true);
    }

    public CheckBox(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
