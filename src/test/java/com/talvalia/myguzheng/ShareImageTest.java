/*
 * Robolectric tests of ShareImageActivity, which is expected to write share.png into its cache
 * directory and wrap it in a FileProvider content uri. It then starts a chooser for an ACTION_SEND
 * intent and finishes in either case. The second test makes the start fail and expects a toast
 * instead.
 */
package com.talvalia.myguzheng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The share task stores the app's picture and offers it to a share chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

    /**
     * Without this, a uri built in a later test would resolve against the paths cached from an
     * earlier one.
     */
    @Before
    public void forgetTheLastTestsCacheDir() {
        // FileProvider caches its roots statically, and Robolectric keeps statics across tests
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void storesThePictureAndOffersItToAChooser() throws Exception {
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent sits inside the chooser as its EXTRA_INTENT, which is how
        // Intent.createChooser wraps it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.talvalia.myguzheng.fileprovider/share/share.png", picture.toString());
        // Without the read grant, the receiving app could not open the content uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A PNG file always begins with the signature byte 0x89 followed by the letters PNG, so
        // four bytes are enough to show a real image was written.
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(new File(share.getCacheDir(), "share.png"))) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        assertTrue(share.isFinishing());
    }

    @Test
    public void noAppToTakeItToastsAndCloses() {
        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException, which sends the activity down its failure path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class).setup().get();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        assertTrue(share.isFinishing());
    }
}
