package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 runtime's Sequences (no registry serves the runtime): assignment to
 * a sequence var. The new value is stored through seq$, bracketed by the invalidation pair (97,
 * then 94) sent through invalidate$ with the var marked initialised.
 */
public class Sequences {
    public static int size(Sequence<?> sequence) {
        return sequence == null ? 0 : sequence.size();
    }

    public static <T> Sequence<T> set(FXObject instance, int varNum, Sequence<? extends T> value) {
        return store(instance, varNum, value, 0, size((Sequence<?>) instance.get$(varNum)), size(value));
    }

    /**
     * Replaces the elements start..end-1 of the var's value by the given values.
     */
    @SuppressWarnings("unchecked")
    public static <T> Sequence<T> replaceSlice(FXObject instance, int varNum, Sequence<? extends T> values, int start,
            int end) {
        Sequence<T> old = (Sequence<T>) instance.get$(varNum);
        Sequence<? extends T> result = values;
        if (size(old) > 0) {
            ObjectArraySequence<T> joined = new ObjectArraySequence<>(size(old) + size(values), null);
            for (int index = 0; index < start; index++) {
                joined.add(old.get(index));
            }
            joined.add(values);
            for (int index = end; index < size(old); index++) {
                joined.add(old.get(index));
            }
            result = joined;
        }
        return store(instance, varNum, result, start, end, size(values));
    }

    @SuppressWarnings("unchecked")
    private static <T> Sequence<T> store(FXObject instance, int varNum, Sequence<? extends T> value, int start,
            int end, int newLength) {
        int flags = instance.varChangeBits$(varNum, 0, 0);
        if ((flags & 0x200) != 0) {
            instance.restrictSet$(flags);
        }
        instance.varChangeBits$(varNum, 0, 0x18);
        instance.invalidate$(varNum, start, end, newLength, 97);
        instance.seq$(varNum, value);
        instance.invalidate$(varNum, start, end, newLength, 94);
        instance.varChangeBits$(varNum, 7, 1);
        return (Sequence<T>) value;
    }
}
