/*
 * Lets the signed-in user edit their stored profile and save it to the server, with an optional
 * new photo. On creation the screen fills its fields from the user kept in PreferenceUtils, loads
 * the city list into the spinner and installs listeners that make the save button clickable and
 * orange. Picking a photo goes through a content picker, and onActivityResult reads the chosen
 * image into memory and sets the pickimage flag. On save, that flag chooses a multipart request
 * carrying the image or a plain request without it. A successful reply is written back to
 * preferences and shown again in the fields.
 */
package com.raldeto.salesteam.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.api.RetrofitClient;
import com.raldeto.salesteam.model.city;
import com.raldeto.salesteam.model.city_model;
import com.raldeto.salesteam.model.edit_profile_response;
import com.raldeto.salesteam.model.user;
import com.raldeto.salesteam.utils.PreferenceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field below is filled by ButterKnife.bind in onCreate, so none of them may be touched
 * before that call.
 */
public class EditProfileActivity extends AppCompatActivity {

    /**
     * Ties the picker started in pickupimage to the result check in onActivityResult; both must
     * use this same value.
     */
    private static final int INTENT_REQUEST_CODE = 100;
    int buffSize =1024;
    /**
     * Holds the bytes of the picked image; onActivityResult replaces it with the whole file, and
     * it is only uploaded once pickimage is true.
     */
    byte[] buff_img=new byte[buffSize];
   @BindView(R.id.email)
    EditText email;
    @BindView(R.id.direct_manager_name)
    EditText directManagerName;
    @BindView(R.id.firstname)
    EditText firstname;
    @BindView(R.id.lastname)
    EditText lastname;
    /**
     * The city id of the stored user, kept so the spinner can be set to it again once the city
     * list arrives from the server.
     */
    int city_selected_id;
    @BindView(R.id.jobtitle)
    EditText jobtitle;
    @BindView(R.id.distributor_name)
    EditText distributorName;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.city_spinner)
    Spinner citySpinner;
    /**
     * Sent as the city on save; it keeps this starting value only if the spinner never reports a
     * selection.
     */
    int city_id=4;
    @BindView(R.id.userphoto)
    CircleImageView userphoto;
    @BindView(R.id.photo)
    RelativeLayout photo;
    /**
     * Set only after a picked image has been read in full; it decides which of the two save
     * requests is sent.
     */
    private boolean pickimage = false;
    @BindView(R.id.opengallery)
    ImageView opengallery;
    /**
     * Progress overlay shown while a save request runs and dismissed in both the success and
     * failure callbacks.
     */
    KProgressHUD hud;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);

        if (pickimage){
            save.setClickable(true);
            save.setTextColor(getResources().getColor(R.color.orangecolor));
        }

       // The profile saved on this device is the source for every field below; getCity() must be
       // non-null here, since its id is read at once.
       final user user= PreferenceUtils.GetUSer(getApplicationContext());
        // Built once and reused for each save; being cancellable, the user can close it before the
        // reply arrives.
        hud = KProgressHUD.create(EditProfileActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        city_selected_id=user.getCity().getId();
        // The spinner has no adapter yet, so this loop finds no items; the call after the city
        // list loads is the one that selects the user's city.
        setSpinnerItemById(citySpinner,city_selected_id);
        // Any selection, including the one made by setSpinnerItemById, updates city_id and makes
        // save clickable.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                save.setClickable(true);
                save.setTextColor(getResources().getColor(R.color.orangecolor));
                // Items are the city objects put into the adapter after get_city returns, so the
                // cast matches what the adapter holds.
                city my_city = (city) parent.getItemAtPosition(position);
                city_id=my_city.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each field is filled only when the stored value is non-null and non-empty, so a missing
        // value leaves the layout's default text in place.
        if (user.getF_name()!=null&&!user.getF_name().isEmpty()){
            firstname.setText(user.getF_name());
        }
        if (user.getL_name()!=null&&!user.getL_name().isEmpty()){
            lastname.setText(user.getL_name());
        }

        if (user.getEmail()!=null&&!user.getEmail().isEmpty()){
            email.setText(user.getEmail());
        }
        if (user.getDistributor_name()!=null&&!user.getDistributor_name().isEmpty()){
            distributorName.setText(user.getDistributor_name());
        }

        if (user.getJob_title()!=null&&!user.getJob_title().isEmpty()){
            jobtitle.setText(user.getJob_title());
        }

        if (user.getDirect_manager_name()!=null&&!user.getDirect_manager_name().isEmpty()){
            directManagerName.setText(user.getDirect_manager_name());
        }

        // Picasso loads the stored image URL into the round view in the background; with no URL
        // the layout's default image stays.
        if (user.getImage()!=null&&!user.getImage().isEmpty()){
            Picasso.get().load(user.getImage()).into(userphoto);
        }

        if (user.getPhone()!=null&&!user.getPhone().isEmpty()){
            phone.setText(user.getPhone());
        }


        // Reads the current form on click and sends one of two update calls, both authorised with
        // the stored token.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a stored token abc becomes the header value Bearer abc.
                String token = "Bearer "+PreferenceUtils.gettoken(getApplicationContext());

                // These plain strings feed the request without a picture; the picture branch reads
                // the same fields again to build its text parts.
                String f_name=firstname.getText().toString();
                        String l_name =lastname.getText().toString();
                                String email_ =email.getText().toString();;
                                        String job_title =jobtitle.getText().toString();
                                                String distributor_name =distributorName.getText().toString();
                                                        String direct_manager_name=directManagerName.getText().toString();
                                                                String phone_=phone.getText().toString();

                hud.show();
                // A multipart request is needed to carry the image bytes, so every text field is
                // wrapped as a text/plain part alongside it.
                if (pickimage){
                    RequestBody firstname2 = RequestBody.create(MediaType.parse("text/plain"), firstname.getText().toString());
                    RequestBody lastname2 = RequestBody.create(MediaType.parse("text/plain"), lastname.getText().toString());
                    RequestBody email2 = RequestBody.create(MediaType.parse("text/plain"), email.getText().toString());
                    RequestBody jobtitle2= RequestBody.create(MediaType.parse("text/plain"), jobtitle.getText().toString());
                    RequestBody distributor2=RequestBody.create(MediaType.parse("text/plain"),distributorName.getText().toString());
                    RequestBody direct_manager=RequestBody.create(MediaType.parse("text/plain"), directManagerName.getText().toString());
                    // This local name hides the phone field, which is why the field is reached
                    // through EditProfileActivity.this for the rest of this branch.
                    RequestBody phone =RequestBody.create(MediaType.parse("text/plain"), EditProfileActivity.this.phone.getText().toString());

                    // The bytes go in a form part named image with the file name image.jpg and
                    // type image/jpeg, whatever the picked file was called.
                    MultipartBody.Part imageToUpload = MultipartBody.Part.createFormData("image", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), buff_img));

                    // Runs asynchronously; the callbacks run on the main thread, so they may
                    // update the views directly.
                    RetrofitClient.getInstance().getApi().edit_profile(token,firstname2,lastname2,email2,distributor2,jobtitle2,direct_manager,city_id,phone,imageToUpload).enqueue(new Callback<edit_profile_response>() {
                        @Override
                        public void onResponse(Call<edit_profile_response> call, Response<edit_profile_response> response) {
                            // Dismissed before the status is checked, so the overlay closes on
                            // success, on an error code and on failure alike.
                            hud.dismiss();
                            if (response.isSuccessful()){
                                edit_profile_response edit_profile_response1=response.body();
                                // Saving the returned user first means the next opening of this
                                // screen shows the server's values rather than what was typed.
                                PreferenceUtils.SaveUser(edit_profile_response1.getUser(),EditProfileActivity.this.getApplicationContext());
                                firstname.setText(edit_profile_response1.getUser().getF_name());
                                lastname.setText(edit_profile_response1.getUser().getL_name());
                                email.setText(edit_profile_response1.getUser().getEmail());
                                distributorName.setText(edit_profile_response1.getUser().getDistributor_name());
                                directManagerName.setText(edit_profile_response1.getUser().getDirect_manager_name());
                                EditProfileActivity.this.phone.setText(edit_profile_response1.getUser().getPhone());
                                jobtitle.setText(edit_profile_response1.getUser().getJob_title());
                                if (edit_profile_response1.getUser().getImage() != null && !edit_profile_response1.getUser().getImage().equals("")){
                                    Picasso.get().load(edit_profile_response1.getUser().getImage()).into(userphoto);
                                }

                            }else {
                                // A non-success HTTP reply only shows its code and message, for
                                // example 422 Unprocessable Entity; the fields keep what was
                                // typed.
                                Toast.makeText(getApplicationContext(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Call<edit_profile_response> call, Throwable t) {
                            // Network or parsing failures reach here; the message of the throwable
                            // is shown as it is.
                            hud.dismiss();
                            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    // Same endpoint contract without the image; the strings and city_id are passed
                    // as plain arguments.
                    RetrofitClient.getInstance().getApi().edit_profile_without_picture(token,f_name,l_name,email_,distributor_name,job_title,direct_manager_name,city_id,phone_).enqueue(new Callback<edit_profile_response>() {
                        @Override
                        public void onResponse(Call<edit_profile_response> call, Response<edit_profile_response> response) {
                            hud.dismiss();
                            if (response.isSuccessful()){
                                edit_profile_response edit_profile_response1=response.body();
                                PreferenceUtils.SaveUser(edit_profile_response1.getUser(),EditProfileActivity.this.getApplicationContext());
                                firstname.setText(edit_profile_response1.getUser().getF_name());
                                lastname.setText(edit_profile_response1.getUser().getL_name());
                                email.setText(edit_profile_response1.getUser().getEmail());
                                distributorName.setText(edit_profile_response1.getUser().getDistributor_name());
                                directManagerName.setText(edit_profile_response1.getUser().getDirect_manager_name());
                                // With no local of that name in this branch, phone here is the
                                // EditText field itself.
                                phone.setText(edit_profile_response1.getUser().getPhone());
                                jobtitle.setText(edit_profile_response1.getUser().getJob_title());
                                if (edit_profile_response1.getUser().getImage() != null && !edit_profile_response1.getUser().getImage().equals("")){
                                    Picasso.get().load(edit_profile_response1.getUser().getImage()).into(userphoto);
                                }

                            }else {
                                Toast.makeText(getApplicationContext(), response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Call<edit_profile_response> call, Throwable t) {
                            hud.dismiss();
                            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });


        // Each field gets a watcher that updates the save button's colour and clickability on both
        // onTextChanged and afterTextChanged.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editText_str = phone.getText().toString().trim();
                if (!phone.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                    save.setClickable(true);
                }else{
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String editText_str = phone.getText().toString().trim();
                if (phone.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }
            }
        });


        directManagerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editText_str = directManagerName.getText().toString().trim();
                if (!directManagerName.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                    save.setClickable(true);
                }else{
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String editText_str = directManagerName.getText().toString().trim();
                if (directManagerName.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }
            }
        });


        jobtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editText_str = jobtitle.getText().toString().trim();
                if (!jobtitle.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                    save.setClickable(true);
                }else{
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String editText_str = jobtitle.getText().toString().trim();
                if (jobtitle.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }




            }
        });


        distributorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editText_str = distributorName.getText().toString().trim();
                if (!distributorName.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                    save.setClickable(true);
                }else{
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String editText_str = distributorName.getText().toString().trim();
                if (distributorName.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }


            }
        });

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String editText_str = email.getText().toString().trim();
                if (!email.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                    save.setClickable(true);
                }else{
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText_str = email.getText().toString().trim();
                if (email.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }

            }
        });


        lastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String editText_str = lastname.getText().toString().trim();
                if (!lastname.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                    save.setClickable(true);
                }else{
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }




            }

            @Override
            public void afterTextChanged(Editable s) {

                String editText_str = lastname.getText().toString().trim();
                if (lastname.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }

            }
        });


        firstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String editText_str = firstname.getText().toString().trim();
                if (firstname.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                String editText_str = firstname.getText().toString().trim();
                if (firstname.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.gray));
                    save.setClickable(false);
                }else{
                    save.setClickable(true);
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                }


                if (!firstname.equals(editText_str)) {
                    save.setTextColor(getResources().getColor(R.color.orangecolor));
                    save.setClickable(true);
                }



            }
        });




       // Tapping the gallery icon only starts the picker; the result arrives later in
       // onActivityResult.
       opengallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickupimage();
            }
        });



       // Loads the cities once per creation; only after the adapter is set can the spinner be
       // moved to the user's city.
       RetrofitClient.getInstance().getApi().get_city().enqueue(new Callback<city_model>() {
           @Override
           public void onResponse(Call<city_model> call, Response<city_model> response) {
                if (response.isSuccessful()){
                    city_model city_model=response.body();
                    // The adapter shows each city through its toString(), while selection handling
                    // reads getId() from the same objects.
                    ArrayAdapter<city> Spin  = new ArrayAdapter<city>(getApplicationContext(),
                            android.R.layout.simple_spinner_dropdown_item, city_model.getData());
                    citySpinner.setAdapter(Spin);

                   // Now the spinner holds items, so this selects the stored city, which also
                   // fires onItemSelected and sets city_id.
                   setSpinnerItemById(citySpinner,city_selected_id);
                }
           }

           // On failure the spinner keeps no items, and save sends whatever city_id already holds.
           @Override
           public void onFailure(Call<city_model> call, Throwable t) {

           }
       });

    }


    /**
     * Handles the photo picked via pickupimage; other request codes and cancelled picks are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_CODE && resultCode == RESULT_OK) {
// The preview is shown and save enabled before the bytes are read, so the preview appears even if
// reading then fails.
userphoto.setImageURI(data.getData());
                save.setClickable(true);
                save.setTextColor(getResources().getColor(R.color.orangecolor));

            // Try-with-resources closes the stream on both normal exit and IOException.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                buff_img=getBytes(in) ;
                // Set only after getBytes returns, so a failed read leaves the flag as it was and
                // keeps the earlier buffer.
                pickimage = true;
            } catch (IOException e) {
                e.printStackTrace();
            }



        }
    }



    /**
     * Copies the whole stream into one array by reading blocks until end of stream; the caller
     * owns and closes the stream.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        // read returns up to 1024 bytes, or -1 at the end; for a 2500-byte stream the blocks are
        // 1024, 1024 and 452, giving a 2500-byte array.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }





    /**
     * Opens a content picker whose result comes back under INTENT_REQUEST_CODE.
     */
    void pickupimage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Only content offered with the image/jpeg type is requested, which matches the image/jpeg
        // part built on save.
        intent.setType("image/jpeg");
        try {
            startActivityForResult(intent, INTENT_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }








    /**
     * Linear search that selects the first item whose id matches; with no match, or with an empty
     * spinner, the selection is left unchanged.
     */
    public void setSpinnerItemById(Spinner spinner, int id){
        for (int i=0; i<spinner.getCount();i++) {
            // Every item must be a city; this holds for the adapter built from get_city.
            city cit=(city)spinner.getItemAtPosition(i);
            if (cit.getId()==id) {
                spinner.setSelection(i);
                break;
            }
        }
    }



}
