// Stand-in for the library skeleton (com.ethanhua.skeleton), which is not served here.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/** Entry point: Skeleton.bind(recyclerView).adapter(..).load(layout).show(). */
public final class Skeleton {

    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
