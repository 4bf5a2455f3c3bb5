/*
 * Shows a single featured user: full name, job title, an English description in shimmering text,
 * and a photo. onCreate binds the views, starts the shimmer and three slide-in animations, shows a
 * progress HUD and requests the hero with the stored bearer token. The response callback dismisses
 * the HUD in every branch, then fills the views or shows a toast.
 */
package com.raldeto.salesteam.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.florent37.viewanimator.ViewAnimator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.squareup.picasso.Picasso;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.hero_model_response;
import com.raldeto.salesteam.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnSungHeroActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.hero_face_image)
    ImageView imageView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.body_layout)
    ConstraintLayout bodyLayout;
    @BindView(R.id.body)
    ImageView body;
    @BindView(R.id.names_layout)
    LinearLayout namesLayout;
    @BindView(R.id.shimmer_tv)
    ShimmerTextView shimmerTv;
    @BindView(R.id.animation)
    LottieAnimationView animation;

    /**
     * Created in onCreate and reused in the response callback to restart the effect after the text
     * changes.
     */
    Shimmer shimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsunghero);
        ButterKnife.bind(this);
        // Plays the Lottie animation at 80% of its normal speed.
        animation.setSpeed(0.8f);

        back.setOnClickListener(v -> {
            finish();
        });

        shimmer = new Shimmer();
        shimmer.start(shimmerTv);

        // The body slides in from the right, the names from the left and the shimmer text from
        // below, each over 1.5 seconds.
        ViewAnimator.animate(bodyLayout).dp()
                .translationX(1000f, 0f).decelerate().duration(1500).start();

        ViewAnimator.animate(namesLayout).dp()
                .translationX(-1000f, 0f).decelerate().duration(1500).start();

        ViewAnimator.animate(shimmerTv).dp()
                .translationY(1000f, 0f).decelerate().duration(1500).start();

        // Cancellable, so the user can dismiss it early; the request keeps running and its
        // callback still fills the views.
        KProgressHUD progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2).setDimAmount(.5f);
        progressHUD.show();
        RetrofitClient.getInstance().getApi().get_hero("Bearer " + PreferenceUtils.gettoken(getApplicationContext())).enqueue(new Callback<hero_model_response>() {
            @Override
            public void onResponse(Call<hero_model_response> call, Response<hero_model_response> response) {
                progressHUD.dismiss();
                if (response.isSuccessful()) {
                    hero_model_response model = response.body();

                    // The first and last names are joined with one space, e.g. "Ann" and "Lee"
                    // give "Ann Lee".
                    name.setText(model.getData().getUser().getF_name() + " " + model.getData().getUser().getL_name());
                    title.setText(model.getData().getUser().getJob_title());
                    // Only the English description field is displayed, whatever locale is active.
                    shimmerTv.setText(model.getData().getDesc_en());
                    shimmer.start(shimmerTv);
                    // An empty image string falls back to a bundled drawable; otherwise Picasso
                    // loads the URL asynchronously into the face view.
                    if (model.getData().getImage().isEmpty()) {
                        imageView.setImageResource(R.drawable.willsmith);
                    } else {
                        Picasso.get().load(model.getData().getImage())
                                .into(imageView);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<hero_model_response> call, Throwable t) {
                progressHUD.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
