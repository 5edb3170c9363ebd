/*
 * Builds a button that shows the date held in an XBind and opens one shared, undecorated,
 * always-on-top calendar window to change it. Each variable lives in a numbered slot with a flag
 * word; getters recompute bound values lazily, and invalidate methods pass phase numbers along a
 * fixed graph of dependencies. Every instance binds its private _$3 to the static picker and
 * selectedDate to that picker's calendar. onReplace$selectedDate turns a new calendar into a
 * DateTime and writes it to xBind.ref, but only on the instance stored in shownBy by showCalendar.
 * The button text is bound back through a holder object built in create, so it shows xBind.ref
 * formatted with format, or "..." while ref is null.
 */
package com.garsatia.fxform.factory;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.text.DateFormat;
import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javafx.date.DateTime;
import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Control;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.jfxtras.lang.XBind;
import org.jfxtras.scene.control.XCalendarPicker;
import org.jfxtras.scene.control.XCalendarPickerSkinLight;
import org.jfxtras.stage.XStage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Public
public class XBindCalendarButton extends CustomNode implements FXObject {
    /**
     * Stays -1 until the first VCNT$() call, which computes the slot count once and caches it
     * here.
     */
    private static int VCNT$ = -1;
    /**
     * The five slot offsets are assigned only inside VCNT$(), so they read 0 until it has run; the
     * constructor calls it before anything else can use them.
     */
    public static int VOFF$xBind;
    public static int VOFF$XBindCalendarButton$format;
    public static int VOFF$XBindCalendarButton$button;
    public static int VOFF$_$3;
    public static int VOFF$selectedDate;
    /**
     * Flag words, one per slot. The unbound slots start at 1; the bound slots start at 781 (0x30D)
     * and 833 (0x341). With 781, 781 & 0x104 is 0x104 (260) and 781 & 0x18 is 8, so the first
     * get$_$3 recomputes. With 833, 833 & 0x18 is 0, so get$selectedDate only sets 0x400 until the
     * 0x08 or 0x10 bit is set.
     */
    public short VFLG$xBind = 1;
    public short VFLG$XBindCalendarButton$format = 1;
    public short VFLG$XBindCalendarButton$button = 1;
    private short VFLG$_$3 = 781;
    private short VFLG$selectedDate = 833;
    /**
     * Target of picked dates: onReplace$selectedDate writes into its ref, and the holder built in
     * create reads the same ref for the button text.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("xBind")
    public XBind $xBind;
    /**
     * Given a medium date format in the default locale by applyDefaults$; the holder's _$5 follows
     * it through a dependency.
     */
    @ScriptPrivate
    @SourceName("format")
    public Format $XBindCalendarButton$format;
    /**
     * Filled by doit$$0 inside create with the button it builds; get$ returns it directly, with no
     * lazy path.
     */
    @ScriptPrivate
    @SourceName("button")
    public Button $XBindCalendarButton$button;
    /**
     * Private mirror of the static picker. Its onReplace hook moves this instance's calendar
     * dependency whenever the mirrored picker object changes.
     */
    @ScriptPrivate
    @SourceName("_$3")
    private XCalendarPicker $_$3;
    /**
     * Calendar of _$3, or null while _$3 is null; recomputed lazily and pushed to xBind from its
     * onReplace hook.
     */
    @ScriptPrivate
    @SourceName("selectedDate")
    private Calendar $selectedDate;
    /**
     * Same -1 sentinel as VCNT$, for the dependency numbers computed by DCNT$().
     */
    private static int DCNT$ = -1;
    public static int DEP$_$3$_$calendar;
    public static int DEP$XBindCalendarButton$_$picker;
    /**
     * Init maps for the three object literals. The picker and stage maps are built lazily by their
     * GETMAP methods; the button map is filled by that button class's static initializer.
     */
    static short[] MAP$org$jfxtras$scene$control$XCalendarPicker;
    static short[] MAP$org$jfxtras$stage$XStage;
    static short[] MAP$Button$ObjLit$6;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("logger")
    public static Logger $logger;
    /**
     * One picker for all instances, created once among the script defaults.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("picker")
    public static XCalendarPicker $picker;
    /**
     * One window for all instances, holding the shared picker; set among the script defaults with
     * no dependents notified.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("pickerStage")
    public static XStage $pickerStage;
    /**
     * Last instance that called showCalendar, or null before any call. onReplace$selectedDate
     * compares it with this, so only that instance receives picked dates.
     */
    @Static
    @ScriptPrivate
    @SourceName("shownBy")
    public static XBindCalendarButton $shownBy;
    /**
     * Script-level object that owns the flags and dependents of the static slots; it is created
     * before the static block runs.
     */
    public static XBindCalendarButton$Script $script$com$garsatia$fxform$factory$XBindCalendarButton$ = new XBindCalendarButton$Script(false);

    static {
        // initialize$(false) must run before applyDefaults$(), so the slots exist when the logger,
        // picker and stage defaults are built.
        $script$com$garsatia$fxform$factory$XBindCalendarButton$.initialize$(false);
        $script$com$garsatia$fxform$factory$XBindCalendarButton$.applyDefaults$();
    }

    /**
     * Worked example: if CustomNode.VCNT$() returned 40, the count would be 45, xBind would sit at
     * 40 and selectedDate at 44. The dispatch switches subtract VCNT$, so these slots arrive there
     * as -5 through -1.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            int $count = VCNT$ = CustomNode.VCNT$() + 5;
            VOFF$xBind = $count - 5;
            VOFF$XBindCalendarButton$format = $count - 4;
            VOFF$XBindCalendarButton$button = $count - 3;
            VOFF$_$3 = $count - 2;
            VOFF$selectedDate = $count - 1;
        }
        return VCNT$;
    }

    /**
     * Instance form of VCNT$(), used by code that walks every slot of an object through count$().
     */
    public int count$() {
        return VCNT$();
    }

    public XBind get$xBind() {
        return $xBind;
    }

    /**
     * Trace from flag word 1: the 0x200 test fails, so restrictSet$ is skipped, and 0x18 is set.
     * Because the saved flags lack 0x10, the first set always invalidates, stores the value and
     * runs onReplace, even when null replaces null. Later sets do this only when the object
     * identity changes. The last line puts the low three state bits back to 1.
     */
    public XBind set$xBind(XBind varNewValue$) {
        if ((VFLG$xBind & 0x200) != 0) {
            restrictSet$(VFLG$xBind);
        }
        XBind varOldValue$ = $xBind;
        int varFlags$ = VFLG$xBind;
        VFLG$xBind |= 0x18;
        if (varOldValue$ != varNewValue$ || (varFlags$ & 0x10) == 0) {
            invalidate$xBind(97);
            $xBind = varNewValue$;
            invalidate$xBind(94);
            onReplace$xBind(varOldValue$, varNewValue$);
        }
        VFLG$xBind = (short) (VFLG$xBind & ~7 | 1);
        return $xBind;
    }

