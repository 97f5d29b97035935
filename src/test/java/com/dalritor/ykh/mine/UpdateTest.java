/*
 * Checks the update screen reached from settings: it shows version 1.0, reports that nothing newer
 * exists, then, once the system property ykh.server.version is set, shows an alert whose message
 * is "1.1". The @After method clears that property so later tests see no newer version.
 */
package com.dalritor.ykh.mine;

import android.view.View;

import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.activity.SetActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** H17: app update. */
public class UpdateTest extends MineScreens {

    @After
    public void noNewerVersion() {
        System.clearProperty("ykh.server.version");
    }

    @Test
    public void updateScreenShowsTheVersionAndChecks() {
        openMine();
        // No alert exists before the check, so the one read at the end can only come from
        // tv_check.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        UpdateActivity update = follow(tapMine(R.id.tv_set, SetActivity.class).findViewById(R.id.rel5), UpdateActivity.class);
        View root = update.getWindow().getDecorView();
        assertEquals("当前版本：1.0", text(root, R.id.tv_version));
        click(update, R.id.tv_check);
        assertEquals("已是最新版本", toast());

        System.setProperty("ykh.server.version", "2:1.1");
        click(update, R.id.tv_check);
        assertEquals("1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
