package org.jfxtras.lang;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;

/**
 * Stand-in for JFXtras 0.x (no registry serves it): org.jfxtras.lang.XBind, a holder of one value,
 * ref, compared by identity. bindWithInverse keeps ref and a var of an object in step, both ways.
 */
public class XBind extends FXBase implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$ref;
    public short VFLG$ref = 1;
    @Public
    @SourceName("ref")
    public Object $ref;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$ref = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public Object get$ref() {
        return $ref;
    }

    public Object set$ref(Object value$) {
        if ((VFLG$ref & 0x200) != 0) {
            restrictSet$(VFLG$ref);
        }
        Object oldValue$ = $ref;
        int flags$ = VFLG$ref;
        VFLG$ref |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$ref(97);
            $ref = value$;
            invalidate$ref(94);
            onReplace$ref(oldValue$, value$);
        }
        VFLG$ref = (short) (VFLG$ref & ~7 | 1);
        return $ref;
    }

    public void invalidate$ref(int phase$) {
        int state$ = VFLG$ref & 7;
        if ((state$ & phase$) == state$) {
            VFLG$ref = (short) (VFLG$ref & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$ref, phase$ & ~0x22);
        }
    }

    public void onReplace$ref(Object oldValue$, Object newValue$) {
    }

    /**
     * ref starts at the variable's value; each new ref is written into the variable, and each
     * change of the variable is written into ref.
     */
    public static XBind bindWithInverse(final FXObjectValue object, final FXVarMember variable) {
        final FXObject instance = (FXObject) object.asObject();
        final class XBind$ObjLit$1 extends XBind implements FXObject {
            private static int DCNT$ = -1;
            public static int DEP$variable;

            public static int DCNT$() {
                if (DCNT$ == -1) {
                    DCNT$ = XBind.DCNT$() + 1;
                    DEP$variable = DCNT$ - 1;
                }
                return DCNT$;
            }

            @Override
            public void initVars$() {
                super.initVars$();
                FXBase.addDependent$(instance, variable.getOffset(), this, DEP$variable);
            }

            @Override
            public void onReplace$ref(Object oldValue$, Object newValue$) {
                variable.setValue(object, newValue$);
            }

            @Override
            public boolean update$(FXObject instance$, int depNum$, int startPos$, int endPos$, int newLength$,
                    int phase$) {
                if (depNum$ - DCNT$ == -1 && instance$ == instance) {
                    // The variable holds its new value once the phase with bit 8 arrives.
                    if ((phase$ & 8) == 8) {
                        set$ref(variable.getValue(object));
                    }
                    return true;
                }
                return super.update$(instance$, depNum$, startPos$, endPos$, newLength$, phase$);
            }

            XBind$ObjLit$1(boolean dummy) {
                super(dummy);
                DCNT$();
            }
        }
        XBind$ObjLit$1 xbind = new XBind$ObjLit$1(true);
        xbind.initVars$();
        xbind.varChangeBits$(VOFF$ref, -1, 8);
        int count = xbind.count$();
        for (int varNum = 0; varNum < count; varNum++) {
            xbind.varChangeBits$(varNum, 0, 8);
            if (varNum == VOFF$ref) {
                xbind.set$ref(variable.getValue(object));
            } else {
                xbind.applyDefaults$(varNum);
            }
        }
        xbind.complete$();
        return xbind;
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return get$ref();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -1:
                set$ref(value$);
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -1:
                invalidate$ref(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return VFLG$ref = (short) (VFLG$ref & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public XBind() {
        this(false);
        initialize$(true);
    }

    public XBind(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
