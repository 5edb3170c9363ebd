package com.garsatia.fxform;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

/**
 * Mixin that picks, for a variable, the factory that makes its node. The mixin holds no vars, no
 * dependencies and no function values, so each step below has nothing of its own to do.
 */
@Public
public class NodeFactoryProvider {

    public static int DCNT$() {
        return 0;
    }

    public static int FCNT$() {
        return 0;
    }

    public static void initVars$(NodeFactoryProvider$Mixin receiver$) {
    }

    public static void userInit$(NodeFactoryProvider$Mixin receiver$) {
    }

    public static void postInit$(NodeFactoryProvider$Mixin receiver$) {
    }

    public static boolean update$(NodeFactoryProvider$Mixin receiver$, FXObject instance$, int depNum$, int startPos$,
            int endPos$, int newLength$, int phase$) {
        // There are no dependencies here, so nothing is ever handled.
        return false;
    }

    public static Object invoke$(NodeFactoryProvider$Mixin receiver$, int number$, Object arg1$, Object arg2$,
            Object[] args$) {
        // This mixin has no function numbers, so every call fails and names the number asked for.
        throw new UnsupportedOperationException("no function " + number$ + " in NodeFactoryProvider");
    }
}
