package com.sun.javafx.runtime.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the JavaFX 1.3 runtime annotation of the same name (no registry serves the
 * runtime). Kept at run time so that javafx.reflect can read it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptPrivate {
}
