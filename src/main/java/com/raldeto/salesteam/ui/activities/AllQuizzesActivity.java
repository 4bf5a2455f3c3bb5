/*
 * Shows the quiz list. On create it asks the API for all quizzes with the stored bearer token.
 * When the reply succeeds, it fills the recycler with an AllQuizzesAdapter over the returned data.
 * A failed call shows its message as a toast.
 */
package com.raldeto.salesteam.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.AllQuizzesAdapter;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.all_quizes_response;
import com.raldeto.salesteam.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllQuizzesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_quizzes);
        RecyclerView quizzesRecycler = findViewById(R.id.quizzes_recycler);

        // The token is read when the request is made, so a token saved after sign-in is the one
        // sent; Retrofit on Android delivers these callbacks on the main thread.
        RetrofitClient.getInstance().getApi().all_quizes("Bearer " + PreferenceUtils.gettoken(getApplicationContext()))
                .enqueue(new Callback<all_quizes_response>() {
                    @Override
                    public void onResponse(Call<all_quizes_response> call, Response<all_quizes_response> response) {
                        // A non-2xx reply such as 401 leaves the list empty without a message,
                        // since only transport failures reach onFailure.
                        if (response.isSuccessful()) {
                            quizzesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            quizzesRecycler.setAdapter(new AllQuizzesAdapter(getApplicationContext(), response.body().getData()));
                        }
                    }

                    @Override
                    public void onFailure(Call<all_quizes_response> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
