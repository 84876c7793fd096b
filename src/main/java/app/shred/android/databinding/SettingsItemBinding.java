/*
 * Abstract base for settings item bindings: it stores the icon, title and subtitle views and
 * declares setTitle and setIcon, which SettingsTextItemBinding implements by storing into text and
 * icon and scheduling a rebind.
 */
package app.shred.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Common ViewBinding for SettingsItems.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Not applied by this class; subclasses read it when they apply bindings.
     */
    public String text;
    public Drawable icon;

    public SettingsItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String text);
    public abstract void setIcon(Drawable icon);
}
