/*
 * Holds two sequences of NodeFactory objects, factories and defaultFactories, and picks the
 * factory for a given variable by asking each in turn. getFactory merges factories ahead of
 * defaultFactories, keeps every factory whose handleVariable accepts the variable, and returns the
 * first one kept. The two vars sit in fixed slots 0 and 1; the generic get$, elem$, size$, set$,
 * seq$, invalidate$ and varChangeBits$ methods switch on those numbers and pass any other to
 * FXBase. Dependency numbers, function numbers and the init steps are shared with the
 * NodeFactoryProvider mixin.
 */
package com.garsatia.fxform.provider;

import com.garsatia.fxform.NodeFactory;
import com.garsatia.fxform.NodeFactoryProvider;
import com.garsatia.fxform.NodeFactoryProvider$Mixin;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.reflect.FXVarMember;

/**
 * abstract factory provider implementations
 */
@Public
public class AbstractNodeFactoryProvider extends FXBase implements FXObject, NodeFactoryProvider$Mixin {
    /**
     * Slot numbers are fixed: this class adds two vars directly on FXBase, so VCNT$() and count$()
     * just return 2 and the switches below use 0 and 1 without an offset.
     */
    private static int VCNT$ = 2;
    public static int VOFF$defaultFactories = 0;
    public static int VOFF$factories = 1;
    /**
     * 129 is 0x81: low state 1 and bit 0x80; bit 0x100, which the getters check, is not in the
     * initial value.
     */
    public short VFLG$defaultFactories = 129;
    public short VFLG$factories = 129;
    @Protected
    @SourceName("defaultFactories")
    public Sequence<? extends NodeFactory> $defaultFactories = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    @Public
    @SourceName("factories")
    public Sequence<? extends NodeFactory> $factories = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    private static int DCNT$ = -1;
    public static int DCNT$com$garsatia$fxform$NodeFactoryProvider;
    private static int FCNT$ = -1;
    public static int FCNT$com$garsatia$fxform$NodeFactoryProvider;

    public static int VCNT$() {
        return 2;
    }

    public int count$() {
        return 2;
    }

