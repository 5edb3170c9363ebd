package org.jfxtras.scene.control;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

import java.util.Calendar;

import javafx.scene.control.Control;

/**
 * Stand-in for JFXtras 0.x (no registry serves it): org.jfxtras.scene.control.XCalendarPicker,
 * which draws nothing: its calendar is the picked date, set by whoever picks.
 */
public class XCalendarPicker extends Control implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$calendar;
    public static int VOFF$nullAllowed;
    public static int VOFF$mode;
    public short VFLG$calendar = 1;
    public short VFLG$nullAllowed = 1;
    public short VFLG$mode = 1;
    @Public
    @SourceName("calendar")
    public Calendar $calendar;
    @Public
    @SourceName("nullAllowed")
    public boolean $nullAllowed;
    @Public
    @SourceName("mode")
    public String $mode;
    @Public
    @SourceName("MODE_SINGLE")
    public static String $MODE_SINGLE = "single";

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Control.VCNT$() + 3;
            VOFF$calendar = VCNT$ - 3;
            VOFF$nullAllowed = VCNT$ - 2;
            VOFF$mode = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public Calendar get$calendar() {
        return $calendar;
    }

    public Calendar set$calendar(Calendar value$) {
        if ((VFLG$calendar & 0x200) != 0) {
            restrictSet$(VFLG$calendar);
        }
        Calendar oldValue$ = $calendar;
        int flags$ = VFLG$calendar;
        VFLG$calendar |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$calendar(97);
            $calendar = value$;
            invalidate$calendar(94);
        }
        VFLG$calendar = (short) (VFLG$calendar & ~7 | 1);
        return $calendar;
    }

    public void invalidate$calendar(int phase$) {
        int state$ = VFLG$calendar & 7;
        if ((state$ & phase$) == state$) {
            VFLG$calendar = (short) (VFLG$calendar & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$calendar, phase$ & ~0x22);
        }
    }

    public boolean get$nullAllowed() {
        return $nullAllowed;
    }

    public boolean set$nullAllowed(boolean value$) {
        if ((VFLG$nullAllowed & 0x200) != 0) {
            restrictSet$(VFLG$nullAllowed);
        }
        boolean oldValue$ = $nullAllowed;
        int flags$ = VFLG$nullAllowed;
        VFLG$nullAllowed |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$nullAllowed(97);
            $nullAllowed = value$;
            invalidate$nullAllowed(94);
        }
        VFLG$nullAllowed = (short) (VFLG$nullAllowed & ~7 | 1);
        return $nullAllowed;
    }

    public void invalidate$nullAllowed(int phase$) {
        int state$ = VFLG$nullAllowed & 7;
        if ((state$ & phase$) == state$) {
            VFLG$nullAllowed = (short) (VFLG$nullAllowed & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$nullAllowed, phase$ & ~0x22);
        }
    }

    public String get$mode() {
        return $mode;
    }

    public String set$mode(String value$) {
        if ((VFLG$mode & 0x200) != 0) {
            restrictSet$(VFLG$mode);
        }
        String oldValue$ = $mode;
        int flags$ = VFLG$mode;
        VFLG$mode |= 0x18;
        if (!Checks.equals(oldValue$, value$) || (flags$ & 0x10) == 0) {
            invalidate$mode(97);
            $mode = value$;
            invalidate$mode(94);
        }
        VFLG$mode = (short) (VFLG$mode & ~7 | 1);
        return $mode;
    }

    public void invalidate$mode(int phase$) {
        int state$ = VFLG$mode & 7;
        if ((state$ & phase$) == state$) {
            VFLG$mode = (short) (VFLG$mode & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$mode, phase$ & ~0x22);
        }
    }

    public static String get$MODE_SINGLE() {
        return $MODE_SINGLE;
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return get$calendar();
            case -2:
                return get$nullAllowed();
            case -1:
                return get$mode();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -3:
                set$calendar((Calendar) value$);
                return;
            case -2:
                set$nullAllowed(Util.objectToBoolean(value$));
                return;
            case -1:
                set$mode((String) value$);
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -3:
                invalidate$calendar(phase$);
                return;
            case -2:
                invalidate$nullAllowed(phase$);
                return;
            case -1:
                invalidate$mode(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return VFLG$calendar = (short) (VFLG$calendar & ~clearBits$ | setBits$);
            case -2:
                return VFLG$nullAllowed = (short) (VFLG$nullAllowed & ~clearBits$ | setBits$);
            case -1:
                return VFLG$mode = (short) (VFLG$mode & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public XCalendarPicker() {
        this(false);
        initialize$(true);
    }

    public XCalendarPicker(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
