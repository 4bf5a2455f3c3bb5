/*
 * Shows two server lists on one screen: recipes in a two-column grid and trends in a vertical
 * list. Each list comes from its own authenticated request. The two requests are sent one after
 * the other without waiting, so they may finish in any order. Views are injected by ButterKnife
 * before anything touches them, and the back arrow is mirrored for Arabic.
 */
package com.raldeto.salesteam.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.RecipeAdapter;
import com.raldeto.salesteam.adapters.TrendsAdapter;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.all_recipes_model;
import com.raldeto.salesteam.model.trends_response;
import com.raldeto.salesteam.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipesActivity extends AppCompatActivity {
    @BindView(R.id.receipe_recycler)
    RecyclerView receipeRecycler;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.trends_recycler)
    RecyclerView trendsRecycler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes);
        // Must run right after setContentView and before any use of the @BindView fields below,
        // which stay null until binding fills them from the layout.
        ButterKnife.bind(this);
        // For the "ar" language setting the back arrow points right to match right-to-left layout;
        // every other language gets the left arrow.
        if (PreferenceUtils.getLanguage(getApplicationContext()).equals("ar"))
        {
            back.setImageResource(R.drawable.ic_right_arrow);
        }
        else
            back.setImageResource(R.drawable.ic_left_arrow);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The spinner covers only the recipes request; the trends request runs without one.
        KProgressHUD  hud =KProgressHUD.create(this)

                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(.5f)
                ;
        hud.show();
        RetrofitClient.getInstance().getApi().all_recipes("Bearer "+ PreferenceUtils.gettoken(getApplicationContext()))
                .enqueue(new Callback<all_recipes_model>() {
                    @Override
                    public void onResponse(Call<all_recipes_model> call, Response<all_recipes_model> response) {
                        // Dismissed on every response, including HTTP errors, which otherwise
                        // leave the grid empty without a message.
                        hud.dismiss();
                        if (response.isSuccessful())
                        {
                            all_recipes_model model=response.body();
                            RecipeAdapter adapter=new RecipeAdapter(getApplicationContext(),model.getData());
                            // Lays recipes out in two columns, so items 0 and 1 share the first
                            // row, 2 and 3 the second, and so on.
                            receipeRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
                            receipeRecycler.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<all_recipes_model> call, Throwable t) {
                        // A failed recipes request only closes the spinner and shows no message,
                        // unlike the trends request.
                        hud.dismiss();
                    }
                });
        // Runs independently of the recipes request, so a failure in one does not stop the other
        // list from filling.
        RetrofitClient.getInstance().getApi().all_trends("Bearer "+ PreferenceUtils.gettoken(getApplicationContext()))
                .enqueue(new Callback<trends_response>() {
                    @Override
                    public void onResponse(Call<trends_response> call, Response<trends_response> response) {
                        if (response.isSuccessful())
                        {
                            trendsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            // A non-2xx trends response is ignored, leaving the trends list
                            // without an adapter.
                            trendsRecycler.setAdapter(new TrendsAdapter(getApplicationContext(), response.body().getData()));
                        }
                    }

                    @Override
                    public void onFailure(Call<trends_response> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
