/*
 * Adds four sequence variables to FormGenerator: reorder, factories, labelFactories and excludes.
 * It also adds four mirror sequences whose reads pass through to them, and builds default
 * providers for the inherited factoryProvider, labelFactoryProvider and propertyProvider slots.
 * Each variable is addressed by a number placed after the parent's variables, and the generic
 * get$, elem$, size$, set$, seq$, invalidate$ and varChangeBits$ methods dispatch on that number's
 * distance from the total count. When applyDefaults$ reaches a provider slot, it builds a local
 * provider subclass whose sequences read from the matching mirror and which registers as a
 * dependent, so a change to a generator sequence invalidates that provider. A short flag word per
 * variable gates lazy setup, invalidation and change hooks, and VCNT$() must run before any offset
 * is used, which the boolean constructor ensures.
 */
package com.garsatia.fxform;

import com.garsatia.fxform.provider.AbstractNodeFactoryProvider;
import com.garsatia.fxform.provider.DefaultEditorNodeFactoryProvider;
import com.garsatia.fxform.provider.DefaultLabelNodeFactoryProvider;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

@Public
public class DefaultFormGenerator extends FormGenerator implements FXObject {
  /**
   * Cached total variable count, -1 until VCNT$() first runs; until then every VOFF$ offset below
   * is still zero.
   */
  private static int VCNT$ = -1;
  /**
   * Absolute variable numbers for the four public sequences and their four mirrors, assigned once
   * by VCNT$(); get$, set$, notifyDependents$ and the providers' addDependent$ calls all address
   * variables through these.
   */
  public static int VOFF$reorder;
  public static int VOFF$factories;
  public static int VOFF$labelFactories;
  public static int VOFF$excludes;
  public static int VOFF$DefaultFormGenerator$$factories$ol$0;
  public static int VOFF$DefaultFormGenerator$$factories$ol$1;
  public static int VOFF$DefaultFormGenerator$$reorder$ol$2;
  public static int VOFF$DefaultFormGenerator$$excludes$ol$3;
  /**
   * Starting flag words: 129 is 0x81 for the public sequences and 781 is 0x30D for the mirrors.
   * Mirrors therefore start with 0x100 set and 0x80 clear, so their first size call runs the
   * one-time setup and their getters may install a SequenceRef. Public sequences start with 0x100
   * clear, so their getters return the field as stored.
   */
  public short VFLG$reorder = 129;
  public short VFLG$factories = 129;
  public short VFLG$labelFactories = 129;
  public short VFLG$excludes = 129;
  public short VFLG$DefaultFormGenerator$$factories$ol$0 = 781;
  public short VFLG$DefaultFormGenerator$$factories$ol$1 = 781;
  public short VFLG$DefaultFormGenerator$$reorder$ol$2 = 781;
  public short VFLG$DefaultFormGenerator$$excludes$ol$3 = 781;

  /**
   * Starts as the shared empty String sequence; get$reorder compares against that exact instance
   * to tell an unassigned value apart.
   */
  @PublicInitable
  @ScriptPrivate
  @SourceName("reorder")
  public Sequence<? extends String> $reorder = (Sequence) TypeInfo.String.emptySequence;

  /**
   * Starts as the shared empty sequence for the NodeFactory type info; get$factories relies on
   * identity with that instance.
   */
  @PublicInitable
  @ScriptPrivate
  @SourceName("factories")
  public Sequence<? extends NodeFactory> $factories = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  @PublicInitable
  @ScriptPrivate
  @SourceName("labelFactories")
  public Sequence<? extends NodeFactory> $labelFactories = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  @PublicInitable
  @ScriptPrivate
  @SourceName("excludes")
  public Sequence<? extends String> $excludes = (Sequence) TypeInfo.String.emptySequence;

  /**
   * Mirror of factories. Its elem and size methods read factories directly, so this field stays
   * the empty sequence unless get$ replaces it with a SequenceRef.
   */
  @ScriptPrivate
  @SourceName("$factories$ol$0")
  public Sequence<? extends NodeFactory> $DefaultFormGenerator$$factories$ol$0 = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  @ScriptPrivate
  @SourceName("$factories$ol$1")
  public Sequence<? extends NodeFactory> $DefaultFormGenerator$$factories$ol$1 = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  @ScriptPrivate
  @SourceName("$reorder$ol$2")
  public Sequence<? extends String> $DefaultFormGenerator$$reorder$ol$2 = (Sequence) TypeInfo.String.emptySequence;

  @ScriptPrivate
  @SourceName("$excludes$ol$3")
  public Sequence<? extends String> $DefaultFormGenerator$$excludes$ol$3 = (Sequence) TypeInfo.String.emptySequence;

  /**
   * Assigns variable numbers once, giving this class the last eight slots after FormGenerator's.
   * Example: if FormGenerator.VCNT$() returns 10, VCNT$ becomes 18, reorder gets 10, factories 11,
   * labelFactories 12, excludes 13 and the mirrors 14 to 17. Every switch below relies on this
   * order, so case -8 is reorder and case -1 is the excludes mirror.
   */
  public static int VCNT$ () {
    if (VCNT$ == -1) {
    VCNT$ = FormGenerator.VCNT$() + 8;
    VOFF$reorder = VCNT$ - 8;
    VOFF$factories = VCNT$ - 7;
    VOFF$labelFactories = VCNT$ - 6;
    VOFF$excludes = VCNT$ - 5;
    VOFF$DefaultFormGenerator$$factories$ol$0 = VCNT$ - 4;
    VOFF$DefaultFormGenerator$$factories$ol$1 = VCNT$ - 3;
    VOFF$DefaultFormGenerator$$reorder$ol$2 = VCNT$ - 2;
    VOFF$DefaultFormGenerator$$excludes$ol$3 = VCNT$ - 1;
    }
    return VCNT$;
  }

  /**
   * Returns the full count, inherited and own; calling VCNT$() here also triggers the offset setup
   * if it has not run yet.
   */
  @Override
  public int count$ () { return VCNT$(); }

  /**
   * When the field is still the shared empty instance and flag 0x100 is set, it calls size$reorder
   * first, which an override can use to fill the value lazily. If the field is still empty
   * afterwards, it stores a SequenceRef built over this object and VOFF$reorder. With the default
   * flag 129, 0x100 is clear and the stored field is returned unchanged.
   */
  public Sequence<? extends String> get$reorder () {
    if ($reorder == TypeInfo.String.emptySequence && (VFLG$reorder & 0x100) == 256) {
    size$reorder();
    if ($reorder == TypeInfo.String.emptySequence) {
    $reorder = (Sequence) new SequenceRef(TypeInfo.String, this, VOFF$reorder);
    }
    }
    return $reorder;
  }

