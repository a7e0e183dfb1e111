/*
 * Each test starts a server, signs in as a newcomer account and opens one profile screen through
 * the Screens helpers. It fills the screen, taps continue, then checks the next activity launched,
 * read with next(). Where data is saved, it also checks what the server now holds, read directly
 * over HTTP by onServer. The last test drives the settings screen: club choice, an avatar returned
 * from the crop screen, and logout through a confirm dialog. idle and await let main-looper and
 * background work settle before the assertions.
 */
package app.createprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.login.Screens.await;
import static app.login.Screens.idle;
import static app.login.Screens.next;
import static app.login.Screens.open;
import static app.login.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import app.network.StandInGameApi;
import app.user.repo.UserFantasyRepository;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.squareup.picasso.PicassoProvider;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivity;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivity;
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileActivity;
import com.zenvivex.laligafantasy.app.enter_phone.activity.EnterPhoneActivity;
import com.zenvivex.laligafantasy.app.lorrera.activity.DalteLorActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.tutorial.TutorialActivity;
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity;
import fantasyserver.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J07 to J12: a signed-in newcomer (no alias, country or club yet) sets up the profile screen by
 * screen against the stand-in server; in the settings the avatar changes and the user logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The Robolectric application, used for string resources and for a files directory to write
     * the avatar image into.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * The newcomer's signed-in API; j08 uses it to prepare the user and to read the region back.
     */
    private app.api.FantasyApi api;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("newcomer@example.com", "StandIn-2");
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    /** What the stand-in server holds at path for the newcomer. */
    private String onServer(String path) throws IOException {
        // Fetches its own bearer token and calls the server with OkHttp directly, bypassing the
        // app's repositories, so the check sees only what was stored.
        String token = StandInGameApi.token(server, "newcomer@example.com", "StandIn-2");
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
    }

    @Test
    public void j07_theAliasIsSavedAndTheClubChoiceFollows() throws Exception {
        CreateProfileActivity profile = open(CreateProfileActivity.class);
        ((FantasyFormField) profile.findViewById(R.id.fffEnterUsernameFormField)).setText("Rookie");
        // Runs pending main-looper work so the typed alias is in place before continue is tapped.
        idle();
        profile.findViewById(R.id.fbEnterUserNameContinue).performClick();

        // next() is the activity the screen started; after the alias, the DalteLor club screen is
        // expected.
        assertEquals(DalteLorActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(onServer("api/v1/fan/me").contains("\"Alias\":\"Rookie\""));
    }

    @Test
    public void j08_theCountryChosenSetsTheRegionAndTheTutorialFollows() throws Exception {
        new UserFantasyRepository(api).prepareUser().blockingGet();
        ChooseCountryActivity country = open(ChooseCountryActivity.class);
        tap(country.getWindow().getDecorView(), "España");
        country.findViewById(R.id.btChooseCountryContinue).performClick();

        assertEquals(TutorialActivity.class.getName(), next().getComponent().getClassName());
        // The region is read back through a new repository instance over the same API once
        // continue has run.
        assertEquals("Spain", new UserFantasyRepository(api).getUserFantasy().blockingGet().getRegion().getName());
    }

    @Test
    public void j09_theFavouriteClubIsSavedAndTheCountryChoiceFollows() throws Exception {
        DalteLorActivity clubs = open(DalteLorActivity.class);
        tap(clubs.getWindow().getDecorView(), "Club Norte");
        clubs.findViewById(R.id.btDalteLorContinue).performClick();

        assertEquals(ChooseCountryActivity.class.getName(), next().getComponent().getClassName());
        // The club row tapped is expected to be saved as team id 101.
        assertTrue(onServer("api/v1/fan/me/Preferences/Teams").contains("\"TeamId\":\"101\""));
    }

    @Test
    public void j10_thePhoneNumberIsSavedAndTheScreenCloses() throws Exception {
        EnterPhoneActivity phone = open(EnterPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.tietEnterPhoneNumberText)).setText("600111222");
        idle();
        phone.findViewById(R.id.fbEnterPhoneContinue).performClick();
        // Saving happens after the tap, so the test waits until the screen finishes and then
        // expects RESULT_OK.
        await(phone::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        assertTrue(onServer("api/v1/fan/me").contains("+34 600111222"));
    }

    @Test
    public void j11_theTutorialPagesLeadToTheLeagues() throws Exception {
        // No Play Store answers here, so the last page shows the store as unavailable.
        TutorialActivity tutorial = open(TutorialActivity.class);
        // Waits until the dismiss button has a click listener before paging, so the final tap
        // reaches a wired button.
        await(() -> tutorial.findViewById(R.id.bTutorialDismissSubscriptions).hasOnClickListeners());
        // Three taps on next move through the pages to the one holding the dismiss button, which
        // leads to MainActivity.
        for (int page = 0; page < 3; page++) {
            tutorial.findViewById(R.id.fbTutorialNext).performClick();
            idle();
        }
        tutorial.findViewById(R.id.bTutorialDismissSubscriptions).performClick();

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j12_settingsOpenTheClubChoiceChangeTheAvatarAndLogOut() throws Exception {
        // As Android does at start from the manifest (Robolectric installs no content provider).
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConfigurationActivity settings = open(ConfigurationActivity.class);
        ((ViewGroup) settings.findViewById(R.id.rowTeamSelection)).getChildAt(0).performClick();
        assertEquals(DalteLorActivity.class.getName(), next().getComponent().getClassName());

        settings.findViewById(R.id.fppConfigurationHeaderAvatar).performClick();
        // The avatar tap starts the crop screen; its intent is kept so the result below answers
        // that same request.
        Intent crop = next();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Writes an 8 by 8 ARGB bitmap as a PNG at full quality into the app's files directory,
        // where the crop result below points.
        File png = new File(app.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers a successful crop result with the PNG's uri, no error and an 8 by 8 rectangle,
        // as the crop screen would return it.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(png), Uri.fromFile(png), null, new float[0], new Rect(0, 0, 8, 8), 0, new Rect(0, 0, 8, 8), 1)));
        // Waits for a dialog, then expects the server to report HasAvatar true; the dialog is
        // dismissed so that the logout confirmation is the latest dialog next.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(onServer("api/v1/fan/me").contains("\"HasAvatar\":true"));
        ShadowDialog.getLatestDialog().dismiss();

        settings.findViewById(R.id.fbConfigurationLogout).performClick();
        // Accepts the logout confirmation by its button text; the welcome screen must follow.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.accept));
        assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
    }
}
