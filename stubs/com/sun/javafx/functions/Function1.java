package com.sun.javafx.functions;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 runtime's Function1 (no registry serves the runtime): a function
 * value of one argument that calls invoke$ with its number on the object that made it.
 */
public class Function1<R, A1> {
    private final FXObject instance$;
    private final int number$;

    public Function1(FXObject instance, int number) {
        instance$ = instance;
        number$ = number;
    }

    @SuppressWarnings("unchecked")
    public R invoke(A1 arg1) {
        return (R) instance$.invoke$(number$, arg1, null, null);
    }
}
