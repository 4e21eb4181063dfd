/*
 * Declares the binding for the R.layout.item_competition row. It holds the image view and title
 * text view found in that layout, plus three bindable values: the item, its list position and a
 * click listener. The setters are abstract, so a concrete subclass decides how a new value gets
 * into the views. The getters return the protected fields directly. Every static inflate and bind
 * overload ends in DataBindingUtil or ViewDataBinding with R.layout.item_competition, and
 * overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.models.CompetitionItem;
import com.lantevo.base.utils.MetroViewUtils;
import com.renvolia.framework.view.AimTextView;

public abstract class ItemCompetitionBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from views the subclass has already located, so it is never
   * null after construction.
   */
  @NonNull
  public final ImageView imgCompetition;

  @NonNull
  public final AimTextView txtCompetitionTitle;

  /**
   * Null until a setter runs; the setter, not direct assignment, is what schedules a view refresh.
   */
  @Bindable
  protected CompetitionItem mCompetitionItem;

  /**
   * Defaults to 0 until set.
   */
  @Bindable
  protected int mCompetitionPosition;

  @Bindable
  protected MetroViewUtils.RecyclerAdapterItemSelectedListener mCompetitionItemClickListener;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * watches.
   */
  protected ItemCompetitionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCompetition, AimTextView txtCompetitionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCompetition = imgCompetition;
    this.txtCompetitionTitle = txtCompetitionTitle;
  }

  /**
   * Implementations store the value and also mark it changed; assigning mCompetitionItem directly
   * would leave the views stale.
   */
  public abstract void setCompetitionItem(@Nullable CompetitionItem competitionItem);

  @Nullable
  public CompetitionItem getCompetitionItem() {
    return mCompetitionItem;
  }

  public abstract void setCompetitionPosition(int competitionPosition);

  public int getCompetitionPosition() {
    return mCompetitionPosition;
  }

  public abstract void setCompetitionItemClickListener(
      @Nullable MetroViewUtils.RecyclerAdapterItemSelectedListener competitionItemClickListener);

  @Nullable
  public MetroViewUtils.RecyclerAdapterItemSelectedListener getCompetitionItemClickListener() {
    return mCompetitionItemClickListener;
  }

  /**
   * Even with attachToRoot false, a non-null root lets LayoutInflater apply the layout's own
   * layout params to the new root view.
   */
  @NonNull
  public static ItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCompetitionBinding>inflate(inflater, R.layout.item_competition, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so layout params from the root element are not
   * resolved against a parent.
   */
  @NonNull
  public static ItemCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCompetitionBinding>inflate(inflater, R.layout.item_competition, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an item_competition layout, because the layout id chooses which
   * binding class is built.
   */
  public static ItemCompetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCompetitionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for that layout; a view from another layout yields a different binding
    // type.
    return (ItemCompetitionBinding)bind(bindingComponent, view, R.layout.item_competition);
  }
}
