package com.sun.javafx.runtime;

/**
 * Stand-in for the JavaFX 1.3 runtime's Checks (no registry serves the runtime).
 */
public class Checks {
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
