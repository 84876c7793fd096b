package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shred.android.R;
import support.binding.BindingComponent;
import support.widget.text.TextBindings;

/**
 * A two-text item whose texts come from setTitle and setSubtitle. Only the icon is found by id.
 */
public class TextPairItemBinding extends TextPairBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon is in slot 3. Slots 1 and 2 are the left and right texts, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.imageView2, 3);
    }

    // fields
    public final LinearLayout root;

    public TextPairItemBinding(BindingComponent bindingComponent, View root) {
        // 4 slots: root, left text, right text and icon.
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextPairItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
                // 0x4 is the full-rebind bit, and both masks in e() include it.
                dirtyFlags = 4L;
        }
        p();
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        // The title uses bit 0x1 and goes to the left text. The subtitle uses bit 0x2 and goes to
        // the right text.
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        c(14);
        p();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        c(13);
        p();
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = mTitle;
        String subtitle = mSubtitle;

        // After only setSubtitle the flags are 0x2: 0x5 misses and 0x6 hits, so only the right
        // text is rewritten. A null value is passed to setText as is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindings.setText(this.leftTextView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindings.setText(this.rightTextView, subtitle);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
