/*
 * Toggles one item, given by tag, in a SelectionAdapter's selectedItems. The adapter's onClick
 * callback then receives whether the item is now selected, the tag, and whether the selection
 * exactly matches a group. Afterwards the whole list is refreshed. Mode 0 follows the adapter's
 * selection mode. Mode 1 always replaces the selection with the single tapped item.
 */
package unnamed;

import android.view.View;

import app.shred.android.presentation.adapter.SelectionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseGroupClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be a SelectionAdapter, and tag must be a String; both are cast on every click.
     */
    public final Object owner;
    public final Object tag;

    public ExerciseGroupClickListener(int mode, Object owner, Object tag) {
        this.mode = mode;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        Boolean selectedAndMatched;
        SelectionAdapter adapter;
        Function3<Boolean, String, Boolean, Unit> onClick;
        boolean exactGroupMatch;
        switch(this.mode) {
            case 0:
                // In CARDIO mode the selection holds one item, so the tap replaces it and reports
                // true for both selected and matched.
                if (((SelectionAdapter)this.owner).mode == SelectionAdapter.SelectionMode.CARDIO) {
                    ((SelectionAdapter)this.owner).selectedItems.clear();
                    ((SelectionAdapter)this.owner).selectedItems.add((String)this.tag);
                    onClick = ((SelectionAdapter)this.owner).onClick;
                    selectedAndMatched = true;
                    onClick.invoke(selectedAndMatched, (String)this.tag, selectedAndMatched);
                } else if (!((SelectionAdapter)this.owner).selectedItems.contains((String)this.tag)) {
                    ((SelectionAdapter)this.owner).selectedItems.add((String)this.tag);

                    // Only a non-empty selection can match a group
                    if (!((SelectionAdapter)this.owner).selectedItems.isEmpty()) {
                        adapter = (SelectionAdapter)this.owner;
                        // groupList must be initialised before hasExactGroupMatch can run.
                        // Otherwise UninitializedPropertyAccessException is thrown.
                        if (adapter.groupList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupList");
                        }

                        // For example, with {A} selected, tapping B gives {A, B} and onClick(true,
                        // "B", hasExactGroupMatch()).
                        exactGroupMatch = adapter.hasExactGroupMatch();
                    } else {
                        exactGroupMatch = false;
                    }

                    ((SelectionAdapter)this.owner).onClick.invoke(true, (String)this.tag, exactGroupMatch);
                } else {
                    ((SelectionAdapter)this.owner).selectedItems.remove((String)this.tag);
                    // For example, with {A, B} selected, tapping A gives {B} and onClick(false,
                    // "A", ...). Removing the last item reports no match without looking at
                    // groupList.
                    if (!((SelectionAdapter)this.owner).selectedItems.isEmpty()) {
                        adapter = (SelectionAdapter)this.owner;
                        if (adapter.groupList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupList");
                        }

                        exactGroupMatch = adapter.hasExactGroupMatch();
                    } else {
                        exactGroupMatch = false;
                    }

                    ((SelectionAdapter)this.owner).onClick.invoke(false, (String)this.tag, exactGroupMatch);
                }

                // Notifies the adapter's observers that the data changed
                ((SelectionAdapter)this.owner).notifyDataSetChanged();
                break;
            // Same as the CARDIO branch, whatever the adapter's mode is.
            case 1:
                ((SelectionAdapter)this.owner).selectedItems.clear();
                ((SelectionAdapter)this.owner).selectedItems.add((String)this.tag);
                onClick = ((SelectionAdapter)this.owner).onClick;
                selectedAndMatched = true;
                onClick.invoke(selectedAndMatched, (String)this.tag, selectedAndMatched);
                ((SelectionAdapter)this.owner).notifyDataSetChanged();
                break;
            default:
                throw null;
        }

    }
}
