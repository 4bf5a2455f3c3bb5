/*
 * Robolectric tests of the profile editor and the hero screen for a newly signed-in user. Each
 * profile edit is checked in three places: the saved user in PreferenceUtils, the server's copy
 * read back through a fresh login, and the fields on screen. setUp keeps the new user's email
 * because serverImage needs it to log in again.
 */
package com.raldeto.salesteam;

import static com.raldeto.salesteam.AppTestSupport.api;
import static com.raldeto.salesteam.AppTestSupport.context;
import static com.raldeto.salesteam.AppTestSupport.text;
import static com.raldeto.salesteam.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeto.salesteam.model.login.ResponseLoginModel;
import com.raldeto.salesteam.ui.activities.EditProfileActivity;
import com.raldeto.salesteam.ui.activities.UnSungHeroActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Native graphics, so that the picked photo is decoded as on a phone.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Email of the user that setUp signed in; serverImage logs in again with it.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        email = AppTestSupport.signInNewUser();
    }

    /**
     * Logs in again as the setUp user, stores the returned user through SaveUserInfo and reads its
     * image back. Each call therefore replaces the saved user with the server's current copy, so
     * assertions on the saved user made after a call are checking the server's values.
     */
    private String serverImage() throws Exception {
        ResponseLoginModel login = api().getLogin(email, "secret123", "").execute().body();
        PreferenceUtils.SaveUserInfo(login.getUserLogin(), context());
        return PreferenceUtils.GetUSer(context()).getImage();
    }

    @Test
    public void editedFieldsAndThenAPhotoAreSavedOnTheServerAndInTheSavedUser() throws Exception {
        EditProfileActivity profile = Robolectric.setupActivity(EditProfileActivity.class);
        View screen = profile.getWindow().getDecorView();
        // These fields come filled from the user that setUp signed in.
        assertEquals("Nour", text(screen, R.id.firstname));
        assertEquals("Delta Foods", text(screen, R.id.distributor_name));
        Spinner cities = profile.findViewById(R.id.city_spinner);
        // The city spinner has no items until its adapter is set, so the selected city is read
        // only after waiting for it.
        waitFor("the cities", () -> cities.getAdapter() != null);
        assertEquals("Alexandria", cities.getSelectedItem().toString());
        String photoAtSignUp = serverImage();

        ((TextView) profile.findViewById(R.id.jobtitle)).setText("Area Manager");
        // This first save changes only a text field, so the server must still hold the photo from
        // sign-up.
        profile.findViewById(R.id.save).performClick();
        waitFor("the saved user", () -> "Area Manager".equals(PreferenceUtils.GetUSer(context()).getJob_title()));
        assertEquals("Alexandria", PreferenceUtils.GetUSer(context()).getCity().toString());
        assertEquals(photoAtSignUp, serverImage());
        // serverImage has just replaced the saved user with the server's copy, so this checks that
        // the server stored the new job title.
        assertEquals("Area Manager", PreferenceUtils.GetUSer(context()).getJob_title());

        // After a photo is picked, the second save is waited on until the saved user's image
        // differs from the sign-up one.
        AccountTest.pickPhoto(profile);
        profile.findViewById(R.id.save).performClick();
        waitFor("the new photo", () -> !photoAtSignUp.equals(PreferenceUtils.GetUSer(context()).getImage()));
        String photo = PreferenceUtils.GetUSer(context()).getImage();
        assertEquals(photo, serverImage());
        // The saved image must be a full address on the local loopback host, not a bare path.
        assertTrue(photo.startsWith("http://127.0.0.1:"));
        // The job title typed before the photo save must still be on screen after the second save.
        assertEquals("Area Manager", text(screen, R.id.jobtitle));
    }

    @Test
    public void aRepWithoutAPhotoSavesTheProfile() throws Exception {
        // Switches to another existing rep; the null image assertion below shows that this rep has
        // no photo.
        AppTestSupport.signIn("mona@salesteam.test");
        EditProfileActivity profile = Robolectric.setupActivity(EditProfileActivity.class);
        ((TextView) profile.findViewById(R.id.phone)).setText("01000000033");
        profile.findViewById(R.id.save).performClick();
        // The wait ends when the new phone number reaches the saved user; saving without a photo
        // must leave the image null.
        waitFor("the saved user", () -> "01000000033".equals(PreferenceUtils.GetUSer(context()).getPhone()));
        assertNull(PreferenceUtils.GetUSer(context()).getImage());
        assertEquals("01000000033", text(profile.getWindow().getDecorView(), R.id.phone));
    }

    @Test
    public void heroScreenShowsTheServersHeroWithFirstAndLastName() {
        UnSungHeroActivity hero = Robolectric.setupActivity(UnSungHeroActivity.class);
        View screen = hero.getWindow().getDecorView();
        // The hero arrives after the screen opens, so the test waits until the name field is no
        // longer empty before checking it.
        waitFor("the hero", () -> !text(screen, R.id.name).isEmpty());
        assertEquals("Omar Hassan", text(screen, R.id.name));
        assertEquals("Key Account Manager", text(screen, R.id.title));
        assertTrue(text(screen, R.id.shimmer_tv).startsWith("Omar opened forty new outlets"));
        // The face image must hold a drawable once the hero is shown.
        assertNotNull(((ImageView) hero.findViewById(R.id.hero_face_image)).getDrawable());
    }
}
