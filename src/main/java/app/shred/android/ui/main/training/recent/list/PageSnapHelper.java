/*
 * Snaps a horizontal RecyclerView so one item lines up with the left edge. At each drag start the
 * scroll listener stores the first completely visible item in currentPosition;
 * findTargetSnapPosition then steps it by one for a fast fling, and calculateDistanceToFinalSnap
 * gives the scroll that aligns a chosen view's start with the padded left edge. When the list
 * settles without a handled fling, findSnapView picks the child with the widest visible part,
 * using screenWidth, read once from the display, as the right edge. All of these share one lazily
 * built horizontal OrientationHelper.
 */
package app.shred.android.ui.main.training.recent.list;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PageSnapHelper extends SnapHelper {
    /**
     * 0 while idle, 1 from the first dragging event after idle until the next idle (RecyclerView's
     * SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING); it makes the listener's setup run once per
     * drag.
     */
    public int scrollState;
    public RecyclerView.OnScrollListener scrollListener;

    public int screenWidth;
    /**
     * previousPosition and nextPosition are currentPosition's neighbours at drag start, -1 where
     * none exists.
     */
    public int previousPosition;
    public int nextPosition;
    /**
     * Stepping in findTargetSnapPosition happens only while this is false; each drag start clears
     * it.
     */
    public boolean isSettling;
    /**
     * 0 until the first drag, then the first completely visible item (or -1) at each drag start,
     * moved by findTargetSnapPosition.
     */
    public int currentPosition;
    public OrientationHelper orientationHelper;

    /**
     * Full display width in pixels, read once here.
     */
    public PageSnapHelper(Activity activity) {
        Display display;
        DisplayMetrics dm = new DisplayMetrics();
        display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        screenWidth = dm.widthPixels;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // SnapHelper's fling handling asks findTargetSnapPosition for a target and leaves the
        // fling to RecyclerView when it gets -1.
        return super.onFling(velocityX, velocityY);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Throws IllegalStateException if the RecyclerView already has an OnFlingListener.
        super.attachToRecyclerView(recyclerView);
        this.scrollState = 0;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A settling event (2) changes nothing, and repeated dragging events while already
                // dragging skip the setup.
                if (newState == 0) {
                    PageSnapHelper.this.scrollState = 0;
                } else if (newState == 1 && PageSnapHelper.this.scrollState == 0) {
                    PageSnapHelper.this.scrollState = 1;
                    PageSnapHelper.this.isSettling = false;
                    final RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
                    // Created lazily and shared with calculateDistanceToFinalSnap() and findSnapView().
                    // Whichever runs first builds it from the layout manager it receives.
                    if (PageSnapHelper.this.orientationHelper == null) {
                        PageSnapHelper.this.orientationHelper = OrientationHelper.createHorizontalHelper(layout);
                    }
                    final OrientationHelper orientation = PageSnapHelper.this.orientationHelper;
                    // Position of the first completely visible item, or -1 if none (findOneVisibleChild is
                    // package-private, so the view is looked up from its public position wrapper)
                    LinearLayoutManager linearLayout = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View firstVisible = linearLayout.findViewByPosition(linearLayout.findFirstCompletelyVisibleItemPosition());
                    PageSnapHelper.this.currentPosition = firstVisible == null ? -1 : linearLayout.getPosition(firstVisible);
                    View nextView;
                    // Neighbours are one item apart; with no fully visible item (current -1),
                    // nextPosition becomes 0.
                    int width = 1;
                    // Example with getItemCount() = 5: current 3 gives nextPosition 4, and current 4 gives
                    // -1.
                    if (PageSnapHelper.this.currentPosition < recyclerView.getLayoutManager().getItemCount() - width) {
                        PageSnapHelper.this.nextPosition = PageSnapHelper.this.currentPosition + width;
                        nextView = recyclerView.getLayoutManager().findViewByPosition(PageSnapHelper.this.nextPosition);
                        if (nextView != null) {
                            int orientationWidth = PageSnapHelper.this.screenWidth;
                            int position = orientation.getDecoratedStart(nextView);
                        } else {
                            int width2 = PageSnapHelper.this.screenWidth;
                        }
                    } else {
                        PageSnapHelper.this.nextPosition = -1;
                    }

                    // Example: current 3 gives previousPosition 2; current 0 or -1 gives -1.
                    if (PageSnapHelper.this.currentPosition > 0) {
                        PageSnapHelper.this.previousPosition = PageSnapHelper.this.currentPosition - width;
                        View previousView = recyclerView.getLayoutManager().findViewByPosition(PageSnapHelper.this.previousPosition);
                        if (previousView != null) {
                            orientation.getDecoratedEnd(previousView);
                        }
                    } else {
                        PageSnapHelper.this.previousPosition = -1;
                    }
                }
            }
        };
        // A null RecyclerView still resets scrollState but registers no listener.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this.scrollListener);
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int[] out = new int[2];
        // Example: a view starting at 250 with 16 px start padding gives out[0] = 234; a start of
        // -100 gives -116. Either way the view's start lands on the padded edge.
        if (layoutManager.canScrollHorizontally()) {
            if (this.orientationHelper == null) {
                this.orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            // out[1] always stays 0, and out[0] is set only when canScrollHorizontally() is true.
            out[0] = this.orientationHelper.getDecoratedStart(view) - this.orientationHelper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int maxVisibleArea;
        if (this.orientationHelper == null) {
            this.orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper orientationHelper2 = this.orientationHelper;
        View snapView = null;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        // Pick the child with the largest part visible on screen
        int largestArea = 0;
        int start = 0;
        while (start < childCount) {
            View child = layoutManager.getChildAt(start);
            // A null child ends the scan and returns the best pick so far.
            if (child == null) {
                return snapView;
            }
            // Example with screenWidth 1080: end = 1300 and start = 900 gives 180; start = -200 and end = 300
            // gives 300. Only a strictly larger area replaces the pick, so ties keep the earlier
            // child. If every area is 0 or less, the result is null.
            if (orientationHelper2.getDecoratedEnd(child) > this.screenWidth) {
                // A child crossing both edges lands here: start -100, end 1200 and screenWidth
                // 1080 give 1180.
                maxVisibleArea = this.screenWidth - orientationHelper2.getDecoratedStart(child);
            } else if (orientationHelper2.getDecoratedStart(child) < 0) {
                maxVisibleArea = orientationHelper2.getDecoratedEnd(child);
            } else {
                maxVisibleArea = orientationHelper2.getDecoratedEnd(child) - orientationHelper2.getDecoratedStart(child);

            }
            if (maxVisibleArea > largestArea) {
                largestArea = maxVisibleArea;
                snapView = child;
            }
            start++;
        }
        return snapView;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // LinearLayoutManager qualifies; returning -1 lets RecyclerView fling normally.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }
        View nearestChild = findSnapView(layoutManager);
        if (nearestChild == null) {
            return -1;
        }
        int nextChildPosition = layoutManager.getPosition(nearestChild);
        if (nextChildPosition == -1) {
            return -1;
        }
        // Velocities above 1200 or below -1200 step currentPosition by one, kept within 0 to
        // getItemCount()-1. The nearest child only decides whether -1 is returned. The field itself is
        // changed, so repeated calls before the next drag keep stepping. Example: current 2,
        // velocityX 1500, getItemCount() = 5 returns 3.
        if (!this.isSettling && velocityX > 1200 && this.currentPosition < layoutManager.getItemCount() - 1) {
            this.currentPosition++;
        } else if (!this.isSettling && velocityX < -1200 && this.currentPosition > 0) {
            this.currentPosition--;
        }
        // Between -1200 and 1200 the stored position comes back unchanged, so a drag that began
        // with no fully visible item returns -1 unless velocityX tops 1200.
        return this.currentPosition;
    }
}
