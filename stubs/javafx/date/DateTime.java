package javafx.date;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Stand-in for JavaFX 1.3's javafx.date.DateTime (no registry serves it): an instant, in
 * milliseconds since 1970-01-01T00:00Z.
 */
public class DateTime extends FXBase implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$instant;
    public short VFLG$instant = 1;
    @Public
    @SourceName("instant")
    public long $instant;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$instant = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public long get$instant() {
        return $instant;
    }

    public long set$instant(long value$) {
        if ((VFLG$instant & 0x200) != 0) {
            restrictSet$(VFLG$instant);
        }
        long oldValue$ = $instant;
        int flags$ = VFLG$instant;
        VFLG$instant |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$instant(97);
            $instant = value$;
            invalidate$instant(94);
        }
        VFLG$instant = (short) (VFLG$instant & ~7 | 1);
        return $instant;
    }

    public void invalidate$instant(int phase$) {
        int state$ = VFLG$instant & 7;
        if ((state$ & phase$) == state$) {
            VFLG$instant = (short) (VFLG$instant & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$instant, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return get$instant();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -1:
                set$instant(((Number) value$).longValue());
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -1:
                invalidate$instant(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return VFLG$instant = (short) (VFLG$instant & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public DateTime() {
        this(false);
        initialize$(true);
    }

    public DateTime(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
