package javafx.scene;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.Node with the mouse handlers that the controls set.
 */
public abstract class Node extends FXBase implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$onMouseClicked;
    public static int VOFF$onMousePressed;
    public short VFLG$onMouseClicked = 1;
    public short VFLG$onMousePressed = 1;
    @Public
    @SourceName("onMouseClicked")
    public Function1 $onMouseClicked;
    @Public
    @SourceName("onMousePressed")
    public Function1 $onMousePressed;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$onMouseClicked = VCNT$ - 2;
            VOFF$onMousePressed = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public Function1 get$onMouseClicked() {
        return $onMouseClicked;
    }

    public Function1 set$onMouseClicked(Function1 value$) {
        if ((VFLG$onMouseClicked & 0x200) != 0) {
            restrictSet$(VFLG$onMouseClicked);
        }
        Function1 oldValue$ = $onMouseClicked;
        int flags$ = VFLG$onMouseClicked;
        VFLG$onMouseClicked |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$onMouseClicked(97);
            $onMouseClicked = value$;
            invalidate$onMouseClicked(94);
        }
        VFLG$onMouseClicked = (short) (VFLG$onMouseClicked & ~7 | 1);
        return $onMouseClicked;
    }

    public void invalidate$onMouseClicked(int phase$) {
        int state$ = VFLG$onMouseClicked & 7;
        if ((state$ & phase$) == state$) {
            VFLG$onMouseClicked = (short) (VFLG$onMouseClicked & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$onMouseClicked, phase$ & ~0x22);
        }
    }

    public Function1 get$onMousePressed() {
        return $onMousePressed;
    }

    public Function1 set$onMousePressed(Function1 value$) {
        if ((VFLG$onMousePressed & 0x200) != 0) {
            restrictSet$(VFLG$onMousePressed);
        }
        Function1 oldValue$ = $onMousePressed;
        int flags$ = VFLG$onMousePressed;
        VFLG$onMousePressed |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$onMousePressed(97);
            $onMousePressed = value$;
            invalidate$onMousePressed(94);
        }
        VFLG$onMousePressed = (short) (VFLG$onMousePressed & ~7 | 1);
        return $onMousePressed;
    }

    public void invalidate$onMousePressed(int phase$) {
        int state$ = VFLG$onMousePressed & 7;
        if ((state$ & phase$) == state$) {
            VFLG$onMousePressed = (short) (VFLG$onMousePressed & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$onMousePressed, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return get$onMouseClicked();
            case -1:
                return get$onMousePressed();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -2:
                set$onMouseClicked((Function1) value$);
                return;
            case -1:
                set$onMousePressed((Function1) value$);
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -2:
                invalidate$onMouseClicked(phase$);
                return;
            case -1:
                invalidate$onMousePressed(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return VFLG$onMouseClicked = (short) (VFLG$onMouseClicked & ~clearBits$ | setBits$);
            case -1:
                return VFLG$onMousePressed = (short) (VFLG$onMousePressed & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public Node(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
