/*
 * Declares the typed handle for the item_news_notification layout: a header container, a switch,
 * and two bindable values, a checked state and a listener for switch changes. Callers get an
 * instance in one of two ways: inflate builds the view tree from the layout, while bind wraps a
 * view that was already inflated. Both cast what the data binding library returns to this type.
 * The setters are abstract, so storing values and reflecting them on the switch is left to the
 * concrete subclass. The getters just return the protected fields that the subclass updates.
 */
package com.lantevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.R;
import com.lantevo.base.utils.MetroViewUtils;

public abstract class ItemNewsNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytShowNotificationHeader;

  @NonNull
  public final SwitchCompat swcNewEpisodes;

  /**
   * Holds the last value passed to setIsChecked. getIsChecked reads it back, and
   * ItemNewsNotificationBindingImpl pushes it to the switch on a rebind.
   */
  @Bindable
  protected boolean mIsChecked;

  /**
   * Holds the listener that switch toggles are forwarded to. It may be null, in which case toggles
   * reach no one.
   */
  @Bindable
  protected MetroViewUtils.SwitchAdapterItemSelectedListener mShowFavouritedListener;

  /**
   * Receives views that were already located in the inflated tree. The header and the switch are
   * kept as public final fields so callers can reach them without a lookup by id.
   */
  protected ItemNewsNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytShowNotificationHeader, SwitchCompat swcNewEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytShowNotificationHeader = lytShowNotificationHeader;
    this.swcNewEpisodes = swcNewEpisodes;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setShowFavouritedListener(
      @Nullable MetroViewUtils.SwitchAdapterItemSelectedListener showFavouritedListener);

  @Nullable
  public MetroViewUtils.SwitchAdapterItemSelectedListener getShowFavouritedListener() {
    return mShowFavouritedListener;
  }

  @NonNull
  public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemNewsNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // the root itself.
    return (ItemNewsNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_notification, null, false, component);
  }

  public static ItemNewsNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewsNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view tree instead of inflating a new one.
    return (ItemNewsNotificationBinding)bind(component, view, com.lantevo.base.R.layout.item_news_notification);
  }
}
