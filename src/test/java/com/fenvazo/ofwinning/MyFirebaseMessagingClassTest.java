/*
 * Checks how the messaging service is wired into the manifest and how it handles a message that
 * carries only data.
 */
package com.fenvazo.ofwinning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingClassTest {
    @Test
    public void messagingEventsReachTheService() {
        // setPackage keeps resolution inside the app, so the match must come from its own
        // manifest, which declares MyFirebaseMessagingClass for this action.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        assertEquals(MyFirebaseMessagingClass.class.getName(), info.serviceInfo.name);
    }

    @Test
    public void aDataOnlyMessageShowsNoNotification() {
        Bundle data = new Bundle();
        data.putString("score", "3");
        // With only a score entry in the message's data, onMessageReceived must leave the
        // NotificationManager's list of notifications empty.
        Robolectric.setupService(MyFirebaseMessagingClass.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
