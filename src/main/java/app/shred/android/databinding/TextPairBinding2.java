/*
 * Abstract data-binding base for a row of two text views, keeping the bound title and subtitle
 * strings in mTitle and mSubtitle. TextPairItemBinding implements the setters, which store the
 * value, mark it dirty and request a rebind.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
  public String mTitle;

  public String mSubtitle;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView rightTextView;

  public TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView leftTextView, TextView rightTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
