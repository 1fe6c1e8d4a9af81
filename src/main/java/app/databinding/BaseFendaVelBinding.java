/*
 * Keeps the views of a screen built around a request list: a root layout, an empty-list message,
 * an upload button, a recycler, and a location dropdown with its text-input layout. The subclass's
 * constructor sets each of them once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFendaVelBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  public final android.widget.TextView noRequests;
  public final android.widget.Button uploadButton;
  public final androidx.recyclerview.widget.RecyclerView approvalRecycler;
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView locationDropdown;
  public final com.google.android.material.textfield.TextInputLayout locationLayout;

  /**
   * The rootView parameter goes to the superclass as the binding's root, while the separate root
   * parameter is kept in this class's own root field; the two need not be the same view.
   */
  public BaseFendaVelBinding(Object bindingComponent, View rootView, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView noRequests, android.widget.Button uploadButton, androidx.recyclerview.widget.RecyclerView approvalRecycler, com.google.android.material.textfield.MaterialAutoCompleteTextView locationDropdown, com.google.android.material.textfield.TextInputLayout locationLayout) {
    super(bindingComponent,rootView,0);
    this.root = root;
    this.noRequests = noRequests;
    this.uploadButton = uploadButton;
    this.approvalRecycler = approvalRecycler;
    this.locationDropdown = locationDropdown;
    this.locationLayout = locationLayout;
  }
}
