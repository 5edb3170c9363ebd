package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

/**
 * Stand-in for the JavaFX 1.3 runtime's SequenceRef (no registry serves the runtime): a live view
 * of one sequence var, read through the object's size$ and elem$ each time.
 */
public class SequenceRef<T> implements Sequence<T> {
    private final FXObject instance$;
    private final int varNum$;

    public SequenceRef(TypeInfo<T> typeInfo, FXObject instance, int varNum) {
        instance$ = instance;
        varNum$ = varNum;
    }

    @Override
    public int size() {
        return instance$.size$(varNum$);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        return index >= 0 && index < size() ? (T) instance$.elem$(varNum$, index) : null;
    }
}
