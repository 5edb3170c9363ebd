/*
 * Extends a check box with a variable xBind and two derived variables, s and ref, so the box's
 * selection and the ref of an XBind follow each other. Setting xBind invalidates ref and moves the
 * dependence to the new XBind, and update$ invalidates ref when the current XBind reports a
 * change. A recomputed ref sets selected. Invalidating selected invalidates s, and a changed s is
 * written into xBind's ref. Variables are numbered after CheckBox's, so the constructor fixes
 * VCNT$ and DCNT$ before any numbered access.
 */
package com.garsatia.fxform.factory;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.scene.control.CheckBox;

import org.jfxtras.lang.XBind;

@Public
public class XBindCheckBox
        extends CheckBox
        implements FXObject {

    /**
     * Flag word for xBind; its low three bits are the state that invalidate$xBind changes and that
     * set$xBind resets to 1 on return.
     */
    public short VFLG$xBind = 1;

    public static int VOFF$xBind;

    @PublicInitable
    @ScriptPrivate
    @SourceName("xBind")
    public XBind $xBind;

    public XBind get$xBind() {
        return $xBind;
    }

    public XBind set$xBind(XBind value) {
        if ((VFLG$xBind & 0x200) != 0) {
            restrictSet$(VFLG$xBind);
        }
        final XBind oldValue = $xBind;
        final int flags = VFLG$xBind;
        VFLG$xBind |= 0x18;
        // flags is read before 0x18 is set, so the change path also runs when the value is
        // unchanged but bit 0x10 was clear on entry; a first set of null into a null field still
        // invalidates and replaces.
        if ((oldValue != value) || ((flags & 0x10) == 0)) {
            // Invalidates once before and once after the store. Worked: from state 1, phase 97
            // passes the guard and leaves state 97 >> 4 = 6; then 94 passes (6 & 94 = 6) and
            // leaves 5. Each pass forwards phase & ~0x22 to ref, that is 65 and then 92.
            invalidate$xBind(97);
            $xBind = value;
            invalidate$xBind(94);
            onReplace$xBind(oldValue, value);
        }
        VFLG$xBind = (short) ((VFLG$xBind & ~7) | 1);
        return $xBind;
    }

    public void invalidate$xBind(final int phaseId$) {
        final int previousState$ = VFLG$xBind & 7;
        if ((previousState$ & phaseId$) == previousState$) {
            VFLG$xBind = (short) ((VFLG$xBind & ~7) | (phaseId$ >> 4));
            final int phase$ = phaseId$ & ~0x22;
            notifyDependents$(VOFF$xBind, phase$);
            invalidate$ref(phase$);
        }
    }

    public void onReplace$xBind(final XBind oldValue$, final XBind newValue$) {
        final int refOffset = XBind.VOFF$ref;
        // Hands both XBind instances, ref's offset in XBind and DEP$xBind$_$ref to the runtime;
        // update$ keys on that dependency number and on comp$ being the current xBind.
        FXBase.switchDependence$(this, oldValue$, refOffset, newValue$, refOffset, DEP$xBind$_$ref);
    }

    public static int VOFF$s;

    private short VFLG$s = 833;

    /**
     * Lazy read. With neither 0x10 nor 0x08 set, it only marks 0x400 and returns the stored value.
     * With both 0x100 and 0x04 set (260), it reads selected and stores the result, calling
     * onReplace$s on a change or on the first store. If the state then has 4 without 1, it instead
     * restores flags and returns the value unstored.
     */
    private boolean get$s() {
        if ((VFLG$s & 0x18) == 0) {
            VFLG$s |= 0x400;
        } else if ((VFLG$s & 0x104) == 260) {
            final int flags = VFLG$s;
            VFLG$s = (short) ((VFLG$s & ~0x18) | 0);
            final boolean value = get$selected();
            VFLG$s |= 0x200;
            if ((VFLG$s & 5) == 4) {
                VFLG$s = (short) flags;
                return value;
            }
            final boolean oldValue = $s;
            VFLG$s = (short) ((VFLG$s & ~7) | 0x19);
            if ((oldValue != value) || ((flags & 0x10) == 0)) {
                $s = value;
                onReplace$s(oldValue, value);
            }
        }
        return $s;
    }

    @ScriptPrivate
    @SourceName("s")
    private boolean $s;

    /**
     * Drops a phase with bit 8 while selected's state has 4 without 1. Otherwise, after recording
     * the new state, such a phase reads s at once when flag 0x40 is set, which is how a change of
     * selected reaches onReplace$s.
     */
    private void invalidate$s(final int phaseId$) {
        final int previousState$ = VFLG$s & 7;
        if ((previousState$ & phaseId$) == previousState$) {
            if (((phaseId$ & 8) == 8) && ((VFLG$selected & 5) == 4)) {
                return;
            }
            VFLG$s = (short) ((VFLG$s & ~7) | (phaseId$ >> 4));
            final int phase$ = phaseId$ & ~0x22;
            if (((phase$ & 8) == 8) && ((VFLG$s & 0x40) == 0x40)) {
                get$s();
            }
        }
    }

    /**
     * Pushes the new selection into the bound variable. Nothing happens while xBind is null, or
     * before ref was first read from it, so building the box keeps the value xBind holds.
     */
    private void onReplace$s(final boolean s_old$, final boolean s$) {
        if (get$xBind() != null && (VFLG$ref & 0x10) != 0) {
            get$xBind().set$ref(s$);
        }
    }

    public static int VOFF$ref;

    private short VFLG$ref = 833;

    private Object get$ref() {
        if ((VFLG$ref & 0x18) == 0) {
            VFLG$ref |= 0x400;
        } else if ((VFLG$ref & 0x104) == 260) {
            final int flags = VFLG$ref;
            VFLG$ref = (short) ((VFLG$ref & ~0x18) | 0);
            final Object value = (get$xBind() == null) ? null : get$xBind().get$ref();
            VFLG$ref |= 0x200;
            if ((VFLG$ref & 5) == 4) {
                VFLG$ref = (short) flags;
                return value;
            }
            final Object oldValue = $ref;
            VFLG$ref = (short) ((VFLG$ref & ~7) | 0x19);
            if ((oldValue != value) || ((flags & 0x10) == 0)) {
                $ref = value;
                onReplace$ref(oldValue, value);
            }
        }
        return $ref;
    }

    @ScriptPrivate
    @SourceName("ref")
    private Object $ref;

    private void invalidate$ref(final int phaseId$) {
        final int previousState$ = VFLG$ref & 7;
        if ((previousState$ & phaseId$) == previousState$) {
            if (((phaseId$ & 8) == 8) && ((VFLG$xBind & 5) == 4)) {
                return;
            }
            VFLG$ref = (short) ((VFLG$ref & ~7) | (phaseId$ >> 4));
            final int phase$ = phaseId$ & ~0x22;
            if (((phase$ & 8) == 8) && ((VFLG$ref & 0x40) == 0x40)) {
                get$ref();
            }
        }
    }

    private void onReplace$ref(final Object ref_old$, final Object ref$) {
        // Every new ref value is converted and written to selected, which in turn invalidates s
        // through invalidate$selected.
        set$selected(Util.objectToBoolean(ref$));
    }

    @Override
    public void applyDefaults$(final int varNum$) {
        if (varTestBits$(varNum$, 56, 8)) {
            // Case -2 is s and case -1 is ref; xBind (-3) and CheckBox's own variables go to the
            // superclass. The phases 65 and 92 are the ones invalidate$xBind forwards, and the
            // read after them runs only if flag 0x400 or 0x40 is set.
            switch (varNum$ - VCNT$) {
                case -2:
                    invalidate$s(65);
                    invalidate$s(92);
                    if ((VFLG$s & 0x440) != 0) {
                        get$s();
                    }
                    return;
                case -1:
                    invalidate$ref(65);
                    invalidate$ref(92);
                    if ((VFLG$ref & 0x440) != 0) {
                        get$ref();
                    }
                    return;
                default:
                    super.applyDefaults$(varNum$);
                    break;
            }
        }
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    public void invalidate$selected(final int phaseId$) {
        final int previousState$ = VFLG$selected & 7;
        if ((previousState$ & phaseId$) == previousState$) {
            // The superclass runs first, then s gets the same phase with bits 0x22 cleared; for
            // example, 97 becomes 65.
            super.invalidate$selected(phaseId$);
            final int phase$ = phaseId$ & ~0x22;
            invalidate$s(phase$);
        }
    }

    private static int VCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Worked: if CheckBox.VCNT$() returned 40, the total is 43 and xBind, s and ref take
            // 40, 41 and 42; get$(41) then switches on 41 - 43 = -2, which is s.
            final int count = VCNT$ = CheckBox.VCNT$() + 3;
            VOFF$xBind = count - 3;
            VOFF$s = count - 2;
            VOFF$ref = count - 1;
        }
        return VCNT$;
    }

    @Override
    public Object get$(final int varNum$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return get$xBind();
            case -2:
                return get$s() ? Boolean.TRUE : Boolean.FALSE;
            case -1:
                return get$ref();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(final int varNum$, final Object value$) {
        switch (varNum$ - VCNT$) {
            case -3:
                set$xBind((XBind) value$);
                return;
            case -2:
                // Unlike case -3, these two store the field directly, with no flag update, no
                // onReplace call and no write to selected or xBind.
                $s = Util.objectToBoolean(value$);
                return;
            case -1:
                $ref = value$;
                return;
            default:
                super.set$(varNum$, value$);
                return;
        }
    }

    @Override
    public void invalidate$(final int varNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
        switch (varNum$ - VCNT$) {
            case -3:
                invalidate$xBind(phase$);
                return;
            case -2:
                invalidate$s(phase$);
                return;
            case -1:
                invalidate$ref(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
                return;
        }
    }

    @Override
    public int varChangeBits$(final int varNum$, final int clearBits$, final int setBits$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return VFLG$xBind = (short) ((VFLG$xBind & ~clearBits$) | setBits$);
            case -2:
                return VFLG$s = (short) ((VFLG$s & ~clearBits$) | setBits$);
            case -1:
                return VFLG$ref = (short) ((VFLG$ref & ~clearBits$) | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public static int DEP$xBind$_$ref;

    private static int DCNT$ = -1;

    public static int DCNT$() {
        if (DCNT$ == -1) {
            // Adds one dependency number after CheckBox's: if CheckBox.DCNT$() returned 5, DCNT$
            // is 6 and DEP$xBind$_$ref is 5, which update$ sees as 5 - 6 = -1.
            final int count = DCNT$ = CheckBox.DCNT$() + 1;
            DEP$xBind$_$ref = count - 1;
        }
        return DCNT$;
    }

    @Override
    public boolean update$(final FXObject comp$, final int depNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
        switch (depNum$ - DCNT$) {
            case -1:
                // A notice from any object other than the current xBind, such as one replaced
                // earlier, returns false and leaves ref alone.
                if (comp$ == $xBind) {
                    invalidate$ref(phase$);
                } else {
                    return false;
                }
                return true;
            default:
                return super.update$(comp$, depNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    public XBindCheckBox() {
        this(false);
        initialize$(true);
    }

    public XBindCheckBox(final boolean dummy) {
        super(dummy);
        VCNT$();
        DCNT$();
    }
}
