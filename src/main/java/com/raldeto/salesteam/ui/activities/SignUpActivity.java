/*
 * Shows a sign-up form, fills its city spinner from the server, lets the user pick a JPEG photo
 * and sends everything as one multipart registration request. onCreate binds the views, wires the
 * listeners and starts two async lookups: the city list and the Firebase instance token. Their
 * results land in city_id and device_token, and onActivityResult writes buff_img and pickimage.
 * The submit handler reads all four fields. It runs check() first and sends nothing until a photo
 * has been picked. On success it stores the returned access token and moves to the sign-in screen.
 */
package com.raldeto.salesteam.ui.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.city;
import com.raldeto.salesteam.model.city_model;
import com.raldeto.salesteam.model.login_register_response;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {
    @BindView(R.id.opengallery)
    ImageView opengallery;
    @BindView(R.id.lastname)
    EditText lastname;
    @BindView(R.id.gotologin)
    TextView gotologin;
    @BindView(R.id.name)
    EditText name;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.email)
    EditText email;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.city_spinner)
    Spinner citySpinner;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.password)
    EditText password;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.confirmpassword)
    EditText confirmpassword;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mobile_number)
    EditText mobileNumber;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.distrubutername)
    EditText distrubutername;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.Job_title)
    EditText JobTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.direct_manager_name)
    EditText directManagerName;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.userphoto)
    ImageView userphoto;
    /**
     * Request code passed to startActivityForResult in pickupimage; onActivityResult ignores
     * results that carry any other code.
     */
    private static final int INTENT_REQUEST_CODE = 100;
    /**
     * Stays empty until the Firebase success callback runs, so a submit made before then sends an
     * empty fcm part.
     */
    public String device_token = "";

    /**
     * Set to true only after the picked image's bytes have been read; the submit handler refuses
     * to register while it is false.
     */
    private boolean pickimage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        // Must run before any bound field is touched; until then every @BindView field is null.
        ButterKnife.bind(this);

        gotologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SignUpActivity.this, SignInActivity.class);
                startActivity(i);
                finish();
            }
        });

        // The city list arrives asynchronously; the ArrayAdapter labels each row with the city
        // object's toString(). Nothing is shown when the response is unsuccessful.
        RetrofitClient.getInstance().getApi().get_city().enqueue(new Callback<city_model>() {
            @Override
            public void onResponse(Call<city_model> call, Response<city_model> response) {
                if (response.isSuccessful()) {
                    city_model model = response.body();
                    ArrayAdapter<city> dataAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, model.getData());
                    citySpinner.setAdapter(dataAdapter);
                }
            }

            @Override
            public void onFailure(Call<city_model> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // A Spinner reports a selection for position 0 once an adapter is set, so city_id normally
        // holds the first city's id without any user action; before that it keeps its default of
        // 0.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                city city = (city) adapterView.getItemAtPosition(i);
                city_id = city.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        opengallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickupimage();
            }
        });

        // The token is stored in device_token for the registration request; the listener is tied
        // to this activity, so it is dropped when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String newToken = instanceIdResult.getToken();
                device_token = newToken;
                Log.i("fcmtoken", newToken);
                Toast.makeText(getApplicationContext(), "FCM Token" + newToken, Toast.LENGTH_LONG).show();
            }
        });


        // Slides the form in from 1000 dp to the right over 850 ms.
        ViewAnimator.animate(layout).dp()
                .translationX(1000f, 0f).decelerate().duration(850).start();
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.orangecolor));
        }


        opengallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickupimage();
            }
        });

        // Built once and captured by the submit listener; each submit path that shows it dismisses
        // it in the success, error and failure branches.
        KProgressHUD progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2).setDimAmount(.5f);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() marks every invalid field, so the request is built only when all rules
                // pass.
                if (check()) {

                    progressHUD.show();
                    // Values are sent as typed; check() trims them only for validation, so leading
                    // or trailing spaces reach the server.
                    RequestBody nm = RequestBody.create(MediaType.parse("text/plain"), name.getText().toString());
                    RequestBody emails = RequestBody.create(MediaType.parse("text/plain"), email.getText().toString());
                    RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), mobileNumber.getText().toString());
                    RequestBody l_name = RequestBody.create(MediaType.parse("text/plain"), lastname.getText().toString());
                    RequestBody distruber = RequestBody.create(MediaType.parse("text/plain"), distrubutername.getText().toString());
                    RequestBody passwords = RequestBody.create(MediaType.parse("text/plain"), password.getText().toString());
                    RequestBody confirm_passwords = RequestBody.create(MediaType.parse("text/plain"), confirmpassword.getText().toString());
                    RequestBody Jtitle = RequestBody.create(MediaType.parse("text/plain"), JobTitle.getText().toString());
                    RequestBody djname = RequestBody.create(MediaType.parse("text/plain"), directManagerName.getText().toString());
                    RequestBody fcm = RequestBody.create(MediaType.parse("text/plain"), device_token);
                    // The image part is built from whatever buff_img holds; before a pick, that is
                    // the initial 1024-byte array, but the request is only sent when pickimage is
                    // true.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image", "image.jpg", RequestBody

                            .create(MediaType.parse("image/jpeg"), buff_img));
                    if (pickimage) {
                        // The argument order must match the parameter order of the Register method
                        // on the API interface.
                        RetrofitClient.getInstance().getApi().Register(nm, l_name, emails, mobile, distruber, passwords, confirm_passwords, Jtitle, djname, city_id, fcm, part).enqueue(new Callback<login_register_response>() {
                            @Override
                            public void onResponse(Call<login_register_response> call, Response<login_register_response> response) {

                                if (response.isSuccessful()) {
                                    login_register_response model = response.body();
                                    // The token is saved before leaving, so the next screen can
                                    // read it from preferences.
                                    PreferenceUtils.savetoken(model.getAccess_token(), getApplicationContext());
                                    progressHUD.dismiss();
                                    Toast.makeText(SignUpActivity.this, "sucees", Toast.LENGTH_SHORT).show();
                                    Intent i = new Intent(SignUpActivity.this, SignInActivity.class);
                                    startActivity(i);
                                    finish();
                                } else {
                                    progressHUD.dismiss();
                                    // Message and code are concatenated with no separator, e.g.
                                    // "Unprocessable Entity422".
                                    Toast.makeText(SignUpActivity.this, response.message() + response.code(), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<login_register_response> call, Throwable t) {
                                progressHUD.dismiss();
                                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

    }

    int buffSize = 1024;
    /**
     * Replaced as a whole by the array getBytes returns; its length then equals the picked file's
     * size.
     */
    byte[] buff_img = new byte[buffSize];
    int city_id ;

    /**
     * Evaluates every rule without stopping, so every bad field gets an error. Each failure calls
     * requestFocus, so focus ends on the last failing field in check order. For an empty password,
     * the length message is set first and then replaced by "please enter this field", because
     * setError keeps only the latest text.
     */
    Boolean check() {

        boolean valid = true;
        // The last name is the only value not trimmed, so a name of only spaces passes the
        // emptiness test.
        String l_name = lastname.getText().toString();
        String fname = name.getText().toString().trim();
        String emails = email.getText().toString().trim();
        String passwords = password.getText().toString().trim();
        String confirm_passwords = confirmpassword.getText().toString().trim();
        String mobilenunmber = mobileNumber.getText().toString().trim();
        String dname = distrubutername.getText().toString().trim();
        String Jtitle = JobTitle.getText().toString().trim();
        String djname = directManagerName.getText().toString().trim();
        int city = citySpinner.getSelectedItemPosition();
        // isEmpty() and equals("") test the same condition here.
        if (djname.isEmpty() || djname.equals("")) {
            directManagerName.setError("please enter this field");
            directManagerName.requestFocus();
            valid = false;
        }
        if (passwords.length() < 6) {
            password.setError("The password must be at least 6 characters");
            password.requestFocus();
            valid = false;
        }

        if (Jtitle.isEmpty() || Jtitle.equals("")) {
            JobTitle.setError("please enter this field");
            JobTitle.requestFocus();
            valid = false;
        }
        // A mismatch also clears the confirmation box, so the user must type it again.
        if (!confirm_passwords.equals(passwords)) {
            confirmpassword.setText("");
            confirmpassword.setError("The two passwords do not match");
            confirmpassword.requestFocus();
            valid = false;
        }
        if (dname.isEmpty() || dname.equals("")) {
            distrubutername.setError("please enter this field");
            distrubutername.requestFocus();
            valid = false;
        }
        if (!(emails).matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
            email.setError(" Not correct");
            email.requestFocus();
            valid = false;
        }
        if (fname.isEmpty() || fname.equals("")) {
            name.setError("please enter this field");
            name.requestFocus();
            valid = false;
        }
        if (l_name.isEmpty() || l_name.equals("")) {
            lastname.setError("please enter this field");
            lastname.requestFocus();
            valid = false;
        }
        // An empty email already failed the pattern above; this replaces that message with the
        // generic one.
        if (emails.isEmpty() || emails.equals("")) {
            email.setError("please enter this field");
            email.requestFocus();
            valid = false;
        }
        if (passwords.isEmpty() || passwords.equals("")) {
            password.setError("please enter this field");
            password.requestFocus();
            valid = false;
        }
        if (confirm_passwords.isEmpty() || confirm_passwords.equals("")) {
            confirmpassword.setError("please enter this field");
            confirmpassword.requestFocus();
            valid = false;
        }
        if (mobilenunmber.isEmpty() || mobilenunmber.equals("")) {
            mobileNumber.setError("please enter this field");
            mobileNumber.requestFocus();
            valid = false;
        }


        if (!valid) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Acts only on a successful result for INTENT_REQUEST_CODE. It shows the picked image, then
     * reads its full bytes into buff_img. If reading throws, pickimage keeps its previous value,
     * so an earlier successful pick still counts. The try-with-resources closes the stream
     * getBytes reads from.
     */
    @SuppressLint("NonConstantResourceId")


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_CODE && resultCode == RESULT_OK) {
            userphoto.setImageURI(data.getData());
            try (InputStream ists = getContentResolver().openInputStream(data.getData())) {
                buff_img = getBytes(ists);
                pickimage = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads until read() returns -1, copying only the bytes each call delivered. A 2500-byte file
     * comes in as 1024, 1024 and 452 bytes, giving a 2500-byte array. The caller owns the stream
     * and closes it.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    /**
     * Asks any installed app to return a JPEG. If none can, the exception is logged and nothing
     * happens, so pickimage stays false.
     */
    void pickupimage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/jpeg");
        try {
            startActivityForResult(intent, INTENT_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
