/*
 * Keeps a text box's text and an XBind's ref in step in both directions through a
 * java.text.Format. A text change invalidates the cached boundedText, whose getter re-reads the
 * text and, when it differs, parses it with the format and stores the result in the XBind's ref. A
 * ref change reaches update$ through the dependency registered when xbind is replaced, invalidates
 * boundedRef, and its getter formats the new ref back into the text. Both caches share one
 * pattern: per-variable state shorts, invalidators that compare stored state against a phase, and
 * getters that recompute lazily. Parse errors are caught and logged at debug level through a
 * static logger set up by the nested script class.
 */
package com.garsatia.fxform.factory;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;

import org.jfxtras.lang.XBind;
import org.slf4j.LoggerFactory;

@Public
public class XBindFormatTextBox extends javafx.scene.control.TextBox implements com.sun.javafx.runtime.FXObject {
    /**
     * Stays -1 until VCNT$() first runs, so the slot numbers below are computed once and then
     * reused.
     */
    private static int VCNT$ = -1;
    /**
     * Slot numbers for the four variables, assigned by VCNT$() directly after TextBox's slots.
     */
    public static int VOFF$format;
    public static int VOFF$xbind;
    public static int VOFF$boundedText;
    public static int VOFF$boundedRef;
    /**
     * Per-variable state bits; setters and invalidators keep a state in the low three bits and
     * test or set the higher bits.
     */
    public short VFLG$format = 1;
    public short VFLG$xbind = 1;
    @PublicInitable
    @ScriptPrivate
    @SourceName("format")
    public java.text.Format $format;
    @PublicInitable
    @ScriptPrivate
    @SourceName("xbind")
    public org.jfxtras.lang.XBind $xbind;
    /**
     * Caches the last text seen, so getBoundedText can tell whether the text really changed before
     * parsing again.
     */
    private short VFLG$boundedText = 0x341;
    @ScriptPrivate
    @SourceName("boundedText")
    private java.lang.String boundedText = "";
    /**
     * Caches the last ref seen; it is compared by identity, so an equal but distinct object is
     * still formatted again.
     */
    private short VFLG$boundedRef = 0x341;
    @ScriptPrivate
    @SourceName("boundedRef")
    private java.lang.Object boundedRef;
    private static int DCNT$ = -1;
    /**
     * Dependency number used when moving the ref dependency between XBinds and matched again in
     * update$.
     */
    public static int DEP$xbind$_$ref;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("logger")
    public static org.slf4j.Logger $logger;
    
    public static int VCNT$() {
    // Example: if TextBox.VCNT$() returns 40, VCNT$ becomes 44 and format, xbind, boundedText and
    // boundedRef get 40 to 43; the dispatch methods subtract VCNT$ and switch on -4 to -1.
    if (VCNT$ == -1){
    VCNT$ = (javafx.scene.control.TextBox.VCNT$() + 4);
    VOFF$format = (VCNT$ - 4);
    VOFF$xbind = (VCNT$ - 3);
    VOFF$boundedText = (VCNT$ - 2);
    VOFF$boundedRef = (VCNT$ - 1);
    }
    return VCNT$;
    }
    
    public int count$() {
    return XBindFormatTextBox.VCNT$();
    }
    
    /**
     * Forwards every effective text invalidation to boundedText, which is how user edits reach the
     * parse path.
     */
    public void invalidate$text(int phase) {
    	int varState$ = VFLG$text & 7;
    	// True only when every state bit is also in phase; for state 1 and phase 97, 1 & 97 is 1,
    	// so the invalidation proceeds, while a repeat in a non-matching phase is ignored.
    	boolean wasInvalid$ = varState$ == (varState$ & phase);
    if (wasInvalid$){
    super.invalidate$text(phase);
    // Bits 2 and 32 are cleared from phase before it is passed on to boundedText.
    phase &= ~34;
    invalidateBoundedText(phase);
    }
    }
    
    public java.text.Format get$format() {
    return $format;
    }
    