    /**
     * The state in the low three bits counts as invalid only when it is a subset of the phase.
     * From state 1, phase 97 passes and the state becomes 6 (97 >> 4), notifying with 65 (97 with
     * 0x22 masked off). Phase 94 then turns 6 into 5 and notifies with 92. A repeated 97 while the
     * state is 6 fails, since 6 & 97 is 0.
     */
    public void invalidate$xBind(int phase$) {
        int varState$ = VFLG$xBind & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            VFLG$xBind = (short) (VFLG$xBind & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$xBind, phase$);
        }
    }

    /**
     * Empty hook; set$xBind still calls it, so work added here runs on the first set and on every
     * change of identity.
     */
    public void onReplace$xBind(XBind varOldValue$, XBind varNewValue$) {}

    /**
     * Plain read with no lazy path, because format is not bound.
     */
    public Format get$XBindCalendarButton$format() {
        return $XBindCalendarButton$format;
    }

    /**
     * Same subset test and phase shift as invalidate$xBind; dependents such as the holder's _$5
     * receive the masked phase.
     */
    public void invalidate$XBindCalendarButton$format(int phase$) {
        int varState$ = VFLG$XBindCalendarButton$format & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            VFLG$XBindCalendarButton$format = (short) (VFLG$XBindCalendarButton$format & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$XBindCalendarButton$format, phase$);
        }
    }

    /**
     * Lazy getter bound to get$picker(). With neither 0x08 nor 0x10 set, it only marks 0x400 and
     * returns the stored value. Only when flags & 0x104 equals 260 does it recompute. It then
     * stores the value with state 1 and runs onReplace if the picker object changed or the 0x10
     * bit was missing.
     */
    private XCalendarPicker get$_$3() {
        if ((VFLG$_$3 & 0x18) == 0) {
            VFLG$_$3 |= 0x400;
        } else if ((VFLG$_$3 & 0x104) == 260) {
            int varFlags$ = VFLG$_$3;
            VFLG$_$3 = (short) (VFLG$_$3 & ~0x18 | 0);
            XCalendarPicker varNewValue$ = get$picker();
            VFLG$_$3 |= 0x200;
            // When the state bits masked with 5 read 4, the new value goes back to the caller
            // without being stored, and the flags saved before the recompute are restored.
            if ((VFLG$_$3 & 5) == 4) {
                VFLG$_$3 = (short) varFlags$;
                return varNewValue$;
            }
            XCalendarPicker varOldValue$ = $_$3;
            VFLG$_$3 = (short) (VFLG$_$3 & ~7 | 0x19);
            // Identity comparison: the same picker object does not run onReplace again unless this
            // is the first computation (0x10 absent from the saved flags).
            if (varOldValue$ != varNewValue$ || (varFlags$ & 0x10) == 0) {
                $_$3 = varNewValue$;
                onReplace$_$3(varOldValue$, varNewValue$);
            }
        }
        return $_$3;
    }

    /**
     * selectedDate derives from _$3, so each passing invalidation here also invalidates
     * selectedDate with the masked phase.
     */
    private void invalidate$_$3(int phase$) {
        int varState$ = VFLG$_$3 & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            VFLG$_$3 = (short) (VFLG$_$3 & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$_$3, phase$);
            invalidate$selectedDate(phase$);
        }
    }

    /**
     * Unhooks this instance from the old picker's calendar slot and hooks it to the new one's,
     * under DEP$_$3$_$calendar. update$ then hears only the current picker's calendar changes.
     */
    private void onReplace$_$3(XCalendarPicker varOldValue$, XCalendarPicker varNewValue$) {
        int calendarOffset = XCalendarPicker.VOFF$calendar;
        FXBase.switchDependence$(this, varOldValue$, calendarOffset, varNewValue$, calendarOffset, DEP$_$3$_$calendar);
    }

    /**
     * Same lazy pattern as get$_$3, but the value is the calendar of _$3. Its onReplace has a side
     * effect, writing into xBind, so the timing of this recompute decides when the bound XBind
     * sees a new date.
     */
    private Calendar get$selectedDate() {
        if ((VFLG$selectedDate & 0x18) == 0) {
            VFLG$selectedDate |= 0x400;
        } else if ((VFLG$selectedDate & 0x104) == 260) {
            int varFlags$ = VFLG$selectedDate;
            VFLG$selectedDate = (short) (VFLG$selectedDate & ~0x18 | 0);
            // A null _$3 yields a null calendar instead of a failed call. onReplace then builds a
            // DateTime with instant 0.
            Calendar varNewValue$ = get$_$3() != null ? get$_$3().get$calendar() : null;
            VFLG$selectedDate |= 0x200;
            if ((VFLG$selectedDate & 5) == 4) {
                VFLG$selectedDate = (short) varFlags$;
                return varNewValue$;
            }
            Calendar varOldValue$ = $selectedDate;
            VFLG$selectedDate = (short) (VFLG$selectedDate & ~7 | 0x19);
            if (varOldValue$ != varNewValue$ || (varFlags$ & 0x10) == 0) {
                $selectedDate = varNewValue$;
                onReplace$selectedDate(varOldValue$, varNewValue$);
            }
        }
        return $selectedDate;
    }

    /**
     * Nothing depends on selectedDate, so no dependents are notified. Instead, a phase carrying
     * bit 8 forces a recompute, so onReplace$selectedDate runs without waiting for a reader.
     */
    private void invalidate$selectedDate(int phase$) {
        int varState$ = VFLG$selectedDate & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            // Skips when the phase has bit 8 and _$3's state masked with 5 is 4, the same state in
            // which get$_$3 returns without storing.
            if ((phase$ & 8) == 8 && (VFLG$_$3 & 5) == 4) {
                return;
            }
            VFLG$selectedDate = (short) (VFLG$selectedDate & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            // Eager read: only phases with bit 8 trigger it, and only when flag 0x40 is set. Phase
            // 92 has bit 8 after masking (0x5C), while 65 (0x41) does not.
            if ((phase$ & 8) == 8 && (VFLG$selectedDate & 0x40) == 64) {
                get$selectedDate();
            }
        }
    }

    // Pushes the picked calendar into the bound XBind as a DateTime, for the button that showed
    // the picker.
    private void onReplace$selectedDate(Calendar varOldValue$, Calendar varNewValue$) {
        // The DateTime is built one slot at a time. The instant slot's flags are cleared and given
        // 0x08, every slot then gets 0x08, the instant receives the calendar's milliseconds, and
        // the other slots take their defaults before complete$.
        DateTime dateTime = new DateTime(true);
        dateTime.initVars$();
        dateTime.varChangeBits$(DateTime.VOFF$instant, -1, 8);
        int varCount = dateTime.count$();
        int instantOffset = DateTime.VOFF$instant;
        for (int varNum = 0; varNum < varCount; varNum++) {
            dateTime.varChangeBits$(varNum, 0, 8);
            if (varNum == instantOffset) {
                // A null calendar becomes 0 milliseconds, so the DateTime is still built and can
                // still reach xBind.
                dateTime.set$instant(varNewValue$ != null ? varNewValue$.getTimeInMillis() : 0L);
            } else {
                dateTime.applyDefaults$(varNum);
            }
        }
        dateTime.complete$();
        // Without an xBind, or while another button (or none) showed the shared picker, as on the
        // first evaluation, the built DateTime is dropped. Otherwise ref gets a new DateTime object
        // on every change, so identity checks on ref always see a change.
        if (get$xBind() != null && $shownBy == this) {
            get$xBind().set$ref(dateTime);
        }
    }

    /**
     * Runs only when varTestBits$(varNum$, 56, 8) passes. Own slots are picked by varNum$ - VCNT$,
     * from -5 to -1; xBind, _$3 and unknown slots go to the superclass.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        if (varTestBits$(varNum$, 56, 8)) {
            switch (varNum$ - VCNT$) {
                case -4:
                    {
                        // The medium date style is used in the default locale. It is
                        // fixed when the default is applied, not when the locale changes later.
                        Format varNewValue$ = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                        Format varOldValue$ = $XBindCalendarButton$format;
                        int varFlags$ = VFLG$XBindCalendarButton$format;
                        VFLG$XBindCalendarButton$format |= 0x18;
                        if (varOldValue$ != varNewValue$ || (varFlags$ & 0x10) == 0) {
                            invalidate$XBindCalendarButton$format(97);
                            $XBindCalendarButton$format = varNewValue$;
                            invalidate$XBindCalendarButton$format(94);
                        }
                        VFLG$XBindCalendarButton$format = (short) (VFLG$XBindCalendarButton$format & ~7 | 1);
                        return;
                    }
                // The button slot gets no value here: its 0x18 bits are replaced with 0x10 and it
                // stays null until create assigns it.
                case -3:
                    VFLG$XBindCalendarButton$button = (short) (VFLG$XBindCalendarButton$button & ~0x18 | 0x10);
                    return;
                // The same two phases that set$xBind sends to dependents. 65 advances the state
                // from 1 to 4 (65 >> 4). 92 carries bit 8, so invalidate$selectedDate may already
                // recompute. The following test reads the value eagerly if 0x400 or 0x40 is set,
                // so the first calendar is taken up at startup.
                case -1:
                    invalidate$selectedDate(65);
                    invalidate$selectedDate(92);
                    if ((VFLG$selectedDate & 0x440) != 0) {
                        get$selectedDate();
                    }
                    return;
                default:
                    super.applyDefaults$(varNum$);
                    break;
            }
        }
    }

    @Override
    public void initVars$() {
        // super.initVars$() runs first so the inherited slots are set up before this instance
        // registers as a dependent of the script object.
        super.initVars$();
        // Each instance watches the static picker slot through the script object. All buttons
        // therefore share one picker, and a calendar change reaches every instance's selectedDate;
        // only the one that showed the picker writes it into its xBind.
        FXBase.addDependent$($script$com$garsatia$fxform$factory$XBindCalendarButton$,
                XBindCalendarButton$Script.VOFF$picker, this, DEP$XBindCalendarButton$_$picker);
    }

    /**
     * Example: if CustomNode.DCNT$() returned 10, the calendar dependency would be 10 and the
     * picker dependency 11. update$ subtracts DCNT$, so they arrive as -2 and -1.
     */
    public static int DCNT$() {
        if (DCNT$ == -1) {
            int $count = DCNT$ = CustomNode.DCNT$() + 2;
            DEP$_$3$_$calendar = $count - 2;
            DEP$XBindCalendarButton$_$picker = $count - 1;
        }
        return DCNT$;
    }

    /**
     * Routes change notices. A calendar notice invalidates selectedDate, and a picker-slot notice
     * invalidates _$3, which in turn invalidates selectedDate. Any other number goes to the
     * superclass.
     */
    @Override
    public boolean update$(FXObject instance$, int depNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (depNum$ - DCNT$) {
            case -2:
                // The notice counts only if it comes from the picker now held in _$3; otherwise
                // the method falls through and returns false.
                if (instance$ == $_$3) {
                    invalidate$selectedDate(phase$);
                    return true;
                }
                break;
            case -1:
                if (instance$ == $script$com$garsatia$fxform$factory$XBindCalendarButton$) {
                    invalidate$_$3(phase$);
                    return true;
                }
                break;
            default:
                return super.update$(instance$, depNum$, startPos$, endPos$, newLength$, phase$);
        }
        return false;
    }

    /**
     * Slot-number read dispatch. Bound slots go through their lazy getters so they are recomputed
     * if stale; the button is returned as stored.
     */
    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -5:
                return get$xBind();
            case -4:
                return get$XBindCalendarButton$format();
            case -3:
                return $XBindCalendarButton$button;
            case -2:
                return get$_$3();
            case -1:
                return get$selectedDate();
            default:
                return super.get$(varNum$);
        }
    }

    /**
     * Raw write dispatch. Except for xBind, which goes through set$xBind, it stores straight into
     * the field without invalidating anything or running onReplace hooks.
     */
    @Override
    public void set$(int varNum$, Object object$) {
        switch (varNum$ - VCNT$) {
            case -5:
                {
                    set$xBind((XBind) object$);
                    return;
                }
            case -4:
                $XBindCalendarButton$format = (Format) object$;
                return;
            case -2:
                $_$3 = (XCalendarPicker) object$;
                return;
            case -1:
                $selectedDate = (Calendar) object$;
                return;
            default:
                super.set$(varNum$, object$);
                return;
        }
    }

    /**
     * Slot-number form of the invalidate methods, letting generic dependency code reach each
     * variable's own invalidation logic.
     */
    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -5:
                invalidate$xBind(phase$);
                return;
            case -4:
                invalidate$XBindCalendarButton$format(phase$);
                return;
            case -2:
                invalidate$_$3(phase$);
                return;
            case -1:
                invalidate$selectedDate(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
                return;
        }
    }

    /**
     * Clears clearBits$ and then sets setBits$ on the chosen flag word, and returns the new word.
     * For example, clearing -1 and setting 8 leaves exactly 8.
     */
    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -5:
                return VFLG$xBind = (short) (VFLG$xBind & ~clearBits$ | setBits$);
            case -4:
                return VFLG$XBindCalendarButton$format = (short) (VFLG$XBindCalendarButton$format & ~clearBits$
                        | setBits$);
            case -3:
                return VFLG$XBindCalendarButton$button = (short) (VFLG$XBindCalendarButton$button & ~clearBits$
                        | setBits$);
            case -2:
                return VFLG$_$3 = (short) (VFLG$_$3 & ~clearBits$ | setBits$);
            case -1:
                return VFLG$selectedDate = (short) (VFLG$selectedDate & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    /**
     * Full construction: the boolean constructor prepares the offsets, and initialize$(true) then
     * initializes the slots.
     */
    public XBindCalendarButton() {
        this(false);
        initialize$(true);
    }

    /**
     * Computes both the slot and dependency offsets before any slot is touched, so the dispatch
     * switches have valid bases.
     */
    public XBindCalendarButton(boolean dummy) {
        super(dummy);
        VCNT$();
        DCNT$();
    }

    /**
     * A new holder is made on each call and returns the built button. The holder keeps the text
     * bindings alive through its dependencies on this instance.
     */
    @Protected
    public Node create() {
        // Holds the bindings behind the button text: xBind.ref formatted with format, or "..." when unset.
        @com.sun.javafx.runtime.annotation.Package
        final class Local$1 extends FXBase implements FXObject {
            /**
             * Unlike the outer class, the holder numbers its slots from 0 and never adds a parent
             * count. The VOFF$ constants 0 to 5 match the cases of its dispatch switches.
             */
            private static int VCNT$ = 6;
            public static final int VOFF$_$4 = 0;
            public static final int VOFF$_$5 = 1;
            public static final int VOFF$_$6 = 2;
            public static final int VOFF$_$7 = 3;
            public static final int VOFF$_$8 = 4;
            public static final int VOFF$Local$1$$text$ol$0 = 5;
            /**
             * All six holder slots start at 781 (0x30D), which passes the 0x104 test, so the first
             * read of each one computes it.
             */
            private short VFLG$_$4 = 781;
            private short VFLG$_$5 = 781;
            private short VFLG$_$6 = 781;
            private short VFLG$_$7 = 781;
            private short VFLG$_$8 = 781;
            public short VFLG$Local$1$$text$ol$0 = 781;
            @ScriptPrivate
            @SourceName("_$4")
            private XBind $_$4;
            @ScriptPrivate
            @SourceName("_$5")
            private Format $_$5;
            @ScriptPrivate
            @SourceName("_$6")
            private DateTime $_$6;
            @ScriptPrivate
            @SourceName("_$7")
            private Date $_$7;
            @ScriptPrivate
            @SourceName("_$8")
            private String $_$8 = "";
            @ScriptPrivate
            @SourceName("$text$ol$0")
            public String $Local$1$$text$ol$0 = "";
            /**
             * Four fixed dependency numbers, each matched by a case in the holder's update$:
             * instant 0, ref 1, outer xBind 2, outer format 3.
             */
            private static int DCNT$ = 4;
            public static final int DEP$_$6$_$instant = 0;
            public static final int DEP$$_$format = 3;
            public static final int DEP$_$4$_$ref = 1;
            public static final int DEP$$_$xBind = 2;
            private static int FCNT$ = 0;

            /**
             * Fixed count of six; there is no lazy step because the base offset is 0.
             */
            public static int VCNT$() {
                return VCNT$;
            }

            public int count$() {
                return VCNT$;
            }

            /**
             * Mirrors the outer xBind. When the XBind object changes, onReplace$_$4 moves the ref
             * dependency to it.
             */
            private XBind get$_$4() {
                if ((VFLG$_$4 & 0x18) == 0) {
                    VFLG$_$4 |= 0x400;
                } else if ((VFLG$_$4 & 0x104) == 260) {
                    int varFlags$ = VFLG$_$4;
                    VFLG$_$4 = (short) (VFLG$_$4 & ~0x18 | 0);
                    XBind varNewValue$ = XBindCalendarButton.this.get$xBind();
                    VFLG$_$4 |= 0x200;
                    if ((VFLG$_$4 & 5) == 4) {
                        VFLG$_$4 = (short) varFlags$;
                        return varNewValue$;
                    }
                    XBind varOldValue$ = $_$4;
                    VFLG$_$4 = (short) (VFLG$_$4 & ~7 | 0x19);
                    if (varOldValue$ != varNewValue$ || (varFlags$ & 0x10) == 0) {
                        $_$4 = varNewValue$;
                        onReplace$_$4(varOldValue$, varNewValue$);
                    }
                }
                return $_$4;
            }

            private void invalidate$_$4(int phase$) {
                int varState$ = VFLG$_$4 & 7;
                boolean wasInvalid$ = (varState$ & phase$) == varState$;
                if (wasInvalid$) {
                    VFLG$_$4 = (short) (VFLG$_$4 & ~7 | phase$ >> 4);
                    phase$ &= ~0x22;
                    notifyDependents$(VOFF$_$4, phase$);
                    // Both _$6 (the DateTime in ref) and the text choice depend directly on _$4,
                    // so each receives the masked phase.
                    invalidate$_$6(phase$);
                    invalidate$Local$1$$text$ol$0(phase$);
                }
            }

            /**
             * Moves the ref dependency from the old XBind to the new one under DEP$_$4$_$ref.
             * Changes to ref then reach update$ case 1.
             */
            private void onReplace$_$4(XBind varOldValue$, XBind varNewValue$) {
                int refOffset = XBind.VOFF$ref;
                FXBase.switchDependence$(this, varOldValue$, refOffset, varNewValue$, refOffset, DEP$_$4$_$ref);
            }

            /**
             * Mirrors the outer format. It has no onReplace hook, so every recompute stores the
             * value, even when the object is unchanged.
             */
            private Format get$_$5() {
                if ((VFLG$_$5 & 0x18) == 0) {
                    VFLG$_$5 |= 0x400;
                } else if ((VFLG$_$5 & 0x104) == 260) {
                    int varFlags$ = VFLG$_$5;
                    VFLG$_$5 = (short) (VFLG$_$5 & ~0x18 | 0);
                    Format varNewValue$ = XBindCalendarButton.this.get$XBindCalendarButton$format();
                    VFLG$_$5 |= 0x200;
                    if ((VFLG$_$5 & 5) == 4) {
                        VFLG$_$5 = (short) varFlags$;
                        return varNewValue$;
                    }
                    VFLG$_$5 = (short) (VFLG$_$5 & ~7 | 0x19);
                    $_$5 = varNewValue$;
                }
                return $_$5;
            }

            /**
             * Only the formatted string _$8 uses the format, so that is the single slot
             * invalidated further.
             */
            private void invalidate$_$5(int phase$) {
                int varState$ = VFLG$_$5 & 7;
                boolean wasInvalid$ = (varState$ & phase$) == varState$;
                if (wasInvalid$) {
                    VFLG$_$5 = (short) (VFLG$_$5 & ~7 | phase$ >> 4);
                    phase$ &= ~0x22;
                    notifyDependents$(VOFF$_$5, phase$);
                    invalidate$_$8(phase$);
                }
            }

            /**
             * Reads ref from _$4 and casts it to DateTime; a null _$4 or null ref gives null.
             */
            private DateTime get$_$6() {
                if ((VFLG$_$6 & 0x18) == 0) {
                    VFLG$_$6 |= 0x400;
                } else if ((VFLG$_$6 & 0x104) == 260) {
                    int varFlags$ = VFLG$_$6;
                    VFLG$_$6 = (short) (VFLG$_$6 & ~0x18 | 0);
                    DateTime varNewValue$ = (DateTime) (get$_$4() != null ? get$_$4().get$ref() : null);
                    VFLG$_$6 |= 0x200;
                    if ((VFLG$_$6 & 5) == 4) {
                        VFLG$_$6 = (short) varFlags$;
                        return varNewValue$;
                    }
                    DateTime varOldValue$ = $_$6;
                    VFLG$_$6 = (short) (VFLG$_$6 & ~7 | 0x19);
                    if (varOldValue$ != varNewValue$ || (varFlags$ & 0x10) == 0) {
                        $_$6 = varNewValue$;
                        onReplace$_$6(varOldValue$, varNewValue$);
                    }
                }
                return $_$6;
            }

            /**
             * Skips while _$4's state masked with 5 reads 4 during a bit-8 phase, because _$6
             * would be recomputed from that source anyway.
             */
            private void invalidate$_$6(int phase$) {
                int varState$ = VFLG$_$6 & 7;
                boolean wasInvalid$ = (varState$ & phase$) == varState$;
                if (wasInvalid$) {
                    if ((phase$ & 8) == 8 && (VFLG$_$4 & 5) == 4) {
                        return;
                    }
                    VFLG$_$6 = (short) (VFLG$_$6 & ~7 | phase$ >> 4);
                    phase$ &= ~0x22;
                    notifyDependents$(VOFF$_$6, phase$);
                    invalidate$_$7(phase$);
                }
            }

            /**
             * Moves the instant dependency to the newly held DateTime. This matters because
             * onReplace$selectedDate puts a new DateTime object into ref on each pick.
             */
            private void onReplace$_$6(DateTime varOldValue$, DateTime varNewValue$) {
                int instantOffset = DateTime.VOFF$instant;
                FXBase.switchDependence$(this, varOldValue$, instantOffset, varNewValue$, instantOffset, DEP$_$6$_$instant);
            }

            /**
             * Turns the held DateTime's instant into a Date. A failure is passed to
             * ErrorHandler.bindException and gives null, so the text chain keeps working.
             */
            private Date get$_$7() {
                if ((VFLG$_$7 & 0x18) == 0) {
                    VFLG$_$7 |= 0x400;
                } else if ((VFLG$_$7 & 0x104) == 260) {
                    int varFlags$ = VFLG$_$7;
                    VFLG$_$7 = (short) (VFLG$_$7 & ~0x18 | 0);
                    Date varNewValue$;
                    try {
                        // With no DateTime this becomes new Date(0). The text never shows it,
                        // because a null ref selects "..." instead.
                        varNewValue$ = new Date(get$_$6() != null ? get$_$6().get$instant() : 0L);
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        varNewValue$ = null;
                    }
                    VFLG$_$7 |= 0x200;
                    if ((VFLG$_$7 & 5) == 4) {
                        VFLG$_$7 = (short) varFlags$;
                        return varNewValue$;
                    }
                    VFLG$_$7 = (short) (VFLG$_$7 & ~7 | 0x19);
                    $_$7 = varNewValue$;
                }
                return $_$7;
            }

            /**
             * Passes the masked phase on to _$8, unless _$6 is in the state in which it is still
             * being recomputed from its source.
             */
            private void invalidate$_$7(int phase$) {
                int varState$ = VFLG$_$7 & 7;
                boolean wasInvalid$ = (varState$ & phase$) == varState$;
                if (wasInvalid$) {
                    if ((phase$ & 8) == 8 && (VFLG$_$6 & 5) == 4) {
                        return;
                    }
                    VFLG$_$7 = (short) (VFLG$_$7 & ~7 | phase$ >> 4);
                    phase$ &= ~0x22;
                    notifyDependents$(VOFF$_$7, phase$);
                    invalidate$_$8(phase$);
                }
            }

            /**
             * Formats _$7 with _$5. A null format gives "", and a runtime exception from format is
             * reported and also gives "".
             */
            private String get$_$8() {
                if ((VFLG$_$8 & 0x18) == 0) {
                    VFLG$_$8 |= 0x400;
                } else if ((VFLG$_$8 & 0x104) == 260) {
                    int varFlags$ = VFLG$_$8;
                    VFLG$_$8 = (short) (VFLG$_$8 & ~0x18 | 0);
                    String varNewValue$;
                    try {
                        varNewValue$ = get$_$5() != null ? get$_$5().format(get$_$7()) : "";
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        varNewValue$ = "";
                    }
                    VFLG$_$8 |= 0x200;
                    if ((VFLG$_$8 & 5) == 4) {
                        VFLG$_$8 = (short) varFlags$;
                        return varNewValue$;
                    }
                    VFLG$_$8 = (short) (VFLG$_$8 & ~7 | 0x19);
                    $_$8 = varNewValue$;
                }
                return $_$8;
            }

            /**
             * _$8 has two sources, so the skip applies when either _$7 or _$5 is in the
             * masked-with-5 state 4 during a bit-8 phase.
             */
            private void invalidate$_$8(int phase$) {
                int varState$ = VFLG$_$8 & 7;
                boolean wasInvalid$ = (varState$ & phase$) == varState$;
                if (wasInvalid$) {
                    if ((phase$ & 8) == 8 && ((VFLG$_$7 & 5) == 4 || (VFLG$_$5 & 5) == 4)) {
                        return;
                    }
                    VFLG$_$8 = (short) (VFLG$_$8 & ~7 | phase$ >> 4);
                    phase$ &= ~0x22;
                    notifyDependents$(VOFF$_$8, phase$);
                    invalidate$Local$1$$text$ol$0(phase$);
                }
            }

            /**
             * The button's displayed text. It tests ref on its own instead of through _$6, so an
             * unset XBind shows "..." rather than a formatted epoch date.
             */
            public String get$Local$1$$text$ol$0() {
                if ((VFLG$Local$1$$text$ol$0 & 0x18) == 0) {
                    VFLG$Local$1$$text$ol$0 |= 0x400;
                } else if ((VFLG$Local$1$$text$ol$0 & 0x104) == 260) {
                    int varFlags$ = VFLG$Local$1$$text$ol$0;
                    VFLG$Local$1$$text$ol$0 = (short) (VFLG$Local$1$$text$ol$0 & ~0x18 | 0);
                    String varNewValue$;
                    // Example: if ref is null the result is "..." whatever the format; if ref
                    // holds a DateTime, the result is whatever _$8 has produced.
                    if ((get$_$4() != null ? get$_$4().get$ref() : null) != null) {
                        varNewValue$ = get$_$8();
                    } else {
                        varNewValue$ = "...";
                    }
                    VFLG$Local$1$$text$ol$0 |= 0x200;
                    if ((VFLG$Local$1$$text$ol$0 & 5) == 4) {
                        VFLG$Local$1$$text$ol$0 = (short) varFlags$;
                        return varNewValue$;
                    }
                    VFLG$Local$1$$text$ol$0 = (short) (VFLG$Local$1$$text$ol$0 & ~7 | 0x19);
                    $Local$1$$text$ol$0 = varNewValue$;
                }
                return $Local$1$$text$ol$0;
            }

            /**
             * Final node of the holder's graph; it only notifies its dependents, which include the
             * button's text slot.
             */
            public void invalidate$Local$1$$text$ol$0(int phase$) {
                int varState$ = VFLG$Local$1$$text$ol$0 & 7;
                boolean wasInvalid$ = (varState$ & phase$) == varState$;
                if (wasInvalid$) {
                    if ((phase$ & 8) == 8 && ((VFLG$_$4 & 5) == 4 || (VFLG$_$8 & 5) == 4)) {
                        return;
                    }
                    VFLG$Local$1$$text$ol$0 = (short) (VFLG$Local$1$$text$ol$0 & ~7 | phase$ >> 4);
                    phase$ &= ~0x22;
                    notifyDependents$(VOFF$Local$1$$text$ol$0, phase$);
                }
            }

            /**
             * Dispatches the two functions this holder hands to the button: number 0 is the action
             * and number 1 is the mouse-press handler, matching FCNT$ + 0 and FCNT$ + 1 with FCNT$
             * equal to 0.
             */
            @Override
            public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
                switch (number$) {
                    case 0:
                        XBindCalendarButton.this.showCalendar();
                        break;
                    case 1:
                        {
                            // Moves the picker window to where the button was pressed.
                            MouseEvent e = (MouseEvent) arg1$;
                            // A null event falls back to 0, which puts the stage at the left or
                            // top screen edge.
                            float screenX = e != null ? e.get$screenX() : 0.0F;
                            if (XBindCalendarButton.get$pickerStage() != null) {
                                XBindCalendarButton.get$pickerStage().set$x(screenX);
                            }
                            float screenY = e != null ? e.get$screenY() : 0.0F;
                            if (XBindCalendarButton.get$pickerStage() != null) {
                                XBindCalendarButton.get$pickerStage().set$y(screenY);
                            }
                            break;
                        }
                    default:
                        return super.invoke$(number$, arg1$, arg2$, args$);
                }
                return null;
            }

            @Override
            public void initVars$() {
                super.initVars$();
                // These two dependencies tie the outer xBind and format slots to _$4 and _$5.
                // update$ matches them by the same DEP$ numbers.
                FXBase.addDependent$(XBindCalendarButton.this, XBindCalendarButton.VOFF$xBind, this, DEP$$_$xBind);
                FXBase.addDependent$(XBindCalendarButton.this, XBindCalendarButton.VOFF$XBindCalendarButton$format,
                        this, DEP$$_$format);
            }

            /**
             * Fixed dependency count; it matches the four DEP$ constants.
             */
            public static int DCNT$() {
                return DCNT$;
            }

            /**
             * Two: the action and the mouse-press functions built in doit$$0.
             */
            public static int FCNT$() {
                return 2;
            }

            /**
             * Each case checks the sender's identity, so a notice from a replaced XBind or
             * DateTime is ignored and update$ returns false.
             */
            @Override
            public boolean update$(FXObject instance$, int depNum$, int startPos$, int endPos$, int newLength$,
                    int phase$) {
                switch (depNum$) {
                    case DEP$_$6$_$instant:
                        // This dependency is the instant of the held DateTime. A change there
                        // re-derives the Date and then the text.
                        if (instance$ == $_$6) {
                            invalidate$_$7(phase$);
                            return true;
                        }
                        break;
                    case DEP$_$4$_$ref:
                        // This dependency is the ref of the held XBind. A change there refreshes both
                        // the ref-driven DateTime and the "..." or date text choice.
                        if (instance$ == $_$4) {
                            invalidate$Local$1$$text$ol$0(phase$);
                            invalidate$_$6(phase$);
                            return true;
                        }
                        break;
                    case DEP$$_$xBind:
                        // The outer xBind slot changed, so _$4 is marked stale and recomputed on
                        // the next read.
                        if (instance$ == XBindCalendarButton.this) {
                            invalidate$_$4(phase$);
                            return true;
                        }
                        break;
                    case DEP$$_$format:
                        if (instance$ == XBindCalendarButton.this) {
                            invalidate$_$5(phase$);
                            return true;
                        }
                        break;
                    default:
                        return super.update$(instance$, depNum$, startPos$, endPos$, newLength$, phase$);
                }
                return false;
            }

            /**
             * Read dispatch by fixed slot number; each case goes through the lazy getter, so a
             * stale value is recomputed first.
             */
            @Override
            public Object get$(int varNum$) {
                switch (varNum$) {
                    case VOFF$_$4:
                        return get$_$4();
                    case VOFF$_$5:
                        return get$_$5();
                    case VOFF$_$6:
                        return get$_$6();
                    case VOFF$_$7:
                        return get$_$7();
                    case VOFF$_$8:
                        return get$_$8();
                    case VOFF$Local$1$$text$ol$0:
                        return get$Local$1$$text$ol$0();
                    default:
                        return super.get$(varNum$);
                }
            }

            /**
             * Raw writes that skip invalidation, used by generic slot code.
             */
            @Override
            public void set$(int varNum$, Object object$) {
                switch (varNum$) {
                    case VOFF$_$4:
                        $_$4 = (XBind) object$;
                        return;
                    case VOFF$_$5:
                        $_$5 = (Format) object$;
                        return;
                    case VOFF$_$6:
                        $_$6 = (DateTime) object$;
                        return;
                    case VOFF$_$7:
                        $_$7 = (Date) object$;
                        return;
                    case VOFF$_$8:
                        $_$8 = (String) object$;
                        return;
                    case VOFF$Local$1$$text$ol$0:
                        $Local$1$$text$ol$0 = (String) object$;
                        return;
                    default:
                        super.set$(varNum$, object$);
                        return;
                }
            }

            /**
             * Forwards to each slot's own invalidate method, so the chain _$4 to _$6 to _$7 to _$8
             * to text is kept.
             */
            @Override
            public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
                switch (varNum$) {
                    case VOFF$_$4:
                        invalidate$_$4(phase$);
                        return;
                    case VOFF$_$5:
                        invalidate$_$5(phase$);
                        return;
                    case VOFF$_$6:
                        invalidate$_$6(phase$);
                        return;
                    case VOFF$_$7:
                        invalidate$_$7(phase$);
                        return;
                    case VOFF$_$8:
                        invalidate$_$8(phase$);
                        return;
                    case VOFF$Local$1$$text$ol$0:
                        invalidate$Local$1$$text$ol$0(phase$);
                        return;
                    default:
                        super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
                        return;
                }
            }

            /**
             * Same clear-then-set update as the outer varChangeBits$, over the six fixed slots.
             */
            @Override
            public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
                switch (varNum$) {
                    case VOFF$_$4:
                        return VFLG$_$4 = (short) (VFLG$_$4 & ~clearBits$ | setBits$);
                    case VOFF$_$5:
                        return VFLG$_$5 = (short) (VFLG$_$5 & ~clearBits$ | setBits$);
                    case VOFF$_$6:
                        return VFLG$_$6 = (short) (VFLG$_$6 & ~clearBits$ | setBits$);
                    case VOFF$_$7:
                        return VFLG$_$7 = (short) (VFLG$_$7 & ~clearBits$ | setBits$);
                    case VOFF$_$8:
                        return VFLG$_$8 = (short) (VFLG$_$8 & ~clearBits$ | setBits$);
                    case VOFF$Local$1$$text$ol$0:
                        return VFLG$Local$1$$text$ol$0 = (short) (VFLG$Local$1$$text$ol$0 & ~clearBits$ | setBits$);
                    default:
                        return super.varChangeBits$(varNum$, clearBits$, setBits$);
                }
            }

            /**
             * create uses this form; initialize$(false) sets up the six slots before doit$$0 is
             * called.
             */
            public Local$1() {
                this(false);
                initialize$(false);
            }

            public Local$1(boolean dummy) {
                super(dummy);
            }

            /**
             * Builds the button literal whose text is bound to this holder, stores it in the outer
             * button field and returns it.
             */
            @ScriptPrivate
            public Button doit$$0() {
                // If the text slot's 0x18 bits read exactly 8, its default is applied first, so
                // the button's first read finds a settled value.
                if ((VFLG$Local$1$$text$ol$0 & 0x18) == 8) {
                    applyDefaults$(VOFF$Local$1$$text$ol$0);
                }
                @ScriptPrivate
                final class Button$ObjLit$6 extends Button implements FXObject {
                    private static int DCNT$ = -1;
                    public static int DEP$$_$$text$ol$0;

                    static {
                        // Runs when this class is first loaded, which happens at the construction
                        // a few lines below, before GETMAP$Button$ObjLit$6 is read. That getter
                        // has no lazy building of its own.
                        XBindCalendarButton.MAP$Button$ObjLit$6 = FXBase.makeInitMap$(VCNT$(),
                                new int[]{VOFF$action, VOFF$onMousePressed});
                    }

                    /**
                     * Lazy getter bound to the holder's text; a runtime exception in the chain is
                     * reported and turns into "".
                     */
                    public String get$text() {
                        if ((VFLG$text & 0x18) == 0) {
                            VFLG$text |= 0x400;
                        } else if ((VFLG$text & 0x104) == 260) {
                            int varFlags$ = VFLG$text;
                            VFLG$text = (short) (VFLG$text & ~0x18 | 0);
                            String varNewValue$;
                            try {
                                varNewValue$ = Local$1.this.get$Local$1$$text$ol$0();
                            } catch (RuntimeException ex) {
                                ErrorHandler.bindException(ex);
                                varNewValue$ = "";
                            }
                            VFLG$text |= 0x200;
                            if ((VFLG$text & 5) == 4) {
                                VFLG$text = (short) varFlags$;
                                return varNewValue$;
                            }
                            String varOldValue$ = getMixin$text();
                            VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                            // Unlike the identity tests elsewhere, this uses value equality, so an
                            // equal new string does not call setMixin$text or onReplace$text
                            // again.
                            if (!Checks.equals(varOldValue$, varNewValue$) || (varFlags$ & 0x10) == 0) {
                                setMixin$text(varNewValue$);
                                onReplace$text(varOldValue$, varNewValue$);
                            }
                        }
                        return getMixin$text();
                    }

                    /**
                     * Calls restrictSet$ on every write, because this text is bound; the rest
                     * follows set$xBind's 97/94 pattern with value equality.
                     */
                    public String set$text(String varNewValue$) {
                        restrictSet$(VFLG$text);
                        VFLG$text |= 0x200;
                        String varOldValue$ = getMixin$text();
                        int varFlags$ = VFLG$text;
                        VFLG$text |= 0x18;
                        if (!Checks.equals(varOldValue$, varNewValue$) || (varFlags$ & 0x10) == 0) {
                            invalidate$text(97);
                            setMixin$text(varNewValue$);
                            invalidate$text(94);
                            onReplace$text(varOldValue$, varNewValue$);
                        }
                        VFLG$text = (short) (VFLG$text & ~7 | 1);
                        return getMixin$text();
                    }

                    /**
                     * Runs the inherited invalidation only when the state is a subset of the
                     * phase, the same test as the other invalidate methods.
                     */
                    @Override
                    public void invalidate$text(int phase$) {
                        int varState$ = VFLG$text & 7;
                        boolean wasInvalid$ = (varState$ & phase$) == varState$;
                        if (wasInvalid$) {
                            super.invalidate$text(phase$);
                            phase$ &= ~0x22;
                        }
                    }

                    /**
                     * The text slot gets two invalidations (65, then 92) and an eager read when
                     * 0x400 or 0x40 is set, the same pattern used for selectedDate. Other slots go
                     * to Button.
                     */
                    @Override
                    public void applyDefaults$(int varNum$) {
                        if (varTestBits$(varNum$, 56, 8)) {
                            if (getVOFF$text() == varNum$) {
                                invalidate$text(65);
                                invalidate$text(92);
                                if ((VFLG$text & 0x440) != 0) {
                                    get$text();
                                }
                                return;
                            }
                            super.applyDefaults$(varNum$);
                        }
                    }

                    @Override
                    public void initVars$() {
                        // super.initVars$() runs first, then the button registers on the holder's
                        // text slot.
                        super.initVars$();
                        // The holder's text slot is the bound text, and this button listens to it
                        // under its own dependency number.
                        FXBase.addDependent$(Local$1.this, Local$1.VOFF$Local$1$$text$ol$0, this, DEP$$_$$text$ol$0);
                    }

                    /**
                     * One dependency number added after Button's own, so update$ sees it as -1.
                     */
                    public static int DCNT$() {
                        if (DCNT$ == -1) {
                            int $count = DCNT$ = Button.DCNT$() + 1;
                            DEP$$_$$text$ol$0 = $count - 1;
                        }
                        return DCNT$;
                    }

                    /**
                     * A notice from this holder on the text dependency invalidates text; any other
                     * sender returns false.
                     */
                    @Override
                    public boolean update$(FXObject instance$, int depNum$, int startPos$, int endPos$, int newLength$,
                            int phase$) {
                        switch (depNum$ - DCNT$) {
                            case -1:
                                if (instance$ == Local$1.this) {
                                    invalidate$text(phase$);
                                    return true;
                                }
                                return false;
                            default:
                                return super.update$(instance$, depNum$, startPos$, endPos$, newLength$, phase$);
                        }
                    }

                    public Button$ObjLit$6() {
                        this(false);
                        initialize$(false);
                    }

                    /**
                     * After the count is prepared, only the 0x40 bit of the text flags is kept and
                     * the rest is replaced with 0x301.
                     */
                    public Button$ObjLit$6(boolean dummy) {
                        super(dummy);
                        DCNT$();
                        VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                    }
                }
                // Build order: construct without initializing, initVars$, clear and mark the two
                // provided slots, walk every slot while setting 0x08, then complete$.
                Button$ObjLit$6 buttonLiteral = new Button$ObjLit$6(true);
                buttonLiteral.initVars$();
                buttonLiteral.varChangeBits$(Button.VOFF$action, -1, 8);
                buttonLiteral.varChangeBits$(Node.VOFF$onMousePressed, -1, 8);
                int varCount = buttonLiteral.count$();
                // The map gives 1 for the action slot and 2 for onMousePressed, in the order they
                // were passed to makeInitMap$. Every other slot goes to the default branch.
                short[] initMap = XBindCalendarButton.GETMAP$Button$ObjLit$6();
                for (int varNum = 0; varNum < varCount; varNum++) {
                    buttonLiteral.varChangeBits$(varNum, 0, 8);
                    switch (initMap[varNum]) {
                        case 1:
                            {
                                // Function0 on this holder with number FCNT$ + 0 (0) calls invoke$
                                // case 0, which calls showCalendar.
                                buttonLiteral.set$action(new Function0(this, FCNT$ + 0));
                                break;
                            }
                        case 2:
                            {
                                // Number 1 calls invoke$ case 1, which moves the picker stage to
                                // the press point.
                                buttonLiteral.set$onMousePressed(new Function1(this, FCNT$ + 1));
                                break;
                            }
                        default:
                            buttonLiteral.applyDefaults$(varNum);
                            break;
                    }
                }
                buttonLiteral.complete$();
                // Stored before returning, so the outer get$ can return the built button.
                XBindCalendarButton.this.$XBindCalendarButton$button = buttonLiteral;
                return buttonLiteral;
            }
        }
        return new Local$1().doit$$0();
    }

    @ScriptPrivate
    public void showCalendar() {
        // A date picked from now on is written into this button's xBind alone. Showing does
        // nothing if the static stage has not been built yet.
        $shownBy = this;
        // Sets visibility through the stage's setter; the picker's click handler hides it again.
        if (get$pickerStage() != null) {
            get$pickerStage().set$visible(true);
        }
    }

    /**
     * Built on the first call and then cached. The five slots receive 1 to 5 in the order listed,
     * matching the cases of the picker build loop.
     */
    public static short[] GETMAP$org$jfxtras$scene$control$XCalendarPicker() {
        return MAP$org$jfxtras$scene$control$XCalendarPicker == null
                ? (MAP$org$jfxtras$scene$control$XCalendarPicker = FXBase.makeInitMap$(XCalendarPicker.VCNT$(),
                new int[]{XCalendarPicker.VOFF$calendar, XCalendarPicker.VOFF$skin, XCalendarPicker.VOFF$nullAllowed,
                XCalendarPicker.VOFF$mode, XCalendarPicker.VOFF$onMouseClicked}))
                : MAP$org$jfxtras$scene$control$XCalendarPicker;
    }

    /**
     * Same lazy caching for the stage map; 1 to 4 follow the order alwaysOnTop, visible, style,
     * scene.
     */
    public static short[] GETMAP$org$jfxtras$stage$XStage() {
        return MAP$org$jfxtras$stage$XStage == null
                ? (MAP$org$jfxtras$stage$XStage = FXBase.makeInitMap$(XStage.VCNT$(),
                new int[]{XStage.VOFF$alwaysOnTop, XStage.VOFF$visible, XStage.VOFF$style, XStage.VOFF$scene}))
                : MAP$org$jfxtras$stage$XStage;
    }

    /**
     * No lazy build: it returns null until Button$ObjLit$6 has been loaded.
     */
    public static short[] GETMAP$Button$ObjLit$6() {
        return MAP$Button$ObjLit$6;
    }

    public static Logger get$logger() {
        return $logger;
    }

    public static XCalendarPicker get$picker() {
        return $picker;
    }

    /**
     * The picker's flags live on the script class, so the notice goes to the script object's
     * dependents, which are the instances registered in initVars$.
     */
    public static void invalidate$picker(int phase$) {
        int varState$ = XBindCalendarButton$Script.VFLG$picker & 7;
        boolean wasInvalid$ = (varState$ & phase$) == varState$;
        if (wasInvalid$) {
            XBindCalendarButton$Script.VFLG$picker = (short) (XBindCalendarButton$Script.VFLG$picker & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            $script$com$garsatia$fxform$factory$XBindCalendarButton$.notifyDependents$(XBindCalendarButton$Script.VOFF$picker,
                    phase$);
        }
    }

    /**
     * Plain read of the shared stage; callers check for null before each use.
     */
    public static XStage get$pickerStage() {
        return $pickerStage;
    }

    @Static
    @Public
    public static class XBindCalendarButton$Script extends FXBase implements FXObject {
        private static int VCNT$ = -1;
        public static int VOFF$logger;
        public static int VOFF$picker;
        public static int VOFF$pickerStage;
        /**
         * Logger flags start at 513 (0x201), which includes 0x200; the picker and stage flags
         * start at 1.
         */
        public static short VFLG$logger = 513;
        public static short VFLG$picker = 1;
        public static short VFLG$pickerStage = 1;
        private static int FCNT$ = -1;

        /**
         * The three slots take the last offsets of the count, in the order logger, picker,
         * pickerStage; the stage's default needs the picker to be set first.
         */
        public static int VCNT$() {
            if (VCNT$ == -1) {
                int $count = VCNT$ = CustomNode.VCNT$() + 3;
                VOFF$logger = $count - 3;
                VOFF$picker = $count - 2;
                VOFF$pickerStage = $count - 1;
            }
            return VCNT$;
        }

        public int count$() {
            return VCNT$();
        }

        @Override
        public void applyDefaults$(int varNum$) {
            if (varTestBits$(varNum$, 56, 8)) {
                switch (varNum$ - VCNT$) {
                    case -3:
                        // Created from this class, so its name follows the outer class.
                        XBindCalendarButton.$logger = LoggerFactory.getLogger(XBindCalendarButton.class);
                        return;
                    case -2:
                        {
                            // Shared calendar picker; a click on it hides the picker window.
                            XCalendarPicker picker = new XCalendarPicker(true);
                            picker.initVars$();
                            picker.varChangeBits$(XCalendarPicker.VOFF$calendar, -1, 8);
                            picker.varChangeBits$(Control.VOFF$skin, -1, 8);
                            picker.varChangeBits$(XCalendarPicker.VOFF$nullAllowed, -1, 8);
                            picker.varChangeBits$(XCalendarPicker.VOFF$mode, -1, 8);
                            picker.varChangeBits$(Node.VOFF$onMouseClicked, -1, 8);
                            int varCount = picker.count$();
                            short[] initMap = XBindCalendarButton.GETMAP$org$jfxtras$scene$control$XCalendarPicker();
                            for (int varNum = 0; varNum < varCount; varNum++) {
                                picker.varChangeBits$(varNum, 0, 8);
                                switch (initMap[varNum]) {
                                    case 1:
                                        {
                                            // Starts at the current time in the default locale, so
                                            // the first selectedDate of each instance is the
                                            // moment the picker was built.
                                            picker.set$calendar(Calendar.getInstance(Locale.getDefault()));
                                            break;
                                        }
                                    case 2:
                                        {
                                            picker.set$skin(new XCalendarPickerSkinLight());
                                            break;
                                        }
                                    case 3:
                                        {
                                            // nullAllowed false, together with single mode, makes
                                            // the picker offer exactly one date at a time.
                                            picker.set$nullAllowed(false);
                                            break;
                                        }
                                    case 4:
                                        {
                                            picker.set$mode(XCalendarPicker.get$MODE_SINGLE());
                                            break;
                                        }
                                    case 5:
                                        {
                                            XBindCalendarButton$Script script = XBindCalendarButton.$script$com$garsatia$fxform$factory$XBindCalendarButton$;
                                            // Bound to the script object with number FCNT$ + 0,
                                            // which invoke$ turns into case 0 by subtracting
                                            // FCNT$.
                                            picker.set$onMouseClicked(new Function1(script, FCNT$ + 0));
                                            break;
                                        }
                                    default:
                                        picker.applyDefaults$(varNum);
                                        break;
                                }
                            }
                            picker.complete$();
                            XCalendarPicker varNewValue$ = picker;
                            VFLG$picker |= 0x200;
                            XCalendarPicker varOldValue$ = XBindCalendarButton.$picker;
                            int varFlags$ = VFLG$picker;
                            VFLG$picker |= 0x18;
                            // The first assignment always invalidates, because the 0x10 bit is
                            // missing from the saved flags. The 97/94 phases then reach every
                            // instance through invalidate$picker.
                            if (varOldValue$ != varNewValue$ || (varFlags$ & 0x10) == 0) {
                                XBindCalendarButton.invalidate$picker(97);
                                XBindCalendarButton.$picker = varNewValue$;
                                XBindCalendarButton.invalidate$picker(94);
                            }
                            VFLG$picker = (short) (VFLG$picker & ~7 | 1);
                            return;
                        }
                    case -1:
                        {
                            // Undecorated, always-on-top window holding the picker, hidden until shown.
                            XStage pickerStage = new XStage(true);
                            pickerStage.initVars$();
                            Scene scene = new Scene(true);
                            scene.initVars$();
                            // get$picker() is read here, so the picker default must already be
                            // applied or the scene holds null.
                            ObjectArraySequence<Node> content = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                            content.add(XBindCalendarButton.get$picker());
                            // Clears the content slot's flags and sets 136 (0x88) before the loop,
                            // which then adds 0x08 to each scene slot.
                            scene.varChangeBits$(Scene.VOFF$content, -1, 136);
                            int sceneVarCount = scene.count$();
                            int contentOffset = Scene.VOFF$content;
                            for (int sceneVarNum = 0; sceneVarNum < sceneVarCount; sceneVarNum++) {
                                scene.varChangeBits$(sceneVarNum, 0, 8);
                                if (sceneVarNum == contentOffset) {
                                    // The content sequence is put in through Sequences.set, while
                                    // the other scene slots take their defaults.
                                    Sequences.set(scene, Scene.VOFF$content, content);
                                } else {
                                    scene.applyDefaults$(sceneVarNum);
                                }
                            }
                            scene.complete$();
                            pickerStage.varChangeBits$(XStage.VOFF$alwaysOnTop, -1, 8);
                            pickerStage.varChangeBits$(Stage.VOFF$visible, -1, 8);
                            pickerStage.varChangeBits$(Stage.VOFF$style, -1, 8);
                            pickerStage.varChangeBits$(Stage.VOFF$scene, -1, 8);
                            int stageVarCount = pickerStage.count$();
                            short[] stageInitMap = XBindCalendarButton.GETMAP$org$jfxtras$stage$XStage();
                            for (int stageVarNum = 0; stageVarNum < stageVarCount; stageVarNum++) {
                                pickerStage.varChangeBits$(stageVarNum, 0, 8);
                                switch (stageInitMap[stageVarNum]) {
                                    case 1:
                                        {
                                            pickerStage.set$alwaysOnTop(true);
                                            break;
                                        }
                                    case 2:
                                        {
                                            // The stage starts hidden; only showCalendar makes it
                                            // visible.
                                            pickerStage.set$visible(false);
                                            break;
                                        }
                                    case 3:
                                        {
                                            pickerStage.set$style(StageStyle.UNDECORATED);
                                            break;
                                        }
                                    case 4:
                                        {
                                            pickerStage.set$scene(scene);
                                            break;
                                        }
                                    default:
                                        pickerStage.applyDefaults$(stageVarNum);
                                        break;
                                }
                            }
                            pickerStage.complete$();
                            // Stored directly, with no invalidation or notification; readers fetch
                            // it through get$pickerStage() each time.
                            XStage varNewValue$ = pickerStage;
                            VFLG$pickerStage |= 0x200;
                            VFLG$pickerStage |= 0x18;
                            XBindCalendarButton.$pickerStage = varNewValue$;
                            return;
                        }
                    default:
                        super.applyDefaults$(varNum$);
                        break;
                }
            }
        }

        @Override
        public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
            // Offsets by FCNT$, which holds the inherited CustomNode function count, so the
            // picker's click function arrives as case 0.
            switch (number$ - FCNT$) {
                case 0:
                    {
                        MouseEvent e = (MouseEvent) arg1$;
                        // The event itself is not used; any click on the picker hides the window.
                        if (XBindCalendarButton.get$pickerStage() != null) {
                            XBindCalendarButton.get$pickerStage().set$visible(false);
                        }
                        return null;
                    }
                default:
                    return super.invoke$(number$, arg1$, arg2$, args$);
            }
        }

        /**
         * Caches the inherited count and returns it plus one, for the single function this script
         * object owns.
         */
        public static int FCNT$() {
            if (FCNT$ == -1) {
                FCNT$ = CustomNode.FCNT$();
            }
            return FCNT$ + 1;
        }

        /**
         * Read dispatch over the three static slots, each through its static getter.
         */
        @Override
        public Object get$(int varNum$) {
            switch (varNum$ - VCNT$) {
                case -3:
                    return XBindCalendarButton.get$logger();
                case -2:
                    return XBindCalendarButton.get$picker();
                case -1:
                    return XBindCalendarButton.get$pickerStage();
                default:
                    return super.get$(varNum$);
            }
        }

        /**
         * Only the picker slot has its own invalidation; logger and stage go to the superclass.
         */
        @Override
        public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
            switch (varNum$ - VCNT$) {
                case -2:
                    XBindCalendarButton.invalidate$picker(phase$);
                    return;
                default:
                    super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
                    return;
            }
        }

        /**
         * Same clear-then-set update on the three static flag words.
         */
        @Override
        public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
            switch (varNum$ - VCNT$) {
                case -3:
                    {
                        return VFLG$logger = (short) (VFLG$logger & ~clearBits$ | setBits$);
                    }
                case -2:
                    {
                        return VFLG$picker = (short) (VFLG$picker & ~clearBits$ | setBits$);
                    }
                case -1:
                    {
                        return VFLG$pickerStage = (short) (VFLG$pickerStage & ~clearBits$ | setBits$);
                    }
                default:
                    return super.varChangeBits$(varNum$, clearBits$, setBits$);
            }
        }

        /**
         * Prepares the slot and function offsets before the static block calls initialize$ and
         * applyDefaults$.
         */
        public XBindCalendarButton$Script(boolean dummy) {
            super(dummy);
            VCNT$();
            FCNT$();
        }
    }
}
