/*
 * Supplies the default editor factories: when defaults reach the defaultFactories var, it builds
 * one StringFieldFactory and stores it as a one-element sequence; every other var falls through to
 * AbstractNodeFactoryProvider.
 */
package com.garsatia.fxform.provider;

import com.garsatia.fxform.NodeFactory;
import com.garsatia.fxform.factory.StringFieldFactory;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequences;

/**
 * Editor factory provider whose default factories edit String variables in a text box.
 */
@Public
public class DefaultEditorNodeFactoryProvider extends AbstractNodeFactoryProvider implements FXObject {
    private static int DCNT$ = -1;

    /**
     * defaultFactories defaults to [StringFieldFactory {}].
     */
    @Override
    public void applyDefaults$(int varNum$) {
        // Vars that fail this flag test get no default here, not even the superclass's.
        if (varTestBits$(varNum$, 56, 8)) {
            if (AbstractNodeFactoryProvider.VOFF$defaultFactories == varNum$) {
                StringFieldFactory factory$ = new StringFieldFactory(true);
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

    public DefaultEditorNodeFactoryProvider() {
        // The no-argument form runs the whole initialisation with defaults; the boolean form only
        // constructs, leaving initVars$, defaults and complete$ to the caller, as Literal.build
        // does.
        this(false);
        initialize$(true);
    }

    public DefaultEditorNodeFactoryProvider(boolean dummy) {
        super(dummy);
        DCNT$();
    }
}