    public java.text.Format set$format(java.text.Format newFormat) {
    // When bit 512 is set, restrictSet$ is called with the flags before anything else happens.
    if ((VFLG$format & 512) != 0) {
    restrictSet$( VFLG$format );
    }
    java.text.Format varOldValue$ = $format;
    int varFlags$ = VFLG$format;
    VFLG$format |= 24;
    // Saved flags without bit 16 force the replace path, so the first set always runs; later sets
    // with the same reference only reset state.
    if ((((varOldValue$ != newFormat) || ((varFlags$ & 16) == 0)))) {
    // Invalidates in two phases around the assignment; invalidate$format stores phase >> 4, so 97
    // leaves 6 and 94 leaves 5 in the low bits.
    invalidate$format(97);
    $format = newFormat;
    invalidate$format(94);
    onReplace$format(varOldValue$,newFormat);
    }
    // Whatever happened, the low three bits end at 1.
    VFLG$format = (short) ((VFLG$format & -8) | 1);
    return $format;
    }
    
    public void invalidate$format(int phase) {
    int varState$ = VFLG$format & 7;
    boolean wasInvalid$ = varState$ == (varState$ & phase);
    if (wasInvalid$){
    VFLG$format = (short) (VFLG$format & -8 | phase >> 4);
    phase &= ~34;
    notifyDependents$(VOFF$format, phase);
    }
    }
    
    
    /**
     * Empty, so changing the format neither reformats the current text nor reparses it; the new
     * format takes effect on the next change to either side.
     */
    public void onReplace$format(java.text.Format varOldValue$,java.text.Format varNewValue$) {
    }
    public org.jfxtras.lang.XBind get$xbind() {
    return $xbind;
    }
    
    /**
     * Same steps as set$format, but the replace hook moves the ref dependency to the new XBind.
     */
    public org.jfxtras.lang.XBind set$xbind(org.jfxtras.lang.XBind newXbind) {
    if ((VFLG$xbind & 512) != 0) {
    restrictSet$( VFLG$xbind );
    }
    org.jfxtras.lang.XBind varOldValue$ = $xbind;
    int varFlags$ = VFLG$xbind;
    VFLG$xbind |= 24;
    if ((((varOldValue$ != newXbind) || ((varFlags$ & 16) == 0)))) {
    invalidate$xbind(97);
    $xbind = newXbind;
    invalidate$xbind(94);
    onReplace$xbind(varOldValue$,newXbind);
    }
    VFLG$xbind = (short) ((VFLG$xbind & -8) | 1);
    return $xbind;
    }
    
    public void invalidate$xbind(int phase) {
    int varState$ = VFLG$xbind & 7;
    boolean wasInvalid$ = varState$ == (varState$ & phase);
    if (wasInvalid$){
    VFLG$xbind = (short) (VFLG$xbind & -8 | phase >> 4);
    phase &= ~34;
    notifyDependents$(VOFF$xbind, phase);
    // Invalidating xbind also invalidates boundedRef, so a newly assigned XBind's ref is read and
    // shown.
    invalidateBoundedRef(phase);
    }
    }
    
    
    public void onReplace$xbind(final org.jfxtras.lang.XBind varOldValue$, final org.jfxtras.lang.XBind varNewValue$) {
        {
            // Moves the dependency on ref from the old XBind to the new one under DEP$xbind$_$ref,
            // so update$ then hears ref changes from the current XBind.
            FXBase.switchDependence$(this, varOldValue$, XBind.VOFF$ref, varNewValue$, XBind.VOFF$ref, DEP$xbind$_$ref);
        }
    }
    
    private java.lang.String getBoundedText() {
    // With neither bit 8 nor bit 16 set, the getter only records bit 1024 and returns the cached
    // text.
    if ((VFLG$boundedText & 24) == (0)) {
    VFLG$boundedText |= 1024;
    }
    else if ((VFLG$boundedText & 260) == (260)) {
    int varFlags$ = VFLG$boundedText;
    VFLG$boundedText = (short) (VFLG$boundedText & -25 | 0);
    // The value is recomputed from the text box's own text.
    java.lang.String varNewValue$ = this.get$text();
    VFLG$boundedText |= 512;
    // If the state bits test as 4 after reading, the saved flags are restored and the fresh value
    // is returned without caching it or running the replace hook.
    if ((VFLG$boundedText & 5) == 4) {
    VFLG$boundedText = (short) varFlags$;
    return varNewValue$;
    }
    java.lang.String varOldValue$ = boundedText;
    VFLG$boundedText = (short) (VFLG$boundedText & -8 | 25);
    // Checks.equals keeps unchanged text from being parsed again, except on the first evaluation
    // when bit 16 was clear.
    if (((! Checks.equals(varOldValue$,varNewValue$)) || ((varFlags$ & 16) == 0))) {
    boundedText = varNewValue$;
    onReplaceBoundedText(varOldValue$,varNewValue$);
    }
    }
    return boundedText;
    }
    
