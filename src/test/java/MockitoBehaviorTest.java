/*
 * Checks the compiled Groovy script class MockitoBehavior from Java. It is started through its
 * static main and run through an instance built on a Binding. Its dollar-named bridge methods read
 * and write a static field and call a method by name, with unknown names raising Groovy's
 * missing-member exceptions. Its superclass bridges let checked exceptions through unwrapped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import groovy.lang.Binding;
import groovy.lang.MissingFieldException;
import groovy.lang.MissingMethodException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

import org.junit.Test;

public class MockitoBehaviorTest {

    @Test
    public void runsAsAProgramAndAsAScriptWithABinding() {
        MockitoBehavior.main("one", "two");

        Binding binding = new Binding();
        MockitoBehavior script = new MockitoBehavior(binding);
        // The script body produces no value, so run returns null, and the constructor keeps the
        // exact Binding it was given.
        assertNull(script.run());
        assertSame(binding, script.getBinding());
    }

    @Test
    public void bridgesReachFieldsAndMethodsByName() {
        MockitoBehavior script = new MockitoBehavior(new Binding());
        // The static field is shared by every instance, so the finally block restores it for later
        // tests.
        Long saved = MockitoBehavior.__timeStamp;
        try {
            script.this$dist$set$4("__timeStamp", 7L);
            assertEquals(7L, script.this$dist$get$4("__timeStamp"));
        } finally {
            MockitoBehavior.__timeStamp = saved;
        }

        // The invoke bridge accepts its arguments either as a List or as an Object[], and both
        // reach setProperty, which stores into the binding.
        script.this$dist$invoke$4("setProperty", Arrays.asList("answer", 42));
        assertEquals(42, script.getBinding().getVariable("answer"));
        script.this$dist$invoke$4("setProperty", new Object[]{"question", "why"});
        assertEquals("why", script.getBinding().getVariable("question"));

        assertThrows(MissingMethodException.class, () -> script.this$dist$invoke$4("noSuchMethod", new Object[0]));
        assertThrows(MissingFieldException.class, () -> script.this$dist$get$4("noSuchField"));
    }

    @Test
    public void checkedExceptionsPassThroughUnwrapped() {
        MockitoBehavior script = new MockitoBehavior();
        // MockitoBehavior is expected not to be Cloneable, so the clone bridge must raise the
        // checked exception itself rather than a wrapper.
        assertThrows(CloneNotSupportedException.class, script::super$1$clone);
        File missing = new File("no-such-script.groovy");
        assertThrows(FileNotFoundException.class, () -> script.super$3$evaluate(missing));
        assertThrows(FileNotFoundException.class, () -> script.super$3$run(missing, new String[0]));
    }
}
