/*
 * Keeps a TextBox's text and the ref value of an XBind in step both ways. The boundedRef var is
 * derived from xbind.ref and, when it changes, writes that value (or an empty string for null)
 * into text. The boundedText var is derived from text and, when it changes, writes back into
 * xbind.ref. Changing xbind moves the dependency to the new XBind's ref, so later ref changes
 * reach update$ and invalidate boundedRef. Each var keeps its state in a short flag word, and the
 * generic get$, set$, invalidate$ and varChangeBits$ methods dispatch by slot number relative to
 * VCNT$.
 */
package com.garsatia.fxform.factory;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.scene.control.TextBox;

import org.jfxtras.lang.XBind;

/**
 * extended textbox implementing x bind
 */
@Public
public class XBindTextBox extends TextBox implements FXObject {
    /**
     * Total var count including TextBox's vars, -1 until VCNT$() first runs; the three VOFF$ slot
     * numbers below are filled in by that same call.
     */
    private static int VCNT$ = -1;
    public static int VOFF$xbind;
    public static int VOFF$boundedText;
    public static int VOFF$boundedRef;
    public short VFLG$xbind = 1;
    /**
     * 833 is 0x341: low state 1, plus bit 0x40, which lets invalidate$boundedText recompute at
     * once, plus bit 0x100, one of the two bits get$boundedText needs set before it recomputes.
     */
    private short VFLG$boundedText = 833;
    private short VFLG$boundedRef = 833;
    @PublicInitable
    @ScriptPrivate
    @SourceName("xbind")
    public XBind $xbind;
    @ScriptPrivate
    @SourceName("boundedText")
    private String $boundedText = "";
    @ScriptPrivate
    @SourceName("boundedRef")
    private Object $boundedRef;
    private static int DCNT$ = -1;
    public static int DEP$xbind$_$ref;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Appends this class's three vars after TextBox's; e.g. if TextBox reports 40, the
            // count becomes 43 and xbind, boundedText and boundedRef get 40, 41 and 42, which are
            // the -3, -2 and -1 cases in the dispatchers below.
            int $count = VCNT$ = TextBox.VCNT$() + 3;
            VOFF$xbind = $count - 3;
            VOFF$boundedText = $count - 2;
            VOFF$boundedRef = $count - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Override
    public void invalidate$text(int phase$) {
        int varState$ = VFLG$text & 7;
        // The low three bits hold the var's state; the call goes on only when all of them are
        // present in phase$, e.g. state 1 with phase 97 passes because 1 & 97 == 1.
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            super.invalidate$text(phase$);
            // Clears bits 0x22 before forwarding: 97 becomes 65 and 94 becomes 92, the same pair
            // applyDefaults$ passes for the derived vars.
            phase$ &= ~0x22;
            invalidate$boundedText(phase$);
        }
    }

    public XBind get$xbind() {
        return $xbind;
    }

    public XBind set$xbind(XBind newValue$) {
        // A set bit 0x200 makes restrictSet$ decide on the write before anything changes.
        if ((VFLG$xbind & 0x200) != 0) {
            restrictSet$(VFLG$xbind);
        }
        XBind oldValue$ = $xbind;
        // flags$ keeps the bits from before 0x18 is set below; a set made while its 0x10 is still
        // clear runs the replacement even for the same value, so onReplace$xbind is called.
        int flags$ = VFLG$xbind;
        VFLG$xbind |= 0x18;
        if (oldValue$ != newValue$ || (flags$ & 0x10) == 0) {
            // Invalidates once before the store and once after; only 94 carries bit 8 (it stays in
            // 92 after masking), the bit that lets invalidate$boundedRef recompute eagerly.
            invalidate$xbind(97);
            $xbind = newValue$;
            invalidate$xbind(94);
            onReplace$xbind(oldValue$, newValue$);
        }
        // Ends with the low state bits set back to 1, whatever state the invalidations stored.
        VFLG$xbind = (short) (VFLG$xbind & ~7 | 1);
        return $xbind;
    }

    public void invalidate$xbind(int phase$) {
        int varState$ = VFLG$xbind & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            // Stores the phase's upper nibble as the new state: 97 gives 6 and 94 gives 5, and
            // state 6 still passes the check for 94 because 6 & 94 == 6.
            VFLG$xbind = (short) (VFLG$xbind & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$xbind, phase$);
            invalidate$boundedRef(phase$);
        }
    }

    public void onReplace$xbind(XBind oldValue$, XBind newValue$) {
        int refOffset$ = XBind.VOFF$ref;
        // Passes the old and new XBind with XBind.VOFF$ref and DEP$xbind$_$ref; update$ then acts
        // on that dependency only when the notifying instance is the current $xbind.
        FXBase.switchDependence$(this, oldValue$, refOffset$, newValue$, refOffset$, DEP$xbind$_$ref);
    }

    private String get$boundedText() {
        // With neither 0x08 nor 0x10 set the stored value is returned as is, after marking 0x400,
        // which applyDefaults$ checks before reading.
        if ((VFLG$boundedText & 0x18) == 0) {
            VFLG$boundedText |= 0x400;
        } else if ((VFLG$boundedText & 0x104) == 260) {
            int flags$ = VFLG$boundedText;
            // Bits 0x18 stay cleared while text is read and are set again, with state 1, by the
            // 0x19 below.
            VFLG$boundedText = (short) (VFLG$boundedText & ~0x18 | 0);
            String newValue$ = get$text();
            VFLG$boundedText |= 0x200;
            // If the bits under mask 5 come out as 4, the fresh value is returned without being
            // stored and the flags are put back as they were.
            if ((VFLG$boundedText & 5) == 4) {
                VFLG$boundedText = (short) flags$;
                return newValue$;
            }
            String oldValue$ = $boundedText;
            VFLG$boundedText = (short) (VFLG$boundedText & ~7 | 0x19);
            // onReplace runs only when the string differs, or on a computation made while 0x10 was
            // still clear.
            if (!Checks.equals(oldValue$, newValue$) || (flags$ & 0x10) == 0) {
                $boundedText = newValue$;
                onReplace$boundedText(oldValue$, newValue$);
            }
        }
        return $boundedText;
    }

    private void invalidate$boundedText(int phase$) {
        int varState$ = VFLG$boundedText & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            // Skips when the phase has bit 8 and text's own flags read 4 under mask 5, the same
            // pattern get$boundedText uses to return without storing.
            if ((phase$ & 8) == 8 && (VFLG$text & 5) == 4) {
                return;
            }
            VFLG$boundedText = (short) (VFLG$boundedText & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            // With bit 0x40 set, a phase carrying bit 8 recomputes boundedText at once instead of
            // waiting for the next read.
            if ((phase$ & 8) == 8 && (VFLG$boundedText & 0x40) == 64) {
                get$boundedText();
            }
        }
    }

    /**
     * Does nothing while xbind is null, or before boundedRef was first read from it, so building
     * the box keeps the value xbind holds. The text value is then not written anywhere.
     */
    private void onReplace$boundedText(String oldValue$, String newValue$) {
        if (get$xbind() != null && (VFLG$boundedRef & 0x10) != 0) {
            get$xbind().set$ref(newValue$);
        }
    }

    private Object get$boundedRef() {
        if ((VFLG$boundedRef & 0x18) == 0) {
            VFLG$boundedRef |= 0x400;
        } else if ((VFLG$boundedRef & 0x104) == 260) {
            int flags$ = VFLG$boundedRef;
            VFLG$boundedRef = (short) (VFLG$boundedRef & ~0x18 | 0);
            // A null xbind gives a null value, which onReplace$boundedRef turns into an empty
            // text.
            Object newValue$ = get$xbind() != null ? get$xbind().get$ref() : null;
            VFLG$boundedRef |= 0x200;
            if ((VFLG$boundedRef & 5) == 4) {
                VFLG$boundedRef = (short) flags$;
                return newValue$;
            }
            Object oldValue$ = $boundedRef;
            VFLG$boundedRef = (short) (VFLG$boundedRef & ~7 | 0x19);
            // Uses reference comparison, unlike boundedText, so a different object with equal
            // content still triggers onReplace.
            if (oldValue$ != newValue$ || (flags$ & 0x10) == 0) {
                $boundedRef = newValue$;
                onReplace$boundedRef(oldValue$, newValue$);
            }
        }
        return $boundedRef;
    }

    private void invalidate$boundedRef(int phase$) {
        int varState$ = VFLG$boundedRef & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            if ((phase$ & 8) == 8 && (VFLG$xbind & 5) == 4) {
                return;
            }
            VFLG$boundedRef = (short) (VFLG$boundedRef & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            if ((phase$ & 8) == 8 && (VFLG$boundedRef & 0x40) == 64) {
                get$boundedRef();
            }
        }
    }

    private void onReplace$boundedRef(Object oldValue$, Object newValue$) {
        // The ref must hold a String or null, since the cast throws ClassCastException on any
        // other type; null becomes the empty string.
        String refText$ = (String) newValue$;
        set$text(refText$ != null ? refText$ : "");
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Cases -2 and -1 are the derived vars; each is invalidated with 65 then 92 and read at
        // once if bit 0x400 or 0x40 is set, so its first value is computed and its onReplace can
        // run.
        if (varTestBits$(varNum$, 56, 8)) {
            switch (varNum$ - VCNT$) {
                case -2:
                    invalidate$boundedText(65);
                    invalidate$boundedText(92);
                    if ((VFLG$boundedText & 0x440) != 0) {
                        get$boundedText();
                    }
                    return;
                case -1:
                    invalidate$boundedRef(65);
                    invalidate$boundedRef(92);
                    if ((VFLG$boundedRef & 0x440) != 0) {
                        get$boundedRef();
                    }
                    return;
                default:
                    super.applyDefaults$(varNum$);
                    break;
            }
        }
    }

    public static int DCNT$() {
        if (DCNT$ == -1) {
            // Reserves one dependency number after TextBox's, used for xbind's ref; update$
            // matches it as the -1 case.
            int $count = DCNT$ = TextBox.DCNT$() + 1;
            DEP$xbind$_$ref = $count - 1;
        }
        return DCNT$;
    }

    @Override
    public boolean update$(FXObject instance$, int dep$, int start$, int end$, int newLength$, int phase$) {
        switch (dep$ - DCNT$) {
            case -1:
                // A notification from an XBind no longer held in $xbind returns false and changes
                // nothing.
                if (instance$ == $xbind) {
                    invalidate$boundedRef(phase$);
                    return true;
                }
                return false;
            default:
                return super.update$(instance$, dep$, start$, end$, newLength$, phase$);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return get$xbind();
            case -2:
                return get$boundedText();
            case -1:
                return get$boundedRef();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object val$) {
        switch (varNum$ - VCNT$) {
            case -3:
                set$xbind((XBind) val$);
                return;
            case -2:
                // Stores the field directly, with no flag change and no onReplace, so neither text
                // nor xbind.ref is updated.
                $boundedText = (String) val$;
                return;
            case -1:
                $boundedRef = val$;
                return;
            default:
                super.set$(varNum$, val$);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum$, int start$, int end$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -3:
                invalidate$xbind(phase$);
                return;
            case -2:
                invalidate$boundedText(phase$);
                return;
            case -1:
                invalidate$boundedRef(phase$);
                return;
            default:
                super.invalidate$(varNum$, start$, end$, newLength$, phase$);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clear$, int set$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return VFLG$xbind = (short) (VFLG$xbind & ~clear$ | set$);
            case -2:
                return VFLG$boundedText = (short) (VFLG$boundedText & ~clear$ | set$);
            case -1:
                return VFLG$boundedRef = (short) (VFLG$boundedRef & ~clear$ | set$);
            default:
                return super.varChangeBits$(varNum$, clear$, set$);
        }
    }

    public XBindTextBox() {
        // Runs the counting constructor first, so slot numbers exist before initialize$ applies
        // defaults and reads the derived vars.
        this(false);
        initialize$(true);
    }

    public XBindTextBox(boolean dummy) {
        super(dummy);
        // Calling both counters here fills the static VOFF$ and DEP$ numbers before any dispatcher
        // uses them.
        VCNT$();
        DCNT$();
    }
}