    private void invalidateBoundedText(int phase) {
    int varState$ = VFLG$boundedText & 7;
    boolean wasInvalid$ = varState$ == (varState$ & phase);
    if (wasInvalid$){
    // Skips the invalidation when phase has bit 8 and the text's state bits test as 4.
    if (((phase & 8) == 8) && ((VFLG$text & 5) == 4)) {
    return;
    }
    VFLG$boundedText = (short) (VFLG$boundedText & -8 | phase >> 4);
    phase &= ~34;
    // With bit 8 in phase and bit 64 set, the value is recomputed at once, so parsing runs without
    // anyone reading boundedText.
    if (((phase & 8) == 8) && ((VFLG$boundedText & 64) == (64))) {
    getBoundedText();
    }
    }
    }
    
    // Parses the edited text and pushes the result into the bound reference.
    private void onReplaceBoundedText(final java.lang.String varOldValue$, final java.lang.String varNewValue$) {
        {
            {
                // Starts as null, so with no format the ref is set to null instead of being left
                // as it was.
                java.lang.Object result = null;
                try {
                    // parseObject(String) throws ParseException on unparseable text; that skips
                    // set$ref, so the ref keeps its earlier value.
                    if (this.get$format()!=null) {
                        result = this.get$format().parseObject(varNewValue$);
                    };
                    if (this.get$xbind() != null) {
                        this.get$xbind().set$ref(result);
                    };
                } catch(java.lang.Exception exc) {
                        // getMessage may itself return null; the logger is null until the script's
                        // defaults have been applied, and then nothing is logged.
                        String msg = "";
                        if (exc!=null) {
                            msg = exc.getMessage();
                        }
                        if (get$logger() != null ) {
                            get$logger().debug(msg, exc);
                        }
                }
            }
        }
    }
    
    
    /**
     * Same lazy scheme as getBoundedText, reading the XBind's ref, or null when no XBind is set.
     */
    private java.lang.Object getBoundedRef() {
    if ((VFLG$boundedRef & 24) == (0)) {
    VFLG$boundedRef |= 1024;
    }
    else if ((VFLG$boundedRef & 260) == (260)) {
    int varFlags$ = VFLG$boundedRef;
    VFLG$boundedRef = (short) (VFLG$boundedRef & -25 | 0);
    java.lang.Object varNewValue$ = this.get$xbind() != null? this.get$xbind().get$ref(): null;
    VFLG$boundedRef |= 512;
    if ((VFLG$boundedRef & 5) == 4) {
    VFLG$boundedRef = (short) varFlags$;
    return varNewValue$;
    }
    java.lang.Object varOldValue$ = boundedRef;
    VFLG$boundedRef = (short) (VFLG$boundedRef & -8 | 25);
    // Identity comparison; a first evaluation with bit 16 clear always stores the value and
    // formats it.
    if ((((varOldValue$ != varNewValue$) || ((varFlags$ & 16) == 0)))) {
    boundedRef = varNewValue$;
    onReplaceBoundedRef(varOldValue$,varNewValue$);
    }
    }
    return boundedRef;
    }
    
    private void invalidateBoundedRef(int phase) {
    int varState$ = VFLG$boundedRef & 7;
    boolean wasInvalid$ = varState$ == (varState$ & phase);
    if (wasInvalid$){
    if (((phase & 8) == 8) && ((VFLG$xbind & 5) == 4)) {
    return;
    }
    VFLG$boundedRef = (short) (VFLG$boundedRef & -8 | phase >> 4);
    phase &= ~34;
    if (((phase & 8) == 8) && ((VFLG$boundedRef & 64) == (64))) {
    getBoundedRef();
    }
    }
    }
    
