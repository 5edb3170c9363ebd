/*
 * Turns any object into a form node. createForm mirrors the object through FXLocal, asks
 * propertyProvider which variables to show, asks labelFactoryProvider and factoryProvider for a
 * factory per variable, and stacks one HBox per variable inside a VBox. The three providers are
 * plain object vars. The generic get$, set$, invalidate$ and varChangeBits$ dispatch on their
 * numbers and pass any other number to FXBase. Each writer runs a two-phase invalidation around
 * the store. The HBox and VBox are built with the runtime's step-by-step init so that their
 * content can be given before complete$.
 */
package com.garsatia.fxform;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.reflect.FXLocal;
import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;
import javafx.scene.Node;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * Builds a form for an object: one row per variable that the property provider gives, each row
 * the variable's label and then its editor.
 */
@Public
public class FormGenerator extends FXBase implements FXObject {
    /**
     * The base is FXBase, so the counts are fixed: factoryProvider is var 0, labelFactoryProvider
     * var 1 and propertyProvider var 2.
     */
    private static int VCNT$ = 3;
    public static int VOFF$factoryProvider = 0;
    public static int VOFF$labelFactoryProvider = 1;
    public static int VOFF$propertyProvider = 2;
    /**
     * Flags start at state 1, the state a first invalidate with phase 97 accepts. Bits 0x8 and
     * 0x10 are added by the first set.
     */
    public short VFLG$factoryProvider = 1;
    public short VFLG$labelFactoryProvider = 1;
    public short VFLG$propertyProvider = 1;
    @Public
    @SourceName("factoryProvider")
    public NodeFactoryProvider$Mixin $factoryProvider;
    @Public
    @SourceName("labelFactoryProvider")
    public NodeFactoryProvider$Mixin $labelFactoryProvider;
    @Public
    @SourceName("propertyProvider")
    public PropertyProvider $propertyProvider;

    public static int VCNT$() {
        return 3;
    }

    @Override
    public int count$() {
        return 3;
    }

    public NodeFactoryProvider$Mixin get$factoryProvider() {
        return $factoryProvider;
    }

