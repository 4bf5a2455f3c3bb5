/*
 * Shows one post, picked by the id passed in the launching intent: its author, text, like count,
 * comments and an optional image or video, and lets the user like it or add a comment. onCreate
 * wires the listeners and shows the progress overlay. onResume then calls getDetailsPost, whose
 * callback dismisses the overlay and fills every view. addLike and addComment each show the
 * overlay and send their request, and on a success with a body they call getDetailsPost again, so
 * the screen reflects server state. The hud field is shared: each showProgress replaces it, and
 * each network callback dismisses whichever overlay it holds at that moment.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.CommentsAdapter;
import com.raldeto.salesteam.api.API;
import com.raldeto.salesteam.api.ApiClient;
import com.raldeto.salesteam.model.addComment.ErrorUtilsAddComment;
import com.raldeto.salesteam.model.addComment.ResponseAddComment;
import com.raldeto.salesteam.model.addComment.ResponseErrorAddComment;
import com.raldeto.salesteam.model.addLike.ErrorUtilsAddLike;
import com.raldeto.salesteam.model.addLike.ResponseAddLike;
import com.raldeto.salesteam.model.addLike.ResponseErrorAddLike;
import com.raldeto.salesteam.model.getDetailsPost.ErrorUtilsPost;
import com.raldeto.salesteam.model.getDetailsPost.ResponseDetailsPost;
import com.raldeto.salesteam.model.getDetailsPost.ResponseDetailsPostError;
import com.raldeto.salesteam.utils.PreferenceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailsActivity extends AppCompatActivity {

    /**
     * Progress overlay currently on screen. Each showProgress call creates a new one and stores it
     * here, and every callback below dismisses the one held at that moment.
     */
    KProgressHUD hud;

    /**
     * Id of the post to show. It is read from the "post_id" intent extra in onCreate (1 when the
     * extra is absent) and sent with every request.
     */
    int post_id;

    @BindView(R.id.userimage)
    CircleImageView userimage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jobtitle)
    TextView jobtitle;
    @BindView(R.id.userlayout)
    LinearLayout userlayout;

    @BindView(R.id.post_text)
    ExpandableTextView postText;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.likelayout)
    LinearLayout likelayout;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;

    @BindView(R.id.likes_number)
    TextView likesNumber;
    @BindView(R.id.chat_layout)
    ConstraintLayout chatLayout;
    @BindView(R.id.likes)
    LinearLayout likes;
    @BindView(R.id.comments_recycler)
    RecyclerView commentsRecycler;
    @BindView(R.id.like_img)
    ImageView likeImg;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.send_button)
    ImageView sendButton;
    @BindView(R.id.nestedscroll)
    NestedScrollView nestedscroll;
    @BindView(R.id.layout)
    LinearLayout layout;

    String videouri ="";

    int buffSize = 1024;
    byte[] buff_img = new byte[buffSize];
    int size = 1;

    /**
     * Local like state that drives the like icon. getDetailsPost sets it to true only when the
     * server's isLike is 1; a tap toggles it, and addLike toggles it back when the request fails.
     */
    Boolean is_liked = false;
    @BindView(R.id.videoview)
    VideoView videoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        ButterKnife.bind(this);

        post_id = getIntent().getIntExtra("post_id", 1);
        // The overlay stays up until the first getDetailsPost callback, which onResume triggers
        // after onCreate returns.
        showProgress();

         // An Arabic language setting selects the _ar variants of the send icons, here and in the
         // text watcher. The gray icon is the state shown while the comment box is empty.
         if (PreferenceUtils.getLanguage(getApplicationContext()).equals("ar")) {
            sendButton .setImageResource(R.drawable.ic_send_gray_ar);

        } else {
            sendButton .setImageResource(R.drawable.ic_send_gray);

        }

        // Tapping the outer layout hides the soft keyboard, using the tapped view's window token.
        layout.setOnClickListener(v -> hideKeyboardFrom(getApplicationContext(),v));
        commentLayout.setOnClickListener(v -> {
            comment.requestFocus();

        });

        // The icon and is_liked are flipped before the request is sent, so the tap shows at once.
        // addLike flips both back on an HTTP error or a network failure, and reloads the post on
        // success.
        likelayout.setOnClickListener(v -> {
            if (is_liked){
                is_liked = false;
                likeImg.setImageResource(R.drawable.ic_like_button);

            }else {
                likeImg.setImageResource(R.drawable.ic_colored_like);

                is_liked = true;
            }

            addLike();

        });

        // Keeps the send icon and its clickability in step with whether the box has text. Typing
        // "a" shows the colored icon and enables the button; deleting back to "" restores the gray
        // icon and disables it.
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!comment.getText().toString().isEmpty()) {
                    if (PreferenceUtils.getLanguage(getApplicationContext()).equals("ar")) {
                        sendButton .setImageResource(R.drawable.ic_send_ar);

                    } else {
                        sendButton .setImageResource(R.drawable.ic_send);

                    }
                    sendButton.setClickable(true);
                }else {
                    if (PreferenceUtils.getLanguage(getApplicationContext()).equals("ar")) {
                        sendButton .setImageResource(R.drawable.ic_send_gray_ar);

                    } else {
                        sendButton .setImageResource(R.drawable.ic_send_gray);

                    }
                    sendButton.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        comment.setOnClickListener(v -> {
            comment.requestFocus();

        });

        // Empty text is ignored even if the button is clickable; otherwise the comment is sent for
        // the current post_id.
        sendButton.setOnClickListener(v -> {
            String text = comment.getText().toString();
            if (!text.isEmpty()){
                addComment(post_id,text);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here refreshes likes and comments each time the screen returns to the
        // foreground, for example after VideoActivity closes.
        getDetailsPost();
    }


    /**
     * Fetches the post with the stored bearer token and post_id, then fills the header, text, like
     * state, comment list and media view. It does not show the overlay itself, but it dismisses
     * hud on every response and failure.
     */
    private void getDetailsPost() {

        ApiClient.getApiClientInstance(
                getApplicationContext())
                .getRetrofitClient()
                .create(API.class)
                .getPostDetails("Bearer "+ PreferenceUtils.gettoken(getApplicationContext()),post_id)
        .enqueue(new Callback<ResponseDetailsPost>() {
            @Override
            public void onResponse(Call<ResponseDetailsPost> call, Response<ResponseDetailsPost> response) {

                hud.dismiss();

                if (response.isSuccessful()){

                    ResponseDetailsPost responseDetailsPost = response.body();

                    if (responseDetailsPost != null){

                        // The like count and liked state come from the server; the icon is set to
                        // colored only when isLike is 1.
                        likesNumber.setText(String.valueOf(responseDetailsPost.getData().getLikes()));


                        if (responseDetailsPost.getData().getIsLike() == 1 ){
                            is_liked = true;
                            likeImg.setImageResource(R.drawable.ic_colored_like);

                        }

                        // Each text defaults to an empty string and is replaced only by a
                        // non-null, non-empty server value. A first name "A" with no last name
                        // therefore shows as "A " with a trailing space.
                        String fname = "";
                        String lname = "";
                        String String_jobtitle = "";
                        String String_postText = "";

                        // A null image URL leaves the avatar untouched, and an empty one falls
                        // back to the default user icon. Otherwise Picasso loads the URL
                        // asynchronously into the circle view.
                        if (responseDetailsPost.getData().getUser().getImage() != null) {
                            if (!responseDetailsPost.getData().getUser().getImage().equals("")) {
                                Picasso.get().load(responseDetailsPost.getData().getUser().getImage()).into(userimage);
                            } else {
                                userimage.setImageResource(R.drawable.ic_user);
                            }

                        }

                        if (responseDetailsPost.getData().getUser().getFName() != null
                                && !responseDetailsPost.getData()
                                .getUser().getFName().isEmpty()) {
                            fname = responseDetailsPost.getData().getUser().getFName();

                        }
                        if (responseDetailsPost.getData().getUser().getLName() !=null
                                && !responseDetailsPost.getData().getUser()
                                .getLName().isEmpty()) {

                            lname = responseDetailsPost.getData().getUser().getLName();
                        }
                        if (responseDetailsPost.getData().getUser().getJobTitle() != null
                                && !responseDetailsPost.getData().getUser().getJobTitle().isEmpty()) {

                            String_jobtitle = responseDetailsPost.getData().getUser().getJobTitle();
                        }

                        if (responseDetailsPost.getData().getText() != null && !responseDetailsPost.getData().getText().isEmpty()) {

                            String_postText = responseDetailsPost.getData().getText();
                        }

                        name.setText(fname + " " + lname);
                        jobtitle.setText(String_jobtitle);
                        postText.setText(String_postText);

                        /////////   COMMENTS

                        CommentsAdapter adapter = new CommentsAdapter(getApplicationContext(),responseDetailsPost.getAllComments());
                        // A new adapter and layout manager are built on every load, so the list is
                        // replaced with the server's comments after each like or comment.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                                (getApplicationContext(),LinearLayoutManager.VERTICAL,false);
                        commentsRecycler.setLayoutManager(linearLayoutManager);
                        commentsRecycler.setAdapter(adapter);
                        adapter.notifyItemInserted(responseDetailsPost.getAllComments().size()-1);

                        // The scroll is posted so it runs after the new content has been laid out.
                        // smoothScrollTo with y 6000 moves toward the bottom, and NestedScrollView
                        // stops at the end of shorter content.
                        nestedscroll.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedscroll.fling(0);
                                nestedscroll.smoothScrollTo(0,6000);
                            }
                        });

                        // The file type picks the media view. "image" shows the ImageView, "video"
                        // shows the VideoView with a loading spinner, and any other value hides
                        // both.
                        switch (responseDetailsPost.getData().getFileType()){
                            case "image":

                                // With a non-null but empty file value the ImageView is still made
                                // visible, just without loading anything into it.
                                if (responseDetailsPost.getData().getFile()!=null) {
                                    image.setVisibility(View.VISIBLE);
                                    videoview.setVisibility(View.GONE);
                                    if (!responseDetailsPost.getData().getFile().isEmpty()) {

                                        Picasso.get().load(responseDetailsPost.getData().getFile()).into(image);
                                    }

                                }
                                break;


                            case "video":


                                if (responseDetailsPost.getData().getFile() != null
                                        && !responseDetailsPost.getData().getFile().isEmpty()) {
                                    image.setVisibility(View.GONE);
                                    videoview.setVisibility(View.VISIBLE);

                                    videoview.setVideoPath(responseDetailsPost.getData().getFile());

                                    // The spinner is shown while the video loads. The prepared
                                    // listener hides it only if isPlaying already reports true
                                    // right after start.
                                    ProgressBar progressBar = findViewById(R.id.spin_kit);
                                    DoubleBounce doubleBounce = new DoubleBounce();
                                    progressBar.setIndeterminateDrawable(doubleBounce);
                                    progressBar.setVisibility(View.VISIBLE);

                                    // Tapping the inline video opens VideoActivity with the same
                                    // file path as its "uri" extra.
                                    videoview.setOnClickListener(v -> {
                                        Intent intent = new Intent(PostDetailsActivity.this, VideoActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("uri",responseDetailsPost.getData().getFile());
                                        startActivity(intent);
                                    });

                                    // Plays once, with looping off, as soon as the media is
                                    // prepared.
                                    videoview.setOnPreparedListener(mediaplayer -> {
                                        mediaplayer.setLooping(false);
                                        videoview.start();
                                        if (videoview.isPlaying()){
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });

                                }

                                break;

                            default:
                                image.setVisibility(View.GONE);
                                videoview.setVisibility(View.GONE);

                                break;
                        }

                    }else {
                        // Reached when the call succeeded but had no body; the error parser still
                        // reads the response for a message to toast.
                        ResponseDetailsPostError errorResponse = ErrorUtilsPost.parseError(response,PostDetailsActivity.this);
                        Toast.makeText(getApplicationContext(),errorResponse.getMessage(),Toast.LENGTH_SHORT).show();

                    }
                }else {
                    if (response.code() == 404){  // URL NOT FOUND

                    }
                    // Non-2xx responses show the message parsed from the error body.
                    Toast.makeText(getApplicationContext(),ErrorUtilsPost.parseError(response,PostDetailsActivity.this).getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDetailsPost> call, Throwable t) {
                // A network failure only dismisses the overlay; the screen keeps whatever it
                // showed before.
                hud.dismiss();
            }
        });

    }

    /**
     * Sends the comment text for the given post. On a response with a body it clears the input and
     * reloads through getDetailsPost, so the new comment appears. The comment parameter shadows
     * the EditText field, which is why the field is reached as PostDetailsActivity.this.comment.
     */
    private void addComment(int post_id, String comment) {

        showProgress();
        ApiClient.getApiClientInstance(
                getApplicationContext())
                .getRetrofitClient()
                .create(API.class)
                .addComment("Bearer " + PreferenceUtils.gettoken(getApplicationContext()),comment,post_id)
                .enqueue(new Callback<ResponseAddComment>() {
                    @Override
                    public void onResponse(Call<ResponseAddComment> call, Response<ResponseAddComment> response) {
                        hud.dismiss();
                        // A 422 also enters this branch. Retrofit gives it no body, so it falls
                        // through to the error parser, which toasts the first comment error and
                        // then the first post_id error, if each is present.
                        if (response.isSuccessful() || response.code() == 422){


                            if (response.body() != null){


                                PostDetailsActivity.this.comment.setText("");
                                getDetailsPost();

                            }else {
                                ResponseErrorAddComment errorResponse = ErrorUtilsAddComment.parseError(response,PostDetailsActivity.this);

                                if (errorResponse.getErrorsAddComment() != null){

                                    if (errorResponse.getErrorsAddComment().getComment() != null)
                                    Toast.makeText(getApplicationContext(),errorResponse.getErrorsAddComment().getComment().get(0),Toast.LENGTH_SHORT).show();
                                    if (errorResponse.getErrorsAddComment().getPostId() != null)
                                        Toast.makeText(getApplicationContext(),errorResponse.getErrorsAddComment().getPostId().get(0),Toast.LENGTH_SHORT).show();
                                }


                            }



                        }else {
                            if (response.code() == 404){
                                // URL NOT FOUND
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseAddComment> call, Throwable t) {
                        hud.dismiss();
                        // On failure the exception message is toasted and the typed text is kept
                        // in the box.
                        Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Sends the like request for post_id. The same call is made for both like and unlike taps,
     * with is_liked already flipped by the tap handler. A success with a body reloads the post, so
     * the count and icon match the server.
     */
    private void addLike() {

        showProgress();
        ApiClient.getApiClientInstance(
                getApplicationContext())
                .getRetrofitClient()
                .create(API.class)
                .addLike("Bearer " + PreferenceUtils.gettoken(getApplicationContext())
                        ,post_id)
                .enqueue(new Callback<ResponseAddLike>() {
                    @Override
                    public void onResponse(Call<ResponseAddLike> call, Response<ResponseAddLike> response) {
                        hud.dismiss();
                        if (response.isSuccessful()){

                            ResponseAddLike responseAddLike = response.body();

                            if (responseAddLike != null){

                                getDetailsPost();


                            }else {
                                ResponseErrorAddLike errorResponse = ErrorUtilsAddLike.parseError(response,PostDetailsActivity.this);

                                if (errorResponse.getErrors() != null){

                                    if (errorResponse.getErrors().getPostId() != null){
                                        // Only the first post_id validation message is shown.
                                        Toast.makeText(getApplicationContext(),errorResponse.getErrors().getPostId().get(0),Toast.LENGTH_SHORT).show();

                                    }

                                }

                            }



                        }else {
                            if (response.code() == 404){
                                // URL NOT FOUND
                            }
                            // An HTTP error undoes the flip made by the tap. For example, tapping
                            // an unliked post sets is_liked to true, and a 500 sets it back to
                            // false and restores the plain icon.
                            is_liked = !is_liked;
                            likeImg.setImageResource(is_liked ? R.drawable.ic_colored_like : R.drawable.ic_like_button);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseAddLike> call, Throwable t) {
                        hud.dismiss();
                        // A network failure reverts the flip in the same way, then toasts the
                        // exception message.
                        is_liked = !is_liked;
                        likeImg.setImageResource(is_liked ? R.drawable.ic_colored_like : R.drawable.ic_like_button);
                        Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Each call creates and shows a fresh spinning overlay over a 0.5 dim and stores it in hud,
     * where the next callback dismisses it.
     */
    private void showProgress(){

        hud = KProgressHUD.create(PostDetailsActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        hud.show();

    }

    /**
     * Static helper that hides the keyboard for the window owning the view. The context is used
     * only to fetch the input method service.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
