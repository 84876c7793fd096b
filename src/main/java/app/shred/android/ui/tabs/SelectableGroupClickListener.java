/*
 * Click handler for items of a SelectableGroupLayout. It selects the item named by the clicked
 * view's tag, notifies the group's listener if one is set, then refreshes the group with false.
 */
package app.shred.android.ui.tabs;

import android.view.View;

import app.shred.android.ui.views.SelectableGroupLayout;

import java.util.Objects;

public final class SelectableGroupClickListener implements View.OnClickListener {
    public final SelectableGroupLayout group;

    public SelectableGroupClickListener(SelectableGroupLayout selectableGroupLayout) {
        group = selectableGroupLayout;
    }

    @Override
    public final void onClick(View view) {
        SelectableGroupLayout selectableGroupLayout = group;
        Objects.requireNonNull(selectableGroupLayout);
        // The view's tag must be a String or null; any other type throws ClassCastException here.
        selectableGroupLayout.selectItem((String) view.getTag());
        SelectableGroupLayout.OnSelectListener onSelectListener = selectableGroupLayout.onSelectListener;
        if (onSelectListener != null) {
            onSelectListener.onSelect((String) view.getTag());
        }
        selectableGroupLayout.refreshAll(false);
    }
}
