package com.dalritor.ykh.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.Harness;
import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the home-area tests share: lists, taps, paging and the screens they start. */
abstract class Screens extends Harness {

    /** The rows a list holds, as the app's models. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View root, int id) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getData();
    }

    /** Taps row i of a list, as a finger would on the shown row. */
    static void tapRow(View root, int id, int i) {
        click(rowView(root, id, i));
    }

    /** Row i of a list, scrolled into view. */
    static View rowView(View root, int list, int i) {
        RecyclerView rv = root.findViewById(list);
        rv.scrollToPosition(i);
        settle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " not shown", row);
        return row.itemView;
    }

    /** The text shown in view id of row i. */
    static String rowText(View root, int list, int i, int id) {
        return text(rowView(root, list, i), id);
    }

    /** Pulls up the list inside root for the next page. */
    static void loadMore(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.smartLayout)).autoLoadMore();
        settle();
    }

    /** Taps tab i of a tab strip whose first child holds one view per tab. */
    static void tapTab(View strip, int i) {
        click(((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(i));
    }

    /** The activity started last from the given one; fails when none is. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    static void assertStarted(Activity from, Class<?> cls, String... extras) {
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], String.valueOf(intent.getExtras().get(extras[i])));
        }
    }

    /** The shown fragment of a class (user-visible page of its pager). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f) && f.isAdded() && f.getUserVisibleHint()) return (T) f;
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no shown " + cls.getSimpleName());
    }

    static double num(String s) {
        return Double.parseDouble(s);
    }
}
