/*
 * Robolectric tests that drive AdManager's load methods for feed, stream, draw, full-screen,
 * express and native slots. Every answer goes to one shared recorder. Answers implements every
 * callback interface and turns each delivery into a list of ad titles or an "error CODE" string.
 * It queues that result so a test can wait for the load to answer. Besides the titles, the tests
 * check the ad type and orientation each load writes onto its AdSlot. They also check the error
 * codes for rejected, empty or failing loads and the event line the native load logs. A fresh
 * manager and recorder are built before every test.
 */
package com.bytedance.sdk.openadsdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.NativeAd;
import com.bytedance.sdk.openadsdk.loader.callback.DrawAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.ExpressAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.FeedAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.FullScreenAdCallback;
import com.bytedance.sdk.openadsdk.loader.callback.NativeAdCallback;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    /**
     * Records what a load answers: the ads' titles, or "error CODE".
     */
    static class Answers implements FeedAdCallback, DrawAdCallback, FullScreenAdCallback, ExpressAdCallback, NativeAdCallback {
        /**
         * Unbounded queue filled by whatever thread delivers the callback. next() takes from it,
         * so answers are read in arrival order.
         */
        final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        /**
         * When true, the next delivery throws instead of recording. The tests expect the load to
         * answer error 4000 instead, so a failure inside a load callback comes back as onError.
         */
        boolean failOnLoad;
        /**
         * Keeps the delivered ad objects so a test can check their runtime class. It is
         * synchronized because additions may happen off the test thread.
         */
        final List<NativeAd> ads = Collections.synchronizedList(new ArrayList<>());

        void loaded(List<NativeAd> loaded) {
            if (failOnLoad) {
                // Cleared before throwing so that only one load fails.
                failOnLoad = false;
                throw new IllegalStateException("render failed");
            }
            ads.addAll(loaded);
            List<String> titles = new ArrayList<>();
            for (NativeAd ad : loaded) {
                titles.add(ad.getTitle());
            }
            answers.add(titles);
        }

        @Override
        public void onError(int code, String message) {
            answers.add("error " + code);
        }

        @Override
        public void onFeedAdLoad(List<NativeAd> ads) {
            loaded(ads);
        }

        @Override
        public void onDrawFeedAdLoad(List<NativeAd> ads) {
            loaded(ads);
        }

        @Override
        public void onFullScreenVideoAdLoad(NativeAd ad) {
            // The single full-screen ad is wrapped in a list so all five load paths share one
            // recorder.
            loaded(Collections.singletonList(ad));
        }

        @Override
        public void onExpressAdLoad(List<NativeAd> ads) {
            loaded(ads);
        }

        @Override
        public void onNativeAdLoad(List<NativeAd> ads) {
            loaded(ads);
        }

        Object next() throws InterruptedException {
            // Waits at most five seconds and returns null on timeout. A missing answer then fails
            // the assertEquals instead of hanging the test.
            return answers.poll(5, TimeUnit.SECONDS);
        }
    }

    AdManager manager;
    Answers answers;

    @Before
    public void createManager() {
        manager = new AdManager(RuntimeEnvironment.getApplication());
        answers = new Answers();
    }

    @Test
    public void feedStreamAndDrawLoadsDeliverAdsForTheSlot() throws Exception {
        // The second argument is the ad count: 2 yields "Ad 1 of feed" and "Ad 2 of feed".
        AdSlot feed = new AdSlot("feed", 2);
        manager.loadFeedAd(feed, answers);
        assertEquals(Arrays.asList("Ad 1 of feed", "Ad 2 of feed"), answers.next());
        // A feed load stamps ad type 5 on its slot. A draw load stamps 6, and a stream load is not
        // checked.
        assertEquals(5, feed.getAdType());

        manager.loadStream(new AdSlot("stream", 1), answers);
        assertEquals(Collections.singletonList("Ad 1 of stream"), answers.next());

        AdSlot draw = new AdSlot("draw", 1);
        manager.loadDrawFeedAd(draw, answers);
        assertEquals(Collections.singletonList("Ad 1 of draw"), answers.next());
        assertEquals(6, draw.getAdType());

        // No callback: the task stops before it touches the slot.
        AdSlot untouched = new AdSlot("feed", 1);
        // The tasks are run directly on the test thread, with the manager, a method name, no
        // callback and the slot.
        new FeedLoadTask(manager, "loadFeedAd", null, untouched).run();
        new DrawLoadTask(manager, "loadDrawFeedAd", null, untouched).run();
        // 0 is the slot's type before any load, so neither task wrote to it.
        assertEquals(0, untouched.getAdType());

        // The delivery throws once, and the test expects error 4000 instead of the exception
        // escaping.
        answers.failOnLoad = true;
        manager.loadFeedAd(new AdSlot("feed", 1), answers);
        assertEquals("error 4000", answers.next());
    }

    @Test
    public void fullScreenLoadDeliversItsAdThroughTheFullScreenComponent() throws Exception {
        // The full-screen path delivers one ad through onFullScreenVideoAdLoad, which the recorder
        // wraps in a list.
        manager.loadFullScreenVideoAd(new AdSlot("full", 1), answers);
        assertEquals(Collections.singletonList("Ad 1 of full"), answers.next());

        answers.failOnLoad = true;
        manager.loadFullScreenVideoAd(new AdSlot("full", 1), answers);
        assertEquals("error 4000", answers.next());
    }

    @Test
    public void expressLoadsSetOrientationAndTypeAndRejectedSlotsGet110() throws Exception {
        AdSlot banner = new AdSlot("banner", 1);
        manager.loadBannerExpressAd(banner, answers);
        assertEquals(Collections.singletonList("Ad 1 of banner"), answers.next());
        // Banner express writes orientation 1 and type 1. Interaction writes 2 and 2, and
        // full-screen express writes type 9.
        assertEquals(1, banner.getOrientation());
        assertEquals(1, banner.getAdType());

        AdSlot interaction = new AdSlot("interaction", 2);
        manager.loadInteractionExpressAd(interaction, answers);
        assertEquals(Arrays.asList("Ad 1 of interaction", "Ad 2 of interaction"), answers.next());
        assertEquals(2, interaction.getOrientation());
        assertEquals(2, interaction.getAdType());

        AdSlot fullScreen = new AdSlot("full", 1);
        manager.loadFullScreenExpressAd(fullScreen, answers);
        assertEquals(Collections.singletonList("Ad 1 of full"), answers.next());
        assertEquals(9, fullScreen.getAdType());

        // An empty code id is rejected by all three express loads with error 110. The rejection
        // happens before orientation or type is written, so both stay 0.
        AdSlot rejected = new AdSlot("", 1);
        manager.loadBannerExpressAd(rejected, answers);
        manager.loadInteractionExpressAd(rejected, answers);
        manager.loadFullScreenExpressAd(rejected, answers);
        for (int i = 0; i < 3; i++) {
            assertEquals("error 110", answers.next());
        }
        assertEquals(0, rejected.getOrientation());
        assertEquals(0, rejected.getAdType());
    }

    @Test
    public void nativeLoadKeepsValidEntriesAndReportsTheLoadEvent() throws Exception {
        ShadowLog.clear();
        // Five are asked for but three titles are expected. The third argument, 3000, reappears as
        // timeout in the logged event.
        manager.loadNativeAd(new AdSlot("native", 5), answers, 3000);
        assertEquals(Arrays.asList("Ad 1 of native", "Ad 2 of native", "Ad 3 of native"), answers.next());
        // Native ads arrive as NativeAdView instances.
        assertTrue(answers.ads.get(0) instanceof NativeAdView);
        // The event line names the ad id, the slot's code id and the timeout.
        assertEquals("loaded ad=native-1 code_id=native timeout=3000", ShadowLog.getLogsForTag("LoadEventReporter").get(0).msg);

        // A count of 0 answers error -3.
        manager.loadNativeAd(new AdSlot("native", 0), answers, 3000);
        assertEquals("error -3", answers.next());

        // The listener is built by hand around a TimedNativeLoadTask, so the test can feed it
        // responses it made itself.
        FeedLoadListener listener = new FeedLoadListener(new TimedNativeLoadTask(manager, "loadNativeAd", answers, new AdSlot("native", 2), 3000));
        // An entry with an empty title is dropped: of the two entries, only "Second" is delivered.
        NativeAdData invalid = new NativeAdData("native-1", "", 4);
        listener.onAdLoaded(new NativeAdResponse(Arrays.asList(invalid, new NativeAdData("native-2", "Second", 4))));
        assertEquals(Collections.singletonList("Second"), answers.next());
        // The second event again reads ad=native-1, the id of the response's first entry, even
        // though that entry was dropped.
        assertEquals("loaded ad=native-1 code_id=native timeout=3000", ShadowLog.getLogsForTag("LoadEventReporter").get(1).msg);

        // A response whose only entry is invalid answers error -4 and logs no event, so the count
        // stays at two.
        listener.onAdLoaded(new NativeAdResponse(Collections.singletonList(invalid)));
        assertEquals("error -4", answers.next());
        assertEquals(2, ShadowLog.getLogsForTag("LoadEventReporter").size());
    }
}
