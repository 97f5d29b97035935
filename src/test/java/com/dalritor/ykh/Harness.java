package com.dalritor.ykh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalritor.ykh.server.Backend;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/server), started in-process
 * on 127.0.0.1 before the app's Api class loads, and reseeded before every test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class Harness {

    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "123456";

    protected static Backend backend;

    /** Controllers of the activities a test opened, so that close() can end them as the system does. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start();
            System.setProperty("ykh.api.base", backend.baseUrl());
        }
    }

    @Before
    public void reseed() throws Exception {
        backend.reset();
        // ButterKnife's click debounce is static: a test that failed between a click and settle()
        // must not leave clicks of the next tests ignored.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void forgetSubscribers() throws Exception {
        // Screens a test leaves open stay registered on EventBus; they must not get the next test's events.
        CONTROLLERS.clear();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        com.bumptech.glide.Glide.tearDown();
    }

    /** Runs the main looper until no request is in flight and nothing is due. */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(quiet == 0 ? 20 : 5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Pulls up the list inside root for the next page. */
    public static void loadMore(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.smartLayout)).autoLoadMore();
        settle();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    public static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return start(cls, intent);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** Ends a screen as the system does once it is left or finished: pause, stop and destroy. */
    public static void close(Activity activity) {
        activity.finish();
        CONTROLLERS.remove(activity).pause().stop().destroy();
        settle();
    }

    /** Opens the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /** Taps a view of a screen and opens the screen it starts. */
    public static <T extends Activity> T follow(View tapped, Class<T> expected) {
        click(tapped);
        Activity from = (Activity) tapped.getContext();
        return follow(from, expected);
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The laid-out row at an adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** The row at that position, scrolled into view. */
    public static View scrolledRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return holder.itemView;
    }

    public static int rowCount(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in with the demo account through the app's own login screen. */
    public static void login() {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    public static void login(String phone, String password) {
        com.dalritor.ykh.login.activity.LoginActivity login = open(com.dalritor.ykh.login.activity.LoginActivity.class);
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
    }

    /** The fragment of the given class shown in the activity, searched through child managers. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = find(activity.getSupportFragmentManager().getFragments(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
        }
        return found;
    }

    /** The fragment of that class the user sees: it and all its parents are visible pages. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        T found = shown(activity.getSupportFragmentManager().getFragments(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " shown");
        }
        return found;
    }

    private static <T extends Fragment> T shown(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (f.isAdded() && f.getUserVisibleHint()) {
                T inner = cls.isInstance(f) ? cls.cast(f) : shown(f.getChildFragmentManager().getFragments(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
