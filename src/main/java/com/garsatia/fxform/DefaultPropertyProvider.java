/*
 * Public variables of the mirrored object are kept unless their name is in excludes, and the kept
 * ones named in reorder are moved to the front. The rest of the class fits the two string-sequence
 * vars, reorder and excludes, into the runtime's numbered-var scheme. VCNT$() places them after
 * the parent's vars. The generic get$, elem$, size$, set$, seq$, invalidate$ and varChangeBits$
 * subtract that count from the var number, send -2 to reorder and -1 to excludes, and pass any
 * other number to the superclass.
 */
package com.garsatia.fxform;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.List;

import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;

/**
 * Gives an object's public variables in declaration order, leaving out those named in excludes
 * and putting those named in reorder first, in that order.
 */
@Public
public class DefaultPropertyProvider extends PropertyProvider implements FXObject {
    /**
     * reorder and excludes sit right after PropertyProvider's vars, in that order.
     */
    private static int VCNT$ = -1;
    /**
     * Filled by the first call to VCNT$(); until then they hold the int default 0.
     */
    public static int VOFF$reorder;
    public static int VOFF$excludes;
    /**
     * 129 is state 1 plus bit 0x80. It has neither 0x100, which get$reorder tests, nor 0x10, which
     * invalidate$reorder tests, until varChangeBits$ adds them.
     */
    public short VFLG$reorder = 129;
    public short VFLG$excludes = 129;
    /**
     * Starts as the shared empty String sequence. get$reorder compares against that very object by
     * identity, so any other empty sequence stored here turns off the lazy SequenceRef swap.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("reorder")
    public Sequence<? extends String> $reorder = (Sequence) TypeInfo.String.emptySequence;
    @PublicInitable
    @ScriptPrivate
    @SourceName("excludes")
    public Sequence<? extends String> $excludes = (Sequence) TypeInfo.String.emptySequence;
    private static int DCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Computed once, guarded by the -1 sentinel. If the parent count were 3, VCNT$ becomes
            // 5, reorder gets offset 3 and excludes offset 4.
            int $count = VCNT$ = PropertyProvider.VCNT$() + 2;
            VOFF$reorder = $count - 2;
            VOFF$excludes = $count - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    /**
     * While the field is still the shared empty sequence and the var is bound (0x100), the field
     * becomes a SequenceRef that reads through size$reorder and elem$reorder.
     */
    public Sequence<? extends String> get$reorder() {
        if ($reorder == TypeInfo.String.emptySequence && (VFLG$reorder & 0x100) == 256) {
            // size$reorder is called first and its result dropped, so an override that fills the
            // field gets its chance before the identity test decides whether a SequenceRef is
            // needed.
            size$reorder();
            if ($reorder == TypeInfo.String.emptySequence) {
                $reorder = (Sequence) new SequenceRef(TypeInfo.String, this, VOFF$reorder);
            }
        }
        return $reorder;
    }

    public String elem$reorder(int pos$) {
        return (String) $reorder.get(pos$);
    }

    public int size$reorder() {
        return $reorder.size();
    }

    public void invalidate$reorder(int startPos$, int endPos$, int newLength$, int phase$) {
        // Invalidation is dropped while bit 0x10 is clear. The onReplace hook runs only in a phase
        // with bit 8, for a real range (startPos$ not negative), and once both 0x8 and 0x10 are
        // set.
        if ((VFLG$reorder & 0x10) == 16) {
            notifyDependents$(VOFF$reorder, startPos$, endPos$, newLength$, phase$);
            if ((phase$ & 8) == 8 && startPos$ >= 0 && (VFLG$reorder & 0x18) == 24) {
                onReplace$reorder(startPos$, endPos$, newLength$);
            }
        }
    }

    /**
     * Empty hook; a subclass may override it to react to a replaced range.
     */
    public void onReplace$reorder(int startPos$, int endPos$, int newLength$) {
    }

    public Sequence<? extends String> get$excludes() {
        if ($excludes == TypeInfo.String.emptySequence && (VFLG$excludes & 0x100) == 256) {
            size$excludes();
            if ($excludes == TypeInfo.String.emptySequence) {
                $excludes = (Sequence) new SequenceRef(TypeInfo.String, this, VOFF$excludes);
            }
        }
        return $excludes;
    }

    public String elem$excludes(int pos$) {
        return (String) $excludes.get(pos$);
    }

    public int size$excludes() {
        return $excludes.size();
    }

    public void invalidate$excludes(int startPos$, int endPos$, int newLength$, int phase$) {
        // Same gating as invalidate$reorder.
        if ((VFLG$excludes & 0x10) == 16) {
            notifyDependents$(VOFF$excludes, startPos$, endPos$, newLength$, phase$);
            if ((phase$ & 8) == 8 && startPos$ >= 0 && (VFLG$excludes & 0x18) == 24) {
                onReplace$excludes(startPos$, endPos$, newLength$);
            }
        }
    }

    public void onReplace$excludes(int startPos$, int endPos$, int newLength$) {
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Nothing happens unless varTestBits$ passes for mask 56 (0x38) and value 8. A var number
        // outside this class's two reaches the superclass only in that case as well.
        if (varTestBits$(varNum$, 56, 8)) {
            // With VCNT$ = 5, var 3 gives -2 (reorder) and var 4 gives -1 (excludes); lower
            // numbers fall through to the parent.
            switch (varNum$ - VCNT$) {
                case -2:
                    // Hands the field's current sequence to Sequences.replaceSlice over the empty
                    // range 0..0, instead of assigning the field directly.
                    Sequences.replaceSlice(this, VOFF$reorder, $reorder, 0, 0);
                    return;
                case -1:
                    Sequences.replaceSlice(this, VOFF$excludes, $excludes, 0, 0);
                    return;
                default:
                    super.applyDefaults$(varNum$);
                    break;
            }
        }
    }

