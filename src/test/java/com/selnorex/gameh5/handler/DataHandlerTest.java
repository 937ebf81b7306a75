/*
 * Checks when DataHandler writes its added key-value pairs to the gameh5 preferences. A write of
 * the batch runs on a background thread after every tenth add, and a timer write runs after ten
 * seconds of main-looper time. Because the writes happen off the test thread, the tests poll for
 * results rather than reading them once.
 */
package com.selnorex.gameh5.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.selnorex.month.quick.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {

    private static SharedPreferences sp() {
        return GameApp.getApplication().getSharedPreferences("gameh5", Context.MODE_PRIVATE);
    }

    /** Waits for DataHandler's writer thread to store the value under the key. */
    private static String saved(String key, String value) throws InterruptedException {
        // Polls up to 100 times 20 ms, about two seconds, and returns whatever is stored so that a
        // failed assert shows the actual value.
        for (int i = 0; i < 100 && !value.equals(sp().getString(key, null)); i++) {
            Thread.sleep(20);
        }
        return sp().getString(key, null);
    }

    /** Waits until DataHandler's writer thread is held up on the lock that the test holds. */
    private static Thread blockedWriter() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // A writer stalled on the test's lock is BLOCKED with ContextImpl at the top of its
            // stack.
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (t.getKey().getState() == Thread.State.BLOCKED && t.getValue().length > 0
                        && t.getValue()[0].getClassName().equals("android.app.ContextImpl")) {
                    return t.getKey();
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no writer thread");
    }

    @Test
    public void savesEveryTenAddsAndEveryTenSeconds() throws InterruptedException {
        DataHandler handler = new DataHandler();
        for (int i = 1; i <= 9; i++) {
            handler.addData("k" + i, "v" + i);
        }
        // Nine adds start no write; the short sleep gives any early writer time to show up.
        Thread.sleep(100);
        assertNull(sp().getString("k1", null));
        handler.addData("k10", "v10");
        // The tenth add writes all ten values, k1 included.
        assertEquals("v1", saved("k1", "v1"));
        assertEquals("v10", saved("k10", "v10"));

        handler.addData("late", "v11");
        // A single add is below ten, so only the ten-second timer saves it; idleFor moves the
        // looper clock forward that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("v11", saved("late", "v11"));
    }

    @Test
    public void valueAddedWhileWritingIsSavedLater() throws Exception {
        DataHandler handler = new DataHandler();
        Thread writer;
        // SharedPreferences are looked up under this lock, so the writer stops after its snapshot
        synchronized (Class.forName("android.app.ContextImpl")) {
            for (int i = 1; i <= 10; i++) {
                handler.addData("level", "" + i);
            }
            writer = blockedWriter();
            // Added while the writer is stuck after taking its snapshot, so 11 is not part of that
            // write.
            handler.addData("level", "11");
        }
        writer.join();
        // The blocked write still stores 10, the value in its snapshot.
        assertEquals("10", sp().getString("level", null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("11", saved("level", "11"));
    }
}
