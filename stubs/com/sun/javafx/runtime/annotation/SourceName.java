package com.sun.javafx.runtime.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the JavaFX 1.3 runtime annotation that gives a compiled var its name in the
 * JavaFX Script source (no registry serves the runtime). javafx.reflect reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SourceName {
    String value();
}
