package com.raldeto.salesteam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.api.API;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.login.ResponseLoginModel;
import com.raldeto.salesteam.stubserver.ApiServer;
import com.raldeto.salesteam.utils.PreferenceUtils;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the stub API server on this machine, the host's waiting, a signed-in rep. */
public final class AppTestSupport {

    private static ApiServer server;

    /** Starts the stub server (once) and points the app's base-URL setting at it. */
    public static void startServer() throws IOException {
        // Later calls reuse the same server and URL; the URL is built from server.port(), not from
        // the 0 passed in.
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("salesteam.base_url", "http://127.0.0.1:" + server.port() + "/api/");
        }
        // Registered on every call, not just the first, because Robolectric gives each test a
        // fresh application.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static API api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** Lets time pass on the main thread, as on a phone, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The ten-second limit is wall-clock time. Each round advances the main looper by 20 ms
        // and then sleeps 5 ms, so network threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the screen as the phone's display does; what slides as it is drawn (a drawer) moves on. */
    public static boolean drawn(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The window must already be laid out, because createBitmap throws for a zero width or
        // height. It returns true so it can sit inside a waitFor condition.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    public static View item(RecyclerView recycler, int position) {
        // Only laid-out rows have a holder; a position with no holder makes this line throw.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void waitForItems(RecyclerView recycler, int count) {
        // childCount > 0 also waits for the first layout pass, so that item() finds holders.
        waitFor(count + " items", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == count
                && recycler.getChildCount() > 0);
    }

    public static Intent waitForStarted(Activity activity) {
        // Peeks while waiting so nothing is consumed, then removes the intent, so the next call
        // sees the next start.
        waitFor("an activity to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Registers a new rep with the server, returning the email; the password is secret123. */
    public static String registerNewUser() throws IOException {
        // The random suffix keeps each email unique on the shared server.
        String email = "rep" + UUID.randomUUID().toString().substring(0, 8) + "@salesteam.test";
        MediaType text = MediaType.parse("text/plain");
        // The server accepts three arbitrary bytes as the image, so no real JPEG is needed here.
        assertTrue(api().Register(RequestBody.create(text, "Nour"), RequestBody.create(text, "Samy"),
                RequestBody.create(text, email), RequestBody.create(text, "0100"), RequestBody.create(text, "Delta Foods"),
                RequestBody.create(text, "secret123"), RequestBody.create(text, "secret123"),
                RequestBody.create(text, "Sales Rep"), RequestBody.create(text, "Karim Nabil"), 2,
                RequestBody.create(text, ""), MultipartBody.Part.createFormData("image", "image.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))).execute().isSuccessful());
        return email;
    }

    /** A new rep, signed in as SignInActivity does it. */
    public static String signInNewUser() throws IOException {
        return signIn(registerNewUser());
    }

    /** Signs the rep in as SignInActivity does it; the password is secret123. */
    public static String signIn(String email) throws IOException {
        ResponseLoginModel login = api().getLogin(email, "secret123", "").execute().body();
        PreferenceUtils.saveIsIntroduction(true, context());
        PreferenceUtils.saveIsLoggedIn(context(), true);
        PreferenceUtils.SaveUserInfo(login.getUserLogin(), context());
        // The token is stored bare, and token() adds "Bearer " for direct API calls.
        PreferenceUtils.savetoken(login.getAccessToken(), context());
        return email;
    }

    public static String token() {
        // Same header form that AllQuizzesActivity builds for its request.
        return "Bearer " + PreferenceUtils.gettoken(context());
    }
}
