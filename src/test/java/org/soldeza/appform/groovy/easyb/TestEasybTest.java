/*
 * Runs the easyb specification script TestEasyb in three ways. With a binding from
 * SpecificationBinding and a listener, running it should report exactly one pending step. With a
 * plain Binding, the script's first call to it fails as a missing method. Its file bridges must
 * let FileNotFoundException through unwrapped.
 */
package org.soldeza.appform.groovy.easyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import groovy.lang.Binding;
import groovy.lang.MissingMethodException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.easyb.BehaviorStep;
import org.easyb.SpecificationBinding;
import org.easyb.listener.ExecutionListenerAdaptor;
import org.easyb.result.Result;
import org.junit.Test;

public class TestEasybTest {

    @Test
    public void easybRecordsTheSpecificationAsPending() {
        List<String> pending = new ArrayList<>();
        // The listener keeps the latest step name from startStep and records it when gotResult
        // reports a pending result, so each result is matched to the step started just before it.
        new TestEasyb(SpecificationBinding.getBinding(new ExecutionListenerAdaptor() {
            private String step;

            @Override
            public void startStep(BehaviorStep behaviorStep) {
                step = behaviorStep.getName();
            }

            @Override
            public void gotResult(Result result) {
                if (result.pending()) {
                    pending.add(step);
                }
            }
        })).run();

        assertEquals(Collections.singletonList("should show up as a pending specification"), pending);
    }

    @Test
    public void withoutEasybsBindingItIsMissing() {
        // A plain Binding does not supply easyb's keywords, so Groovy reports the missing method
        // by the name it.
        MissingMethodException missing = assertThrows(MissingMethodException.class, () -> new TestEasyb(new Binding()).run());
        assertEquals("it", missing.getMethod());
    }

    @Test
    public void fileBridgesPassCheckedExceptionsThroughUnwrapped() {
        TestEasyb script = new TestEasyb();
        File missing = new File("no-such-specification.groovy");
        assertThrows(FileNotFoundException.class, () -> script.super$3$evaluate(missing));
        assertThrows(FileNotFoundException.class, () -> script.super$3$run(missing, new String[0]));
    }
}
