package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

import java.util.ArrayList;

/**
 * Stand-in for the JavaFX 1.3 runtime's ObjectArraySequence (no registry serves the runtime): a
 * sequence that compiled code fills with add before it hands it on.
 */
public class ObjectArraySequence<T> implements Sequence<T> {
    private final ArrayList<T> elements$;

    public ObjectArraySequence(TypeInfo<T> typeInfo) {
        this(0, typeInfo);
    }

    public ObjectArraySequence(int capacity, TypeInfo<T> typeInfo) {
        elements$ = new ArrayList<>(capacity);
    }

    public void add(T element) {
        elements$.add(element);
    }

    /**
     * Adds each element of the sequence, in order.
     */
    public void add(Sequence<? extends T> elements) {
        int size = Sequences.size(elements);
        for (int index = 0; index < size; index++) {
            elements$.add(elements.get(index));
        }
    }

    @Override
    public int size() {
        return elements$.size();
    }

    @Override
    public T get(int index) {
        return index >= 0 && index < elements$.size() ? elements$.get(index) : null;
    }
}