    public Sequence<? extends NodeFactory> get$defaultFactories() {
        // Only when the field is still the shared empty sequence and bit 0x100 is set:
        // size$defaultFactories is called and its result dropped, then, if the field is still the
        // empty one, it is replaced by a SequenceRef over this object's defaultFactories slot.
        if ($defaultFactories == TypeInfo.getTypeInfo().emptySequence && (VFLG$defaultFactories & 0x100) == 256) {
            size$defaultFactories();
            if ($defaultFactories == TypeInfo.getTypeInfo().emptySequence) {
                $defaultFactories = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$defaultFactories);
            }
        }
        return $defaultFactories;
    }

    public NodeFactory elem$defaultFactories(int pos$) {
        // Reads the field directly, so unlike get$defaultFactories it never swaps in a
        // SequenceRef.
        return $defaultFactories.get(pos$);
    }

    public int size$defaultFactories() {
        return $defaultFactories.size();
    }

    public void invalidate$defaultFactories(int startPos, int endPos, int newLength, int phase$) {
        // Does nothing until bit 0x10 is set; after that dependents hear of the changed range, but
        // onReplace runs only in a phase with bit 8, for a range with startPos >= 0 and with both
        // 0x18 bits set.
        if ((VFLG$defaultFactories & 0x10) == 16) {
            notifyDependents$(VOFF$defaultFactories, startPos, endPos, newLength, phase$);
            if ((phase$ & 8) == 8 && startPos >= 0 && (VFLG$defaultFactories & 0x18) == 24) {
                onReplace$defaultFactories(startPos, endPos, newLength);
            }
        }
    }

    /**
     * Empty here; an override receives the start, end and new length of the replaced range.
     */
    public void onReplace$defaultFactories(int startPos, int endPos, int newLength) {
    }

    public Sequence<? extends NodeFactory> get$factories() {
        // Same lazy replacement as get$defaultFactories, for slot VOFF$factories.
        if ($factories == TypeInfo.getTypeInfo().emptySequence && (VFLG$factories & 0x100) == 256) {
            size$factories();
            if ($factories == TypeInfo.getTypeInfo().emptySequence) {
                $factories = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$factories);
            }
        }
        return $factories;
    }

    public NodeFactory elem$factories(int pos$) {
        return $factories.get(pos$);
    }

    public int size$factories() {
        return $factories.size();
    }

    public void invalidate$factories(int startPos, int endPos, int newLength, int phase$) {
        if ((VFLG$factories & 0x10) == 16) {
            notifyDependents$(VOFF$factories, startPos, endPos, newLength, phase$);
            if ((phase$ & 8) == 8 && startPos >= 0 && (VFLG$factories & 0x18) == 24) {
                onReplace$factories(startPos, endPos, newLength);
            }
        }
    }

    public void onReplace$factories(int startPos, int endPos, int newLength) {
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // For slot 0 or 1, calls Sequences.replaceSlice with the field's current sequence and
        // bounds 0, 0.
        if (varTestBits$(varNum$, 56, 8)) {
            switch (varNum$) {
                case 0:
                    Sequences.replaceSlice(this, VOFF$defaultFactories, $defaultFactories, 0, 0);
                    return;
                case 1:
                    Sequences.replaceSlice(this, VOFF$factories, $factories, 0, 0);
                    return;
                default:
                    super.applyDefaults$(varNum$);
                    break;
            }
        }
    }

    /**
     * FCNT$com$garsatia$fxform$NodeFactoryProvider is 0, so every non-negative function number goes
     * to the NodeFactoryProvider mixin. Only negative ones reach FXBase.
     */
    @Override
    public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
        if (number$ >= FCNT$com$garsatia$fxform$NodeFactoryProvider) {
            return NodeFactoryProvider.invoke$(this, number$, arg1$, arg2$, args$);
        }
        return super.invoke$(number$, arg1$, arg2$, args$);
    }

    @Override
    public void initVars$() {
        // FXBase's vars are set up before the mixin's.
        super.initVars$();
        NodeFactoryProvider.initVars$(this);
    }

    public static int DCNT$() {
        if (DCNT$ == -1) {
            DCNT$com$garsatia$fxform$NodeFactoryProvider = 0;
            // The mixin's dependency numbers start at 0 and the class adds none of its own, so
            // DCNT$ equals NodeFactoryProvider.DCNT$().
            DCNT$ = DCNT$com$garsatia$fxform$NodeFactoryProvider + NodeFactoryProvider.DCNT$() + 0;
        }
        return DCNT$;
    }

    public static int FCNT$() {
        if (FCNT$ == -1) {
            FCNT$com$garsatia$fxform$NodeFactoryProvider = 0;
            // The trailing + 0 here and in the return means the class counts no functions of its
            // own beyond the mixin's.
            FCNT$ = FCNT$com$garsatia$fxform$NodeFactoryProvider + NodeFactoryProvider.FCNT$();
        }
        return FCNT$ + 0;
    }

    @Override
    public int DCNT$com$garsatia$fxform$NodeFactoryProvider() {
        return DCNT$com$garsatia$fxform$NodeFactoryProvider;
    }

    @Override
    public int FCNT$com$garsatia$fxform$NodeFactoryProvider() {
        return FCNT$com$garsatia$fxform$NodeFactoryProvider;
    }

    @Override
    public boolean update$(FXObject instance$, int dep$, int start$, int end$, int newLength$, int phase$) {
        // Every dependency number of 0 or more is the mixin's, since its base is 0; only negative
        // numbers reach FXBase.
        if (dep$ >= DCNT$com$garsatia$fxform$NodeFactoryProvider) {
            return NodeFactoryProvider.update$(this, instance$, dep$, start$, end$, newLength$, phase$);
        }
        return super.update$(instance$, dep$, start$, end$, newLength$, phase$);
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$) {
            case 0:
                return get$defaultFactories();
            case 1:
                return get$factories();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public Object elem$(int varNum$, int pos$) {
        switch (varNum$) {
            case 0:
                return elem$defaultFactories(pos$);
            case 1:
                return elem$factories(pos$);
            default:
                return super.elem$(varNum$, pos$);
        }
    }

    @Override
    public int size$(int varNum$) {
        switch (varNum$) {
            case 0:
                return size$defaultFactories();
            case 1:
                return size$factories();
            default:
                return super.size$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object val$) {
        switch (varNum$) {
            case 0:
                // Goes through Sequences.set with the slot number, whereas seq$ below only stores
                // the field.
                Sequences.set(this, VOFF$defaultFactories, (Sequence) val$);
                return;
            case 1:
                Sequences.set(this, VOFF$factories, (Sequence) val$);
                return;
            default:
                super.set$(varNum$, val$);
                return;
        }
    }

    @Override
    public void seq$(int varNum$, Object val$) {
        switch (varNum$) {
            case 0:
                // Stores without touching flags, dependents or onReplace.
                $defaultFactories = (Sequence) val$;
                return;
            case 1:
                $factories = (Sequence) val$;
                return;
            default:
                super.seq$(varNum$, val$);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum$, int start$, int end$, int newLength$, int phase$) {
        switch (varNum$) {
            case 0:
                invalidate$defaultFactories(start$, end$, newLength$, phase$);
                return;
            case 1:
                invalidate$factories(start$, end$, newLength$, phase$);
                return;
            default:
                super.invalidate$(varNum$, start$, end$, newLength$, phase$);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clear$, int set$) {
        switch (varNum$) {
            case 0:
                return VFLG$defaultFactories = (short) (VFLG$defaultFactories & ~clear$ | set$);
            case 1:
                return VFLG$factories = (short) (VFLG$factories & ~clear$ | set$);
            default:
                return super.varChangeBits$(varNum$, clear$, set$);
        }
    }

    public AbstractNodeFactoryProvider() {
        this(false);
        initialize$(true);
    }

    public AbstractNodeFactoryProvider(boolean dummy) {
        super(dummy);
        VCNT$();
        DCNT$();
        // All three counters run here so the mixin's base numbers are set before initialize$ calls
        // into it.
        FCNT$();
    }

    @Override
    public void userInit$() {
        super.userInit$();
        // Mixin init runs after FXBase's, here and in postInit$.
        NodeFactoryProvider.userInit$(this);
    }

    @Override
    public void postInit$() {
        super.postInit$();
        NodeFactoryProvider.postInit$(this);
    }

    @Override
    @Public
    public NodeFactory getFactory(FXVarMember variable) {
        // Collects, in order, the factories that accept the variable.
        ObjectArraySequence<NodeFactory> candidates$ = new ObjectArraySequence(TypeInfo.getTypeInfo());
        // user factories come before the default ones, so they win
        ObjectArraySequence<NodeFactory> seq$ = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        // Both sequences are appended to seq$, factories first; null entries are skipped by the
        // loop below.
        seq$.add(get$factories());
        seq$.add(get$defaultFactories());
        int factory$limit = Sequences.size(seq$);
        for (int factory$ind = 0; factory$ind < factory$limit; factory$ind++) {
            NodeFactory factory = seq$.get(factory$ind);
            // E.g. factories [A] where A rejects and defaultFactories [B, C] where both accept
            // give candidates [B, C], and B is returned.
            if (factory != null && factory.handleVariable(variable)) {
                candidates$.add(factory);
            }
        }
        return candidates$.get(0);
    }
}
