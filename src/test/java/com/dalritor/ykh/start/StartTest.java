/*
 * Drives the start flow of StartActivity (consent dialog, runtime permission request, rationale
 * dialog and splash skip) and then MainActivity's tab shell, double back-press exit and version
 * check, under Robolectric. The consent dialog is taken as the latest dialog shown, and permission
 * answers are injected by answerPermissions through the activity's own dispatch path before the
 * main looper is settled. Tests steer the app by writing SPUserUtils preferences, editing the
 * harness backend's data and setting a system property. started drains an activity's queue of
 * started intents, so it can be asked only once per batch.
 */
package com.dalritor.ykh.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.StartActivity;
import com.dalritor.ykh.homepage.fragment.ClassFragment;
import com.dalritor.ykh.homepage.fragment.MineFragment;
import com.dalritor.ykh.homepage.fragment.OrderFragment;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.login.dialog.ActionDialog;
import com.dalritor.ykh.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1-A4 of issue 4: consent, permissions, splash skip, the main shell. */
public class StartTest extends Harness {

    @Test
    public void consentAgreedThenPermissionsGrantedOpensMain() {
        StartActivity start = open(StartActivity.class);
        // The right button of the consent dialog agrees, which is what triggers the permission
        // request answered next.
        click(consent().findViewById(R.id.tv_action_right));

        // -1 grants every requested permission.
        answerPermissions(start, -1);
        follow(start, MainActivity.class);
        // Agreeing clears the first-run consent flag, so later launches skip the dialog.
        assertFalse(SPUserUtils.sharedInstance().isFirstRunYinSi());
        // A logged-out start must show no toast at all.
        assertNull(toast()); // the hidden 订单 page sends no order request for the logged-out user
    }

    @Test
    public void consentRefusedClosesAndAsksAgainNextLaunch() {
        StartActivity start = open(StartActivity.class);
        // The left button refuses consent: the activity finishes without ever requesting a
        // permission.
        click(consent().findViewById(R.id.tv_action_left));
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getLastRequestedPermission());

        StartActivity again = open(StartActivity.class);
        // Since refusing left the consent flag set, the next launch shows the dialog again and
        // starts nothing.
        assertTrue(consent().isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void agreementLinkShowsAgreementAndComingBackDoesNotSkipConsent() {
        // Built through a controller instead of open so the lifecycle can later be paused and
        // resumed by hand.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        settle();
        StartActivity start = controller.get();
        ActionDialog consent = consent();
        TextView content = consent.findViewById(R.id.tv_action_content);
        Spanned text = (Spanned) content.getText();
        // The agreement link is the first clickable span in the consent text; clicking it directly
        // opens WebActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);

        WebActivity web = follow(start, WebActivity.class);
        assertEquals("注册协议", web.getTitle().toString());
        WebView page = web.findViewById(R.id.webView);
        // The agreement is loaded with loadDataWithBaseURL, so the test checks the loaded data for
        // a known phrase.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("返利金币"));

        // S2: back from the agreement page, the countdown must not open MainActivity without consent
        controller.pause().stop().restart().resume();
        // Advancing the main looper five seconds lets any splash countdown fire; none may start an
        // activity or close the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(consent.isShowing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void deniedPermissionShowsRationaleUntilGrantedOrQuit() {
        StartActivity start = open(StartActivity.class);
        click(consent().findViewById(R.id.tv_action_right));

        answerPermissions(start, 2); // camera denied
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rationale).getMessage().toString().contains("请允许以下权限"));
        assertEquals("去设置", rationale.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button opens the system settings with startActivityForResult.
        click(rationale.getButton(DialogInterface.BUTTON_POSITIVE));

        // back from the system settings the permissions are asked again
        ShadowActivity.IntentForResult settings = shadowOf(start).getNextStartedActivityForResult();
        // Delivers that request back with result code 0 and no data, as if the user returned from
        // settings.
        shadowOf(start).receiveResult(settings.intent, 0, null);
        settle();
        // The second request again denies one permission, now index 0, and a new rationale offers
        // quitting.
        answerPermissions(start, 0);
        rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", rationale.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(rationale.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
        // The quit path must not have started MainActivity among any intents queued so far.
        assertFalse(started(start, MainActivity.class));
    }

