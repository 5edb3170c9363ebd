package com.sun.javafx.runtime;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JavaFX 1.3 runtime's FXBase (no registry serves the runtime): the base of
 * every compiled object. It runs the initialisation steps, keeps the flag helpers and holds the
 * dependents of this object's vars, whose update$ it calls when a var is invalidated.
 */
public class FXBase implements FXObject {
    private record Dependent(int varNum, FXObject dependent, int depNum) {
    }

    private List<Dependent> dependents$;

    public FXBase(boolean dummy) {
    }

    public static int VCNT$() {
        return 0;
    }

    public static int DCNT$() {
        return 0;
    }

    public static int FCNT$() {
        return 0;
    }

    public int count$() {
        return 0;
    }

    /**
     * initVars$, then the defaults of every var when asked, then complete$.
     */
    public void initialize$(boolean applyDefaults$) {
        initVars$();
        if (applyDefaults$) {
            applyDefaults$();
        }
        complete$();
    }

    public void initVars$() {
    }

    public void applyDefaults$() {
        int count$ = count$();
        for (int varNum$ = 0; varNum$ < count$; varNum$++) {
            varChangeBits$(varNum$, 0, 8);
            applyDefaults$(varNum$);
        }
    }

    /**
     * A var that no class gives a default keeps its field value and is marked initialised.
     */
    public void applyDefaults$(int varNum$) {
        if (varTestBits$(varNum$, 56, 8)) {
            varChangeBits$(varNum$, 0x18, 0x10);
        }
    }

    public void complete$() {
        userInit$();
        postInit$();
    }

    public void userInit$() {
    }

    public void postInit$() {
    }

    /**
     * No class claims this var number: nothing changes.
     */
    public int varChangeBits$(int varNum$, int clearBits$, int setBits$) {
        return 0;
    }

    public boolean varTestBits$(int varNum$, int mask$, int bits$) {
        return (varChangeBits$(varNum$, 0, 0) & mask$) == bits$;
    }

    public void restrictSet$(int flags$) {
        if ((flags$ & 0x100) != 0) {
            throw new UnsupportedOperationException("cannot assign to a bound variable");
        }
    }

    /**
     * Entry offsets[k] is k + 1; every other entry is 0.
     */
    public static short[] makeInitMap$(int count$, int[] offsets$) {
        short[] map$ = new short[count$];
        for (int k = 0; k < offsets$.length; k++) {
            map$[offsets$[k]] = (short) (k + 1);
        }
        return map$;
    }

    public Object get$(int varNum$) {
        return null;
    }

    public void set$(int varNum$, Object value$) {
    }

    public void seq$(int varNum$, Object value$) {
    }

    public Object elem$(int varNum$, int pos$) {
        return null;
    }

    public int size$(int varNum$) {
        return 0;
    }

    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
    }

    public boolean update$(FXObject instance$, int depNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        return false;
    }

    public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
        throw new UnsupportedOperationException("no function " + number$ + " in " + getClass().getName());
    }

    /**
     * From now on, invalidating var varNum$ of src$ calls dependent$.update$ with depNum$.
     */
    public static void addDependent$(FXObject src$, int varNum$, FXObject dependent$, int depNum$) {
        FXBase source$ = (FXBase) src$;
        Dependent entry$ = new Dependent(varNum$, dependent$, depNum$);
        if (source$.dependents$ == null) {
            source$.dependents$ = new ArrayList<>();
        }
        if (!source$.dependents$.contains(entry$)) {
            source$.dependents$.add(entry$);
        }
    }

    public static void switchDependence$(FXObject dependent$, FXObject oldSrc$, int oldVarNum$, FXObject newSrc$,
            int newVarNum$, int depNum$) {
        if (oldSrc$ != null && ((FXBase) oldSrc$).dependents$ != null) {
            ((FXBase) oldSrc$).dependents$.remove(new Dependent(oldVarNum$, dependent$, depNum$));
        }
        if (newSrc$ != null) {
            addDependent$(newSrc$, newVarNum$, dependent$, depNum$);
        }
    }

    public void notifyDependents$(int varNum$, int phase$) {
        notifyDependents$(varNum$, -1, -1, -1, phase$);
    }

    public void notifyDependents$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        if (dependents$ == null) {
            return;
        }
        // A dependent may move its own dependence while it is told, so the list is copied first.
        for (Dependent entry$ : dependents$.toArray(new Dependent[0])) {
            if (entry$.varNum() == varNum$) {
                entry$.dependent().update$(this, entry$.depNum(), startPos$, endPos$, newLength$, phase$);
            }
        }
    }
}
