/*
 * Binds the information dialog layout, a LinearLayout root with two text fields and two text-view
 * buttons. The inflate overloads inflate the layout and then call bind, and bind looks up the five
 * children in field order, stopping at the first missing one. The email field is exposed twice:
 * once as the TextInputLayout wrapper and once as the EditText inside it, so callers can set
 * errors on the wrapper and read text from the field.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for bgsdk_dialog_information: name and email asked before feedback is sent.
 */
public final class BgsdkDialogInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextInputLayout edittxtEmail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSkip;

  private BgsdkDialogInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName,
      @NonNull TextInputLayout edittxtEmail,
      @NonNull EditText etEmail,
      @NonNull TextView btnSend,
      @NonNull TextView btnSkip) {
    this.rootView = rootView;
    this.etName = etName;
    this.edittxtEmail = edittxtEmail;
    this.etEmail = etEmail;
    this.btnSend = btnSend;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and stays detached, so the
    // caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed in, so bind always runs on a
    // root that the inflater left detached.
    View root = inflater.inflate(R.layout.bgsdk_dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogInformationBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the code breaks out to the throw, skipping the later lookups. If both
    // etName and etEmail were missing, only etName would be reported.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The wrapper and the inner EditText come from two separate lookups, so a layout that drops
      // either one fails binding.
      id = R.id.edittxt_email;
      TextInputLayout edittxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittxtEmail == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      return new BgsdkDialogInformationBinding((LinearLayout) rootView, etName, edittxtEmail, etEmail, btnSend, btnSkip);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception show the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
