/*
 * Same click flow as SelectableGroupClickListener, except that the boolean given at construction
 * is passed to refreshAll instead of a fixed false.
 */
package app.shred.android.ui.tabs;

import android.view.View;

import app.shred.android.ui.views.SelectableGroupLayout;

import java.util.Objects;

public final class SelectableGroupToggleListener implements View.OnClickListener {
    public final boolean dismissOnSelect;
    public final SelectableGroupLayout group;

    public SelectableGroupToggleListener(SelectableGroupLayout selectableGroupLayout, boolean z) {
        group = selectableGroupLayout;
        dismissOnSelect = z;
    }

    @Override
    public final void onClick(View view) {
        SelectableGroupLayout selectableGroupLayout = group;
        boolean z = dismissOnSelect;
        Objects.requireNonNull(selectableGroupLayout);
        // Selection is applied first, the listener sees the tag next, and the refresh comes last.
        // The tag must be a String or null, or the cast throws.
        selectableGroupLayout.selectItem((String) view.getTag());
        SelectableGroupLayout.OnSelectListener onSelectListener = selectableGroupLayout.onSelectListener;
        if (onSelectListener != null) {
            onSelectListener.onSelect((String) view.getTag());
        }
        selectableGroupLayout.refreshAll(z);
    }
}
