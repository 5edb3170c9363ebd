package com.garsatia.fxform;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;
import javafx.scene.Node;

/**
 * Makes the node that shows one variable of an edited object: its editor, or its label.
 */
@Public
public abstract class NodeFactory extends FXBase implements FXObject {

    /**
     * Whether this factory can make a node for the variable.
     */
    @Public
    public abstract boolean handleVariable(FXVarMember variable);

    /**
     * FormGenerator uses this for both the label and the editor, and leaves a null result out of
     * the row.
     */
    @Public
    public abstract Node createEditor(FXObjectValue edited, FXVarMember variable);

    /**
     * This constructor calls initialize$(true) itself, while the boolean one leaves initialization
     * to the caller.
     */
    public NodeFactory() {
        this(false);
        initialize$(true);
    }

    public NodeFactory(boolean dummy) {
        super(dummy);
    }
}
