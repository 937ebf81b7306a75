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

@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {

    private static SharedPreferences sp() {
        return GameApp.getApplication().getSharedPreferences("gameh5", Context.MODE_PRIVATE);
    }

    /** Waits for DataHandler's writer thread to store the key. */
    private static String saved(String key) throws InterruptedException {
        for (int i = 0; i < 100 && sp().getString(key, null) == null; i++) {
            Thread.sleep(20);
        }
        return sp().getString(key, null);
    }

    @Test
    public void savesEveryTenAddsAndEveryTenSeconds() throws InterruptedException {
        DataHandler handler = new DataHandler();
        for (int i = 1; i <= 9; i++) {
            handler.addData("k" + i, "v" + i);
        }
        Thread.sleep(100);
        assertNull(sp().getString("k1", null));
        handler.addData("k10", "v10");
        assertEquals("v1", saved("k1"));
        assertEquals("v10", saved("k10"));

        handler.addData("late", "v11");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("v11", saved("late"));
    }
}