    // Shows the bound reference as formatted text.
    private void onReplaceBoundedRef(final java.lang.Object varOldValue$, final java.lang.Object varNewValue$) {
        {
            {
                // With no format the text is cleared to an empty string whatever the ref holds.
                this.set$text (this.get$format()!=null ? this.get$format().format(varNewValue$) : "");
            }
        }
    }
    
    /**
     * Only the two bound caches are handled here: each is invalidated in phases 65 then 92 and
     * computed immediately if bit 64 or 1024 is set; other slots go to TextBox.
     */
    public void applyDefaults$(final int varNum$) {
    		if (varTestBits$(varNum$, 56, 8)) {
    	switch (varNum$ - XBindFormatTextBox.VCNT$){
    	case -2: //boundedText
    	invalidateBoundedText(65);
    	invalidateBoundedText(92);
    	if ((VFLG$boundedText & 1088) != 0){getBoundedText();};break;
    	case -1: //boundedRef
    	invalidateBoundedRef(65);
    	invalidateBoundedRef(92);
    	if ((VFLG$boundedRef & 1088) != 0){getBoundedRef();};break;
    	default: super.applyDefaults$(varNum$);break;
    	}
    	}
    }
    
    public static int DCNT$() {
    if (DCNT$ == -1){
    // Example: if TextBox.DCNT$() returns 7, DCNT$ becomes 8 and DEP$xbind$_$ref is 7, which
    // update$ sees as case -1.
    DCNT$ = (javafx.scene.control.TextBox.DCNT$() + 1);
    DEP$xbind$_$ref = (DCNT$ - 1);
    }
    return DCNT$;
    }
    
    public boolean update$(final com.sun.javafx.runtime.FXObject instance$, final int depNum$, int startPos$, int endPos$, int newLength$, final int phase) {
    		{
    	switch (depNum$ - XBindFormatTextBox.DCNT$){
    	case -1: 
    	// Only notifications from the current $xbind invalidate boundedRef; those from a replaced
    	// XBind return false.
    	if (instance$ == $xbind) {
    	invalidateBoundedRef(phase);
    	return true;
    	}
    	else {
    	return false;
    	}
    	default: return super.update$(instance$, depNum$, startPos$, endPos$, newLength$,
    	 phase);
    	}
    	}
    }
    
    public java.lang.Object get$(final int varNum$) {
    		{
    	// Slot-based read; the bound caches go through their getters, so a read may trigger a
    	// recompute.
    	switch (varNum$ - XBindFormatTextBox.VCNT$){
    	case -4: //format
    	return get$format();
    	case -3: //xbind
    	return get$xbind();
    	case -2: //boundedText
    	return getBoundedText();
    	case -1: //boundedRef
    	return getBoundedRef();
    	default: return super.get$(varNum$);
    	}
    	}
    }
    
    public void set$(final int varNum$, final java.lang.Object arg) {
    		{
    	switch (varNum$ - XBindFormatTextBox.VCNT$){
    	case -4: //format
    	set$format((java.text.Format )arg);
    	break;
    	case -3: //xbind
    	set$xbind((org.jfxtras.lang.XBind )arg);
    	break;
    	case -2: //boundedText
    	// Writes the cache fields directly, bypassing the replace hooks, so no parsing or
    	// formatting happens.
    	boundedText = ((java.lang.String)arg);
    	break;
    	case -1: //boundedRef
    	boundedRef = arg;
    	break;
    	default: super.set$(varNum$,
    	 arg);
    	break;
    	}
    	}
    }
    
    public void invalidate$(final int varNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    		{
    	switch (varNum$ - XBindFormatTextBox.VCNT$){
    	case -4: //format
    	invalidate$format(phase$);
    	break;
    	case -3: //xbind
    	invalidate$xbind(phase$);
    	break;
    	case -2: //boundedText
    	invalidateBoundedText(phase$);
    	break;
    	case -1: //boundedRef
    	invalidateBoundedRef(phase$);
    	break;
    	default: super.invalidate$(varNum$,
    	 startPos$,
    	 endPos$,
    	 newLength$,
    	 phase$);
    	break;
    	}
    	}
    }
    
