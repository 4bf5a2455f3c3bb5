/*
 * Builds the home screen: buttons open other activities, notifications are fetched once in
 * onCreate and listed inside the drawer, and posts are fetched on every onResume, so returning
 * from another screen reloads them. Both requests use the shared RetrofitClient API with a Bearer
 * header from the stored token, and their callbacks run on the main thread, so they fill the
 * RecyclerViews directly. Unsuccessful or failed responses leave the lists as they were.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.adapters.AdapterNotification;
import com.raldeto.salesteam.adapters.PostsAdapter;
import com.raldeto.salesteam.api.API;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.getPosts.ResponsePosts;
import com.raldeto.salesteam.model.notification.ResponseNotification;
import com.raldeto.salesteam.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    RecyclerView postsRecycler, notificationsRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        drawerLayout = findViewById(R.id.drawer_layout);
        postsRecycler = findViewById(R.id.posts_recycler);
        notificationsRecycler = findViewById(R.id.notifications_recycler);

        // The notifications button opens the drawer from the start edge, where the notifications
        // list lives.
        findViewById(R.id.notifications).setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        // Each call ties one button id to starting the given activity; an id missing from the
        // layout makes findViewById return null and setOnClickListener throw.
        opens(R.id.training_academy, TrainingAcademyActivity.class);
        opens(R.id.recipes, RecipesActivity.class);
        opens(R.id.promotions, PromotionActivity.class);
        opens(R.id.hero, UnSungHeroActivity.class);
        opens(R.id.profile, EditProfileActivity.class);

        api().getNotificationModel(token()).enqueue(new Callback<ResponseNotification>() {
            @Override
            public void onResponse(Call<ResponseNotification> call, Response<ResponseNotification> response) {
                if (response.isSuccessful()) {
                    notificationsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // The drawer is handed to the adapter together with the notification data.
                    notificationsRecycler.setAdapter(new AdapterNotification(response.body().getData(), drawerLayout));
                }
            }

            @Override
            public void onFailure(Call<ResponseNotification> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        api().getPosts(token()).enqueue(new Callback<ResponsePosts>() {
            @Override
            public void onResponse(Call<ResponsePosts> call, Response<ResponsePosts> response) {
                if (response.isSuccessful()) {
                    // A new layout manager and adapter are set on every resume, replacing the
                    // previous list rather than updating it.
                    postsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    postsRecycler.setAdapter(new PostsAdapter(getApplicationContext(), response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<ResponsePosts> call, Throwable t) {
            }
        });
    }

    private void opens(int buttonId, Class<?> activity) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(HomeActivity.this, activity)));
    }

    /**
     * Every call returns the same API proxy from the RetrofitClient singleton.
     */
    private API api() {
        return RetrofitClient.getInstance().getApi();
    }

    private String token() {
        // For a stored token abc this returns "Bearer abc"; it is read again on each request, so a
        // newly saved token takes effect at once.
        return "Bearer " + PreferenceUtils.gettoken(getApplicationContext());
    }
}
