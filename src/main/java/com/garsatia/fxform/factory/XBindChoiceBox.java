/*
 * Extends a choice box with a variable xBind and two derived variables, ref and item, so the
 * selection and the ref of an XBind follow each other. Setting xBind invalidates ref and moves the
 * dependence to the new XBind, and update$ invalidates ref when the current XBind reports a
 * change. A changed ref selects each item equal to it. Invalidating selectedItem invalidates item,
 * and a changed non-null item is written into xBind's ref. Variables and dependencies are numbered
 * after ChoiceBox's, fixed by the constructor through VCNT$ and DCNT$.
 */
package com.garsatia.fxform.factory;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.control.ChoiceBox;

import org.jfxtras.lang.XBind;

@Public
public class XBindChoiceBox
        extends ChoiceBox
        implements FXObject {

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
        // Runs when the instance differs or when flag 0x10 was clear on entry; setting the same
        // instance again after the first set does nothing beyond the flag updates.
        if ((oldValue != value) || ((flags & 0x10) == 0)) {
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
        // Example: state 6 against phase 94 passes since 6 & 94 = 6, and the state becomes 94 >> 4
        // = 5; state 5 against 97 fails since 5 & 97 = 1, so that call is ignored.
        if ((previousState$ & phaseId$) == previousState$) {
            VFLG$xBind = (short) ((VFLG$xBind & ~7) | (phaseId$ >> 4));
            final int phase$ = phaseId$ & ~0x22;
            // Dependents are told first, then ref gets the phase with bits 0x22 cleared.
            notifyDependents$(VOFF$xBind, phase$);
            invalidate$ref(phase$);
        }
    }

    public void onReplace$xBind(final XBind oldValue$, final XBind newValue$) {
        final int refOffset = XBind.VOFF$ref;
        FXBase.switchDependence$(this, oldValue$, refOffset, newValue$, refOffset, DEP$xBind$_$ref);
    }

    public static int VOFF$ref;

    private short VFLG$ref = 833;

    /**
     * Lazy read. Without 0x10 or 0x08 it only marks 0x400. With 0x100 and 0x04 both set (260) it
     * copies xBind's ref, or null when xBind is null, and calls onReplace$ref on a change or on
     * the first store.
     */
    private Object get$ref() {
        if ((VFLG$ref & 0x18) == 0) {
            VFLG$ref |= 0x400;
        } else if ((VFLG$ref & 0x104) == 260) {
            final int flags = VFLG$ref;
            VFLG$ref = (short) ((VFLG$ref & ~0x18) | 0);
            final Object value = (get$xBind() == null) ? null : get$xBind().get$ref();
            VFLG$ref |= 0x200;
            // If the state now has 4 without 1, the value is returned without being stored, and
            // the flags go back to what they were on entry.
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
            // The bit-8 phase is dropped while xBind's state has 4 without 1; otherwise that phase
            // reads ref at once when flag 0x40 is set.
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

    /**
     * Each matching item is selected by its own index. Null items are skipped. A null ref never
     * equals an item, so nothing gets selected.
     */
    private void onReplace$ref(final Object ref_old$, final Object ref$) {
        // select every item equal to the bound value
        final Sequence<? extends Object> items = get$items();
        final int size = Sequences.size(items);
        for (int position = 0; position < size; position++) {
            final Object item = items.get(position);
            // equals is called on the item with ref as its argument. Example: with items a, b, a
            // and ref equal to a, select(0) and then select(2) are called.
            if (item != null && item.equals(ref$)) {
                select(position);
            }
        }
    }

    public static int VOFF$item;

    private short VFLG$item = 833;

    private Object get$item() {
        if ((VFLG$item & 0x18) == 0) {
            VFLG$item |= 0x400;
        } else if ((VFLG$item & 0x104) == 260) {
            final int flags = VFLG$item;
            VFLG$item = (short) ((VFLG$item & ~0x18) | 0);
            final Object value = get$selectedItem();
            VFLG$item |= 0x200;
            if ((VFLG$item & 5) == 4) {
                VFLG$item = (short) flags;
                return value;
            }
            final Object oldValue = $item;
            VFLG$item = (short) ((VFLG$item & ~7) | 0x19);
            if ((oldValue != value) || ((flags & 0x10) == 0)) {
                $item = value;
                onReplace$item(oldValue, value);
            }
        }
        return $item;
    }

    @ScriptPrivate
    @SourceName("item")
    private Object $item;

    private void invalidate$item(final int phaseId$) {
        final int previousState$ = VFLG$item & 7;
        if ((previousState$ & phaseId$) == previousState$) {
            if (((phaseId$ & 8) == 8) && ((VFLG$selectedItem & 5) == 4)) {
                return;
            }
            VFLG$item = (short) ((VFLG$item & ~7) | (phaseId$ >> 4));
            final int phase$ = phaseId$ & ~0x22;
            if (((phase$ & 8) == 8) && ((VFLG$item & 0x40) == 0x40)) {
                get$item();
            }
        }
    }

    private void onReplace$item(final Object item_old$, final Object item$) {
        // Only the null tests guard this, so any non-null selection reaches xBind's ref, including
        // one made by onReplace$ref; a null selection is not written back.
        if (item$ != null && get$xBind() != null) {
            get$xBind().set$ref(item$);
        }
    }

    @Override
    public void applyDefaults$(final int varNum$) {
        if (varTestBits$(varNum$, 56, 8)) {
            // Here case -2 is ref and case -1 is item; xBind and ChoiceBox's variables take the
            // superclass defaults. Phases 65 and 92 are 97 and 94 with bits 0x22 cleared.
            switch (varNum$ - VCNT$) {
                case -2:
                    invalidate$ref(65);
                    invalidate$ref(92);
                    if ((VFLG$ref & 0x440) != 0) {
                        get$ref();
                    }
                    return;
                case -1:
                    invalidate$item(65);
                    invalidate$item(92);
                    if ((VFLG$item & 0x440) != 0) {
                        get$item();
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
        // The total includes ChoiceBox's variables, so a loop from 0 to count$() covers both the
        // inherited and the added ones.
        return VCNT$();
    }

    @Override
    public void invalidate$selectedItem(final int phaseId$) {
        final int previousState$ = VFLG$selectedItem & 7;
        if ((previousState$ & phaseId$) == previousState$) {
            // Runs the superclass first, then invalidates item with bits 0x22 removed from the
            // phase.
            super.invalidate$selectedItem(phaseId$);
            final int phase$ = phaseId$ & ~0x22;
            invalidate$item(phase$);
        }
    }

    private static int VCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Worked: with ChoiceBox.VCNT$() at 30, VCNT$ is 33 and xBind, ref and item get 30, 31
            // and 32; the switches subtract 33, so item is -1.
            final int count = VCNT$ = ChoiceBox.VCNT$() + 3;
            VOFF$xBind = count - 3;
            VOFF$ref = count - 2;
            VOFF$item = count - 1;
        }
        return VCNT$;
    }

    @Override
    public Object get$(final int varNum$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return get$xBind();
            case -2:
                return get$ref();
            case -1:
                return get$item();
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
                // ref and item are stored directly, bypassing flags and onReplace, so neither the
                // selection nor xBind's ref changes.
                $ref = value$;
                return;
            case -1:
                $item = value$;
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
                invalidate$ref(phase$);
                return;
            case -1:
                invalidate$item(phase$);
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
                // Clears, then sets: with clearBits -1 and setBits 8 the word becomes 8, and that
                // new word is returned.
                return VFLG$xBind = (short) ((VFLG$xBind & ~clearBits$) | setBits$);
            case -2:
                return VFLG$ref = (short) ((VFLG$ref & ~clearBits$) | setBits$);
            case -1:
                return VFLG$item = (short) ((VFLG$item & ~clearBits$) | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public static int DEP$xBind$_$ref;

    private static int DCNT$ = -1;

    public static int DCNT$() {
        if (DCNT$ == -1) {
            // One dependency slot follows ChoiceBox's; update$ sees it as depNum$ - DCNT$ = -1.
            final int count = DCNT$ = ChoiceBox.DCNT$() + 1;
            DEP$xBind$_$ref = count - 1;
        }
        return DCNT$;
    }

    @Override
    public boolean update$(final FXObject comp$, final int depNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
        switch (depNum$ - DCNT$) {
            case -1:
                // Returns false for a notice from any object but the current xBind, for instance
                // one replaced earlier, and leaves ref untouched.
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

    public XBindChoiceBox() {
        // The default constructor adds initialize$(true) after the boolean constructor has fixed
        // the counts.
        this(false);
        initialize$(true);
    }

    public XBindChoiceBox(final boolean dummy) {
        super(dummy);
        VCNT$();
        DCNT$();
    }
}