    public int varChangeBits$(final int varNum$, final int clearBits$, final int setBits$) {
    		{
    	switch (varNum$ - XBindFormatTextBox.VCNT$){
    	case -4: //format
    	// Clears clearBits$ first, then sets setBits$, and returns the new state.
    	return VFLG$format = (short) (VFLG$format & ~clearBits$ | setBits$);
    	case -3: //xbind
    	return VFLG$xbind = (short) (VFLG$xbind & ~clearBits$ | setBits$);
    	case -2: //boundedText
    	return VFLG$boundedText = (short) (VFLG$boundedText & ~clearBits$ | setBits$);
    	case -1: //boundedRef
    	return VFLG$boundedRef = (short) (VFLG$boundedRef & ~clearBits$ | setBits$);
    	default: return super.varChangeBits$(varNum$,
    	 clearBits$,
    	 setBits$);
    	}
    	}
    }
    
    /**
     * Computes both slot tables before any slot-based call can use the offsets.
     */
    public XBindFormatTextBox(final boolean run$) {
    		super(run$);
    		XBindFormatTextBox.VCNT$();
    		XBindFormatTextBox.DCNT$();
    }
    
    public XBindFormatTextBox() {
    		// Builds without running initialization, then runs initialize$(true) once the tables
    		// exist.
    		this(false);
    		initialize$(true);
    }
    
    /**
     * Null until the static initializer has applied the script defaults.
     */
    public static org.slf4j.Logger get$logger() {
    return $logger;
    }
    @Static
    @Public
    public static class XBindFormatTextBox$Script extends com.sun.javafx.runtime.FXBase implements com.sun.javafx.runtime.FXObject {
    	
    	private static int VCNT$ = -1;
    	public static int VOFF$logger;
    	public static short VFLG$logger = 513;
    	
    	public static int VCNT$() {
    		if (VCNT$ == -1){
    			VCNT$ = (javafx.scene.control.TextBox.VCNT$() + 1);
    			VOFF$logger = (VCNT$ - 1);
    		}
    		return VCNT$;
    	}
    	
    	public int count$() {
    		return XBindFormatTextBox.XBindFormatTextBox$Script.VCNT$();
    	}
    	
    	public void applyDefaults$(final int varNum$) {
    		if (varTestBits$(varNum$, 56, 8)) {
    	switch (varNum$ - XBindFormatTextBox.XBindFormatTextBox$Script.VCNT$){
    	case -1: //logger
    	// The logger is created only here, named after XBindFormatTextBox.
    	XBindFormatTextBox.$logger = LoggerFactory.getLogger(XBindFormatTextBox.class);break;
    	default: super.applyDefaults$(varNum$);break;
    	}
    	}
    	}
    	
    	public java.lang.Object get$(final int varNum$) {
    		{
    	switch (varNum$ - XBindFormatTextBox.XBindFormatTextBox$Script.VCNT$){
    	case -1: //logger
    	return XBindFormatTextBox.get$logger();
    	default: return super.get$(varNum$);
    	}
    	}
    	}
    	
    	public int varChangeBits$(final int varNum$, final int clearBits$, final int setBits$) {
    		{
    	switch (varNum$ - XBindFormatTextBox.XBindFormatTextBox$Script.VCNT$){
    	case -1: //logger
    	return VFLG$logger = (short) (VFLG$logger & ~clearBits$ | setBits$);
    	default: return super.varChangeBits$(varNum$,
    	 clearBits$,
    	 setBits$);
    	}
    	}
    	}
    	
    	public XBindFormatTextBox$Script(final boolean run$) {
    		super(run$);
    		XBindFormatTextBox.XBindFormatTextBox$Script.VCNT$();
    	}
    
    }
    /**
     * Created while the class loads; the static block below then initializes it and applies its
     * defaults, which sets $logger.
     */
    public static XBindFormatTextBox.XBindFormatTextBox$Script $script$com$garsatia$fxform$factory$XBindFormatTextBox$ = new XBindFormatTextBox.XBindFormatTextBox$Script(false);
    static {
    	XBindFormatTextBox.$script$com$garsatia$fxform$factory$XBindFormatTextBox$.initialize$(false);
    	// Runs after initialize$, so get$logger returns a logger from then on.
    	XBindFormatTextBox.$script$com$garsatia$fxform$factory$XBindFormatTextBox$.applyDefaults$();
    }
    
} // class XBindFormatTextBox
