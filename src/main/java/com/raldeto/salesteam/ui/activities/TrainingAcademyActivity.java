/*
 * Shows the training academy screen: a documents list, an FAQ list and a button that opens the
 * quizzes screen. Both lists come from two independent authenticated requests that share one
 * bearer header built from the stored token. Each callback fills only its own RecyclerView, so
 * either list can appear, fail or arrive first independently. An unsuccessful response or network
 * failure shows a toast, and that list stays empty.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.AllDocumentVideoAdapter;
import com.raldeto.salesteam.adapters.FaqAdapter;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.all_documents_request;
import com.raldeto.salesteam.model.all_faq_response;
import com.raldeto.salesteam.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingAcademyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traning_academy);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges and under the system
        // bars; the flag is applied only from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        RecyclerView docsRecycler = findViewById(R.id.docs_recycler);
        RecyclerView faqRecycler = findViewById(R.id.faq_recycler);
        findViewById(R.id.quizzes).setOnClickListener(v -> startActivity(new Intent(this, AllQuizzesActivity.class)));
        // Whatever gettoken returns is appended after "Bearer ", and both requests reuse this one
        // header.
        String token = "Bearer " + PreferenceUtils.gettoken(getApplicationContext());

        RetrofitClient.getInstance().getApi().all_docs(token).enqueue(new Callback<all_documents_request>() {
            @Override
            public void onResponse(Call<all_documents_request> call, Response<all_documents_request> response) {
                if (response.isSuccessful()) {
                    // The layout manager is set only on success, so after an error the
                    // RecyclerView has none and shows nothing.
                    docsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    docsRecycler.setAdapter(new AllDocumentVideoAdapter(getApplicationContext(), response.body().getData()));
                } else {
                    // Shows the status code and reason together, e.g. "401 Unauthorized".
                    Toast.makeText(getApplicationContext(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<all_documents_request> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        RetrofitClient.getInstance().getApi().all_faq(token).enqueue(new Callback<all_faq_response>() {
            @Override
            public void onResponse(Call<all_faq_response> call, Response<all_faq_response> response) {
                if (response.isSuccessful()) {
                    faqRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // FaqAdapter receives the response's data list as it is.
                    faqRecycler.setAdapter(new FaqAdapter(getApplicationContext(), response.body().getData()));
                } else {
                    Toast.makeText(getApplicationContext(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<all_faq_response> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
