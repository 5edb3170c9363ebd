/*
 * Supplies the default label factories. When defaults reach the defaultFactories var, it defines a
 * local NodeFactory that accepts every variable and returns a Label showing the variable's name,
 * initialises one instance and stores it as a one-element sequence. Other vars fall through to
 * AbstractNodeFactoryProvider. Each Label is built var by var in the same way as Literal.build:
 * text receives the name, and every other var receives its default.
 */
package com.garsatia.fxform.provider;

import com.garsatia.fxform.NodeFactory;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;
import javafx.scene.Node;
import javafx.scene.control.Label;

/**
 * Label factory provider whose default factory labels every variable with its name.
 */
@Public
public class DefaultLabelNodeFactoryProvider extends AbstractNodeFactoryProvider implements FXObject {
    private static int DCNT$ = -1;

    /**
     * defaultFactories defaults to one factory that handles every variable and makes a Label
     * whose text is the variable's name.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        if (varTestBits$(varNum$, 56, 8)) {
            if (AbstractNodeFactoryProvider.VOFF$defaultFactories == varNum$) {
                @ScriptPrivate
                final class NodeFactory$ObjLit$1 extends NodeFactory implements FXObject {
                    @Override
                    @Public
                    public boolean handleVariable(FXVarMember variable) {
                        // Returns true for any variable, so this factory never declines one.
                        return true;
                    }

                    @Override
                    @Public
                    public Node createEditor(FXObjectValue edited, FXVarMember variable) {
                        Label label = new Label(true);
                        label.initVars$();
                        // Marks text before the loop. The loop then resets each var's bits and
                        // either sets it or applies its default, so text gets the name instead of
                        // a default.
                        label.varChangeBits$(Label.VOFF$text, -1, 8);
                        int varCount = label.count$();
                        for (int varNum = 0; varNum < varCount; varNum++) {
                            label.varChangeBits$(varNum, 0, 8);
                            if (varNum == Label.VOFF$text) {
                                // A null variable gives an empty label instead of failing.
                                label.set$text(variable != null ? variable.getName() : "");
                            } else {
                                label.applyDefaults$(varNum);
                            }
                        }
                        // complete$ runs only after every var has its value.
                        label.complete$();
                        return label;
                    }

                    public NodeFactory$ObjLit$1(boolean isDummy) {
                        super(isDummy);
                    }
                }
                // Made with the boolean constructor, so initVars$, applyDefaults$ and complete$
                // are run here, in that order, before the factory goes into the sequence.
                NodeFactory$ObjLit$1 factory$ = new NodeFactory$ObjLit$1(true);
                factory$.initVars$();
                factory$.applyDefaults$();
                factory$.complete$();
                ObjectArraySequence<NodeFactory> seq$ = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                seq$.add(factory$);
                Sequences.set(this, VOFF$defaultFactories, seq$);
                return;
            }
            super.applyDefaults$(varNum$);
        }
    }

    public static int DCNT$() {
        if (DCNT$ == -1) {
            // Caches on first call the superclass's count plus zero; -1 marks "not yet computed".
            DCNT$ = AbstractNodeFactoryProvider.DCNT$() + 0;
        }
        return DCNT$;
    }

    public DefaultLabelNodeFactoryProvider() {
        // The no-argument form initialises with defaults; the boolean form leaves initialisation
        // to the caller.
        this(false);
        initialize$(true);
    }

    public DefaultLabelNodeFactoryProvider(boolean dummy) {
        super(dummy);
        DCNT$();
    }
}
