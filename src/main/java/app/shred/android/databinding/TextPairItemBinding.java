/*
 * Binds a title and a subtitle string to the two text views of a LinearLayout row. Each setter
 * stores the string, sets one dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and writes only the text views whose bits are set.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shred.android.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairItemBinding extends TextPairBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only imageView2 has an entry, at slot 3. The two text views at slots 1 and 2 are
        // resolved by mapBindings without an id entry, and slot 0 is the root.
        sViewsWithIds.put(R.id.imageView2, 3);
    }

    // fields
    public final LinearLayout root;

    public TextPairItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextPairItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        // The resolved views have their plain tags reset, and the binding itself is then stored on
        // the root under the keyed tag R.id.dataBinding.
        this.root.setTag(null);
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the all-dirty bit: both masks in executeBindings include it, so a
                // value of 4 refreshes both texts.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x1 appears only in mask 0x5, so a title change on its own rewrites only
            // leftTextView.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            // Bit 0x2 appears only in mask 0x6, so a subtitle change on its own rewrites only
            // rightTextView.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter that runs during this method
        // sets a fresh bit, which the next rebind picks up instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = mTitle;
        String subtitle = mSubtitle;

        // Example: after setTitle and then setSubtitle the flags are 0x3; 0x3 & 0x5 is 1 and 0x3 &
        // 0x6 is 2, so both texts are written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.leftTextView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rightTextView, subtitle);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14 and 13 are the ids setTitle() and setSubtitle() raise.
        if (variableId == 14) {
            setTitle((String) variable);
        } else if (variableId == 13) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
