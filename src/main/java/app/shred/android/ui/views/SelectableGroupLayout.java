/*
 * Builds and manages a grid of tappable cells inside a vertical LinearLayout. Each child is a
 * horizontal row, and each cell is an inflated group_item view whose tag holds its item id.
 * buildLayout clears the layout and can add a full-width header row taken from the first item. It
 * then splits the remaining items into rows and assigns backgrounds by position once all rows
 * exist. Selection is tracked in selectedId and shown through each cell's activated state, to
 * which the state-list backgrounds react; refreshSelection, selectItem and refreshAll walk the
 * same row-and-cell structure afterwards, and groupColor, set on each build, picks the blue or
 * orange selected styling.
 */
package app.shred.android.ui.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.shred.android.R;
import app.shred.android.model.SelectableGroupItem;
import app.shred.android.ui.tabs.SelectableGroupClickListener;
import app.shred.android.ui.tabs.SelectableGroupToggleListener;
import app.shred.android.util2.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * It's a 2D grid with [rows x cols] cells.
 */
public class SelectableGroupLayout extends LinearLayout {

    /**
     * Id of the activated cell, where the empty string means nothing is selected. Each buildLayout
     * call resets it before choosing an initial selection.
     */
    public String selectedId = "";
    @ColorRes public int groupColor = R.color.exercise_orange;
    /**
     * Only refreshAll reads this list, calling refreshSelection with the same flag on each entry.
     */
    public final ArrayList<SelectableGroupLayout> groups = new ArrayList<>();
    /**
     * Exposed through getOnSelectListener, which is marked nullable because no listener is set by
     * default.
     */
    public OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String id);
    }

    @SuppressWarnings("unused")
    public SelectableGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds every cell's background and re-applies activation from selectedId. Because j starts
     * at 0 here, a header row is styled as row 0 like any grid row.
     */
    public void refreshSelection(boolean clear) {
        for (int j = 0; j < getChildCount(); ++j) {
            ViewGroup row = (ViewGroup) getChildAt(j);
            for (int i = 0; i < row.getChildCount(); ++i) {
                View view = row.getChildAt(i);
                // Relies on every cell carrying its item id as its tag, which buildLayout sets for
                // header and grid cells alike.
                boolean compareTag = view.getTag().equals(selectedId);
                if (clear) {
                    // With clear set, every cell switches to the yellow single-drawable styling;
                    // otherwise the colored state lists are rebuilt.
                    applyYellowBackground(j, row.getChildCount(), i, view);
                } else {
                    applyItemBackground(j, row.getChildCount(), i, view);
                }
                // Only the cell whose tag equals selectedId is activated, so with selectedId empty
                // no cell matches unless some item id is empty.
                view.setActivated(compareTag);
            }
        }
    }

    public boolean hasSelection() {
        // A null selectedId and an empty one both count as no selection.
        return selectedId != null && !selectedId.equals("");
    }

    /**
     * Builds a grid without a header, unlocked, with its first cell preselected.
     */
    public void populate(Context context, int rows, ArrayList<SelectableGroupItem> items,
            @ColorRes int color) {
        buildLayout(context, rows, false, false, items, color, true);
    }

    /**
     * kickoff is passed as withHeader, so when it is true the first item becomes the header row;
     * selectOnOpen is always true here.
     */
    public void populateWithOptions(Context context, int rows, boolean kickoff, boolean locked,
            ArrayList<SelectableGroupItem> items, @ColorRes int color) {
        buildLayout(context, rows, kickoff, locked, items, color, true);
    }

    /**
     * When withHeader is true, rows includes the header row, and the first item is removed from
     * the caller's list.
     */
    public void buildLayout(Context context, int rows, boolean withHeader, boolean locked,
            ArrayList<SelectableGroupItem> items, @ColorRes int color, boolean selectOnOpen) {
        selectedId = "";
        // Dropping the old rows makes repeated calls rebuild the grid instead of appending to it.
        removeAllViews();
        groupColor = color;

        if (withHeader) {
            SelectableGroupItem header = items.get(0);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            final int fullWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            // Row height is 63/300 of the screen width using integer division: a screen 1080 px
            // wide gives 1080*63/300 = 226 px.
            final int rowHeight = DimensionUtils.getScreenWidth(context) * 63 / 300;
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(fullWidth, rowHeight);
            row.setLayoutParams(lp);
            row.setLayoutTransition(new LayoutTransition());

            row.setLayoutParams(lp);
            row.setLayoutTransition(new LayoutTransition());

            LayoutInflater inflater = LayoutInflater.from(context);
            View children = inflater.inflate(R.layout.group_item, row, false);
            AppCompatTextView title = children.findViewById(R.id.item_title);
            AppCompatTextView description = children.findViewById(R.id.item_description);
            // With a header present, the header rather than the first grid cell is preselected.
            if (selectOnOpen) {
                children.setActivated(true);
                selectedId = header.getId();
            }

            // The header gets SelectableGroupClickListener, while grid cells get
            // SelectableGroupToggleListener together with the locked flag.
            OnClickListener clickListener = new SelectableGroupClickListener(this);
            children.setOnClickListener(clickListener);

            title.setText(header.getTitle());
            title.setTextColor(getContext().getColorStateList(getItemSelectedColor()));
            description.setText(header.getDescription());
            children.setTag(header.getId());

            // The header's background is fixed here and skipped by the later background pass. When
            // activated it shows the color-specific selected drawable, otherwise
            // group_item_header.
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_activated},
                    children.getContext().getDrawable(getItemSelectedDrawable()));
            states.addState(new int[]{-android.R.attr.state_activated},
                    children.getContext().getDrawable(R.drawable.group_item_header));
            children.setBackground(states);

            row.addView(children);
            addView(row);
            // Removing the header item and decrementing rows lets the grid code below treat the
            // remaining items as if there were no header.
            items.remove(0);
            rows -= 1;
        }

        // Cells per row is the item count divided by rows, rounded up: 7 items in 3 rows gives 3.
        // A multiple of 3 that fills every row with 3 cells forces 3 per row.
        int itemsPerRow = (int) Math.ceil((float) items.size() / rows);
        if (items.size() % 3 == 0 && items.size() >= 3 * rows) {
            itemsPerRow = 3;
        }

        for (int j = 0; j < rows; ++j) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            final int fullWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            final int rowHeight = DimensionUtils.getScreenWidth(context) * 63 / 300;
            row.setLayoutParams(new LinearLayout.LayoutParams(fullWidth, rowHeight));
            row.setLayoutTransition(new LayoutTransition());

            // Row j takes items from j*itemsPerRow up to, but not including, (j+1)*itemsPerRow;
            // with 6 items and 3 per row, row 1 gets indexes 3 to 5. The end index must not exceed
            // items.size(), or subList throws.
            List<SelectableGroupItem> rowItems = items.subList(j * itemsPerRow, (j + 1) * itemsPerRow);
            for (int i = 0; i < rowItems.size(); ++i) {
                SelectableGroupItem item = rowItems.get(i);
                LayoutInflater inflater = LayoutInflater.from(context);
                View children = inflater.inflate(R.layout.group_item, row, false);
                AppCompatTextView title = children.findViewById(R.id.item_title);
                AppCompatTextView description = children.findViewById(R.id.item_description);
                ImageView lockIcon = children.findViewById(R.id.ic_lock);

                title.setText(item.getTitle());
                description.setText(item.getDescription());
                children.setTag(item.getId());

                // Only when there is no header does the first cell of the first row become the
                // initial selection.
                if (j == 0 && i == 0 && !withHeader && selectOnOpen) {
                    children.setActivated(true);
                    selectedId = item.getId();
                }

                // Here locked only shows the lock icon; the toggle listener also receives the
                // flag, and the background pass below turns locked cells yellow.
                if (locked) {
                    lockIcon.setVisibility(VISIBLE);
                }

                OnClickListener clickListener = new SelectableGroupToggleListener(this, locked);
                children.setOnClickListener(clickListener);

                row.addView(children);
            }

            addView(row);
        }

        // Backgrounds depend on getChildCount(), so they are applied once every row is attached.
        // Here j counts the header row, as in refreshSelection.
        for (int j = withHeader ? 1 : 0; j < getChildCount(); ++j) {
            ViewGroup row = (ViewGroup) getChildAt(j);
            for (int i = 0; i < row.getChildCount(); ++i) {
                // Locked grids use the yellow drawables, which have no activated state, while
                // unlocked grids get state lists.
                if (locked) {
                    applyYellowBackground(j, row.getChildCount(), i, row.getChildAt(i));
                } else {
                    applyItemBackground(j, row.getChildCount(), i, row.getChildAt(i));
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public void selectItem(String id) {
        // Selecting the current id again does nothing.
        if (selectedId.equals(id)) {
            return;
        }

        for (int j = 0; j < getChildCount(); ++j) {
            ViewGroup row = (ViewGroup) getChildAt(j);
            for (int i = 0; i < row.getChildCount(); ++i) {
                View item = row.getChildAt(i);
                // Every cell is updated, so the previous selection is deactivated in the same
                // pass. selectedId changes only if some tag matches, so an unknown id deactivates
                // all cells yet keeps the old selectedId. onSelectListener is not called here.
                boolean activate = item.getTag().equals(id);
                item.setActivated(activate);
                if (activate) {
                    selectedId = id;
                }
            }
        }
    }

    @Nullable
    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Calls refreshSelection(clear) on each layout in groups, in list order.
     */
    public final void refreshAll(boolean clear) {
        for (int i = 0; i < groups.size(); ++i) {
            SelectableGroupLayout alike = groups.get(i);
            alike.refreshSelection(clear);
        }
    }

    /**
     * Here getChildCount() is the number of rows in this layout, so row and col pick the piece.
     * With one row, only the two end cells get rounded left or right pieces; with several rows,
     * only the end cells of the first and last rows get corner pieces, and everything else is
     * center. For example, with 2 rows of 3 cells, (0,0) is top_left, (0,2) is top_right, (1,0) is
     * bottom_left and (1,1) is center.
     */
    public final void applyItemBackground(int row, int rowLen, int col, View children) {
        StateListDrawable states = new StateListDrawable();
        int[] selectedState = new int[] { android.R.attr.state_activated };
        // A negated attribute in a state set matches when that state is absent, so defaultState
        // covers every non-activated cell.
        int[] defaultState = new int[] { -android.R.attr.state_activated };
        states.addState(selectedState,
                children.getContext().getDrawable(getItemSelectedDrawable()));

        if (getChildCount() == 1 && col == 0) {
            states.addState(defaultState,
                    children.getContext().getDrawable(R.drawable.group_item_left));

        } else if (getChildCount() == 1 && col == rowLen - 1) {
            states.addState(defaultState,
                    children.getContext().getDrawable(R.drawable.group_item_right));

        } else if (getChildCount() > 1 && row == 0 && col == 0) {
                states.addState(defaultState,
                        children.getContext().getDrawable(R.drawable.group_item_top_left));

        } else if (getChildCount() > 1 && row == 0 && col == rowLen - 1) {
                states.addState(defaultState,
                        children.getContext().getDrawable(R.drawable.group_item_top_right));

        } else if (getChildCount() > 1 && row == getChildCount() - 1 && col == 0) {
                states.addState(defaultState,
                        children.getContext().getDrawable(R.drawable.group_item_bottom_left));

        } else if (getChildCount() > 1 && row == getChildCount() - 1 && col == rowLen - 1) {
                states.addState(defaultState,
                        children.getContext().getDrawable(R.drawable.group_item_bottom_right));

        } else {
            states.addState(defaultState,
                    children.getContext().getDrawable(R.drawable.group_item_center));
        }

        children.setBackground(states);
        // The title's color state list follows groupColor, so its text color also changes with
        // activation.
        AppCompatTextView title = children.findViewById(R.id.item_title);
        title.setTextColor(getContext().getColorStateList(getItemSelectedColor()));
    }

    /**
     * Uses the same position rules as applyItemBackground, but with one plain drawable, so
     * activation no longer changes the cell's background. Titles switch to white_yellow_color.
     */
    public final void applyYellowBackground(int row, int rowLen, int col, View children) {
        if (getChildCount() == 1 && col == 0) {
            children.setBackgroundResource(R.drawable.yellow_group_item_left);

        } else if (getChildCount() == 1 && col == rowLen - 1) {
            children.setBackgroundResource(R.drawable.yellow_group_item_right);

        } else if (getChildCount() > 1 && row == 0 && col == 0) {
            children.setBackgroundResource(R.drawable.yellow_group_item_top_left);

        } else if (getChildCount() > 1 && row == 0 && col == rowLen - 1) {
            children.setBackgroundResource(R.drawable.yellow_group_item_top_right);

        } else if (getChildCount() > 1 && row == getChildCount() - 1 && col == 0) {
            children.setBackgroundResource(R.drawable.yellow_group_item_bottom_left);

        } else if (getChildCount() > 1 && row == getChildCount() - 1 && col == rowLen - 1) {
            children.setBackgroundResource(R.drawable.yellow_group_item_bottom_right);

        } else {
            children.setBackgroundResource(R.drawable.yellow_group_item_center);
        }

        AppCompatTextView title = children.findViewById(R.id.item_title);
        title.setTextColor(getContext().getColorStateList(R.color.white_yellow_color));
    }

    @ColorRes
    private int getItemSelectedColor() {
        // Only cardio_blue maps to blue; any other groupColor, including the default
        // exercise_orange, gets the orange variant.
        return groupColor == R.color.cardio_blue ? R.color.white_blue_color : R.color.white_orange_color;
    }

    @DrawableRes
    private int getItemSelectedDrawable() {
        return groupColor == R.color.cardio_blue
                ? R.drawable.group_item_selected_blue : R.drawable.group_item_selected_orange;
    }
}
