/*
 * Robolectric tests of onboarding, sign-in and sign-up, run against the stub API server. Tests
 * fill fields with type, read validation messages with error, and follow screens through the
 * intents they start. Success cases then inspect preferences and the server. Refusal cases assert
 * field errors, toasts and that no screen was started. pickPhoto answers the screen's GET_CONTENT
 * request with a real JPEG file, so sign-up has an image to upload.
 */
package com.raldeto.salesteam;

import static com.raldeto.salesteam.AppTestSupport.api;
import static com.raldeto.salesteam.AppTestSupport.context;
import static com.raldeto.salesteam.AppTestSupport.lastToast;
import static com.raldeto.salesteam.AppTestSupport.waitFor;
import static com.raldeto.salesteam.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldeto.salesteam.model.login.ResponseLoginModel;
import com.raldeto.salesteam.ui.activities.HomeActivity;
import com.raldeto.salesteam.ui.activities.OnBoardingActivity;
import com.raldeto.salesteam.ui.activities.SignInActivity;
import com.raldeto.salesteam.ui.activities.SignUpActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// Native graphics, so that the picked photo is decoded as on a phone.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // No sign-in happens here; tests that need an account register one themselves.
        AppTestSupport.startServer();
    }

    /**
     * Casts the view to TextView, which also covers EditText fields, and sets its text directly.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the error the screen's validation set on the field, or null when it set none.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    @Test
    public void onboardingShowsTheThreeSlidesThenMovesOnToSignIn() {
        OnBoardingActivity onboarding = Robolectric.setupActivity(OnBoardingActivity.class);
        ViewPager pager = onboarding.findViewById(R.id.viewpager);
        // Onboarding has exactly three slides; text reads the first view with that id found under
        // the pager.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("DSR Orange Academy", AppTestSupport.text(pager, R.id.titlehead));

        onboarding.findViewById(R.id.get_started).performClick();
        assertEquals(SignInActivity.class.getName(), waitForStarted(onboarding).getComponent().getClassName());
        // Get started opens SignInActivity and finishes onboarding, so Back does not return to the
        // slides.
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void signInWithTheRightDetailsSavesTheRepAndOpensHome() throws Exception {
        // A freshly registered account gives this test an email and password the server accepts.
        String email = AppTestSupport.registerNewUser();
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        type(signIn, R.id.email, email);
        type(signIn, R.id.password, "secret123");
        signIn.findViewById(R.id.login_btn).performClick();

        assertEquals(HomeActivity.class.getName(), waitForStarted(signIn).getComponent().getClassName());
        assertTrue(PreferenceUtils.getIsLoggedIn(context()));
        // A successful authorised call shows that the saved token is one the server accepts.
        assertTrue(api().getNotificationModel(AppTestSupport.token()).execute().isSuccessful());
        assertEquals(email, PreferenceUtils.GetUSer(context()).getEmail());
        // The saved user's city prints as its name through city.toString and matches the city
        // given at registration.
        assertEquals("Alexandria", PreferenceUtils.GetUSer(context()).getCity().toString());
    }

    @Test
    public void signInRefusesEmptyAndMalformedFieldsWithoutAskingTheServerAndReportsAWrongPassword() {
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        // Idling the main looper first lets anything posted during setup run before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        signIn.findViewById(R.id.login_btn).performClick();
        // With both fields empty, each field gets its own error.
        assertEquals("please enter this field", error(signIn, R.id.email).toString());
        assertEquals("please enter this field", error(signIn, R.id.password).toString());

        type(signIn, R.id.email, "sara.salesteam.test");
        type(signIn, R.id.password, "secret123");
        signIn.findViewById(R.id.login_btn).performClick();
        // An address without "@" fails the format check; no progress dialog appears, so no request
        // was sent.
        assertEquals(" Not correct", error(signIn, R.id.email).toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        type(signIn, R.id.email, "sara@salesteam.test");
        type(signIn, R.id.password, "wrong-password");
        signIn.findViewById(R.id.login_btn).performClick();
        // The wrong password reaches the server and comes back as a toast; no screen starts and
        // the rep stays signed out.
        waitFor("the refusal", () -> "Please Check Your Password".equals(lastToast()));
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(PreferenceUtils.getIsLoggedIn(context()));
    }

    @Test
    public void createAccountOpensSignUp() {
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        signIn.findViewById(R.id.creataccount).performClick();
        assertEquals(SignUpActivity.class.getName(), waitForStarted(signIn).getComponent().getClassName());
    }

    private SignUpActivity filledSignUp(String email) {
        SignUpActivity signUp = Robolectric.setupActivity(SignUpActivity.class);
        Spinner cities = signUp.findViewById(R.id.city_spinner);
        waitFor("the cities", () -> cities.getAdapter() != null);
        // The spinner is filled from the server with four cities, Cairo first; index 3 selects the
        // fourth, which sign-up later records as Mansoura.
        assertEquals(4, cities.getAdapter().getCount());
        assertEquals("Cairo", cities.getSelectedItem().toString());
        cities.setSelection(3);
        type(signUp, R.id.name, "Hany");
        type(signUp, R.id.lastname, "Mourad");
        type(signUp, R.id.email, email);
        type(signUp, R.id.mobile_number, "01011112222");
        type(signUp, R.id.password, "secret123");
        type(signUp, R.id.confirmpassword, "secret123");
        type(signUp, R.id.distrubutername, "Delta Foods");
        type(signUp, R.id.Job_title, "Sales Rep");
        type(signUp, R.id.direct_manager_name, "Karim Nabil");
        return signUp;
    }

    static void pickPhoto(Activity activity) throws Exception {
        activity.findViewById(R.id.opengallery).performClick();
        // The gallery intent is read as a started-for-result request; the second call also removes
        // it from the plain started list, so a later waitForStarted does not return it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        // Writes a real 8-by-8 RGB JPEG, so the screen can decode the picked file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Delivers RESULT_OK with the file's URI as the picker's reply.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void signUpWithAPhotoRegistersTheRepAndOpensSignIn() throws Exception {
        // Eight random UUID characters keep each run's email new to the server.
        String email = "hany" + UUID.randomUUID().toString().substring(0, 8) + "@salesteam.test";
        SignUpActivity signUp = filledSignUp(email);
        pickPhoto(signUp);
        signUp.findViewById(R.id.login_btn).performClick();

        assertEquals(SignInActivity.class.getName(), waitForStarted(signUp).getComponent().getClassName());
        // A successful sign-up leaves a non-empty token in preferences.
        assertFalse(PreferenceUtils.gettoken(context()).isEmpty());
        ResponseLoginModel login = api().getLogin(email, "secret123", "").execute().body();
        // Signs in through the API and stores the user as SignInActivity would, so the city and
        // image can be read back from preferences.
        PreferenceUtils.SaveUserInfo(login.getUserLogin(), context());
        assertEquals("Mansoura", PreferenceUtils.GetUSer(context()).getCity().toString());
        // The server returns the uploaded photo as an address on the local stub server.
        assertTrue(PreferenceUtils.GetUSer(context()).getImage().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void signUpReportsBadFieldsAMissingPhotoAndAnEmailAlreadyUsed() throws Exception {
        // This email fails the screen's format check; together with the blank name and the
        // mismatched confirmation, one click produces all three errors.
        SignUpActivity signUp = filledSignUp("sara@salesteam");
        type(signUp, R.id.name, "");
        type(signUp, R.id.confirmpassword, "secret124");
        signUp.findViewById(R.id.login_btn).performClick();
        assertEquals("please enter this field", error(signUp, R.id.name).toString());
        assertEquals(" Not correct", error(signUp, R.id.email).toString());
        assertEquals("The two passwords do not match", error(signUp, R.id.confirmpassword).toString());
        assertNull(shadowOf(signUp).getNextStartedActivity());

        type(signUp, R.id.name, "Hany");
        type(signUp, R.id.email, "sara@salesteam.test");
        type(signUp, R.id.confirmpassword, "secret123");
        signUp.findViewById(R.id.login_btn).performClick();
        // With valid fields but no photo, a toast asks for an image.
        assertEquals("Please Select Image", lastToast());

        pickPhoto(signUp);
        signUp.findViewById(R.id.login_btn).performClick();
        // The email is already registered, so the server refuses it and the toast ends with the
        // 422 status code.
        waitFor("the refusal", () -> lastToast().endsWith("422"));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
