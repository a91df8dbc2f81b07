/*
 * Defines a Groovy script whose body makes one dynamic call, it("should show up as a pending
 * specification"), and returns that call's result. The method it is not declared here. It is found
 * at run time through the script's meta class or, as for any Script, through a closure stored in
 * the binding under that name. Call sites live in a soft-referenced array that is rebuilt on
 * demand, and class references are resolved by name and cached. The other methods route dynamic
 * access by name or forward to inherited Script and Object methods, rethrowing failures unwrapped.
 */
package org.soldeza.appform.groovy.easyb;

import groovy.lang.Binding;
import groovy.lang.MetaClass;
import groovy.lang.Script;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public class TestEasyb extends Script {
    /**
     * Caches the ClassInfo of the runtime class after the first $getStaticMetaClass call.
     */
    private static ClassInfo $staticClassInfo;
    public static Long __timeStamp = 1329752103545L;
    public static Long __timeStamp__239_neverHappen1329752103545 = 0L;
    /**
     * Holds the call sites through a soft reference, so a cleared array is recreated by
     * $getCallSiteArray rather than causing a failure.
     */
    private static SoftReference $callSiteArray;
    /**
     * These Class fields are filled lazily by their $get$$class$ accessors and stay null until
     * first use.
     */
    private static Class $class$org$soldeza$appform$groovy$easyb$TestEasyb;
    private static Class $class$groovy$lang$Script;
    private static Class $class$org$codehaus$groovy$runtime$InvokerHelper;
    private static Class $class$java$lang$String;

    /**
     * Builds the call site array up front; nothing else is set.
     */
    public TestEasyb() {
        $getCallSiteArray();
    }

    /**
     * Hands context to the inherited setBinding through a dynamic super call. The binding is where
     * a closure named it could be found when run executes.
     */
    public TestEasyb(Binding context) {
        $getCallSiteArray();
        try {
            ScriptBytecodeAdapter.invokeMethodOnSuperN($get$$class$groovy$lang$Script(), this, "setBinding", new Object[]{context});
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Launches the script by calling site 0, runScript, on InvokerHelper with this class and the
     * arguments.
     */
    public static void main(String... args) {
        CallSite[] callSites = $getCallSiteArray();
        try {
            callSites[0].call($get$$class$org$codehaus$groovy$runtime$InvokerHelper(), $get$$class$org$soldeza$appform$groovy$easyb$TestEasyb(), args);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Site 1 is the it call. callCurrent dispatches on this script, so resolution goes through its
     * meta class and then the binding. The result of it, whatever that is, becomes the value of
     * run.
     */
    public Object run() {
        CallSite[] callSites = $getCallSiteArray();
        try {
            return callSites[1].callCurrent(this, "should show up as a pending specification");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Looks up and invokes the method called name on this object. The name passes through an
     * empty-edged GString and a cast to String, and args are spread as the call's arguments.
     */
    public Object this$dist$invoke$4(String name, Object args) {
        $getCallSiteArray();
        try {
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN($get$$class$org$soldeza$appform$groovy$easyb$TestEasyb(), this, (String) ScriptBytecodeAdapter.castToType(new GStringImpl(new Object[]{name}, new String[]{"", ""}), $get$$class$java$lang$String()), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets the field called name to value on this object, with the same name conversion.
     */
    public void this$dist$set$4(String name, Object value) {
        $getCallSiteArray();
        try {
            ScriptBytecodeAdapter.setGroovyObjectField(value, $get$$class$org$soldeza$appform$groovy$easyb$TestEasyb(), this, (String) ScriptBytecodeAdapter.castToType(new GStringImpl(new Object[]{name}, new String[]{"", ""}), $get$$class$java$lang$String()));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the field called name from this object, with the same name conversion.
     */
    public Object this$dist$get$4(String name) {
        $getCallSiteArray();
        try {
            return ScriptBytecodeAdapter.getGroovyObjectField($get$$class$org$soldeza$appform$groovy$easyb$TestEasyb(), this, (String) ScriptBytecodeAdapter.castToType(new GStringImpl(new Object[]{name}, new String[]{"", ""}), $get$$class$java$lang$String()));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Resolves the meta class for getClass(), caching the ClassInfo statically so repeat calls
     * only read the field.
     */
    protected MetaClass $getStaticMetaClass() {
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    /**
     * Reaches the inherited getProperty directly. The super$ methods that follow each do this for
     * their own inherited method.
     */
    public Object super$3$getProperty(String property) {
        return super.getProperty(property);
    }

    public String super$1$toString() {
        return super.toString();
    }

    public void super$3$setProperty(String property, Object newValue) {
        super.setProperty(property, newValue);
    }

    public void super$1$notify() {
        super.notify();
    }

    public void super$3$println() {
        super.println();
    }

    public void super$1$notifyAll() {
        super.notifyAll();
    }

    public void super$3$print(Object value) {
        super.print(value);
    }

    /**
     * If cloning fails with a checked exception, it reaches the caller as is, through rethrow$.
     */
    public Object super$1$clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Object super$3$evaluate(String expression) {
        return super.evaluate(expression);
    }

    public void super$1$wait() {
        try {
            super.wait();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public MetaClass super$2$getMetaClass() {
        return super.getMetaClass();
    }

    /**
     * InterruptedException and other failures from the timed wait pass through without wrapping.
     */
    public void super$1$wait(long timeoutMillis, int nanos) {
        try {
            super.wait(timeoutMillis, nanos);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$2$setMetaClass(MetaClass mc) {
        super.setMetaClass(mc);
    }

    public Class super$1$getClass() {
        return super.getClass();
    }

    public Binding super$3$getBinding() {
        return super.getBinding();
    }

    public void super$1$finalize() {
        try {
            super.finalize();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$3$setBinding(Binding binding) {
        super.setBinding(binding);
    }

    public void super$1$wait(long timeoutMillis) {
        try {
            super.wait(timeoutMillis);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs another script file through the inherited run, with any failure rethrown unwrapped.
     */
    public void super$3$run(File file, String[] arguments) {
        try {
            super.run(file, arguments);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the value of the evaluated file. Checked exceptions surface unchanged.
     */
    public Object super$3$evaluate(File file) {
        try {
            return super.evaluate(file);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$3$println(Object value) {
        super.println(value);
    }

    public boolean super$1$equals(Object o) {
        return super.equals(o);
    }

    public Object super$3$invokeMethod(String name, Object args) {
        return super.invokeMethod(name, args);
    }

    public int super$1$hashCode() {
        return super.hashCode();
    }

    /**
     * The order of names fixes the indexes: runScript is site 0, used by main, and it is site 1,
     * used by run. Reordering or inserting names would send those calls to the wrong method.
     */
    private static CallSiteArray $createCallSiteArray() {
        return new CallSiteArray($get$$class$org$soldeza$appform$groovy$easyb$TestEasyb(), new String[]{"runScript", "it"});
    }

    /**
     * Hands back the cached sites. A fresh array is built when the reference has never been set or
     * its referent was collected.
     */
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // array is assigned inside the condition only when the reference exists, and the branch
        // assigns it otherwise, so it is never unset at the return.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }

        return array.array;
    }

    /**
     * Resolves this script's own class on first use and stores it for later calls.
     */
    private static Class $get$$class$org$soldeza$appform$groovy$easyb$TestEasyb() {
        Class c = $class$org$soldeza$appform$groovy$easyb$TestEasyb;
        if (c == null) {
            c = $class$org$soldeza$appform$groovy$easyb$TestEasyb = class$("org.soldeza.appform.groovy.easyb.TestEasyb");
        }

        return c;
    }

    private static Class $get$$class$groovy$lang$Script() {
        Class c = $class$groovy$lang$Script;
        if (c == null) {
            c = $class$groovy$lang$Script = class$("groovy.lang.Script");
        }

        return c;
    }

    /**
     * Loads InvokerHelper by name on demand, so it is resolved only when main runs.
     */
    private static Class $get$$class$org$codehaus$groovy$runtime$InvokerHelper() {
        Class c = $class$org$codehaus$groovy$runtime$InvokerHelper;
        if (c == null) {
            c = $class$org$codehaus$groovy$runtime$InvokerHelper = class$("org.codehaus.groovy.runtime.InvokerHelper");
        }

        return c;
    }

    private static Class $get$$class$java$lang$String() {
        Class c = $class$java$lang$String;
        if (c == null) {
            c = $class$java$lang$String = class$("java.lang.String");
        }

        return c;
    }

    /**
     * Wraps Class.forName, converting ClassNotFoundException into NoClassDefFoundError carrying
     * the same message.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Throws the argument through an erased, unchecked cast, so checked exceptions escape
        // without declaration or wrapping. The declared return value is never produced.
        throw (T) thrown;
    }
}
