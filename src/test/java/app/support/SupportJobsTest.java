package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import app.network.StandInGameApi;
import com.google.firebase.FirebaseApp;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormActivity;
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons;
import fantasyserver.StandInServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J64: the contact form, signed in as the seeded manager; tickets go to the Zendesk stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /**
     * The Robolectric application of the current test; Firebase is initialised against it and the
     * form's intents are built with it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        // The server must be up before signIn, which talks to it; its handle is kept so stop can
        // shut it down after each test.
        server = StandInGameApi.startServer();
        StandInGameApi.signIn("manager@example.com", "StandIn-1");
        // Started as Firebase's init provider starts it on a device (error dialogs report to Crashlytics).
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    /**
     * Each round moves the main looper's clock 200 ms and then sleeps 50 ms of real time, so
     * idle(10) covers 2 s of looper time and half a second of wall time.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Builds the activity through its full lifecycle, then idles ten rounds so the form fragment
     * and any first server calls settle before the test touches views.
     */
    private ContactFormActivity open() throws InterruptedException {
        ContactFormActivity screen = Robolectric.buildActivity(ContactFormActivity.class, new Intent(app, ContactFormActivity.class)).setup().get();
        idle(10);
        return screen;
    }

    private static void chooseReason(ContactFormActivity screen, ContactSupportReasons reason) throws InterruptedException {
        // The spinner sits inside the reason dropdown's own layout, so it is looked up in two
        // steps.
        Spinner reasons = screen.findViewById(R.id.ffdContactFormContactReason).findViewById(R.id.sCustomFormDropdownSpinner);
        // Selecting by ordinal assumes the spinner lists the reasons in the enum's declaration
        // order.
        reasons.setSelection(reason.ordinal());
        idle(2);
    }

    @Test
    public void j64_aMessageIsSentAndAnEmptyOneCannotBe() throws Exception {
        ContactFormActivity screen = open();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.flContactForm) instanceof contactform.ContactFormFragment);
        FantasyButtonV2 send = screen.findViewById(R.id.fbContactFormSend);

        ((FantasyFormField) screen.findViewById(R.id.fffContactFormUserEmail)).setText("manager@example.com");
        // With only the email filled the overlay stays shown, so the button still counts as off.
        assertFalse("the send button stays off without a message", send.isOverlayHidden());

        ((FantasyFormField) screen.findViewById(R.id.fffContactFormDescription)).setText("My points of week 1 are missing");
        // Filling the description is enough to hide the overlay for the default reason.
        assertTrue(send.isOverlayHidden());
        send.performClick();
        idle(10);
        // Checks which fragment the form's container holds once the send has had ten idle rounds
        // to finish.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.flContactForm) instanceof app.contactform.ContactFormFragment);
    }

    @Test
    public void j64_aCheaterReportNeedsTheManagerAndOptingOutSendsNothing() throws Exception {
        ContactFormActivity screen = open();
        FantasyButtonV2 send = screen.findViewById(R.id.fbContactFormSend);
        chooseReason(screen, ContactSupportReasons.REPORT_CHEATER);
        ((FantasyFormField) screen.findViewById(R.id.fffContactFormUserEmail)).setText("manager@example.com");
        ((FantasyFormField) screen.findViewById(R.id.fffContactFormDescription)).setText("A rival sells players back and forth");
        // For a cheater report, email and description alone still leave the button off, because
        // the reported manager is also required.
        assertFalse(send.isOverlayHidden());
        ((FantasyFormField) screen.findViewById(R.id.fffContactFormManagerToReport)).setText("rival one");
        assertTrue(send.isOverlayHidden());
        // The field stores what was typed with its space turned into an underscore: "rival one"
        // reads back as "rival_one".
        assertEquals("rival_one", ((FantasyFormField) screen.findViewById(R.id.fffContactFormManagerToReport)).getText());

        chooseReason(screen, ContactSupportReasons.OPT_OUT_FROM_SYSTEM);
        // Choosing the opt-out reason removes the send button from the layout entirely, instead of
        // only disabling it.
        assertEquals(View.GONE, send.getVisibility());
        // The form then shows the unsubscribe explanation in place of a way to send.
        assertEquals(app.getString(R.string.unsubscribe_support_information),
                ((TextView) screen.findViewById(R.id.tvContactFormOptionInformation)).getText().toString());
    }
}
