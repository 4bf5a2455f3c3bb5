/*
 * Robolectric tests of the home feed, the notification drawer, the home navigation buttons and the
 * post details screen. Each test runs against a freshly started server with a newly signed-in user
 * from setUp. Most tests build an activity and poll with waitFor or waitForItems until the data
 * reaches the views, then check text and visibility. For likes and comments, each test also reads
 * the post back through api() to confirm the change was stored on the server as well as shown on
 * screen.
 */
package com.raldeto.salesteam;

import static com.raldeto.salesteam.AppTestSupport.api;
import static com.raldeto.salesteam.AppTestSupport.drawn;
import static com.raldeto.salesteam.AppTestSupport.item;
import static com.raldeto.salesteam.AppTestSupport.text;
import static com.raldeto.salesteam.AppTestSupport.token;
import static com.raldeto.salesteam.AppTestSupport.waitFor;
import static com.raldeto.salesteam.AppTestSupport.waitForItems;
import static com.raldeto.salesteam.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.model.getDetailsPost.Data;
import com.raldeto.salesteam.model.getDetailsPost.ResponseDetailsPost;
import com.raldeto.salesteam.ui.activities.EditProfileActivity;
import com.raldeto.salesteam.ui.activities.HomeActivity;
import com.raldeto.salesteam.ui.activities.PostDetailsActivity;
import com.raldeto.salesteam.ui.activities.PromotionActivity;
import com.raldeto.salesteam.ui.activities.RecipesActivity;
import com.raldeto.salesteam.ui.activities.TrainingAcademyActivity;
import com.raldeto.salesteam.ui.activities.UnSungHeroActivity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before each test and in this order: the server is started before signInNewUser is
     * called, so every screen below is opened with a user already signed in.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signInNewUser();
    }

    @Test
    public void feedListsTheServersPostsAndATapOpensThatPost() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView posts = home.findViewById(R.id.posts_recycler);
        // The feed fills after the activity is set up, so the test waits for three rows before
        // reading any of them.
        waitForItems(posts, 3);
        assertEquals("Omar Hassan", text(item(posts, 0), R.id.name));
        assertEquals("Key Account Manager", text(item(posts, 0), R.id.jobtitle));
        // The first row hides seemore while the second shows it along with an image, so these two
        // rows cover both shapes of a post row.
        assertEquals(View.GONE, item(posts, 0).findViewById(R.id.seemore).getVisibility());
        assertEquals(View.VISIBLE, item(posts, 1).findViewById(R.id.seemore).getVisibility());
        assertEquals(View.VISIBLE, item(posts, 1).findViewById(R.id.image).getVisibility());

        // The row at position 1 must open the post with id 2, so the extra carries the post's own
        // id, not the row position.
        item(posts, 1).performClick();
        Intent details = waitForStarted(home);
        assertEquals(PostDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("post_id", 0));
    }

    @Test
    public void drawerListsTheNotificationsAndATapClosesIt() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.notifications).performClick();
        // The drawer slides open, so the test polls until the activity is drawn and the start-side
        // drawer reports fully open, rather than checking right after the click.
        waitFor("the drawer to open", () -> drawn(home) && drawer.isDrawerOpen(GravityCompat.START));

        RecyclerView notifications = home.findViewById(R.id.notifications_recycler);
        waitForItems(notifications, 2);
        // Each notification row is itself a TextView, so its text is read straight from the row
        // view.
        assertEquals("The new cycle plan is out: check your focus products.",
                ((TextView) item(notifications, 0)).getText().toString());
        item(notifications, 0).performClick();
        // isDrawerVisible stays true while any part of the drawer is on screen, so this wait ends
        // only when the drawer has fully closed.
        waitFor("the drawer to close", () -> drawn(home) && !drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void homeOpensEachOfTheOtherScreensInOneTap() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // buttons and screens are parallel arrays: the button at index i must open the screen at
        // index i, so both arrays must be edited together.
        int[] buttons = {R.id.training_academy, R.id.recipes, R.id.promotions, R.id.hero, R.id.profile};
        Class<?>[] screens = {TrainingAcademyActivity.class, RecipesActivity.class, PromotionActivity.class,
                UnSungHeroActivity.class, EditProfileActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity also removes the intent it returns, so each pass of the loop
            // sees only the activity started by its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Reads a post straight from the server with the test's token and bypasses the UI, so
     * assertions can compare the screen with what the server holds.
     */
    private static Data serverPost(int id) throws IOException {
        return api().getPostDetails(token(), id).execute().body().getData();
    }

    /**
     * Starts the details screen the way a tapped feed row does, with the id in the post_id extra,
     * and runs it through setup so that it is resumed and visible.
     */
    private static PostDetailsActivity details(int postId) {
        return Robolectric.buildActivity(PostDetailsActivity.class,
                new Intent(AppTestSupport.context(), PostDetailsActivity.class).putExtra("post_id", postId)).setup().get();
    }

    @Test
    public void aLikeAndAnUnlikeChangeTheCountOnTheServerAndOnScreen() throws Exception {
        // The starting count is read from the server rather than assumed, so the test works with
        // whatever likes post 1 already has.
        int before = serverPost(1).getLikes();
        PostDetailsActivity details = details(1);
        waitFor("the post", () -> text(details.getWindow().getDecorView(), R.id.name).equals("Omar Hassan"));
        assertEquals(String.valueOf(before), text(details.getWindow().getDecorView(), R.id.likes_number));

        // Each tap on likelayout toggles the like. If the post starts with 4 likes, the first tap
        // must show 5 and set isLike to 1, and the second tap must bring the count back to 4 and
        // isLike back to 0.
        details.findViewById(R.id.likelayout).performClick();
        waitFor("the like", () -> text(details.getWindow().getDecorView(), R.id.likes_number).equals(String.valueOf(before + 1)));
        assertEquals(1, serverPost(1).getIsLike());

        details.findViewById(R.id.likelayout).performClick();
        waitFor("the unlike", () -> text(details.getWindow().getDecorView(), R.id.likes_number).equals(String.valueOf(before)));
        assertEquals(before, serverPost(1).getLikes());
        assertEquals(0, serverPost(1).getIsLike());
    }

    @Test
    public void aTypedCommentIsSentAndShownAndAnEmptyOneSendsNothing() throws Exception {
        PostDetailsActivity details = details(3);
        RecyclerView comments = details.findViewById(R.id.comments_recycler);
        // A set adapter marks that the post has loaded; the server's comment count is read only
        // after that.
        waitFor("the post", () -> comments.getAdapter() != null);
        int before = serverPost(3).getComments();

        // The comment field is still empty here. After 500 ms of main-looper time pass, the
        // server's comment count must be unchanged.
        details.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(before, serverPost(3).getComments());

        EditText comment = details.findViewById(R.id.comment);
        comment.setText("Well done, team!");
        details.findViewById(R.id.send_button).performClick();
        // The new comment must appear as the last row, at index before: with 2 earlier comments it
        // is row 2 of 3. The field must also be cleared once the comment is sent.
        waitForItems(comments, before + 1);
        assertEquals("", comment.getText().toString());
        assertEquals("Well done, team!", text(item(comments, before), R.id.comment));
        // The server lists a post's comments in the order they were added, so the sent text must
        // sit at the same index there as on screen.
        ResponseDetailsPost post = api().getPostDetails(token(), 3).execute().body();
        assertEquals("Well done, team!", post.getAllComments().get(before).getComment());
    }
}
