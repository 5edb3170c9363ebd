package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;

/**
 * Stand-in for the JavaFX 1.3 runtime's TypeInfo (no registry serves the runtime). Each type has
 * one shared empty sequence, which compiled code compares by identity.
 */
public class TypeInfo<T> {
    private static final TypeInfo<Object> OBJECT = new TypeInfo<>();
    public static final TypeInfo<String> String = new TypeInfo<>();

    public final Sequence<T> emptySequence = new Sequence<T>() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public T get(int index) {
            return null;
        }
    };

    /**
     * The type of any object; raw, as compiled code compares its empty sequence with sequences of
     * every element type.
     */
    @SuppressWarnings("rawtypes")
    public static TypeInfo getTypeInfo() {
        return OBJECT;
    }
}
