package com.dalritor.ykh.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.Harness;
import com.dalritor.ykh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        click(scrolledRow(root.findViewById(id), i));
    }

    /** The text shown in view id of row i. */
    static String rowText(View root, int list, int i, int id) {
        return text(scrolledRow(root.findViewById(list), i), id);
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

    /** The titles of a tab strip whose first child holds one view per tab. */
    static List<String> tabTitles(View strip) {
        List<String> titles = new ArrayList<>();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) strip).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return titles;
    }

    /** Taps a sort button of the list screen inside root and checks its count rows come back ordered by key. */
    static <T> void assertOrder(View root, int button, int count, ToDoubleFunction<T> key, boolean up) {
        click(root.findViewById(button));
        List<T> items = rows(root, R.id.mRecyclerView);
        assertEquals(count, items.size());
        for (int i = 1; i < items.size(); i++) {
            double a = key.applyAsDouble(items.get(i - 1)), b = key.applyAsDouble(items.get(i));
            assertTrue(a + (up ? " > " : " < ") + b, up ? a <= b : a >= b);
        }
    }

    static double num(String s) {
        return Double.parseDouble(s);
    }
}
