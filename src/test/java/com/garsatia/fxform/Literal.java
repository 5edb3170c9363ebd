/*
 * Test helper that initialises objects made with their boolean constructor. build takes
 * alternating var offset and value arguments, and sequence wraps varargs in an
 * ObjectArraySequence.
 */
package com.garsatia.fxform;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

/**
 * Builds objects as a JavaFX object literal does: the given vars (offset, value pairs) are set,
 * every other var gets its default.
 */
public final class Literal {
    private Literal() {
    }

    public static <T extends FXBase> T build(T object, Object... offsetsAndValues) {
        object.initVars$();
        for (int k = 0; k < offsetsAndValues.length; k += 2) {
            // Given vars are flagged first. The loop below then resets each var's bits and either
            // sets it to its value or applies its default.
            object.varChangeBits$((Integer) offsetsAndValues[k], -1, 8);
        }
        for (int varNum = 0; varNum < object.count$(); varNum++) {
            object.varChangeBits$(varNum, 0, 8);
            int given = -1;
            for (int k = 0; k < offsetsAndValues.length; k += 2) {
                // Offsets must be Integer or this throws ClassCastException. If an offset is
                // repeated, the last pair wins, because given keeps the final match.
                if ((Integer) offsetsAndValues[k] == varNum) {
                    given = k;
                }
            }
            if (given >= 0) {
                // The arguments must come in pairs: an unpaired last offset that matches a var
                // reads past the end of the array.
                object.set$(varNum, offsetsAndValues[given + 1]);
            } else {
                object.applyDefaults$(varNum);
            }
        }
        // Runs userInit$ and postInit$ only once every var has its value.
        object.complete$();
        return object;
    }

    @SafeVarargs
    public static <T> Sequence<T> sequence(T... elements) {
        ObjectArraySequence<T> sequence = new ObjectArraySequence<T>(elements.length, TypeInfo.getTypeInfo());
        for (T element : elements) {
            sequence.add(element);
        }
        return sequence;
    }
}
