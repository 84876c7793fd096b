package app.shred.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.shred.android.R;

/**
 * Data binding for a settings item with an icon and a title.
 */
public class SettingsTextItemBinding extends SettingsItemBinding {

    /**
     * tv_text is slot 3. The count of 4 passed to the mapping call covers slots 0 to 3.
     */
    public static final SparseIntArray TEXT_IDS;
    static {
        TEXT_IDS = new SparseIntArray();
        TEXT_IDS.put(R.id.tv_text, 3);
    }

    /**
     * Bit 1 is the icon, 2 the title and 4 a full refresh. All bits start set until the
     * constructor's invalidateAll() call.
     */
    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;

    public SettingsTextItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, TEXT_IDS));
    }

    // The views are mapped once and handed to the super constructor.
    private SettingsTextItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // With zero local fields, onFieldChange() never has a change to route. Slots 1, 2 and 3 become the
        // icon, title and subtitle views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The icon is reapplied on bit 1 or 4 (mask 5), the title on bit 2 or 4 (mask 6). For example,
     * after only setTitle the flags are 2, so 2 & 5 is 0 and the icon view is left alone.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        Drawable currentIcon = icon;
        String currentText = text;
        long textFlags = flags & 6L;
        if ((flags & 5L) != 0L) {
            iconView.setImageDrawable(currentIcon);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, currentText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Sets an icon for the item.
     *
     * @param icon Icon to set as a drawable.
     */
    @Override
    public void setIcon(final Drawable icon) {
        // The value is stored before the dirty bit is set, so a pass triggered by the bit sees the
        // new icon.
        this.icon = icon;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Sets a title text for the item.
     *
     * @param text Text to set as a string.
     */
    @Override
    public void setTitle(final String text) {
        // The text is stored before bit 2 is set, for the same reason as in setIcon.
        this.text = text;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8 and 19 are the ids setIcon() and setTitle() raise.
        if (variableId == 8) {
            setIcon((Drawable) variable);
        } else if (variableId == 19) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
