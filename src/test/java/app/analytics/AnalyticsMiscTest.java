/*
 * Checks three small utilities. The first is the direct-boot unlock check and its process-wide
 * cache. The second is a helper that adds a suppressed throwable but refuses self-suppression and
 * null. The third is a memoizing supplier that caches only a successful result.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUserManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsMiscTest {
    @Test
    public void directBootCheckFollowsTheUserUntilUnlocked() throws Exception {
        Field cached = DirectBootUtils.class.getDeclaredField("unlocked"); // process-wide, other tests set it
        cached.setAccessible(true);
        // Resets the cached flag to false so the check starts locked, whatever earlier tests left.
        cached.set(null, false);
        Context context = RuntimeEnvironment.getApplication();
        UserManager users = context.getSystemService(UserManager.class);
        // The user is reported running but locked; the unlocked state is then driven by
        // setUserUnlocked below.
        shadowOf(users).setUserState(android.os.Process.myUserHandle(), ShadowUserManager.UserState.STATE_RUNNING_LOCKED);
        shadowOf(users).setUserUnlocked(false);
        assertFalse(DirectBootUtils.isUserUnlocked(context));
        shadowOf(users).setUserUnlocked(true);
        assertTrue(DirectBootUtils.isUserUnlocked(context));
        shadowOf(users).setUserUnlocked(false);
        assertTrue(DirectBootUtils.isUserUnlocked(context)); // once unlocked it stays so
    }

    @Test
    public void suppressionBackportRejectsSelfAndNull() {
        Throwable outer = new RuntimeException();
        // A distinct throwable is accepted; only the self and null calls below must fail.
        ReporterLoader.addSuppressed(outer, new IllegalStateException());
        try {
            // Suppressing a throwable into itself must raise IllegalArgumentException.
            ReporterLoader.addSuppressed(outer, outer);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            ReporterLoader.addSuppressed(outer, null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void memoizedSupplierCallsOnceAndRetriesAfterAFailure() {
        AtomicInteger calls = new AtomicInteger();
        // The first call throws and the second returns a new object, so the test can tell whether
        // the failure was cached.
        ValueSupplier<Object> supplier = Suppliers.memoize(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException();
            }
            return new Object();
        });
        try {
            supplier.get();
            fail();
        } catch (IllegalStateException expected) {
        }
        // The second call reaches the delegate because the failure was not cached. The third
        // returns the same object without calling it, so the count ends at 2.
        Object value = supplier.get();
        assertSame(value, supplier.get());
        assertEquals(2, calls.get());
    }
}
