/*
 * Binds tvText on ImageFilterActivity from a root view (the window's decor view by default) and
 * clears it again on unbind.
 */
package com.telbetro.birthdayphotovideomaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImageFilterActivity_ViewBinding implements Unbinder {
  private ImageFilterActivity target;

  @UiThread
  public ImageFilterActivity_ViewBinding(ImageFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageFilterActivity_ViewBinding(ImageFilterActivity target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with id tvText.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFilterActivity target = this.target;
    // A second unbind throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
