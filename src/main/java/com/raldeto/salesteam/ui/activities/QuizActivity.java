/*
 * Runs a quiz screen: it loads a quiz by the id passed in the intent, shows one question per
 * ViewPager2 page and lists the current question's answers in a RecyclerView below. On a
 * successful load it fills two parallel lists. ques_list holds the server questions, and
 * quizWithAnswer holds one record per question id that collects the chosen answer. Each answer
 * adapter reports taps through onAnswerSelected, which writes into quizWithAnswer. On the last
 * page a finish button appears and posts quiz_id with those records through sendResult, which
 * opens AllQuizzesActivity on success.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.github.florent37.viewanimator.ViewAnimator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.quiz_answer_adapter;
import com.raldeto.salesteam.adapters.quiz_question_adapter;
import com.raldeto.salesteam.api.API;
import com.raldeto.salesteam.api.ApiClient;
import com.raldeto.salesteam.api.Quiz;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.QuizWithAnswer;
import com.raldeto.salesteam.model.question;
import com.raldeto.salesteam.model.quiz_model;
import com.raldeto.salesteam.model.sendQuizResult.ResponseQuizResult;
import com.raldeto.salesteam.model.send_quiz_model;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizActivity extends AppCompatActivity  implements Quiz {
    private ViewPager2 viewPager2;
    private Handler sliderhandler = new Handler();
        quiz_question_adapter adapter;
    Button finish;
        KProgressHUD hud;

        RecyclerView answer_recyler;
    /**
     * Questions in server order; index i matches ViewPager2 page i and is read again by
     * onPageSelected to build that page's answer list.
     */
    ArrayList<question> ques_list;
    /**
     * One record per question, built in the same order as ques_list, each holding the question id
     * and, once picked, the answer id; this whole list is what gets submitted.
     */
    ArrayList<QuizWithAnswer> quizWithAnswer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
