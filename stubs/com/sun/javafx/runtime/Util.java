package com.sun.javafx.runtime;

/**
 * Stand-in for the JavaFX 1.3 runtime's Util (no registry serves the runtime).
 */
public class Util {
    /**
     * A Boolean gives its value; null or anything else gives false.
     */
    public static boolean objectToBoolean(Object value) {
        return value instanceof Boolean && (Boolean) value;
    }
}
