/*
 * Starts RewardActivity under Robolectric and checks three things in one test: the support action
 * bar is hidden, the first child of the content view is a FrameLayout, and the activity logged
 * that rewarded video became available.
 */
package com.belroren.reward.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    @Test
    public void comesUpWithActionBarHiddenLayoutShownAndIronSourceListening() {
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The classes are compared for equality, so a FrameLayout subclass would fail.
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        assertTrue(ShadowLog.getLogsForTag("RewardActivity").stream()
                .anyMatch(log -> log.msg.equals("onRewardedVideoAvailabilityChanged: true")));
    }
}
