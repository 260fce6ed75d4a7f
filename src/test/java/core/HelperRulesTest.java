/*
 * Checks with JUnit assertions the rules the helper types promise: Tuple and Failure equality and
 * hashing, Results.exceptionOf, SafeLazy's single evaluation, MapUtils.toMap ordering, and
 * OneShotLatch opening once and reporting to a listener. Each test builds its own inputs and
 * shares no state.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.collections.MapUtils;
import app.sync.OneShotLatch;

import com.google.android.gms.internal.ads.qk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/** The rules the helper classes state in their comments. */
public class HelperRulesTest {

    @Test
    public void tupleAndFailureEquality() {
        assertEquals(new Tuple("a", null), new Tuple("a", null));
        assertNotEquals(new Tuple("a", 1), new Tuple("a", 2));
        assertNotEquals(new Tuple("a", 1), "(a, 1)");
        // The expected hash is 31 times the first element's hash plus the second's: for Integer 2
        // and 5, 31*2+5 = 67. A null first element counts as 0, giving 5.
        assertEquals(67, new Tuple(2, 5).hashCode());
        assertEquals(5, new Tuple(null, 5).hashCode());

        IllegalStateException e = new IllegalStateException("x");
        assertEquals(new Failure(e), new Failure(e));
        // Failures compare by the identity of the wrapped exception, so two exceptions with the
        // same message stay unequal.
        assertNotEquals(new Failure(e), new Failure(new IllegalStateException("x")));
        assertSame(e, Results.exceptionOf(new Failure(e)));
        assertNull(Results.exceptionOf(e));
        try {
            new Failure(null);
            throw new AssertionError("a null exception was accepted");
        } catch (NullPointerException expected) {
            // The constructor never stores null.
        }
    }

    @Test
    public void safeLazyComputesOnceEvenForNull() {
        // A one-element array lets the lambda count its calls, because captured locals must be
        // effectively final.
        int[] calls = {0};
        SafeLazy lazy = new SafeLazy(() -> {
            calls[0]++;
            return null;
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertEquals(1, calls[0]);
        // After the first run the initializer is dropped, so a null result is cached and not
        // computed again.
        assertNull(lazy.initializer);
        assertEquals("null", lazy.toString());
    }

    @Test
    public void toMapKeepsOrderAndLastValueOfRepeatedKey() {
        Map map = MapUtils.toMap(new ArrayList(Arrays.asList(
                new Tuple("b", 1), new Tuple("a", 2), new Tuple("b", 3))));
        // Keys keep the order in which they first appear, while a repeated key takes its last
        // value, 3 here.
        assertEquals(Arrays.asList("b", "a"), new ArrayList(map.keySet()));
        assertEquals(3, map.get("b"));
        assertEquals(Collections.singletonMap("k", "v"),
                MapUtils.toMap(new ArrayList(Collections.singletonList(new Tuple("k", "v")))));
        assertTrue(MapUtils.toMap(new ArrayList()).isEmpty());
    }

    @Test
    public void oneShotLatchOpensOnce() throws Exception {
        OneShotLatch latch = new OneShotLatch(0);
        boolean[] opened = {false};
        Thread opener = new Thread(() -> opened[0] = latch.tryOpen());
        opener.start();
        // await returns only after the opener's tryOpen, and join makes opened[0] visible before
        // it is read.
        latch.await();
        opener.join();
        assertTrue(opened[0]);
        assertFalse(latch.tryOpen());
        // Constructing with true gives a latch that is already open, so its first tryOpen fails.
        assertFalse(new OneShotLatch(1, true).tryOpen());

        // Kind 2 reports through l, every other kind through M.
        StringBuilder calls = new StringBuilder();
        qk listener = new qk() {
            @Override
            public void M(boolean state) {
                calls.append("M").append(state);
            }

            @Override
            public void l(boolean state) {
                calls.append("l").append(state);
            }
        };
        new OneShotLatch(2, true).zza(listener);
        latch.zza(listener);
        // Both calls land in the builder before zza returns, in call order, each passing true
        // because both latches are open.
        assertEquals("ltrueMtrue", calls.toString());
    }
}
