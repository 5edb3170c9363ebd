/*
 * A data object with two String vars, name and email, both starting empty, and a boolean
 * subscribed, numbered 0 to 2. Each var has a getter, a writer that invalidates in two phases
 * around the store, and an invalidate method that notifies dependents. The generic get$, set$,
 * invalidate$ and varChangeBits$ route by number and pass any other number to FXBase.
 */
package com.garsatia.fxform.example;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * The edited object of the example: a contact with a name, an e-mail address and whether it is
 * subscribed, as the JavaFX compiler writes such a class.
 */
@Public
public class Contact extends FXBase implements FXObject {
    private static int VCNT$ = 3;
    public static int VOFF$name = 0;
    public static int VOFF$email = 1;
    public static int VOFF$subscribed = 2;
    /**
     * State 1 is what the first 97 phase in a writer accepts. FormExample replaces name's and
     * email's flags with 8 before its first set.
     */
    public short VFLG$name = 1;
    public short VFLG$email = 1;
    public short VFLG$subscribed = 1;
    @Public
    @SourceName("name")
    public String $name = "";
    @Public
    @SourceName("email")
    public String $email = "";
    @Public
    @SourceName("subscribed")
    public boolean $subscribed;

    public static int VCNT$() {
        return 3;
    }

    @Override
    public int count$() {
        return 3;
    }

    public String get$name() {
        return $name;
    }

    public String set$name(String value$) {
        if ((VFLG$name & 0x200) != 0) {
            restrictSet$(VFLG$name);
        }
        String oldValue$ = $name;
        int flags$ = VFLG$name;
        VFLG$name |= 0x18;
        // Strings are compared by Checks.equals, not by reference as subscribed is. Bit 0x10,
        // clear until the first set, forces that first set through.
        if (!Checks.equals(oldValue$, value$) || (flags$ & 0x10) == 0) {
            // Phase 97 moves state 1 to 6 and notifies with phase 65; 94 moves 6 to 5 and notifies
            // with 92; the state then goes back to 1. Unlike FormGenerator's writers, there is no
            // onReplace step.
            invalidate$name(97);
            $name = value$;
            invalidate$name(94);
        }
        VFLG$name = (short) (VFLG$name & ~7 | 1);
        return $name;
    }

    public void invalidate$name(int phase$) {
        int varState$ = VFLG$name & 7;
        // A phase applies only if it covers all current state bits, so from state 1 a lone 94 is
        // ignored.
        if ((varState$ & phase$) == varState$) {
            VFLG$name = (short) (VFLG$name & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$name, phase$);
        }
    }

    public String get$email() {
        return $email;
    }

    public String set$email(String value$) {
        if ((VFLG$email & 0x200) != 0) {
            restrictSet$(VFLG$email);
        }
        String oldValue$ = $email;
        int flags$ = VFLG$email;
        VFLG$email |= 0x18;
        if (!Checks.equals(oldValue$, value$) || (flags$ & 0x10) == 0) {
            invalidate$email(97);
            $email = value$;
            invalidate$email(94);
        }
        VFLG$email = (short) (VFLG$email & ~7 | 1);
        return $email;
    }

    public void invalidate$email(int phase$) {
        int varState$ = VFLG$email & 7;
        if ((varState$ & phase$) == varState$) {
            VFLG$email = (short) (VFLG$email & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$email, phase$);
        }
    }

    public boolean get$subscribed() {
        return $subscribed;
    }

    public boolean set$subscribed(boolean value$) {
        if ((VFLG$subscribed & 0x200) != 0) {
            restrictSet$(VFLG$subscribed);
        }
        boolean oldValue$ = $subscribed;
        int flags$ = VFLG$subscribed;
        VFLG$subscribed |= 0x18;
        // The primitive is compared with !=; the first set still goes through because 0x10 was
        // clear.
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$subscribed(97);
            $subscribed = value$;
            invalidate$subscribed(94);
        }
        VFLG$subscribed = (short) (VFLG$subscribed & ~7 | 1);
        return $subscribed;
    }

    public void invalidate$subscribed(int phase$) {
        int varState$ = VFLG$subscribed & 7;
        if ((varState$ & phase$) == varState$) {
            VFLG$subscribed = (short) (VFLG$subscribed & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$subscribed, phase$);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$) {
            case 0:
                return get$name();
            case 1:
                return get$email();
            case 2:
                // The boolean is returned boxed, as get$ returns Object.
                return get$subscribed();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object val$) {
        switch (varNum$) {
            case 0:
                set$name((String) val$);
                return;
            case 1:
                set$email((String) val$);
                return;
            case 2:
                // Util.objectToBoolean turns the generic Object back into a primitive boolean.
                set$subscribed(Util.objectToBoolean(val$));
                return;
            default:
                super.set$(varNum$, val$);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$) {
            case 0:
                invalidate$name(phase$);
                return;
            case 1:
                invalidate$email(phase$);
                return;
            case 2:
                invalidate$subscribed(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clear$, int set$) {
        switch (varNum$) {
            case 0:
                // clear$ = -1 with set$ = 8 turns the initial 1 into 8, which is how FormExample
                // prepares name and email.
                return VFLG$name = (short) (VFLG$name & ~clear$ | set$);
            case 1:
                return VFLG$email = (short) (VFLG$email & ~clear$ | set$);
            case 2:
                return VFLG$subscribed = (short) (VFLG$subscribed & ~clear$ | set$);
            default:
                return super.varChangeBits$(varNum$, clear$, set$);
        }
    }

    public Contact() {
        // The dummy constructor plus initialize$(true) finishes setup with the default values.
        this(false);
        initialize$(true);
    }

    public Contact(boolean dummy) {
        super(dummy);
    }
}
