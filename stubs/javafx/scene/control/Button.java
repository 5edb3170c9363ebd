package javafx.scene.control;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.Button and the action that a press would call.
 */
public class Button extends Labeled implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$action;
    public short VFLG$action = 1;
    @Public
    @SourceName("action")
    public Function0 $action;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Labeled.VCNT$() + 1;
            VOFF$action = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public Function0 get$action() {
        return $action;
    }

    public Function0 set$action(Function0 value$) {
        if ((VFLG$action & 0x200) != 0) {
            restrictSet$(VFLG$action);
        }
        Function0 oldValue$ = $action;
        int flags$ = VFLG$action;
        VFLG$action |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$action(97);
            $action = value$;
            invalidate$action(94);
        }
        VFLG$action = (short) (VFLG$action & ~7 | 1);
        return $action;
    }

    public void invalidate$action(int phase$) {
        int state$ = VFLG$action & 7;
        if ((state$ & phase$) == state$) {
            VFLG$action = (short) (VFLG$action & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$action, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return get$action();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -1:
                set$action((Function0) value$);
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -1:
                invalidate$action(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return VFLG$action = (short) (VFLG$action & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public Button() {
        this(false);
        initialize$(true);
    }

    public Button(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
