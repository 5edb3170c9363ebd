package com.sun.javafx.runtime;

/**
 * Stand-in for the JavaFX 1.3 runtime's ErrorHandler (no registry serves the runtime): reports
 * an exception thrown while a bound expression was evaluated.
 */
public class ErrorHandler {
    public static void bindException(RuntimeException exception) {
        System.err.println("Exception in a bound expression: " + exception);
    }
}
