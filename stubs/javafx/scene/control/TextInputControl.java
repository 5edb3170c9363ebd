/*
 * Only text and columns are kept. Text changes only when code calls set$text, because no one can
 * type into this stub, whereas typing into a JavaFX 1.3 TextBox updates text.
 */
package javafx.scene.control;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.TextInputControl with its text and width in columns.
 */
public abstract class TextInputControl extends Control implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$text;
    public static int VOFF$columns;
    public short VFLG$text = 1;
    public short VFLG$columns = 1;
    @Public
    @SourceName("text")
    public String $text = "";
    @Public
    @SourceName("columns")
    public float $columns;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Control.VCNT$() + 2;
            VOFF$text = VCNT$ - 2;
            VOFF$columns = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public String get$text() {
        return $text;
    }

    public String set$text(String value$) {
        if ((VFLG$text & 0x200) != 0) {
            restrictSet$(VFLG$text);
        }
        String oldValue$ = $text;
        int flags$ = VFLG$text;
        VFLG$text |= 0x18;
        if (!Checks.equals(oldValue$, value$) || (flags$ & 0x10) == 0) {
            invalidate$text(97);
            $text = value$;
            invalidate$text(94);
        }
        VFLG$text = (short) (VFLG$text & ~7 | 1);
        return $text;
    }

    public void invalidate$text(int phase$) {
        int state$ = VFLG$text & 7;
        if ((state$ & phase$) == state$) {
            VFLG$text = (short) (VFLG$text & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$text, phase$ & ~0x22);
        }
    }

    public float get$columns() {
        return $columns;
    }

    public float set$columns(float value$) {
        if ((VFLG$columns & 0x200) != 0) {
            restrictSet$(VFLG$columns);
        }
        float oldValue$ = $columns;
        int flags$ = VFLG$columns;
        VFLG$columns |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$columns(97);
            $columns = value$;
            invalidate$columns(94);
        }
        VFLG$columns = (short) (VFLG$columns & ~7 | 1);
        return $columns;
    }

    public void invalidate$columns(int phase$) {
        int state$ = VFLG$columns & 7;
        if ((state$ & phase$) == state$) {
            VFLG$columns = (short) (VFLG$columns & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$columns, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return get$text();
            case -1:
                return get$columns();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -2:
                set$text((String) value$);
                return;
            case -1:
                set$columns(((Number) value$).floatValue());
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -2:
                invalidate$text(phase$);
                return;
            case -1:
                invalidate$columns(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return VFLG$text = (short) (VFLG$text & ~clearBits$ | setBits$);
            case -1:
                return VFLG$columns = (short) (VFLG$columns & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public TextInputControl(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
