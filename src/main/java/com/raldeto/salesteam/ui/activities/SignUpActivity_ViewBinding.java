/*
 * Connects SignUpActivity's @BindView fields to the matching views and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id with Utils.findRequiredViewAsType, which checks both presence and class, and assigns it
 * straight into the activity's package-visible fields. unbind() nulls those fields and its own
 * reference, so a second call throws instead of clearing twice.
 */
package com.raldeto.salesteam.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.salesteam.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The decor view holds the whole content set by setContentView, so every id from the layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted field name
    // appears in that error.
    target.opengallery = Utils.findRequiredViewAsType(source, R.id.opengallery, "field 'opengallery'", ImageView.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", EditText.class);
    target.gotologin = Utils.findRequiredViewAsType(source, R.id.gotologin, "field 'gotologin'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmpassword = Utils.findRequiredViewAsType(source, R.id.confirmpassword, "field 'confirmpassword'", EditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", EditText.class);
    target.distrubutername = Utils.findRequiredViewAsType(source, R.id.distrubutername, "field 'distrubutername'", EditText.class);
    target.JobTitle = Utils.findRequiredViewAsType(source, R.id.Job_title, "field 'JobTitle'", EditText.class);
    target.directManagerName = Utils.findRequiredViewAsType(source, R.id.direct_manager_name, "field 'directManagerName'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.userphoto = Utils.findRequiredViewAsType(source, R.id.userphoto, "field 'userphoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A null target means unbind() already ran; the throw keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views once the bindings are cleared.
    target.opengallery = null;
    target.lastname = null;
    target.gotologin = null;
    target.name = null;
    target.email = null;
    target.citySpinner = null;
    target.password = null;
    target.confirmpassword = null;
    target.mobileNumber = null;
    target.distrubutername = null;
    target.JobTitle = null;
    target.directManagerName = null;
    target.loginBtn = null;
    target.linearLayout = null;
    target.layout = null;
    target.userphoto = null;
  }
}