    /**
     * This class adds no dependency of its own.
     */
    public static int DCNT$() {
        if (DCNT$ == -1) {
            DCNT$ = PropertyProvider.DCNT$() + 0;
        }
        return DCNT$;
    }

    @Override
    public Object get$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return get$reorder();
            case -1:
                return get$excludes();
            default:
                return super.get$(varNum$);
        }
    }

    @Override
    public Object elem$(int varNum$, int pos$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return elem$reorder(pos$);
            case -1:
                return elem$excludes(pos$);
            default:
                return super.elem$(varNum$, pos$);
        }
    }

    @Override
    public int size$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return size$reorder();
            case -1:
                return size$excludes();
            default:
                return super.size$(varNum$);
        }
    }

    @Override
    public void set$(int varNum$, Object val$) {
        switch (varNum$ - VCNT$) {
            case -2:
                // set$ goes through Sequences.set, while seq$ below stores the field with no flag
                // or dependent handling of its own.
                Sequences.set(this, VOFF$reorder, (Sequence) val$);
                return;
            case -1:
                Sequences.set(this, VOFF$excludes, (Sequence) val$);
                return;
            default:
                super.set$(varNum$, val$);
                return;
        }
    }

    @Override
    public void seq$(int varNum$, Object val$) {
        switch (varNum$ - VCNT$) {
            case -2:
                $reorder = (Sequence) val$;
                return;
            case -1:
                $excludes = (Sequence) val$;
                return;
            default:
                super.seq$(varNum$, val$);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum$, int startPos$, int endPos$, int newLength$, int phase$) {
        switch (varNum$ - VCNT$) {
            case -2:
                invalidate$reorder(startPos$, endPos$, newLength$, phase$);
                return;
            case -1:
                invalidate$excludes(startPos$, endPos$, newLength$, phase$);
                return;
            default:
                super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum$, int clear$, int set$) {
        switch (varNum$ - VCNT$) {
            case -2:
                // Clears the bits in clear$, then adds set$. clear$ = -1 with set$ = 8 turns 129
                // into 8, and clear$ = 0 only adds bits. The result is cut to a short.
                return VFLG$reorder = (short) (VFLG$reorder & ~clear$ | set$);
            case -1:
                return VFLG$excludes = (short) (VFLG$excludes & ~clear$ | set$);
            default:
                return super.varChangeBits$(varNum$, clear$, set$);
        }
    }

    public DefaultPropertyProvider() {
        // The dummy constructor plus initialize$(true) finishes setup at once. A caller that wants
        // to give vars during init uses the boolean constructor and runs the init steps itself, as
        // FormExample does.
        this(false);
        initialize$(true);
    }

    public DefaultPropertyProvider(boolean dummy) {
        super(dummy);
        // Filling the static count here means the switches compare against the real VCNT$. With it
        // still -1, a var number minus -1 would never match -2 or -1.
        VCNT$();
        DCNT$();
    }

    /**
     * reorder and excludes are read through get$reorder and get$excludes, so a subclass that binds
     * them (as DefaultFormGenerator's provider does) is read through its own readers.
     */
    @Override
    @Public
    public Sequence<? extends FXVarMember> getProperties(FXObjectValue object) {
        Sequence<? extends String> reorder = get$reorder();
        Sequence<? extends String> excludes = get$excludes();
        ObjectArraySequence<FXVarMember> shown$ = new ObjectArraySequence(TypeInfo.getTypeInfo());
        // A null object gives an empty list and so an empty result. Public variables whose name is
        // not in excludes are kept in the order getVariables(true) returns them.
        List<FXVarMember> variables = object != null ? object.getType().getVariables(true) : List.of();
        for (FXVarMember variable : variables) {
            if (variable.isPublic() && !contains$(excludes, variable.getName())) {
                shown$.add(variable);
            }
        }
        ObjectArraySequence<FXVarMember> ordered$ = new ObjectArraySequence(shown$.size(), TypeInfo.getTypeInfo());
        int name$limit = Sequences.size(reorder);
        // First pass: for each name in reorder, in reorder's order, append the kept variables with
        // that name; a name that matches nothing adds nothing. Example: kept [name, subscribed]
        // with reorder [subscribed] gives [subscribed] so far.
        for (int name$ind = 0; name$ind < name$limit; name$ind++) {
            String name = reorder.get(name$ind);
            for (int variable$ind = 0; variable$ind < shown$.size(); variable$ind++) {
                if (shown$.get(variable$ind).getName().equals(name)) {
                    ordered$.add(shown$.get(variable$ind));
                }
            }
        }
        // Second pass appends the kept variables not named in reorder, in kept order, so the
        // example ends as [subscribed, name].
        for (int variable$ind = 0; variable$ind < shown$.size(); variable$ind++) {
            if (!contains$(reorder, shown$.get(variable$ind).getName())) {
                ordered$.add(shown$.get(variable$ind));
            }
        }
        return ordered$;
    }

    /**
     * Linear scan by String.equals with name as the receiver. An element of names may be null, but
     * name itself may not.
     */
    private static boolean contains$(Sequence<? extends String> names, String name) {
        int name$limit = Sequences.size(names);
        for (int name$ind = 0; name$ind < name$limit; name$ind++) {
            if (name.equals(names.get(name$ind))) {
                return true;
            }
        }
        return false;
    }
}