    @Test
    public void skipOnSplashOpensMainWithoutAskingConsentAgain() {
        SPUserUtils config = SPUserUtils.sharedInstance();
        // Saving the consent flag as false stands for a user who agreed earlier, so no dialog may
        // appear at launch.
        config.setFirstRunYinSi(false);
        config.savePreferences();
        StartActivity start = open(StartActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // On this splash screen the tv_code view is the skip control and opens MainActivity at
        // once.
        click(start, R.id.tv_code);
        follow(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void tabsShowTheirPagesAndOrderAndMineNeedLogin() {
        MainActivity main = open(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.content_vp);
        click(main, R.id.ll_navigation_type);
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.ll_navigation_cart);
        assertEquals(2, pages.getCurrentItem());

        // Logged out, the order and mine tabs each open the login screen and leave the pager on
        // page 2.
        click(main, R.id.ll_navigation_order);
        follow(main, LoginActivity.class);
        click(main, R.id.ll_navigation_my);
        follow(main, LoginActivity.class);
        assertEquals(2, pages.getCurrentItem());

        // After logging in, the same tabs switch pages and mark their fragment as visible to the
        // user.
        login();
        click(main, R.id.ll_navigation_order);
        assertEquals(3, pages.getCurrentItem());
        assertTrue(fragment(main, OrderFragment.class).getUserVisibleHint());
        click(main, R.id.ll_navigation_my);
        assertEquals(4, pages.getCurrentItem());
        assertTrue(fragment(main, MineFragment.class).getUserVisibleHint());
        click(main, R.id.ll_navigation_home);
        assertEquals(0, pages.getCurrentItem());
        // No tab click after login may start another activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withTheMallHiddenEachTabStillShowsItsPage() { // S1
        login();
        SPUserUtils config = SPUserUtils.sharedInstance();
        // The saved flag says "1" while the backend catalog says "0"; the pager then has 4 pages
        // instead of the 5 reached above.
        config.setIsShow("1");
        config.savePreferences();
        backend.data("catalog").getAsJsonObject("settings").addProperty("isShow", "0");
        MainActivity main = open(MainActivity.class);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.content_vp)).getAdapter().getCount());

        // Even with one page fewer, each tab must still bring its own fragment forward, and
        // ll_collect leads to OrderFragment.
        click(main, R.id.ll_navigation_cart);
        assertTrue(fragment(main, ClassFragment.class).getUserVisibleHint());
        click(main, R.id.ll_navigation_order);
        assertTrue(fragment(main, OrderFragment.class).getUserVisibleHint());
        click(main, R.id.ll_navigation_my);
        assertTrue(fragment(main, MineFragment.class).getUserVisibleHint());
        click(main, R.id.ll_collect);
        assertTrue(fragment(main, OrderFragment.class).getUserVisibleHint());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = open(MainActivity.class);
        // The first back press only warns with a toast; the second finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void versionCheckOffersAnUpdateOnlyWhenTheServerHasANewerOne() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_navigation_type);
        // With the server's default version, leaving the home tab shows no update dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The try/finally clears the property even if the click fails, so later tests see no newer
        // version; the dialog must show "2.0", the part after the colon.
        System.setProperty("ykh.server.version", "99:2.0");
        try {
            click(main, R.id.ll_navigation_home);
        } finally {
            System.clearProperty("ykh.server.version");
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        assertEquals("2.0", shadowOf(update).getMessage().toString());
    }

    /** Whether the activity started one of the given class (takes all its started intents). */
    private static boolean started(Activity from, Class<?> cls) {
        // Pops every queued intent until null, so the queue is empty afterwards; intents without a
        // component never match.
        boolean found = false;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    private static ActionDialog consent() {
        // Relies on the consent dialog being the most recent dialog shown; anything else fails the
        // assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActionDialog);
        return (ActionDialog) dialog;
    }

    /**
     * Answers the last permission request as the system does: all granted, except the one at index
     * denied (-1: none).
     */
    private static void answerPermissions(StartActivity start, int denied) {
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // One result per requested permission, all granted; denied must be a valid index or the
        // array write throws.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        if (denied >= 0) {
            results[denied] = PackageManager.PERMISSION_DENIED;
        }
        // The names and results travel in the same extras the framework fills for a real answer.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // dispatchRequestPermissionsResult is not public, so it is reached by reflection with the
        // request's own code to trigger the activity's callback.
        ReflectionHelpers.callInstanceMethod(Activity.class, start, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        // Settling lets the work the callback posts, such as starting MainActivity or showing the
        // rationale, run before the test checks.
        settle();
    }
}
