package com.sun.javafx.runtime.sequence;

/**
 * Stand-in for the JavaFX 1.3 runtime's Sequence (no registry serves the runtime): an ordered,
 * read-only run of elements. get answers null outside 0..size()-1.
 */
public interface Sequence<T> {
    int size();

    T get(int index);
}
