/*
 * Shows two lists, promotions and focus products, each loaded by its own request with the stored
 * bearer token. Both calls are enqueued in onCreate and run independently, so either list can
 * appear first or alone. Each callback sets a layout manager and adapter only on a 2xx response,
 * and a network failure toasts the exception message. Non-2xx responses leave that list empty with
 * no message.
 */
package com.raldeto.salesteam.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.FocusProductAdapter;
import com.raldeto.salesteam.adapters.PromotionAdapter;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.focus_product_model;
import com.raldeto.salesteam.model.promotion_model;
import com.raldeto.salesteam.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pormotion);

        RecyclerView promotionsRecycler = findViewById(R.id.promotions_recycler);
        RecyclerView focusRecycler = findViewById(R.id.focus_recycler);
        // The token string is built once and shared by both requests.
        String token = "Bearer " + PreferenceUtils.gettoken(getApplicationContext());

        RetrofitClient.getInstance().getApi().get_promotions(token).enqueue(new Callback<promotion_model>() {
            @Override
            public void onResponse(Call<promotion_model> call, Response<promotion_model> response) {
                if (response.isSuccessful()) {
                    promotionsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // The adapter receives the data list from the response body as it arrives.
                    promotionsRecycler.setAdapter(new PromotionAdapter(getApplicationContext(), response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<promotion_model> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        RetrofitClient.getInstance().getApi().get_focus_products(token).enqueue(new Callback<focus_product_model>() {
            @Override
            public void onResponse(Call<focus_product_model> call, Response<focus_product_model> response) {
                if (response.isSuccessful()) {
                    focusRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // Same pattern as the promotions list, using the focus product data and
                    // adapter.
                    focusRecycler.setAdapter(new FocusProductAdapter(getApplicationContext(), response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<focus_product_model> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
