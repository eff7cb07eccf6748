/*
 * Opens app 1's page with id 9 on a freshly started main screen and checks the subscription offer
 * it shows. Each test stores state for app 1 with the tutorial done, starts the stub server and
 * the main activity, and stops the server afterwards. The subscription helper or the plus setting
 * is changed before the page is opened, because the fragment reads them when it is built.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.fragments.PlusFragment;
import io.elvizo.core.fragments.PostListScreenFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.BillingManager;
import io.elvizo.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlusPageTest {

    private ApiServer server;
    private MainActivity_ main;

    @Before
    public void startApp() throws Exception {
        server = TestPlatform.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":1,\"tutorialDone\":true}}");
        main = TestPlatform.startMain(app, new Intent(Intent.ACTION_MAIN));
    }

    @After
    public void stopServer() throws Exception {
        TestPlatform.stop(server);
    }

    private Object openPlusPage() {
        // Page id 9 is this app's plus page; idling commits the fragment transaction.
        main.openPage(AppState.config.pageForId(9));
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is returned untyped by its PAGE tag, so the fallback test can see which
        // class was chosen.
        return main.getFragmentManager().findFragmentByTag("PAGE");
    }

    @Test
    public void thePlusPageShowsTheOfferAndTheAppStaysUnpaid() {
        PlusFragment plus = (PlusFragment) openPlusPage();
        assertEquals("Kitchen & Trail", plus.title.getText().toString());
        assertEquals("Support the blog and read it your way.", plus.description.getText().toString());
        // The price stays empty, since no billing details arrive in the test.
        assertEquals("", plus.price.getText().toString());
        assertEquals(2, plus.capabilityList.getChildCount());
        assertEquals("No ads", ((TextView) plus.capabilityList.getChildAt(0).findViewById(R.id.title)).getText().toString());
        ImageView namedIcon = plus.capabilityList.getChildAt(1).findViewById(R.id.icon);
        // The second capability's icon comes from a drawable resource, checked by its id.
        assertEquals(R.drawable.readlater, shadowOf(namedIcon.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.go_plus), plus.buyButton.getText().toString());

        plus.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without billing, the buy button only shows the no_billing toast.
        assertEquals(main.getString(R.string.no_billing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubscriberIsSentToTheStoreAccountPage() {
        // Replaced before the page opens, so the fragment sees a subscriber; null is passed for
        // both other constructor arguments.
        ApiClient.subscriptionHelper = new BillingManager(main, null, null) {
            @Override
            public boolean isSubscribed() {
                return true;
            }
        };
        PlusFragment plus = (PlusFragment) openPlusPage();
        assertEquals(main.getString(android.R.string.cancel), plus.buyButton.getText().toString());

        plus.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent account = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, account.getAction());
        // A subscriber's button opens the store's account page through an ACTION_VIEW intent
        // instead of buying.
        assertEquals("https://play.google.com/store/account?feature=gp_receipt", account.getDataString());
    }

    @Test
    public void withThePlusSettingOffThePageFallsBackToThePostList() {
        // With the setting off, the same page id shows the post list instead.
        AppState.config.settings.pagesPlusEnable = false;
        assertEquals(PostListScreenFragment.class, openPlusPage().getClass());
    }
}