// The spinner is only shown while the result is being submitted, and sendResult dismisses it on
// every outcome.
hud=KProgressHUD.create(QuizActivity.this)

                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(.5f)
                ;
        // Falls back to quiz id 1 when the launching intent carries no "quiz_id" extra.
        int quiz_id=getIntent().getIntExtra("quiz_id",1);
        finish=findViewById(R.id.finish);
        ques_list=new ArrayList<>();
        quizWithAnswer=new ArrayList<>();
        viewPager2=findViewById(R.id.viewpager);
        answer_recyler=findViewById(R.id.answer_recyler);
        // Retrofit's enqueue returns at once and Android delivers the callback on the main thread
        // later, so the ViewPager2 setup further down is already in place when the adapter is
        // attached.
        RetrofitClient.getInstance().getApi().get_quiz(quiz_id,"Bearer "+ PreferenceUtils.gettoken(getApplicationContext())).enqueue(new Callback<quiz_model>() {
            @Override
            public void onResponse(Call<quiz_model> call, Response<quiz_model> response) {
                if( response.isSuccessful())
                {
            quiz_model model = response.body();
                    ques_list=model.getQuestion();
                    // Seeds an answer record for every question with only its id set, so
                    // onAnswerSelected has an entry to update; for example, questions 7 and 9 give
                    // two records, for question 7 and question 9.
                    for (int i = 0; i < ques_list.size(); i++) {
                        question question = ques_list.get(i);
                        QuizWithAnswer quiz_answer=new QuizWithAnswer();
                        quiz_answer.setQuestion(question.getId());

                       quizWithAnswer.add(quiz_answer);
                    }
                     adapter = new quiz_question_adapter(getApplicationContext(), model.getQuestion(), viewPager2);
                    viewPager2.setAdapter(adapter);
                    ViewAnimator
                            .animate(answer_recyler).dp()
                            .translationY(1000, 0)
                            .decelerate()
                            .duration(1500).start();
                    // Shows the answers of the first question immediately; this needs at least one
                    // question, because get(0) throws IndexOutOfBoundsException on an empty list.
                    quiz_answer_adapter quiz_answer_adapter=new quiz_answer_adapter(getApplication(), ques_list.get(0).getAnswers(), (question_id, answer_id) -> QuizActivity.this.onAnswerSelected(question_id,answer_id),  ques_list.get(0).getId());
                    answer_recyler.setLayoutManager(new LinearLayoutManager(getParent(), RecyclerView.VERTICAL, false));
                    answer_recyler.setAdapter(quiz_answer_adapter);




                }
            }

            @Override
            public void onFailure(Call<quiz_model> call, Throwable t) {
                // A network or parsing failure only shows the throwable's message; the pager stays
                // without an adapter.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // Turning off clipping and keeping 3 pages offscreen lets the neighbouring question cards
        // stay visible at the edges of the current one.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false)    ;
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView, and the overscroll glow is
        // disabled on it.
        viewPager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Adds a 40-pixel gap between pages before the scaling transformer runs.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));

        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // r is 1 for the centred page and falls to 0 one page away. Position 0 gives
                // scaleY 1.0, ±0.5 gives 0.925 and ±1 gives 0.85.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            }
        });
        viewPager2.setPageTransformer(compositePageTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page settles, the answer list is replaced with a new adapter bound
                // to that page's question, and the slide-up animation runs again.
                super.onPageSelected(position);
                ViewAnimator
                        .animate(answer_recyler).dp()
                        .translationY(1000, 0)
                        .decelerate()
                        .duration(1500).start();
                // The callback hands back the question id this adapter was created with, so taps
                // always update the record for the page's own question.
                quiz_answer_adapter quiz_answer_adapter=new quiz_answer_adapter(getApplication(), ques_list.get(position).getAnswers(), (question_id, answer_id) -> QuizActivity.this.onAnswerSelected(question_id,answer_id), ques_list.get(position).getId());
                answer_recyler.setLayoutManager(new LinearLayoutManager(getParent(), RecyclerView.VERTICAL, false));


                answer_recyler.setAdapter(quiz_answer_adapter);
                    // Only the last page shows the finish button. The listener is set again each
                    // time that page is selected, so one listener replaces the previous one.
                    if (position==ques_list.size()-1)
                    {
                        finish.setVisibility(View.VISIBLE);
                        finish.setClickable(true);
                        finish.setOnClickListener(view -> {
                            hud.show();
                            // The request body is built at click time, so it carries every answer
                            // chosen up to that moment; questions never answered keep only their
                            // id.
                            send_quiz_model send_quiz_model =new send_quiz_model(quiz_id,quizWithAnswer);
                                sendResult(send_quiz_model);

                        });
                    }
                    else
                    {
                        // Hides the button, and removes it from layout, whenever the user moves
                        // back off the last page.
                        finish.setVisibility(View.GONE);
                    }

            }
        });

    }

    /**
     * Scans every record and sets the answer on each one whose question id matches; an id with no
     * record changes nothing. Picking again for the same question overwrites the earlier answer.
     */
    @Override
    public void onAnswerSelected(int question_id, int answer_id) {
    for(int i = 0; i < quizWithAnswer.size(); i++) {
        //quizWithAnswer is an arrayList of QuizWithAnswer class
        if (quizWithAnswer.get(i).getQuestion() == question_id) {
            quizWithAnswer.get(i).setAnswer(answer_id);
        }
    }
}
    /**
     * Posts the collected answers with the stored bearer token, using the ApiClient Retrofit
     * instance rather than RetrofitClient.
     */
    private void sendResult(send_quiz_model model) {
        ApiClient.getApiClientInstance(getApplicationContext()).getRetrofitClient().create(API.class).sendQuizResult("Bearer " + PreferenceUtils.gettoken(getApplicationContext()),model).enqueue(new Callback<ResponseQuizResult>() {
            @Override
            public void onResponse(Call<ResponseQuizResult> call, Response<ResponseQuizResult> response) {
                // Dismissed before checking the status, so the spinner closes on both success and
                // HTTP error responses.
                hud.dismiss();

                if (response.isSuccessful()) {
                    hud.dismiss();

                    Intent intent =new Intent(getApplication(), AllQuizzesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Finishing removes the quiz from the back stack, so Back from the quiz list
                    // does not return to a submitted quiz.
                    QuizActivity.this.finish();



                }
                else
                {
                    // A non-2xx response shows its status code and message and leaves the quiz
                    // open, so the user can tap finish again.
                    Toast.makeText(getApplicationContext(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<ResponseQuizResult> call, Throwable t) {

                hud.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private Runnable sliderrunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

}
