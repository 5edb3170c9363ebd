/*
 * The window settings are held as plain vars that nothing here reads. In JavaFX 1.3, a Stage whose
 * visible is true shows a window holding its scene, while here the values are only stored and
 * passed on to dependents.
 */
package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.scene.Scene;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.stage.Stage, a window: whether it is shown, its style, scene and screen position.
 */
public class Stage extends FXBase implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$visible;
    public static int VOFF$style;
    public static int VOFF$scene;
    public static int VOFF$x;
    public static int VOFF$y;
    public short VFLG$visible = 1;
    public short VFLG$style = 1;
    public short VFLG$scene = 1;
    public short VFLG$x = 1;
    public short VFLG$y = 1;
    /**
     * Visible starts false here, unlike JavaFX 1.3, where a Stage is visible unless told
     * otherwise.
     */
    @Public
    @SourceName("visible")
    public boolean $visible;
    /**
     * Style starts null here, while JavaFX 1.3 starts it at StageStyle.DECORATED, and the
     * StageStyle stub offers only UNDECORATED.
     */
    @Public
    @SourceName("style")
    public StageStyle $style;
    @Public
    @SourceName("scene")
    public Scene $scene;
    @Public
    @SourceName("x")
    public float $x;
    @Public
    @SourceName("y")
    public float $y;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 5;
            VOFF$visible = VCNT$ - 5;
            VOFF$style = VCNT$ - 4;
            VOFF$scene = VCNT$ - 3;
            VOFF$x = VCNT$ - 2;
            VOFF$y = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public boolean get$visible() {
        return $visible;
    }

    /**
     * In JavaFX 1.3, setting visible to true opens the window; here it only changes the flag and
     * notifies dependents.
     */
    public boolean set$visible(boolean value$) {
        if ((VFLG$visible & 0x200) != 0) {
            restrictSet$(VFLG$visible);
        }
        boolean oldValue$ = $visible;
        int flags$ = VFLG$visible;
        VFLG$visible |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$visible(97);
            $visible = value$;
            invalidate$visible(94);
        }
        VFLG$visible = (short) (VFLG$visible & ~7 | 1);
        return $visible;
    }

    public void invalidate$visible(int phase$) {
        int state$ = VFLG$visible & 7;
        if ((state$ & phase$) == state$) {
            VFLG$visible = (short) (VFLG$visible & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$visible, phase$ & ~0x22);
        }
    }

    public StageStyle get$style() {
        return $style;
    }

    public StageStyle set$style(StageStyle value$) {
        if ((VFLG$style & 0x200) != 0) {
            restrictSet$(VFLG$style);
        }
        StageStyle oldValue$ = $style;
        int flags$ = VFLG$style;
        VFLG$style |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$style(97);
            $style = value$;
            invalidate$style(94);
        }
        VFLG$style = (short) (VFLG$style & ~7 | 1);
        return $style;
    }

    public void invalidate$style(int phase$) {
        int state$ = VFLG$style & 7;
        if ((state$ & phase$) == state$) {
            VFLG$style = (short) (VFLG$style & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$style, phase$ & ~0x22);
        }
    }

    public Scene get$scene() {
        return $scene;
    }

    public Scene set$scene(Scene value$) {
        if ((VFLG$scene & 0x200) != 0) {
            restrictSet$(VFLG$scene);
        }
        Scene oldValue$ = $scene;
        int flags$ = VFLG$scene;
        VFLG$scene |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$scene(97);
            $scene = value$;
            invalidate$scene(94);
        }
        VFLG$scene = (short) (VFLG$scene & ~7 | 1);
        return $scene;
    }

    public void invalidate$scene(int phase$) {
        int state$ = VFLG$scene & 7;
        if ((state$ & phase$) == state$) {
            VFLG$scene = (short) (VFLG$scene & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$scene, phase$ & ~0x22);
        }
    }

    public float get$x() {
        return $x;
    }

    public float set$x(float value$) {
        if ((VFLG$x & 0x200) != 0) {
            restrictSet$(VFLG$x);
        }
        float oldValue$ = $x;
        int flags$ = VFLG$x;
        VFLG$x |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$x(97);
            $x = value$;
            invalidate$x(94);
        }
        VFLG$x = (short) (VFLG$x & ~7 | 1);
        return $x;
    }

    public void invalidate$x(int phase$) {
        int state$ = VFLG$x & 7;
        if ((state$ & phase$) == state$) {
            VFLG$x = (short) (VFLG$x & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$x, phase$ & ~0x22);
        }
    }

    public float get$y() {
        return $y;
    }

    public float set$y(float value$) {
        if ((VFLG$y & 0x200) != 0) {
            restrictSet$(VFLG$y);
        }
        float oldValue$ = $y;
        int flags$ = VFLG$y;
        VFLG$y |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$y(97);
            $y = value$;
            invalidate$y(94);
        }
        VFLG$y = (short) (VFLG$y & ~7 | 1);
        return $y;
    }

    public void invalidate$y(int phase$) {
        int state$ = VFLG$y & 7;
        if ((state$ & phase$) == state$) {
            VFLG$y = (short) (VFLG$y & ~7 | phase$ >> 4);
            notifyDependents$(VOFF$y, phase$ & ~0x22);
        }
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -5:
                return get$visible();
            case -4:
                return get$style();
            case -3:
                return get$scene();
            case -2:
                return get$x();
            case -1:
                return get$y();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object value$) {
        switch (varNum$ - VCNT$) {
            case -5:
                set$visible(Util.objectToBoolean(value$));
                return;
            case -4:
                set$style((StageStyle) value$);
                return;
            case -3:
                set$scene((Scene) value$);
                return;
            case -2:
                set$x(((Number) value$).floatValue());
                return;
            case -1:
                set$y(((Number) value$).floatValue());
                return;
            default:
                super.set$(varNum$, value$);
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -5:
                invalidate$visible(phase$);
                return;
            case -4:
                invalidate$style(phase$);
                return;
            case -3:
                invalidate$scene(phase$);
                return;
            case -2:
                invalidate$x(phase$);
                return;
            case -1:
                invalidate$y(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        switch (varNum$ - VCNT$) {
            case -5:
                return VFLG$visible = (short) (VFLG$visible & ~clearBits$ | setBits$);
            case -4:
                return VFLG$style = (short) (VFLG$style & ~clearBits$ | setBits$);
            case -3:
                return VFLG$scene = (short) (VFLG$scene & ~clearBits$ | setBits$);
            case -2:
                return VFLG$x = (short) (VFLG$x & ~clearBits$ | setBits$);
            case -1:
                return VFLG$y = (short) (VFLG$y & ~clearBits$ | setBits$);
            default:
                return super.varChangeBits$(varNum$, clearBits$, setBits$);
        }
    }

    public Stage() {
        this(false);
        initialize$(true);
    }

    public Stage(boolean dummy) {
        super(dummy);
        VCNT$();
    }
}
