package org.jfxtras.stage;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.stage.Stage;

/**
 * Stand-in for JFXtras 0.x (no registry serves it): org.jfxtras.stage.XStage, a stage that can
 * stay on top of the others.
 */
public class XStage extends Stage implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$alwaysOnTop;
    public short VFLG$alwaysOnTop = 1;
    @Public
    @SourceName("alwaysOnTop")
    public boolean $alwaysOnTop;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Stage.VCNT$() + 1;
            VOFF$alwaysOnTop = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public boolean get$alwaysOnTop() {
        return $alwaysOnTop;
    }

    /**
     * In this stub, setting alwaysOnTop only stores the value and notifies dependents. The JFXtras
     * XStage also keeps its window above other windows.
     */
    public boolean set$alwaysOnTop(boolean value$) {
        if ((VFLG$alwaysOnTop & 0x200) != 0) {
            restrictSet$(VFLG$alwaysOnTop);
        }
        boolean oldValue$ = $alwaysOnTop;
        int flags$ = VFLG$alwaysOnTop;
        VFLG$alwaysOnTop |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$alwaysOnTop(97);
            $alwaysOnTop = value$;
            invalidate$alwaysOnTop(94);
        }
        VFLG$alwaysOnTop = (short) (VFLG$alwaysOnTop & ~7 | 1);
        return $alwaysOnTop;
    }

    public void invalidate$alwaysOnTop(int phase$) {
        int state$ = VFLG$alwaysOnTop & 7;
        if ((state$ & phase$) == state$) {
            VFLG$alwaysOnTop = (short) (VFLG$alwaysOnTop & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$alwaysOnTop, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return get$alwaysOnTop();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -1:
                set$alwaysOnTop(Util.objectToBoolean(value$));
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -1:
                invalidate$alwaysOnTop(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return VFLG$alwaysOnTop = (short) (VFLG$alwaysOnTop & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public XStage() {
        this(false);
        initialize$(true);
    }

    public XStage(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
