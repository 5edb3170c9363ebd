package com.garsatia.fxform;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;

/**
 * Chooses which variables of an object a form shows, and in what order.
 */
@Public
public abstract class PropertyProvider extends FXBase implements FXObject {

    /**
     * The order of the sequence is the order of the form's rows. DefaultPropertyProvider answers a
     * null object with an empty sequence.
     */
    @Public
    public abstract Sequence<? extends FXVarMember> getProperties(FXObjectValue object);

    public PropertyProvider() {
        this(false);
        initialize$(true);
    }

    public PropertyProvider(boolean dummy) {
        super(dummy);
    }
}
