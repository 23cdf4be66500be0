/*
 * Snaps a vertically scrolling RecyclerView so that the child nearest the padded top edge settles
 * flush with that edge, where LinearSnapHelper would centre it. findSnapView picks that child, and
 * calculateDistanceToFinalSnap then gives the vertical offset to scroll. Both use one cached
 * vertical OrientationHelper, which is rebuilt when the layout manager changes.
 */
package com.tallevo.kbz.util.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapToStartHelper extends LinearSnapHelper {
    private
    @Nullable
    OrientationHelper mVerticalHelper;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView.getLayoutManager() == null) {
            throw new IllegalStateException("RecyclerView.LayoutManager is not set");
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {

        int[] outThis = new int[2];
        outThis[0] = 0;
        OrientationHelper vh = getVerticalHelper(layoutManager);
        // Positive when the target sits below the padded start. For example, a child start of 40
        // with padding 16 gives a 24-pixel scroll. The horizontal offset stays 0.
        outThis[1] = vh.getDecoratedStart(targetView) - vh.getStartAfterPadding();
        return outThis;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findStartView(layoutManager, getVerticalHelper(layoutManager));
    }

    @Nullable
    private View findStartView(
            RecyclerView.LayoutManager layoutManager,
            @NonNull OrientationHelper helper) {

        // Only attached children are scanned, and the result is null when none are attached.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int start = helper.getStartAfterPadding();
        int closestStartDistance = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);

            int childStart = helper.getDecoratedStart(child);
            int currentStartDistance = Math.abs(childStart - start);
            // Strict less-than keeps the first child at the smallest absolute distance, so ties go
            // to the lower index.
            if (currentStartDistance < closestStartDistance) {
                closestStartDistance = currentStartDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Recreated when a different layout manager is passed, so the cached helper never measures
        // against a previous one.
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createOrientationHelper(layoutManager, RecyclerView.VERTICAL);
        }
        return mVerticalHelper;
    }
}
