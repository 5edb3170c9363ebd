package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.scene.Node;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.Control with its skin.
 */
public abstract class Control extends Node implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$skin;
    public short VFLG$skin = 1;
    @Public
    @SourceName("skin")
    public Skin $skin;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 1;
            VOFF$skin = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public Skin get$skin() {
        return $skin;
    }

    public Skin set$skin(Skin value$) {
        if ((VFLG$skin & 0x200) != 0) {
            restrictSet$(VFLG$skin);
        }
        Skin oldValue$ = $skin;
        int flags$ = VFLG$skin;
        VFLG$skin |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$skin(97);
            $skin = value$;
            invalidate$skin(94);
        }
        VFLG$skin = (short) (VFLG$skin & ~7 | 1);
        return $skin;
    }

    public void invalidate$skin(int phase$) {
        int state$ = VFLG$skin & 7;
        if ((state$ & phase$) == state$) {
            VFLG$skin = (short) (VFLG$skin & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$skin, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return get$skin();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -1:
                set$skin((Skin) value$);
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -1:
                invalidate$skin(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return VFLG$skin = (short) (VFLG$skin & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public Control(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
