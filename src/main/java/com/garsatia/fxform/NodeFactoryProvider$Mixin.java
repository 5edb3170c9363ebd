/*
 * Contract a mixing class fulfils: getFactory picks the node factory for a variable, and the two
 * methods report the mixin's dependency and function counts.
 */
package com.garsatia.fxform;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import javafx.reflect.FXVarMember;

/**
 * What a class that mixes in NodeFactoryProvider implements.
 */
public interface NodeFactoryProvider$Mixin extends FXObject {

    @Public
    public NodeFactory getFactory(FXVarMember variable);

    public int DCNT$com$garsatia$fxform$NodeFactoryProvider();

    public int FCNT$com$garsatia$fxform$NodeFactoryProvider();
}
