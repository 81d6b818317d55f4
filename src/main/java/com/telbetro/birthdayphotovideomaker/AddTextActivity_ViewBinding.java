/*
 * Looks up each view that AddTextActivity needs by id under a root view, stores it in the
 * activity's field, and clears those fields again on unbind. Every lookup is required, so an
 * absent id or a view of another class throws at once with the field named in the message. The
 * one-argument constructor searches the window, so it must run after the activity's content view
 * is set. unbind may run once only.
 */
package com.telbetro.birthdayphotovideomaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the @BindView fields of AddTextActivity.
 */
public class AddTextActivity_ViewBinding implements Unbinder {
  private AddTextActivity target;

  @UiThread
  public AddTextActivity_ViewBinding(AddTextActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTextActivity_ViewBinding(AddTextActivity target, View source) {
    // The target is kept only so that unbind knows which activity to clear.
    this.target = target;

    // The string names the field in the exception thrown when the id is absent or the view found
    // there is not an EditText.
    target.edtname = Utils.findRequiredViewAsType(source, R.id.edtname, "field 'edtname'", EditText.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.RvShaderlist = Utils.findRequiredViewAsType(source, R.id.RvShaderlist, "field 'RvShaderlist'", RecyclerView.class);
    target.RvBordercolorlist = Utils.findRequiredViewAsType(source, R.id.RvBordercolorlist, "field 'RvBordercolorlist'", RecyclerView.class);
    target.RvShadowcolorlist = Utils.findRequiredViewAsType(source, R.id.RvShadowcolorlist, "field 'RvShadowcolorlist'", RecyclerView.class);
    target.colorSeekbar = Utils.findRequiredViewAsType(source, R.id.colorSeekbar, "field 'colorSeekbar'", SeekBar.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    // shadowSeekbar is bound from the id fontSeekbar, so the view with that id in the layout must
    // be a DottedSeekbar or this check throws.
    target.shadowSeekbar = Utils.findRequiredViewAsType(source, R.id.fontSeekbar, "field 'shadowSeekbar'", DottedSeekbar.class);
    target.imgclose = Utils.findRequiredViewAsType(source, R.id.imgclose, "field 'imgclose'", ImageView.class);
    target.imgcolorclose = Utils.findRequiredViewAsType(source, R.id.imgcolorclose, "field 'imgcolorclose'", ImageView.class);
    target.imgBordercolorclose = Utils.findRequiredViewAsType(source, R.id.imgBordercolorclose, "field 'imgBordercolorclose'", ImageView.class);
    target.imgShadowclose = Utils.findRequiredViewAsType(source, R.id.imgShadowclose, "field 'imgShadowclose'", ImageView.class);
    target.imgShaderclose = Utils.findRequiredViewAsType(source, R.id.imgShaderclose, "field 'imgShaderclose'", ImageView.class);
    target.Imgfont = Utils.findRequiredViewAsType(source, R.id.Imgfont, "field 'Imgfont'", LinearLayout.class);
    target.ImgColor = Utils.findRequiredViewAsType(source, R.id.ImgColor, "field 'ImgColor'", LinearLayout.class);
    target.ImgBorder = Utils.findRequiredViewAsType(source, R.id.ImgBorder, "field 'ImgBorder'", LinearLayout.class);
    target.ImgShadow = Utils.findRequiredViewAsType(source, R.id.ImgShadow, "field 'ImgShadow'", LinearLayout.class);
    target.ImgShader = Utils.findRequiredViewAsType(source, R.id.ImgShader, "field 'ImgShader'", LinearLayout.class);
    // show_text is found under the id text_h, and the view there must be a CustomTextView.
    target.show_text = Utils.findRequiredViewAsType(source, R.id.text_h, "field 'show_text'", CustomTextView.class);
    target.Scrollview = Utils.findRequiredViewAsType(source, R.id.Scrollview, "field 'Scrollview'", RelativeLayout.class);
    target.Rlfont = Utils.findRequiredViewAsType(source, R.id.Rlfont, "field 'Rlfont'", RelativeLayout.class);
    target.Rlcolor = Utils.findRequiredViewAsType(source, R.id.Rlcolor, "field 'Rlcolor'", RelativeLayout.class);
    target.RlBorder = Utils.findRequiredViewAsType(source, R.id.RlBorder, "field 'RlBorder'", RelativeLayout.class);
    target.RlShadow = Utils.findRequiredViewAsType(source, R.id.RlShadow, "field 'RlShadow'", RelativeLayout.class);
    target.RlShader = Utils.findRequiredViewAsType(source, R.id.RlShader, "field 'RlShader'", RelativeLayout.class);
    // ImgDone, and ivTextClose below, are bound as CardView, so the layout must keep CardView for
    // those ids.
    target.ImgDone = Utils.findRequiredViewAsType(source, R.id.ImgDone, "field 'ImgDone'", CardView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", LinearLayout.class);
    target.ivTextClose = Utils.findRequiredViewAsType(source, R.id.ivTextClose, "field 'ivTextClose'", CardView.class);
    target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
    target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field first means a second unbind finds null
    // and throws instead of clearing again.
    AddTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; reading one after unbind
    // gives null.
    target.edtname = null;
    target.Rvcolorlist = null;
    target.RvFontlist = null;
    target.RvShaderlist = null;
    target.RvBordercolorlist = null;
    target.RvShadowcolorlist = null;
    target.colorSeekbar = null;
    target.borderSeekbar = null;
    target.shadowSeekbar = null;
    target.imgclose = null;
    target.imgcolorclose = null;
    target.imgBordercolorclose = null;
    target.imgShadowclose = null;
    target.imgShaderclose = null;
    target.Imgfont = null;
    target.ImgColor = null;
    target.ImgBorder = null;
    target.ImgShadow = null;
    target.ImgShader = null;
    target.show_text = null;
    target.Scrollview = null;
    target.Rlfont = null;
    target.Rlcolor = null;
    target.RlBorder = null;
    target.RlShadow = null;
    target.RlShader = null;
    target.ImgDone = null;
    target.txtText = null;
    target.ivTextClose = null;
    target.seekbartextspace = null;
    target.seekbartextsize = null;
  }
}
