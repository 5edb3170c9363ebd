/*
 * Only the screen position is carried. A JavaFX 1.3 MouseEvent also reports the position in node
 * and scene coordinates, the button and the click count, none of which exist here.
 */
package javafx.scene.input;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.input.MouseEvent with the screen position of the mouse.
 */
public class MouseEvent extends FXBase implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$screenX;
    public static int VOFF$screenY;
    public short VFLG$screenX = 1;
    public short VFLG$screenY = 1;
    @Public
    @SourceName("screenX")
    public float $screenX;
    @Public
    @SourceName("screenY")
    public float $screenY;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$screenX = VCNT$ - 2;
            VOFF$screenY = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public float get$screenX() {
        return $screenX;
    }

    public float set$screenX(float value$) {
        if ((VFLG$screenX & 0x200) != 0) {
            restrictSet$(VFLG$screenX);
        }
        float oldValue$ = $screenX;
        int flags$ = VFLG$screenX;
        VFLG$screenX |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$screenX(97);
            $screenX = value$;
            invalidate$screenX(94);
        }
        VFLG$screenX = (short) (VFLG$screenX & ~7 | 1);
        return $screenX;
    }

    public void invalidate$screenX(int phase$) {
        int state$ = VFLG$screenX & 7;
        if ((state$ & phase$) == state$) {
            VFLG$screenX = (short) (VFLG$screenX & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$screenX, phase$ & ~0x22);
        }
    }

    public float get$screenY() {
        return $screenY;
    }

    public float set$screenY(float value$) {
        if ((VFLG$screenY & 0x200) != 0) {
            restrictSet$(VFLG$screenY);
        }
        float oldValue$ = $screenY;
        int flags$ = VFLG$screenY;
        VFLG$screenY |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$screenY(97);
            $screenY = value$;
            invalidate$screenY(94);
        }
        VFLG$screenY = (short) (VFLG$screenY & ~7 | 1);
        return $screenY;
    }

    public void invalidate$screenY(int phase$) {
        int state$ = VFLG$screenY & 7;
        if ((state$ & phase$) == state$) {
            VFLG$screenY = (short) (VFLG$screenY & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$screenY, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return get$screenX();
            case -1:
                return get$screenY();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -2:
                set$screenX(((Number) value$).floatValue());
                return;
            case -1:
                set$screenY(((Number) value$).floatValue());
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -2:
                invalidate$screenX(phase$);
                return;
            case -1:
                invalidate$screenY(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return VFLG$screenX = (short) (VFLG$screenX & ~clearBits$ | setBits$);
            case -1:
                return VFLG$screenY = (short) (VFLG$screenY & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public MouseEvent() {
        this(false);
        initialize$(true);
    }

    public MouseEvent(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
