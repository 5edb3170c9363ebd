package com.sun.javafx.functions;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 runtime's Function0 (no registry serves the runtime): a function
 * value that calls invoke$ with its number on the object that made it.
 */
public class Function0<R> {
    private final FXObject instance$;
    private final int number$;

    public Function0(FXObject instance, int number) {
        instance$ = instance;
        number$ = number;
    }

    @SuppressWarnings("unchecked")
    public R invoke() {
        return (R) instance$.invoke$(number$, null, null, null);
    }
}
