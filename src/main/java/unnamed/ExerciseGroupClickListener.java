package unnamed;

import android.view.View;

import app.shred.android.presentation.adapter.SelectionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one SelectionAdapter item; tag is the item's String key. Mode 0 selects by the
 * adapter mode, mode 1 always single-selects; other modes throw NullPointerException.
 */
public final class ExerciseGroupClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object tag;

    public ExerciseGroupClickListener(int mode, Object owner, Object tag) {
        this.mode = mode;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        Boolean var3;
        SelectionAdapter var10000;
        Function3<Boolean, String, Boolean, Unit> var10002;
        boolean var6;
        switch(this.mode) {
            case 0:
                // In CARDIO mode only one item can be selected: the list is cleared, the tapped
                // item added, and it is reported with true as third argument.
                if (((SelectionAdapter)this.owner).mode == SelectionAdapter.SelectionMode.CARDIO) {
                    ((SelectionAdapter)this.owner).selectedItems.clear();
                    ((SelectionAdapter)this.owner).selectedItems.add((String)this.tag);
                    var10002 = ((SelectionAdapter)this.owner).onClick;
                    var3 = true;
                    var10002.invoke(var3, (String)this.tag, var3);
                } else if (!((SelectionAdapter)this.owner).selectedItems.contains((String)this.tag)) {
                    ((SelectionAdapter)this.owner).selectedItems.add((String)this.tag);

                    // Only a non-empty selection can match a group
                    if (!((SelectionAdapter)this.owner).selectedItems.isEmpty()) {
                        var10000 = (SelectionAdapter)this.owner;
                        // groupList must be initialized before matching; otherwise this throws
                        // UninitializedPropertyAccessException.
                        if (var10000.groupList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupList");
                        }

                        var6 = var10000.hasExactGroupMatch();
                    } else {
                        var6 = false;
                    }

                    ((SelectionAdapter)this.owner).onClick.invoke(true, (String)this.tag, var6);
                } else {
                    ((SelectionAdapter)this.owner).selectedItems.remove((String)this.tag);
                    if (!((SelectionAdapter)this.owner).selectedItems.isEmpty()) {
                        var10000 = (SelectionAdapter)this.owner;
                        if (var10000.groupList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupList");
                        }

                        var6 = var10000.hasExactGroupMatch();
                    } else {
                        // Removing the last item reports no group match.
                        var6 = false;
                    }

                    ((SelectionAdapter)this.owner).onClick.invoke(false, (String)this.tag, var6);
                }

                // Notifies the adapter's observers that the data changed
                ((SelectionAdapter)this.owner).notifyDataSetChanged();
                break;
            case 1:
                ((SelectionAdapter)this.owner).selectedItems.clear();
                ((SelectionAdapter)this.owner).selectedItems.add((String)this.tag);
                var10002 = ((SelectionAdapter)this.owner).onClick;
                var3 = true;
                var10002.invoke(var3, (String)this.tag, var3);
                ((SelectionAdapter)this.owner).notifyDataSetChanged();
                break;
            default:
                throw null;
        }

    }
}