    public NodeFactoryProvider$Mixin set$factoryProvider(NodeFactoryProvider$Mixin value$) {
        // When bit 0x200 is set, restrictSet$ gets the flags before anything changes.
        if ((VFLG$factoryProvider & 0x200) != 0) {
            restrictSet$(VFLG$factoryProvider);
        }
        NodeFactoryProvider$Mixin oldValue$ = $factoryProvider;
        int flags$ = VFLG$factoryProvider;
        // Marking 0x18 before the compare makes the first set always go through, since 0x10 was
        // clear in flags$. Later sets of the same reference are skipped.
        VFLG$factoryProvider |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            // Two phases around the store. 97 moves state 1 to 6 (97 >> 4) and notifies with phase
            // 65 (97 without bits 0x22). 94 then moves 6 to 5 and notifies with 92. onReplace runs
            // once the new value is in place.
            invalidate$factoryProvider(97);
            $factoryProvider = value$;
            invalidate$factoryProvider(94);
            onReplace$factoryProvider(oldValue$, value$);
        }
        // Whether or not the value changed, the state bits return to 1, so the next set's 97 phase
        // is accepted again.
        VFLG$factoryProvider = (short) (VFLG$factoryProvider & ~7 | 1);
        return $factoryProvider;
    }

    public void invalidate$factoryProvider(int phase$) {
        int varState$ = VFLG$factoryProvider & 7;
        // A phase is taken only if it contains every current state bit. From state 1, phase 97
        // passes (1 & 97 = 1) but 94 fails (1 & 94 = 0), so a 94 with no preceding 97 does
        // nothing.
        if ((varState$ & phase$) == varState$) {
            VFLG$factoryProvider = (short) (VFLG$factoryProvider & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$factoryProvider, phase$);
        }
    }

    /**
     * Empty hook a subclass may override to react to a new factory provider.
     */
    public void onReplace$factoryProvider(NodeFactoryProvider$Mixin oldValue$, NodeFactoryProvider$Mixin newValue$) {
    }

    public NodeFactoryProvider$Mixin get$labelFactoryProvider() {
        return $labelFactoryProvider;
    }

    /**
     * Same steps as set$factoryProvider.
     */
    public NodeFactoryProvider$Mixin set$labelFactoryProvider(NodeFactoryProvider$Mixin value$) {
        if ((VFLG$labelFactoryProvider & 0x200) != 0) {
            restrictSet$(VFLG$labelFactoryProvider);
        }
        NodeFactoryProvider$Mixin oldValue$ = $labelFactoryProvider;
        int flags$ = VFLG$labelFactoryProvider;
        VFLG$labelFactoryProvider |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$labelFactoryProvider(97);
            $labelFactoryProvider = value$;
            invalidate$labelFactoryProvider(94);
            onReplace$labelFactoryProvider(oldValue$, value$);
        }
        VFLG$labelFactoryProvider = (short) (VFLG$labelFactoryProvider & ~7 | 1);
        return $labelFactoryProvider;
    }

    public void invalidate$labelFactoryProvider(int phase$) {
        int varState$ = VFLG$labelFactoryProvider & 7;
        if ((varState$ & phase$) == varState$) {
            VFLG$labelFactoryProvider = (short) (VFLG$labelFactoryProvider & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$labelFactoryProvider, phase$);
        }
    }

    public void onReplace$labelFactoryProvider(NodeFactoryProvider$Mixin oldValue$,
            NodeFactoryProvider$Mixin newValue$) {
    }

    public PropertyProvider get$propertyProvider() {
        return $propertyProvider;
    }

    /**
     * Same steps as set$factoryProvider, ending in onReplace$propertyProvider.
     */
    public PropertyProvider set$propertyProvider(PropertyProvider value$) {
        if ((VFLG$propertyProvider & 0x200) != 0) {
            restrictSet$(VFLG$propertyProvider);
        }
        PropertyProvider oldValue$ = $propertyProvider;
        int flags$ = VFLG$propertyProvider;
        VFLG$propertyProvider |= 0x18;
        if (oldValue$ != value$ || (flags$ & 0x10) == 0) {
            invalidate$propertyProvider(97);
            $propertyProvider = value$;
            invalidate$propertyProvider(94);
            onReplace$propertyProvider(oldValue$, value$);
        }
        VFLG$propertyProvider = (short) (VFLG$propertyProvider & ~7 | 1);
        return $propertyProvider;
    }

    public void invalidate$propertyProvider(int phase$) {
        int varState$ = VFLG$propertyProvider & 7;
        if ((varState$ & phase$) == varState$) {
            VFLG$propertyProvider = (short) (VFLG$propertyProvider & ~7 | phase$ >> 4);
            phase$ &= ~0x22;
            notifyDependents$(VOFF$propertyProvider, phase$);
        }
    }

    public void onReplace$propertyProvider(PropertyProvider oldValue$, PropertyProvider newValue$) {
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$) {
            case 0:
                return get$factoryProvider();
            case 1:
                return get$labelFactoryProvider();
            case 2:
                return get$propertyProvider();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object val$) {
        switch (varNum$) {
            case 0:
                set$factoryProvider((NodeFactoryProvider$Mixin) val$);
                return;
            case 1:
                set$labelFactoryProvider((NodeFactoryProvider$Mixin) val$);
                return;
            case 2:
                set$propertyProvider((PropertyProvider) val$);
                return;
            default:
                super.set$(varNum$, val$);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        // These are single-value vars, so the sequence positions are ignored and only phase$ is
        // passed on.
        switch (varNum$) {
            case 0:
                invalidate$factoryProvider(phase$);
                return;
            case 1:
                invalidate$labelFactoryProvider(phase$);
                return;
            case 2:
                invalidate$propertyProvider(phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clear$, int set$) {
        switch (varNum$) {
            case 0:
                // Clears clear$ then adds set$. For example, clear$ = 0 and set$ = 8 turns flags 1
                // into 9.
                return VFLG$factoryProvider = (short) (VFLG$factoryProvider & ~clear$ | set$);
            case 1:
                return VFLG$labelFactoryProvider = (short) (VFLG$labelFactoryProvider & ~clear$ | set$);
            case 2:
                return VFLG$propertyProvider = (short) (VFLG$propertyProvider & ~clear$ | set$);
            default:
                return super.varChangeBits$(varNum$, clear$, set$);
        }
    }

    public FormGenerator() {
        // The dummy constructor plus initialize$(true) finishes setup at once.
        this(false);
        initialize$(true);
    }

    public FormGenerator(boolean dummy) {
        super(dummy);
    }

    /**
     * A VBox holding, for each variable the property provider gives, an HBox of the label and the
     * editor that the providers' factories make. A variable that no factory handles gets no node
     * there.
     */
    @Public
    public Node createForm(Object object) {
        FormGenerator receiver$ = this;
        // The object is mirrored once, and the same FXObjectValue goes to the property provider
        // and to every factory call.
        FXObjectValue edited = FXLocal.getContext().mirrorOf(object);
        ObjectArraySequence<Node> rows$ = new ObjectArraySequence(TypeInfo.getTypeInfo());
        Sequence<? extends FXVarMember> variable$seq = get$propertyProvider() != null
                ? get$propertyProvider().getProperties(edited) : null;
        int variable$limit = Sequences.size(variable$seq);
        for (int variable$ind = 0; variable$ind < variable$limit; variable$ind++) {
            FXVarMember variable = (FXVarMember) variable$seq.get(variable$ind);
            // Each provider is asked only when set. A missing provider, or a null factory it
            // returns, leaves that part of the row out.
            NodeFactory labelFactory = get$labelFactoryProvider() != null
                    ? get$labelFactoryProvider().getFactory(variable) : null;
            NodeFactory editorFactory = get$factoryProvider() != null
                    ? get$factoryProvider().getFactory(variable) : null;
            // Room for two nodes, label first and editor second. Nulls are skipped, so a row holds
            // two, one or no nodes, and a lone editor sits at index 0.
            ObjectArraySequence<Node> content$ = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
            Node label = labelFactory != null ? labelFactory.createEditor(edited, variable) : null;
            if (label != null) {
                content$.add(label);
            }
            Node editor = editorFactory != null ? editorFactory.createEditor(edited, variable) : null;
            if (editor != null) {
                content$.add(editor);
            }
            // HBox(true) skips the usual initialize$. content's flags are replaced by 136 (0x88),
            // and each var gets bit 8 as the loop reaches it. content receives the row nodes
            // through Sequences.set, every other var takes its default, and complete$ ends the
            // init before the row is collected.
            HBox row = new HBox(true);
            row.initVars$();
            row.varChangeBits$(HBox.VOFF$content, -1, 136);
            int rowVarCount = row.count$();
            for (int rowVarNum = 0; rowVarNum < rowVarCount; rowVarNum++) {
                row.varChangeBits$(rowVarNum, 0, 8);
                if (rowVarNum == HBox.VOFF$content) {
                    Sequences.set(row, HBox.VOFF$content, content$);
                } else {
                    row.applyDefaults$(rowVarNum);
                }
            }
            row.complete$();
            rows$.add(row);
        }
        // The VBox goes through the same init steps with rows$ as its content. If the provider
        // gives no variables, the VBox is empty.
        VBox form = new VBox(true);
        form.initVars$();
        form.varChangeBits$(VBox.VOFF$content, -1, 136);
        int formVarCount = form.count$();
        for (int formVarNum = 0; formVarNum < formVarCount; formVarNum++) {
            form.varChangeBits$(formVarNum, 0, 8);
            if (formVarNum == VBox.VOFF$content) {
                Sequences.set(form, VBox.VOFF$content, rows$);
            } else {
                form.applyDefaults$(formVarNum);
            }
        }
        form.complete$();
        return form;
    }
}
