/*
 * Signs a user in by email and password and sends a Firebase instance-id token along with the
 * request. A successful login stores the logged-in flag, the user info and the access token, then
 * replaces this screen with HomeActivity. check() validates the fields before any request is made,
 * and a spinner covers the call. The remaining code sets the status bar colour, links to sign-up
 * and plays staggered entrance animations.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.api.API;
import com.raldeto.salesteam.api.ApiClient;
import com.raldeto.salesteam.model.login.ErrorUtilsLogin;
import com.raldeto.salesteam.model.login.ResponseLoginModel;
import com.raldeto.salesteam.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity {
    ImageView logo;
    TextView email, password, CreateAccount;
    LinearLayout or;
    Button login;
    /**
     * Filled asynchronously by the Firebase listener; a login sent before that listener fires
     * carries this initial value.
     */
    String fcm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Passing the activity as the first argument scopes the listener to this activity's
        // lifecycle.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult result) {
                fcm = result.getToken();
            }
        });
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orangecolor));
        }

        logo = findViewById(R.id.logo);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        CreateAccount = findViewById(R.id.creataccount);
        login = findViewById(R.id.login_btn);
        KProgressHUD hud = KProgressHUD.create(SignInActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(.5f);

        CreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SignInActivity.this, SignUpActivity.class);
                startActivity(intent);
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops without a request when validation fails; check() has already marked the
                // bad fields.
                if (!check()) {
                    return;
                }

                hud.show();
                // The email is trimmed but the password is sent exactly as typed, even though
                // check() tests the trimmed password.
                ApiClient.getApiClientInstance(getApplicationContext()).getRetrofitClient().create(API.class)
                        .getLogin(email.getText().toString().trim(), password.getText().toString(), fcm)
                        .enqueue(new Callback<ResponseLoginModel>() {
                            @Override
                            public void onResponse(Call<ResponseLoginModel> call, Response<ResponseLoginModel> response) {
                                hud.dismiss();

                                if (response.isSuccessful()) {
                                    ResponseLoginModel loginModel = response.body();
                                    if (loginModel != null) {
                                        // The flag, the user info and then the token are saved
                                        // before HomeActivity starts, so the next screen can read
                                        // all three.
                                        PreferenceUtils.saveIsLoggedIn(getApplicationContext(), true);
                                        PreferenceUtils.SaveUserInfo(loginModel.getUserLogin(), getApplicationContext());
                                        PreferenceUtils.savetoken(loginModel.getAccessToken(), getApplicationContext());
                                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                        startActivity(intent);
                                        // Finishing removes sign-in from the back stack, so Back
                                        // from HomeActivity does not return here.
                                        finish();
                                    }

                                } else {
                                    // Error bodies are parsed into the same model as a success so
                                    // their error text can be read.
                                    ResponseLoginModel errorResponse = ErrorUtilsLogin.parseError(response, SignInActivity.this);
                                    String error = errorResponse.getError();
                                    // Only the "Invalid Credentials" error produces a message; any
                                    // other error text gives no feedback.
                                    switch (error) {
                                        case "Invalid Credentials":
                                            Toast.makeText(SignInActivity.this, "Please Check Your Password", Toast.LENGTH_LONG).show();
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseLoginModel> call, Throwable t) {
                                hud.dismiss();
                                Toast.makeText(SignInActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });

            }
        });


        or = findViewById(R.id.or);
        // Looks the same view up again; the reference is the same one found earlier and is used by
        // the animation below.
        CreateAccount = findViewById(R.id.creataccount);


        // The logo drops in from 1000 units above while fading in, then shrinks to half size and
        // grows back over another 1500 ms.
        ViewAnimator
                .animate(logo)
                .translationY(-1000, 0)
                .alpha(0, 1)
                .andAnimate()
                .alpha()
                .duration(1500)
                .thenAnimate(logo)
                .scale(1, 0.5f, 1)
                .accelerate()
                .duration(1500)
                .start();

        ViewAnimator
                .animate(email).dp()
                .translationY(1000, 0)
                .decelerate()
                .duration(1500).start();
        // Start delays of 0, 300, 400, 600 and 700 ms make email, password, login, the "or" row
        // and the sign-up link rise in one after another.
        ViewAnimator
                .animate(password).dp()
                .translationY(1000, 0)
                .decelerate()
                .startDelay(300).duration(1500)
                .start();
        ViewAnimator
                .animate(login).dp()
                .translationY(1000, 0)
                .decelerate()
                .startDelay(400).duration(1500)
                .start();
        ViewAnimator
                .animate(or)
                .dp()
                .translationY(1000, 0)
                .decelerate()
                .startDelay(600)
                .duration(1500).start();
        ViewAnimator
                .animate(CreateAccount).dp()
                .translationY(1000, 0)
                .decelerate().startDelay(700)
                .duration(1500).start();

    }

    /**
     * Runs all three checks instead of stopping at the first, so each invalid field gets its own
     * error. Focus ends on the last failing field, the password when it is empty.
     */
    Boolean check() {
        String memail = email.getText().toString().trim();
        String mpassword = password.getText().toString().trim();
        int error = 0;

        String pattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

        if (!memail.matches(pattern)) {
            email.setError(" Not correct");
            email.requestFocus();
            error = 1;
        }

        // Runs after the pattern check, so for an empty email its message replaces " Not correct".
        if (memail.isEmpty() || memail.equals("")) {
            email.setError("please enter this field");
            email.requestFocus();
            error = 1;
        }
        if (mpassword.isEmpty() || mpassword.equals("")) {
            password.setError("please enter this field");
            password.requestFocus();
            error = 1;

        }
        // Any failed check sets error to 1, which turns the result into false.
        if (error > 0) {
            return false;
        }
        return true;
    }
}
