/*
 * Robolectric tests of the training academy, run against the stub API server. Each test starts the
 * server and signs in a fresh rep, then drives TrainingAcademyActivity, AllQuizzesActivity,
 * QuizActivity and VideoActivity through clicks. The checks cover what each screen shows, which
 * screen it starts and with which extras, and what the server records afterwards. The expectations
 * follow the server's data, such as two documents, two FAQ entries, two quizzes and two questions
 * per quiz. Replies arrive asynchronously, so assertions wait through the AppTestSupport helpers
 * rather than checking at once.
 */
package com.raldeto.salesteam;

import static com.raldeto.salesteam.AppTestSupport.api;
import static com.raldeto.salesteam.AppTestSupport.context;
import static com.raldeto.salesteam.AppTestSupport.item;
import static com.raldeto.salesteam.AppTestSupport.lastToast;
import static com.raldeto.salesteam.AppTestSupport.text;
import static com.raldeto.salesteam.AppTestSupport.token;
import static com.raldeto.salesteam.AppTestSupport.waitFor;
import static com.raldeto.salesteam.AppTestSupport.waitForItems;
import static com.raldeto.salesteam.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raldeto.salesteam.model.quiz_item;
import com.raldeto.salesteam.model.send_quiz_model;
import com.raldeto.salesteam.ui.activities.AllQuizzesActivity;
import com.raldeto.salesteam.ui.activities.QuizActivity;
import com.raldeto.salesteam.ui.activities.TrainingAcademyActivity;
import com.raldeto.salesteam.ui.activities.VideoActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AcademyTest {

    /**
     * Each test registers and signs in its own rep, so the token and stored user come from an
     * account no other test has used.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signInNewUser();
    }

    /**
     * Reads the quiz list straight from the server with the saved token, bypassing the UI, to
     * check what a submission recorded.
     */
    private static List<quiz_item> serverQuizzes() throws Exception {
        return api().all_quizes(token()).execute().body().getData();
    }

    @Test
    public void documentsAndFaqAreShownAndAnAnswerExpandsAndCollapses() {
        TrainingAcademyActivity academy = Robolectric.setupActivity(TrainingAcademyActivity.class);
        RecyclerView docs = academy.findViewById(R.id.docs_recycler);
        // Waits until the adapter reports two items and at least one child is laid out, since the
        // documents arrive from the network.
        waitForItems(docs, 2);
        assertEquals("Selling the New Stock Cubes", text(item(docs, 0), R.id.title_text));
        item(docs, 0).findViewById(R.id.layout).performClick();
        // Tapping the document row starts VideoActivity with the file's address in the "uri"
        // extra.
        Intent video = waitForStarted(academy);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("uri").endsWith("/files/stock-cubes.mp4"));

        RecyclerView faq = academy.findViewById(R.id.faq_recycler);
        waitForItems(faq, 2);
        View first = item(faq, 0);
        assertEquals("How often is the cycle plan updated?", text(first, R.id.question));
        assertEquals("Every four weeks, at the start of each cycle.", text(first, R.id.answer));
        View answer = first.findViewById(R.id.answer_layout);
        // Answers start collapsed; each arrow tap toggles visibility and turns the arrow between 0
        // and 180 degrees, and waitFor lets that change run.
        assertEquals(View.GONE, answer.getVisibility());
        first.findViewById(R.id.downarrow).performClick();
        waitFor("the answer to open", () -> answer.getVisibility() == View.VISIBLE
                && first.findViewById(R.id.downarrow).getRotation() == 180);
        first.findViewById(R.id.downarrow).performClick();
        waitFor("the answer to close", () -> answer.getVisibility() == View.GONE
                && first.findViewById(R.id.downarrow).getRotation() == 0);

        academy.findViewById(R.id.quizzes).performClick();
        assertEquals(AllQuizzesActivity.class.getName(), waitForStarted(academy).getComponent().getClassName());
    }

    @Test
    public void anAvailableQuizOpensAndATakenOneSaysSo() throws Exception {
        // Submitting quiz 2 with an empty answer list makes the server treat it as taken before
        // the list is loaded.
        assertTrue(api().sendQuizResult(token(), new send_quiz_model(2, new ArrayList<>())).execute().isSuccessful());
        AllQuizzesActivity quizzes = Robolectric.setupActivity(AllQuizzesActivity.class);
        RecyclerView list = quizzes.findViewById(R.id.quizzes_recycler);
        waitForItems(list, 2);
        // The first quiz, still open, has no tick; the second, just submitted, shows one.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.tick).getVisibility());
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.tick).getVisibility());

        item(list, 1).performClick();
        // Tapping a taken quiz shows a toast and starts no screen.
        assertEquals(context().getString(R.string.quiz_already_taken), lastToast());
        assertNull(shadowOf(quizzes).getNextStartedActivity());

        item(list, 0).performClick();
        Intent quiz = waitForStarted(quizzes);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // The quiz id is sent in the "quiz_id" extra; 0 is only the default used when that extra
        // is missing.
        assertEquals(1, quiz.getIntExtra("quiz_id", 0));
    }

    /**
     * Once the answer list shows two items, taps the radio button of the answer at the given
     * position.
     */
    private static void answer(QuizActivity quiz, int position) {
        RecyclerView answers = quiz.findViewById(R.id.answer_recyler);
        waitForItems(answers, 2);
        item(answers, position).findViewById(R.id.radiobutton).performClick();
    }

    /**
     * Starts QuizActivity for quiz 1 with an explicit intent and waits until the pager holds its
     * two questions.
     */
    private static QuizActivity openQuiz() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent(context(), QuizActivity.class).putExtra("quiz_id", 1)).setup().get();
        ViewPager2 pages = quiz.findViewById(R.id.viewpager);
        waitFor("the questions", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        return quiz;
    }

    @Test
    public void aWholeQuizAnsweredAndFinishedShowsAsTakenOnTheListAndOnTheServer() throws Exception {
        QuizActivity quiz = openQuiz();
        ViewPager2 pages = quiz.findViewById(R.id.viewpager);
        answer(quiz, 1);
        // Picks the second answer on the first page, then moves on and picks the first answer on
        // the second page.
        pages.setCurrentItem(1);
        answer(quiz, 0);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.finish).getVisibility());

        quiz.findViewById(R.id.finish).performClick();
        Intent next = waitForStarted(quiz);
        assertEquals(AllQuizzesActivity.class.getName(), next.getComponent().getClassName());
        // The server now reports quiz 1 as unavailable (0) and quiz 2 as still available (1).
        assertEquals(0, serverQuizzes().get(0).getAvaliable());
        assertEquals(1, serverQuizzes().get(1).getAvaliable());

        // Reuses the intent the quiz started, so the list is built the way the app would open it.
        AllQuizzesActivity list = Robolectric.buildActivity(AllQuizzesActivity.class, next).setup().get();
        RecyclerView quizzes = list.findViewById(R.id.quizzes_recycler);
        waitForItems(quizzes, 2);
        assertEquals(View.VISIBLE, item(quizzes, 0).findViewById(R.id.tick).getVisibility());
    }

    @Test
    public void aQuizThatTheServerRefusesStaysOpenAndSaysSo() {
        QuizActivity quiz = openQuiz();
        ((ViewPager2) quiz.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor("the finish button", () -> quiz.findViewById(R.id.finish).getVisibility() == View.VISIBLE);
        // Swapping in an unknown token after the questions have loaded makes only the submission
        // fail, and the toast starts with the 401 code.
        PreferenceUtils.savetoken("expired", context());
        quiz.findViewById(R.id.finish).performClick();
        waitFor("the refusal", () -> lastToast() != null && lastToast().startsWith("401"));
        // A refused submission leaves the quiz open and starts no other screen.
        assertFalse(quiz.isFinishing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void videoScreenPlaysTheAddressItWasGiven() {
        String address = "http://127.0.0.1:8000/files/perfect-store.mp4";
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class,
                new Intent(context(), VideoActivity.class).putExtra("uri", address)).setup().get();
        VideoView video = screen.findViewById(R.id.videoview);
        assertEquals(address, shadowOf(video).getVideoURIString());
        // The video view holds exactly the given URI and has been put into the started state.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
