/*
 * Only the text var of the labeled controls is kept here; the JavaFX 1.3 Labeled also carries vars
 * such as font, graphic and textWrap, which this stub does not have.
 */
package javafx.scene.control;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing): the text of
 * the labeled controls, in the mixin form (getMixin$text, setMixin$text, getVOFF$text) that
 * compiled subclasses override.
 */
public abstract class Labeled extends Control implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$text;
    public short VFLG$text = 1;
    @Public
    @SourceName("text")
    public String $text = "";

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Control.VCNT$() + 1;
            VOFF$text = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public int getVOFF$text() {
        return VOFF$text;
    }

    public String getMixin$text() {
        return $text;
    }

    public void setMixin$text(String value$) {
        $text = value$;
    }

    public String get$text() {
        return getMixin$text();
    }

    public String set$text(String value$) {
        if ((VFLG$text & 0x200) != 0) {
            restrictSet$(VFLG$text);
        }
        String oldValue$ = getMixin$text();
        int flags$ = VFLG$text;
        VFLG$text |= 0x18;
        if (!Checks.equals(oldValue$, value$) || (flags$ & 0x10) == 0) {
            invalidate$text(97);
            setMixin$text(value$);
            invalidate$text(94);
            onReplace$text(oldValue$, value$);
        }
        VFLG$text = (short) (VFLG$text & ~7 | 1);
        return getMixin$text();
    }

    public void invalidate$text(int phase$) {
        int state$ = VFLG$text & 7;
        if ((state$ & phase$) == state$) {
            VFLG$text = (short) (VFLG$text & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$text, phase$ & ~0x22);
        }
    }

    public void onReplace$text(String oldValue$, String newValue$) {
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return get$text();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -1:
                set$text((String) value$);
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -1:
                invalidate$text(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return VFLG$text = (short) (VFLG$text & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public Labeled(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