  /**
   * Reads the stored sequence directly, with none of the first-read setup the mirror accessors
   * perform.
   */
  public String elem$reorder (final int pos$) {
    return $reorder.get(pos$);
  }

  public int size$reorder () {
    return $reorder.size();
  }

  /**
   * Does nothing until flag 0x10 is set. It invalidates the reorder mirror first, so the default
   * property provider bound to it sees the change, and then notifies this variable's own
   * dependents. onReplace$reorder runs only when phase bit 8 is set, startPos$ is not negative,
   * and flags 0x08 and 0x10 are both on.
   */
  public void invalidate$reorder (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    if ((VFLG$reorder & 0x10) == 16) {
    invalidate$DefaultFormGenerator$$reorder$ol$2(startPos$, endPos$, newLength$, phase$);
    notifyDependents$(VOFF$reorder, startPos$, endPos$, newLength$, phase$);
    if ((phase$ & 8) == 8 && startPos$ >= 0 && (VFLG$reorder & 0x18) == 24) {
    onReplace$reorder(startPos$, endPos$, newLength$);
    }
    }
  }

  /**
   * Empty change hook, reached only through invalidate$reorder under the conditions checked there.
   */
  public void onReplace$reorder (final int startPos$, final int endPos$, final int newLength$) {}

  /**
   * Same lazy-view logic as get$reorder, keyed on the NodeFactory empty sequence and
   * VOFF$factories.
   */
  public Sequence<? extends NodeFactory> get$factories () {
    if ($factories == TypeInfo.getTypeInfo().emptySequence && (VFLG$factories & 0x100) == 256) {
    size$factories();
    if ($factories == TypeInfo.getTypeInfo().emptySequence) {
    $factories = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$factories);
    }
    }
    return $factories;
  }

  public NodeFactory elem$factories (final int pos$) {
    return $factories.get(pos$);
  }

  public int size$factories () {
    return $factories.size();
  }

  /**
   * Invalidates the factories mirror before notifying dependents, so the default editor provider
   * bound to that mirror is invalidated in the same pass.
   */
  public void invalidate$factories (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    if ((VFLG$factories & 0x10) == 16) {
    invalidate$DefaultFormGenerator$$factories$ol$0(startPos$, endPos$, newLength$, phase$);
    notifyDependents$(VOFF$factories, startPos$, endPos$, newLength$, phase$);
    if ((phase$ & 8) == 8 && startPos$ >= 0 && (VFLG$factories & 0x18) == 24) {
    onReplace$factories(startPos$, endPos$, newLength$);
    }
    }
  }

  public void onReplace$factories (final int startPos$, final int endPos$, final int newLength$) {}

  /**
   * Same lazy-view logic, for labelFactories.
   */
  public Sequence<? extends NodeFactory> get$labelFactories () {
    if ($labelFactories == TypeInfo.getTypeInfo().emptySequence && (VFLG$labelFactories & 0x100) == 256) {
    size$labelFactories();
    if ($labelFactories == TypeInfo.getTypeInfo().emptySequence) {
    $labelFactories = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$labelFactories);
    }
    }
    return $labelFactories;
  }

  public NodeFactory elem$labelFactories (final int pos$) {
    return $labelFactories.get(pos$);
  }

  public int size$labelFactories () {
    return $labelFactories.size();
  }

  /**
   * Invalidates the labelFactories mirror first, which the default label provider depends on.
   */
  public void invalidate$labelFactories (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    if ((VFLG$labelFactories & 0x10) == 16) {
    invalidate$DefaultFormGenerator$$factories$ol$1(startPos$, endPos$, newLength$, phase$);
    notifyDependents$(VOFF$labelFactories, startPos$, endPos$, newLength$, phase$);
    if ((phase$ & 8) == 8 && startPos$ >= 0 && (VFLG$labelFactories & 0x18) == 24) {
    onReplace$labelFactories(startPos$, endPos$, newLength$);
    }
    }
  }

  public void onReplace$labelFactories (final int startPos$, final int endPos$, final int newLength$) {}

  /**
   * Same lazy-view logic, for excludes.
   */
  public Sequence<? extends String> get$excludes () {
    if ($excludes == TypeInfo.String.emptySequence && (VFLG$excludes & 0x100) == 256) {
    size$excludes();
    if ($excludes == TypeInfo.String.emptySequence) {
    $excludes = (Sequence) new SequenceRef(TypeInfo.String, this, VOFF$excludes);
    }
    }
    return $excludes;
  }

  public String elem$excludes (final int pos$) {
    return $excludes.get(pos$);
  }

  public int size$excludes () {
    return $excludes.size();
  }

  /**
   * Invalidates the excludes mirror first, which the default property provider depends on.
   */
  public void invalidate$excludes (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    if ((VFLG$excludes & 0x10) == 16) {
    invalidate$DefaultFormGenerator$$excludes$ol$3(startPos$, endPos$, newLength$, phase$);
    notifyDependents$(VOFF$excludes, startPos$, endPos$, newLength$, phase$);
    if ((phase$ & 8) == 8 && startPos$ >= 0 && (VFLG$excludes & 0x18) == 24) {
    onReplace$excludes(startPos$, endPos$, newLength$);
    }
    }
  }

  public void onReplace$excludes (final int startPos$, final int endPos$, final int newLength$) {}

  // The $ol$ sequences mirror the public sequences so the default providers can bind to them.
  public Sequence<? extends NodeFactory> get$DefaultFormGenerator$$factories$ol$0 () {
    // Mirrors start with 0x100 set from flag 781, so the first call here runs
    // size$...factories$ol$0 for its one-time invalidation and then wraps the mirror in a
    // SequenceRef over its own variable number.
    if ($DefaultFormGenerator$$factories$ol$0 == TypeInfo.getTypeInfo().emptySequence
        && (VFLG$DefaultFormGenerator$$factories$ol$0 & 0x100) == 256) {
    size$DefaultFormGenerator$$factories$ol$0();
    if ($DefaultFormGenerator$$factories$ol$0 == TypeInfo.getTypeInfo().emptySequence) {
    $DefaultFormGenerator$$factories$ol$0 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this,
        VOFF$DefaultFormGenerator$$factories$ol$0);
    }
    }
    return $DefaultFormGenerator$$factories$ol$0;
  }

  /**
   * The mirror holds no elements of its own: the value always comes from factories. The size call
   * beforehand runs only while 0x80 is still clear, to perform the first-read setup.
   */
  public NodeFactory elem$DefaultFormGenerator$$factories$ol$0 (final int pos$) {
    if ((VFLG$DefaultFormGenerator$$factories$ol$0 & 0x80) == 0) {
    size$DefaultFormGenerator$$factories$ol$0();
    }
    return elem$factories(pos$);
  }

  /**
   * The size always comes from factories. On the first call, with 0x80 clear, it sets 0x98 so the
   * setup never repeats and then sends two invalidations. The second one reports positions 0 to 0
   * replaced by $size elements, so three factories give (0, 0, 3) and dependents see the whole
   * current content as new. Setting the flags first lets the invalidations pass their 0x10 check
   * and keeps them from re-entering this branch.
   */
  public int size$DefaultFormGenerator$$factories$ol$0 () {
    int $size = size$factories();
    if ((VFLG$DefaultFormGenerator$$factories$ol$0 & 0x80) == 0) {
    VFLG$DefaultFormGenerator$$factories$ol$0 |= 0x98;
    invalidate$DefaultFormGenerator$$factories$ol$0(0, -1000, -1000, 65);
    invalidate$DefaultFormGenerator$$factories$ol$0(0, 0, $size, 92);
    }
    return $size;
  }

  /**
   * Unlike the public sequences, a mirror has no onReplace hook; it only forwards to its
   * dependents, and only once 0x10 is set.
   */
  public void invalidate$DefaultFormGenerator$$factories$ol$0 (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    if ((VFLG$DefaultFormGenerator$$factories$ol$0 & 0x10) == 16) {
    notifyDependents$(VOFF$DefaultFormGenerator$$factories$ol$0, startPos$, endPos$, newLength$, phase$);
    }
  }

  public Sequence<? extends NodeFactory> get$DefaultFormGenerator$$factories$ol$1 () {
    // Same lazy-view logic as the factories mirror, for the labelFactories mirror.
    if ($DefaultFormGenerator$$factories$ol$1 == TypeInfo.getTypeInfo().emptySequence
        && (VFLG$DefaultFormGenerator$$factories$ol$1 & 0x100) == 256) {
    size$DefaultFormGenerator$$factories$ol$1();
    if ($DefaultFormGenerator$$factories$ol$1 == TypeInfo.getTypeInfo().emptySequence) {
    $DefaultFormGenerator$$factories$ol$1 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this,
        VOFF$DefaultFormGenerator$$factories$ol$1);
    }
    }
    return $DefaultFormGenerator$$factories$ol$1;
  }

  /**
   * Reads from labelFactories after the one-time setup.
   */
  public NodeFactory elem$DefaultFormGenerator$$factories$ol$1 (final int pos$) {
    if ((VFLG$DefaultFormGenerator$$factories$ol$1 & 0x80) == 0) {
    size$DefaultFormGenerator$$factories$ol$1();
    }
    return elem$labelFactories(pos$);
  }

  /**
   * Size from labelFactories; the first call announces the whole content as inserted, as in the
   * factories mirror.
   */
  public int size$DefaultFormGenerator$$factories$ol$1 () {
    int $size = size$labelFactories();
    if ((VFLG$DefaultFormGenerator$$factories$ol$1 & 0x80) == 0) {
    VFLG$DefaultFormGenerator$$factories$ol$1 |= 0x98;
    invalidate$DefaultFormGenerator$$factories$ol$1(0, -1000, -1000, 65);
    invalidate$DefaultFormGenerator$$factories$ol$1(0, 0, $size, 92);
    }
    return $size;
  }

  public void invalidate$DefaultFormGenerator$$factories$ol$1 (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    // Notifies the label provider and any other dependents once 0x10 is set.
    if ((VFLG$DefaultFormGenerator$$factories$ol$1 & 0x10) == 16) {
    notifyDependents$(VOFF$DefaultFormGenerator$$factories$ol$1, startPos$, endPos$, newLength$, phase$);
    }
  }

  public Sequence<? extends String> get$DefaultFormGenerator$$reorder$ol$2 () {
    // Same lazy-view logic, for the reorder mirror.
    if ($DefaultFormGenerator$$reorder$ol$2 == TypeInfo.String.emptySequence
        && (VFLG$DefaultFormGenerator$$reorder$ol$2 & 0x100) == 256) {
    size$DefaultFormGenerator$$reorder$ol$2();
    if ($DefaultFormGenerator$$reorder$ol$2 == TypeInfo.String.emptySequence) {
    $DefaultFormGenerator$$reorder$ol$2 = (Sequence) new SequenceRef(TypeInfo.String, this,
        VOFF$DefaultFormGenerator$$reorder$ol$2);
    }
    }
    return $DefaultFormGenerator$$reorder$ol$2;
  }

  /**
   * Reads from reorder after the one-time setup.
   */
  public String elem$DefaultFormGenerator$$reorder$ol$2 (final int pos$) {
    if ((VFLG$DefaultFormGenerator$$reorder$ol$2 & 0x80) == 0) {
    size$DefaultFormGenerator$$reorder$ol$2();
    }
    return elem$reorder(pos$);
  }

  /**
   * Size from reorder; the first call sets 0x98 and announces the whole content.
   */
  public int size$DefaultFormGenerator$$reorder$ol$2 () {
    int $size = size$reorder();
    if ((VFLG$DefaultFormGenerator$$reorder$ol$2 & 0x80) == 0) {
    VFLG$DefaultFormGenerator$$reorder$ol$2 |= 0x98;
    invalidate$DefaultFormGenerator$$reorder$ol$2(0, -1000, -1000, 65);
    invalidate$DefaultFormGenerator$$reorder$ol$2(0, 0, $size, 92);
    }
    return $size;
  }

  public void invalidate$DefaultFormGenerator$$reorder$ol$2 (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    // Forwards to dependents such as the default property provider's reorder.
    if ((VFLG$DefaultFormGenerator$$reorder$ol$2 & 0x10) == 16) {
    notifyDependents$(VOFF$DefaultFormGenerator$$reorder$ol$2, startPos$, endPos$, newLength$, phase$);
    }
  }

  public Sequence<? extends String> get$DefaultFormGenerator$$excludes$ol$3 () {
    // Same lazy-view logic, for the excludes mirror.
    if ($DefaultFormGenerator$$excludes$ol$3 == TypeInfo.String.emptySequence
        && (VFLG$DefaultFormGenerator$$excludes$ol$3 & 0x100) == 256) {
    size$DefaultFormGenerator$$excludes$ol$3();
    if ($DefaultFormGenerator$$excludes$ol$3 == TypeInfo.String.emptySequence) {
    $DefaultFormGenerator$$excludes$ol$3 = (Sequence) new SequenceRef(TypeInfo.String, this,
        VOFF$DefaultFormGenerator$$excludes$ol$3);
    }
    }
    return $DefaultFormGenerator$$excludes$ol$3;
  }

  /**
   * Reads from excludes after the one-time setup.
   */
  public String elem$DefaultFormGenerator$$excludes$ol$3 (final int pos$) {
    if ((VFLG$DefaultFormGenerator$$excludes$ol$3 & 0x80) == 0) {
    size$DefaultFormGenerator$$excludes$ol$3();
    }
    return elem$excludes(pos$);
  }

  /**
   * Size from excludes; the first call sets 0x98 and announces the whole content.
   */
  public int size$DefaultFormGenerator$$excludes$ol$3 () {
    int $size = size$excludes();
    if ((VFLG$DefaultFormGenerator$$excludes$ol$3 & 0x80) == 0) {
    VFLG$DefaultFormGenerator$$excludes$ol$3 |= 0x98;
    invalidate$DefaultFormGenerator$$excludes$ol$3(0, -1000, -1000, 65);
    invalidate$DefaultFormGenerator$$excludes$ol$3(0, 0, $size, 92);
    }
    return $size;
  }

  public void invalidate$DefaultFormGenerator$$excludes$ol$3 (final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    // Forwards to dependents such as the default property provider's excludes.
    if ((VFLG$DefaultFormGenerator$$excludes$ol$3 & 0x10) == 16) {
    notifyDependents$(VOFF$DefaultFormGenerator$$excludes$ol$3, startPos$, endPos$, newLength$, phase$);
    }
  }

  @Override
  public NodeFactoryProvider$Mixin get$factoryProvider () {
    // Returns the field as stored; no default is computed here, so the value is whatever
    // applyDefaults$ or a setter last stored.
    return $factoryProvider;
  }

  @Override
  public NodeFactoryProvider$Mixin set$factoryProvider (final NodeFactoryProvider$Mixin $value) {
    // When flag 0x200 is set, restrictSet$ is called with the flags before anything else. The old
    // value and flags are then saved and 0x18 is set. The change path runs when the reference
    // differs, or when 0x10 was clear beforehand, so even a first set to the same object fires
    // both invalidations and onReplace.
    if ((VFLG$factoryProvider & 0x200) != 0) restrictSet$(VFLG$factoryProvider);
    final NodeFactoryProvider$Mixin $oldValue = $factoryProvider;
    final int flags$ = VFLG$factoryProvider;
    VFLG$factoryProvider |= 0x18;
    if ($oldValue != $value || (flags$ & 0x10) == 0) {
    // Two invalidation calls bracket the assignment, so dependents are told before and after the
    // field changes.
    invalidate$factoryProvider(97);
    $factoryProvider = $value;
    invalidate$factoryProvider(94);
    onReplace$factoryProvider($oldValue, $value);
    }
    // Clears the low three bits and sets 0x01 whether or not the value changed, which is also the
    // low-bit state the constructor gives this variable.
    VFLG$factoryProvider = (short) (VFLG$factoryProvider & ~7 | 1);
    return $factoryProvider;
  }

  @Override
  public NodeFactoryProvider$Mixin get$labelFactoryProvider () {
    // Returns the field as stored, like get$factoryProvider.
    return $labelFactoryProvider;
  }

  @Override
  public NodeFactoryProvider$Mixin set$labelFactoryProvider (final NodeFactoryProvider$Mixin $value) {
    // Same setter sequence as set$factoryProvider, for the label provider slot.
    if ((VFLG$labelFactoryProvider & 0x200) != 0) restrictSet$(VFLG$labelFactoryProvider);
    final NodeFactoryProvider$Mixin $oldValue = $labelFactoryProvider;
    final int flags$ = VFLG$labelFactoryProvider;
    VFLG$labelFactoryProvider |= 0x18;
    if ($oldValue != $value || (flags$ & 0x10) == 0) {
    invalidate$labelFactoryProvider(97);
    $labelFactoryProvider = $value;
    invalidate$labelFactoryProvider(94);
    onReplace$labelFactoryProvider($oldValue, $value);
    }
    VFLG$labelFactoryProvider = (short) (VFLG$labelFactoryProvider & ~7 | 1);
    return $labelFactoryProvider;
  }

  @Override
  public PropertyProvider get$propertyProvider () {
    // Returns the field as stored.
    return $propertyProvider;
  }

  @Override
  public PropertyProvider set$propertyProvider (final PropertyProvider $value) {
    // Same setter sequence as set$factoryProvider; applyDefaults$ uses it to store the bound
    // default property provider.
    if ((VFLG$propertyProvider & 0x200) != 0) restrictSet$(VFLG$propertyProvider);
    final PropertyProvider $oldValue = $propertyProvider;
    final int flags$ = VFLG$propertyProvider;
    VFLG$propertyProvider |= 0x18;
    if ($oldValue != $value || (flags$ & 0x10) == 0) {
    invalidate$propertyProvider(97);
    $propertyProvider = $value;
    invalidate$propertyProvider(94);
    onReplace$propertyProvider($oldValue, $value);
    }
    VFLG$propertyProvider = (short) (VFLG$propertyProvider & ~7 | 1);
    return $propertyProvider;
  }

  @Override
  public void applyDefaults$ (final int varNum$) {
    // Runs only when varTestBits$ passes with mask 56 and value 8 for this variable.
    if (varTestBits$(varNum$, 56, 8)) {
    // Cases -8 to -1 are this class's own variables in VCNT$ order; inherited variables, the
    // provider slots among them, fall to the default branch.
    switch (varNum$ - VCNT$) {
      case -8:
      // Passes the field's current contents to Sequences.replaceSlice over positions 0 to 0 for
      // this variable, so the initial value goes through the same library path as a later change.
      Sequences.replaceSlice(this, VOFF$reorder, $reorder, 0, 0);
      return;
      case -7:
      Sequences.replaceSlice(this, VOFF$factories, $factories, 0, 0);
      return;
      case -6:
      Sequences.replaceSlice(this, VOFF$labelFactories, $labelFactories, 0, 0);
      return;
      case -5:
      Sequences.replaceSlice(this, VOFF$excludes, $excludes, 0, 0);
      return;
      case -4:
      // A mirror with 0x400 or 0x40 set gets the full first-read setup through its size method.
      // Otherwise only its flags change: 0x08 is cleared and 0x10 set, which lets later
      // invalidations pass through.
      if ((VFLG$DefaultFormGenerator$$factories$ol$0 & 0x440) != 0) size$DefaultFormGenerator$$factories$ol$0(); else VFLG$DefaultFormGenerator$$factories$ol$0 = (short) (VFLG$DefaultFormGenerator$$factories$ol$0 & ~0x18 | 0x10);
      return;
      case -3:
      if ((VFLG$DefaultFormGenerator$$factories$ol$1 & 0x440) != 0) size$DefaultFormGenerator$$factories$ol$1(); else VFLG$DefaultFormGenerator$$factories$ol$1 = (short) (VFLG$DefaultFormGenerator$$factories$ol$1 & ~0x18 | 0x10);
      return;
      case -2:
      if ((VFLG$DefaultFormGenerator$$reorder$ol$2 & 0x440) != 0) size$DefaultFormGenerator$$reorder$ol$2(); else VFLG$DefaultFormGenerator$$reorder$ol$2 = (short) (VFLG$DefaultFormGenerator$$reorder$ol$2 & ~0x18 | 0x10);
      return;
      case -1:
      if ((VFLG$DefaultFormGenerator$$excludes$ol$3 & 0x440) != 0) size$DefaultFormGenerator$$excludes$ol$3(); else VFLG$DefaultFormGenerator$$excludes$ol$3 = (short) (VFLG$DefaultFormGenerator$$excludes$ol$3 & ~0x18 | 0x10);
      return;
      default:
      // Before building the default property provider, the reorder and excludes mirrors are
      // defaulted if their 0x18 bits are exactly 0x08, because the provider binds to them.
      if (FormGenerator.VOFF$propertyProvider == varNum$) {
      if ((VFLG$DefaultFormGenerator$$reorder$ol$2 & 0x18) == 8) applyDefaults$(VOFF$DefaultFormGenerator$$reorder$ol$2);
      if ((VFLG$DefaultFormGenerator$$excludes$ol$3 & 0x18) == 8) applyDefaults$(VOFF$DefaultFormGenerator$$excludes$ol$3);
      // Default property provider whose reorder and excludes are bound to this generator's sequences.
      @ScriptPrivate
      final class DefaultPropertyProvider$ObjLit$3 extends DefaultPropertyProvider implements FXObject {
        /**
         * Dependency numbers for this provider occupy two slots after DefaultPropertyProvider's,
         * assigned by DCNT$().
         */
        private static int DCNT$ = -1;
        public static int DEP$$_$$reorder$ol$2;
        public static int DEP$$_$$excludes$ol$3;

        @Override
        public String elem$reorder (final int pos$) {
          // When reorder is bound (0x100) but neither 0x08 nor 0x10 is set, it marks 0x400 and
          // returns an empty string instead of reading. The 0x400 mark makes the later
          // applyDefaults$ for reorder run the full size setup.
          if ((VFLG$reorder & 0x100) == 256) {
            if ((VFLG$reorder & 0x18) == 0) {
              VFLG$reorder |= 0x400;
              return "";
            }
            // Once ready, it runs the one-time setup and then reads through the generator's
            // reorder mirror, so the value is the generator's reorder element.
            if ((VFLG$reorder & 0x80) == 0) size$reorder();
            return DefaultFormGenerator.this.elem$DefaultFormGenerator$$reorder$ol$2(pos$);
          }
          // An unbound reorder, with 0x100 clear, reads the provider's own stored sequence.
          return $reorder.get(pos$);
        }

        @Override
        public int size$reorder () {
          // Returns 0 and marks 0x400 while the variable is not ready yet. Otherwise it takes the
          // size from the generator's mirror and, on the first call, sets 0x98 and announces the
          // whole content as inserted at 0.
          if ((VFLG$reorder & 0x100) == 256) {
            if ((VFLG$reorder & 0x18) == 0) {
              VFLG$reorder |= 0x400;
              return 0;
            }
            int $size = DefaultFormGenerator.this.size$DefaultFormGenerator$$reorder$ol$2();
            if ((VFLG$reorder & 0x80) == 0) {
              VFLG$reorder |= 0x98;
              invalidate$reorder(0, -1000, -1000, 65);
              invalidate$reorder(0, 0, $size, 92);
            }
            return $size;
          }
          return $reorder.size();
        }

        /**
         * Same bound-read logic as elem$reorder, for excludes and the generator's excludes mirror.
         */
        @Override
        public String elem$excludes (final int pos$) {
          if ((VFLG$excludes & 0x100) == 256) {
            if ((VFLG$excludes & 0x18) == 0) {
              VFLG$excludes |= 0x400;
              return "";
            }
            if ((VFLG$excludes & 0x80) == 0) size$excludes();
            return DefaultFormGenerator.this.elem$DefaultFormGenerator$$excludes$ol$3(pos$);
          }
          return $excludes.get(pos$);
        }

        @Override
        public int size$excludes () {
          // Same bound-size logic as size$reorder, for excludes.
          if ((VFLG$excludes & 0x100) == 256) {
            if ((VFLG$excludes & 0x18) == 0) {
              VFLG$excludes |= 0x400;
              return 0;
            }
            int $size = DefaultFormGenerator.this.size$DefaultFormGenerator$$excludes$ol$3();
            if ((VFLG$excludes & 0x80) == 0) {
              VFLG$excludes |= 0x98;
              invalidate$excludes(0, -1000, -1000, 65);
              invalidate$excludes(0, 0, $size, 92);
            }
            return $size;
          }
          return $excludes.size();
        }

        @Override
        public void applyDefaults$ (final int varNum$) {
          // The bound excludes and reorder variables get the same default handling as the
          // generator's mirrors; every other variable is left to DefaultPropertyProvider.
          if (varTestBits$(varNum$, 56, 8)) {
          if (DefaultPropertyProvider.VOFF$excludes == varNum$) {
          if ((VFLG$excludes & 0x440) != 0) size$excludes(); else VFLG$excludes = (short) (VFLG$excludes & ~0x18 | 0x10);
          return;
          }
          if (DefaultPropertyProvider.VOFF$reorder == varNum$) {
          if ((VFLG$reorder & 0x440) != 0) size$reorder(); else VFLG$reorder = (short) (VFLG$reorder & ~0x18 | 0x10);
          return;
          }
          super.applyDefaults$(varNum$);
          }
        }

        @Override
        public void initVars$ () {
          // After the parent's setup, registers this provider as a dependent of the generator's
          // excludes and reorder mirrors under its own dependency numbers, which update$ maps back
          // to variables.
          super.initVars$();
          FXBase.addDependent$(DefaultFormGenerator.this, DefaultFormGenerator.VOFF$DefaultFormGenerator$$excludes$ol$3, this, DEP$$_$$excludes$ol$3);
          FXBase.addDependent$(DefaultFormGenerator.this, DefaultFormGenerator.VOFF$DefaultFormGenerator$$reorder$ol$2, this, DEP$$_$$reorder$ol$2);
        }

        /**
         * Example: if DefaultPropertyProvider.DCNT$() returns 4, DCNT$ becomes 6, reorder uses 5
         * and excludes uses 4, matching the -1 and -2 cases in update$.
         */
        public static int DCNT$ () {
          if (DCNT$ == -1) {
          DCNT$ = DefaultPropertyProvider.DCNT$() + 2;
          DEP$$_$$reorder$ol$2 = DCNT$ - 1;
          DEP$$_$$excludes$ol$3 = DCNT$ - 2;
          }
          return DCNT$;
        }

        @Override
        public boolean update$ (final FXObject instance$, final int depNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
          // Turns a dependency notice into an invalidation of the bound variable, but only when
          // the sender is the enclosing generator. A matching number from any other object falls
          // out of the switch and returns false, and unknown numbers go to the parent.
          switch (depNum$ - DCNT$) {
            case -2:
            if (instance$ == DefaultFormGenerator.this) {
            invalidate$excludes(startPos$, endPos$, newLength$, phase$);
            return true;
            }
            break;
            case -1:
            if (instance$ == DefaultFormGenerator.this) {
            invalidate$reorder(startPos$, endPos$, newLength$, phase$);
            return true;
            }
            break;
            default:
            return super.update$(instance$, depNum$, startPos$, endPos$, newLength$, phase$);
          }
          return false;
        }

        /**
         * Finishes initialization at once through initialize$(false); the generator instead uses
         * the boolean constructor and performs initVars$, applyDefaults$ and complete$ itself.
         */
        public DefaultPropertyProvider$ObjLit$3 () {
          this(false);
          initialize$(false);
        }

        /**
         * DCNT$() runs first so the dependency numbers exist before initVars$ registers them. Both
         * flag words keep only 0x40 and then gain 0x301, which sets 0x100 so the overridden
         * accessors read from the generator.
         */
        public DefaultPropertyProvider$ObjLit$3 (final boolean isDummy) {
          super(isDummy);
          DCNT$();
          VFLG$reorder = (short) (VFLG$reorder & 0x40 | 0x301);
          VFLG$excludes = (short) (VFLG$excludes & 0x40 | 0x301);
        }
      }
      // Built in steps: construction, initVars$ to register dependencies, applyDefaults$,
      // complete$. It is then stored through set$propertyProvider, which invalidates that slot's
      // dependents and calls its onReplace hook.
      DefaultPropertyProvider$ObjLit$3 $value = new DefaultPropertyProvider$ObjLit$3(true);
      $value.initVars$();
      $value.applyDefaults$();
      $value.complete$();
      set$propertyProvider($value);
      return;
      }
      // For the label provider slot, the labelFactories mirror is defaulted first when its 0x18
      // bits are exactly 0x08, since the provider built next binds to it.
      if (FormGenerator.VOFF$labelFactoryProvider == varNum$) {
      if ((VFLG$DefaultFormGenerator$$factories$ol$1 & 0x18) == 8) applyDefaults$(VOFF$DefaultFormGenerator$$factories$ol$1);
      // Default label provider whose factories are bound to this generator's labelFactories.
      @ScriptPrivate
      final class DefaultLabelNodeFactoryProvider$ObjLit$2 extends DefaultLabelNodeFactoryProvider implements FXObject {
        /**
         * A single dependency slot after DefaultLabelNodeFactoryProvider's, assigned by DCNT$().
         */
        private static int DCNT$ = -1;
        public static int DEP$$_$$factories$ol$1;

        @Override
        public NodeFactory elem$factories (final int pos$) {
          // When factories is bound but not ready, it marks 0x400 and returns null rather than
          // reading; once ready, the element comes from the generator's labelFactories through its
          // mirror.
          if ((VFLG$factories & 0x100) == 256) {
            if ((VFLG$factories & 0x18) == 0) {
              VFLG$factories |= 0x400;
              return null;
            }
            if ((VFLG$factories & 0x80) == 0) size$factories();
            return DefaultFormGenerator.this.elem$DefaultFormGenerator$$factories$ol$1(pos$);
          }
          return $factories.get(pos$);
        }

        @Override
        public int size$factories () {
          // Returns 0 and marks 0x400 while not ready; otherwise it takes the size from the
          // generator's labelFactories mirror, with first-call setup as in the mirror.
          if ((VFLG$factories & 0x100) == 256) {
            if ((VFLG$factories & 0x18) == 0) {
              VFLG$factories |= 0x400;
              return 0;
            }
            int $size = DefaultFormGenerator.this.size$DefaultFormGenerator$$factories$ol$1();
            if ((VFLG$factories & 0x80) == 0) {
              VFLG$factories |= 0x98;
              invalidate$factories(0, -1000, -1000, 65);
              invalidate$factories(0, 0, $size, 92);
            }
            return $size;
          }
          return $factories.size();
        }

        @Override
        public void applyDefaults$ (final int varNum$) {
          // The bound factories variable gets mirror-style default handling; every other variable
          // goes to the parent provider.
          if (varTestBits$(varNum$, 56, 8)) {
          if (AbstractNodeFactoryProvider.VOFF$factories == varNum$) {
          if ((VFLG$factories & 0x440) != 0) size$factories(); else VFLG$factories = (short) (VFLG$factories & ~0x18 | 0x10);
          return;
          }
          super.applyDefaults$(varNum$);
          }
        }

        @Override
        public void initVars$ () {
          // Registers on the generator's labelFactories mirror, so any invalidation of
          // labelFactories reaches this provider through update$.
          super.initVars$();
          FXBase.addDependent$(DefaultFormGenerator.this, DefaultFormGenerator.VOFF$DefaultFormGenerator$$factories$ol$1, this, DEP$$_$$factories$ol$1);
        }

        /**
         * Example: a parent count of 3 gives DCNT$ 4 and dependency number 3.
         */
        public static int DCNT$ () {
          if (DCNT$ == -1) {
          DCNT$ = DefaultLabelNodeFactoryProvider.DCNT$() + 1;
          DEP$$_$$factories$ol$1 = DCNT$ - 1;
          }
          return DCNT$;
        }

        @Override
        public boolean update$ (final FXObject instance$, final int depNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
          // Only the enclosing generator's notice for this dependency number invalidates
          // factories; the same number from another object returns false.
          switch (depNum$ - DCNT$) {
            case -1:
            if (instance$ == DefaultFormGenerator.this) {
            invalidate$factories(startPos$, endPos$, newLength$, phase$);
            return true;
            }
            return false;
            default:
            return super.update$(instance$, depNum$, startPos$, endPos$, newLength$, phase$);
          }
        }

        /**
         * Self-initializing constructor; the generator code uses the boolean one instead.
         */
        public DefaultLabelNodeFactoryProvider$ObjLit$2 () {
          this(false);
          initialize$(false);
        }

        /**
         * Sets up dependency numbers first, then keeps 0x40 of the factories flags and sets 0x301,
         * turning on the bound reads.
         */
        public DefaultLabelNodeFactoryProvider$ObjLit$2 (final boolean isDummy) {
          super(isDummy);
          DCNT$();
          VFLG$factories = (short) (VFLG$factories & 0x40 | 0x301);
        }
      }
      // Built and completed in the same order as the property provider, then stored through
      // set$labelFactoryProvider.
      DefaultLabelNodeFactoryProvider$ObjLit$2 $value = new DefaultLabelNodeFactoryProvider$ObjLit$2(true);
      $value.initVars$();
      $value.applyDefaults$();
      $value.complete$();
      set$labelFactoryProvider($value);
      return;
      }
      // For the editor provider slot, the factories mirror is defaulted first when its 0x18 bits
      // are exactly 0x08.
      if (FormGenerator.VOFF$factoryProvider == varNum$) {
      if ((VFLG$DefaultFormGenerator$$factories$ol$0 & 0x18) == 8) applyDefaults$(VOFF$DefaultFormGenerator$$factories$ol$0);
      // Default editor provider whose factories are bound to this generator's factories.
      @ScriptPrivate
      final class DefaultEditorNodeFactoryProvider$ObjLit$1 extends DefaultEditorNodeFactoryProvider implements FXObject {
        /**
         * A single dependency slot after DefaultEditorNodeFactoryProvider's, assigned by DCNT$().
         */
        private static int DCNT$ = -1;
        public static int DEP$$_$$factories$ol$0;

        @Override
        public NodeFactory elem$factories (final int pos$) {
          // Same bound-read logic as the label provider, returning null while not ready, but it
          // reads the generator's factories through the factories mirror.
          if ((VFLG$factories & 0x100) == 256) {
            if ((VFLG$factories & 0x18) == 0) {
              VFLG$factories |= 0x400;
              return null;
            }
            if ((VFLG$factories & 0x80) == 0) size$factories();
            return DefaultFormGenerator.this.elem$DefaultFormGenerator$$factories$ol$0(pos$);
          }
          return $factories.get(pos$);
        }

        @Override
        public int size$factories () {
          // Size comes from the generator's factories mirror once ready; before that it is 0 with
          // 0x400 marked.
          if ((VFLG$factories & 0x100) == 256) {
            if ((VFLG$factories & 0x18) == 0) {
              VFLG$factories |= 0x400;
              return 0;
            }
            int $size = DefaultFormGenerator.this.size$DefaultFormGenerator$$factories$ol$0();
            if ((VFLG$factories & 0x80) == 0) {
              VFLG$factories |= 0x98;
              invalidate$factories(0, -1000, -1000, 65);
              invalidate$factories(0, 0, $size, 92);
            }
            return $size;
          }
          return $factories.size();
        }

        @Override
        public void applyDefaults$ (final int varNum$) {
          // The bound factories variable gets mirror-style default handling; other variables go to
          // the parent provider.
          if (varTestBits$(varNum$, 56, 8)) {
          if (AbstractNodeFactoryProvider.VOFF$factories == varNum$) {
          if ((VFLG$factories & 0x440) != 0) size$factories(); else VFLG$factories = (short) (VFLG$factories & ~0x18 | 0x10);
          return;
          }
          super.applyDefaults$(varNum$);
          }
        }

        @Override
        public void initVars$ () {
          // Registers on the generator's factories mirror, which invalidate$factories always
          // invalidates first.
          super.initVars$();
          FXBase.addDependent$(DefaultFormGenerator.this, DefaultFormGenerator.VOFF$DefaultFormGenerator$$factories$ol$0, this, DEP$$_$$factories$ol$0);
        }

        /**
         * Appends one dependency number after the parent's count.
         */
        public static int DCNT$ () {
          if (DCNT$ == -1) {
          DCNT$ = DefaultEditorNodeFactoryProvider.DCNT$() + 1;
          DEP$$_$$factories$ol$0 = DCNT$ - 1;
          }
          return DCNT$;
        }

        @Override
        public boolean update$ (final FXObject instance$, final int depNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
          // Invalidates this provider's factories only for the enclosing generator's notice.
          switch (depNum$ - DCNT$) {
            case -1:
            if (instance$ == DefaultFormGenerator.this) {
            invalidate$factories(startPos$, endPos$, newLength$, phase$);
            return true;
            }
            return false;
            default:
            return super.update$(instance$, depNum$, startPos$, endPos$, newLength$, phase$);
          }
        }

        /**
         * Self-initializing constructor; the generator code uses the boolean one instead.
         */
        public DefaultEditorNodeFactoryProvider$ObjLit$1 () {
          this(false);
          initialize$(false);
        }

        /**
         * Dependency numbers first, then the factories flags keep 0x40 and gain 0x301 so reads go
         * to the generator.
         */
        public DefaultEditorNodeFactoryProvider$ObjLit$1 (final boolean isDummy) {
          super(isDummy);
          DCNT$();
          VFLG$factories = (short) (VFLG$factories & 0x40 | 0x301);
        }
      }
      // Built and completed in the same steps as the other providers, then stored through
      // set$factoryProvider.
      DefaultEditorNodeFactoryProvider$ObjLit$1 $value = new DefaultEditorNodeFactoryProvider$ObjLit$1(true);
      $value.initVars$();
      $value.applyDefaults$();
      $value.complete$();
      set$factoryProvider($value);
      return;
      }
      // Any inherited variable not handled above gets FormGenerator's default logic.
      super.applyDefaults$(varNum$);
      break;
    }
    }
  }

  @Override
  public Object get$ (final int varNum$) {
    // Example: VOFF$excludes minus VCNT$ is -5, so it dispatches to get$excludes; numbers outside
    // the last eight slots go to the parent.
    switch (varNum$ - VCNT$) {
      case -8:
      return get$reorder();
      case -7:
      return get$factories();
      case -6:
      return get$labelFactories();
      case -5:
      return get$excludes();
      case -4:
      return get$DefaultFormGenerator$$factories$ol$0();
      case -3:
      return get$DefaultFormGenerator$$factories$ol$1();
      case -2:
      return get$DefaultFormGenerator$$reorder$ol$2();
      case -1:
      return get$DefaultFormGenerator$$excludes$ol$3();
      default:
      return super.get$(varNum$);
    }
  }

  @Override
  public Object elem$ (final int varNum$, final int pos$) {
    // Same offset dispatch for indexed reads; mirror cases include the one-time setup.
    switch (varNum$ - VCNT$) {
      case -8:
      return elem$reorder(pos$);
      case -7:
      return elem$factories(pos$);
      case -6:
      return elem$labelFactories(pos$);
      case -5:
      return elem$excludes(pos$);
      case -4:
      return elem$DefaultFormGenerator$$factories$ol$0(pos$);
      case -3:
      return elem$DefaultFormGenerator$$factories$ol$1(pos$);
      case -2:
      return elem$DefaultFormGenerator$$reorder$ol$2(pos$);
      case -1:
      return elem$DefaultFormGenerator$$excludes$ol$3(pos$);
      default:
      return super.elem$(varNum$, pos$);
    }
  }

  @Override
  public int size$ (final int varNum$) {
    // Same offset dispatch for sizes; asking a mirror's size can trigger its first-read
    // invalidations.
    switch (varNum$ - VCNT$) {
      case -8:
      return size$reorder();
      case -7:
      return size$factories();
      case -6:
      return size$labelFactories();
      case -5:
      return size$excludes();
      case -4:
      return size$DefaultFormGenerator$$factories$ol$0();
      case -3:
      return size$DefaultFormGenerator$$factories$ol$1();
      case -2:
      return size$DefaultFormGenerator$$reorder$ol$2();
      case -1:
      return size$DefaultFormGenerator$$excludes$ol$3();
      default:
      return super.size$(varNum$);
    }
  }

  @Override
  public void set$ (final int varNum$, final Object object$) {
    // Routes through Sequences.set with the variable number, so the library's change path applies,
    // unlike seq$.
    switch (varNum$ - VCNT$) {
      case -8:
      Sequences.set(this, VOFF$reorder, (Sequence) object$);
      return;
      case -7:
      Sequences.set(this, VOFF$factories, (Sequence) object$);
      return;
      case -6:
      Sequences.set(this, VOFF$labelFactories, (Sequence) object$);
      return;
      case -5:
      Sequences.set(this, VOFF$excludes, (Sequence) object$);
      return;
      case -4:
      Sequences.set(this, VOFF$DefaultFormGenerator$$factories$ol$0, (Sequence) object$);
      return;
      case -3:
      Sequences.set(this, VOFF$DefaultFormGenerator$$factories$ol$1, (Sequence) object$);
      return;
      case -2:
      Sequences.set(this, VOFF$DefaultFormGenerator$$reorder$ol$2, (Sequence) object$);
      return;
      case -1:
      Sequences.set(this, VOFF$DefaultFormGenerator$$excludes$ol$3, (Sequence) object$);
      return;
      default:
      super.set$(varNum$, object$);
      return;
    }
  }

  @Override
  public void seq$ (final int varNum$, final Object object$) {
    // Stores the given object straight into the field, with no flag changes and no notifications.
    switch (varNum$ - VCNT$) {
      case -8:
      $reorder = (Sequence) object$;
      return;
      case -7:
      $factories = (Sequence) object$;
      return;
      case -6:
      $labelFactories = (Sequence) object$;
      return;
      case -5:
      $excludes = (Sequence) object$;
      return;
      case -4:
      $DefaultFormGenerator$$factories$ol$0 = (Sequence) object$;
      return;
      case -3:
      $DefaultFormGenerator$$factories$ol$1 = (Sequence) object$;
      return;
      case -2:
      $DefaultFormGenerator$$reorder$ol$2 = (Sequence) object$;
      return;
      case -1:
      $DefaultFormGenerator$$excludes$ol$3 = (Sequence) object$;
      return;
      default:
      super.seq$(varNum$, object$);
      return;
    }
  }

  @Override
  public void invalidate$ (final int varNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    // Same offset dispatch, so a numbered invalidation of reorder also reaches its mirror through
    // invalidate$reorder.
    switch (varNum$ - VCNT$) {
      case -8:
      invalidate$reorder(startPos$, endPos$, newLength$, phase$);
      return;
      case -7:
      invalidate$factories(startPos$, endPos$, newLength$, phase$);
      return;
      case -6:
      invalidate$labelFactories(startPos$, endPos$, newLength$, phase$);
      return;
      case -5:
      invalidate$excludes(startPos$, endPos$, newLength$, phase$);
      return;
      case -4:
      invalidate$DefaultFormGenerator$$factories$ol$0(startPos$, endPos$, newLength$, phase$);
      return;
      case -3:
      invalidate$DefaultFormGenerator$$factories$ol$1(startPos$, endPos$, newLength$, phase$);
      return;
      case -2:
      invalidate$DefaultFormGenerator$$reorder$ol$2(startPos$, endPos$, newLength$, phase$);
      return;
      case -1:
      invalidate$DefaultFormGenerator$$excludes$ol$3(startPos$, endPos$, newLength$, phase$);
      return;
      default:
      super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
      return;
    }
  }

  @Override
  public int varChangeBits$ (final int varNum$, final int clearBits$, final int setBits$) {
    // Clears clearBits$ and then sets setBits$, returning the new flag word. Example: flags 129
    // with clear 0x01 and set 0x10 become 128 | 16 = 144.
    switch (varNum$ - VCNT$) {
      case -8:
      return VFLG$reorder = (short) (VFLG$reorder & ~clearBits$ | setBits$);
      case -7:
      return VFLG$factories = (short) (VFLG$factories & ~clearBits$ | setBits$);
      case -6:
      return VFLG$labelFactories = (short) (VFLG$labelFactories & ~clearBits$ | setBits$);
      case -5:
      return VFLG$excludes = (short) (VFLG$excludes & ~clearBits$ | setBits$);
      case -4:
      return VFLG$DefaultFormGenerator$$factories$ol$0 = (short) (VFLG$DefaultFormGenerator$$factories$ol$0 & ~clearBits$ | setBits$);
      case -3:
      return VFLG$DefaultFormGenerator$$factories$ol$1 = (short) (VFLG$DefaultFormGenerator$$factories$ol$1 & ~clearBits$ | setBits$);
      case -2:
      return VFLG$DefaultFormGenerator$$reorder$ol$2 = (short) (VFLG$DefaultFormGenerator$$reorder$ol$2 & ~clearBits$ | setBits$);
      case -1:
      return VFLG$DefaultFormGenerator$$excludes$ol$3 = (short) (VFLG$DefaultFormGenerator$$excludes$ol$3 & ~clearBits$ | setBits$);
      default:
      return super.varChangeBits$(varNum$, clearBits$, setBits$);
    }
  }

  /**
   * Uses the boolean constructor and then runs full initialization with initialize$(true).
   */
  public DefaultFormGenerator () {
    this(false);
    initialize$(true);
  }

  /**
   * VCNT$() runs right after the parent constructor so every offset is valid before use. The three
   * inherited provider slots keep only their 0x40 bit and gain 0x01, which leaves 0x10 clear, so
   * the first set of each provider runs its full change path.
   */
  public DefaultFormGenerator (final boolean isDummy) {
    super(isDummy);
    VCNT$();
    VFLG$factoryProvider = (short) (VFLG$factoryProvider & 0x40 | 1);
    VFLG$labelFactoryProvider = (short) (VFLG$labelFactoryProvider & 0x40 | 1);
    VFLG$propertyProvider = (short) (VFLG$propertyProvider & 0x40 | 1);
  }
}
