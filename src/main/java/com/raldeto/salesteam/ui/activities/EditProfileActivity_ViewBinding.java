/*
 * Binds the edit-profile screen's views into fields of an EditProfileActivity and later clears
 * them, following ButterKnife's Unbinder contract. Every lookup fails at once if an id is missing
 * or its view has another type, so the layout and these fields must change together; unbind may
 * run only once.
 */
package com.raldeto.salesteam.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.raldeto.salesteam.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searching from the decor view covers the whole window, so this must run after
    // setContentView, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view cannot be cast to the given class; the quoted text only names the field in that
    // message.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.directManagerName = Utils.findRequiredViewAsType(source, R.id.direct_manager_name, "field 'directManagerName'", EditText.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", EditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", EditText.class);
    target.jobtitle = Utils.findRequiredViewAsType(source, R.id.jobtitle, "field 'jobtitle'", EditText.class);
    target.distributorName = Utils.findRequiredViewAsType(source, R.id.distributor_name, "field 'distributorName'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
    target.userphoto = Utils.findRequiredViewAsType(source, R.id.userphoto, "field 'userphoto'", CircleImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RelativeLayout.class);
    target.opengallery = Utils.findRequiredViewAsType(source, R.id.opengallery, "field 'opengallery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the view tree is not
    // kept reachable through them.
    target.email = null;
    target.directManagerName = null;
    target.firstname = null;
    target.lastname = null;
    target.jobtitle = null;
    target.distributorName = null;
    target.save = null;
    target.phone = null;
    target.citySpinner = null;
    target.userphoto = null;
    target.photo = null;
    target.opengallery = null;
  }
}
