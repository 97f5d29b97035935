package com.dalritor.ykh.mine;

import android.app.AlertDialog;
import android.view.View;

import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.CollectionActivity;
import com.dalritor.ykh.homepage.activity.SetActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H17: app update; and the declared CollectionActivity opens. */
public class UpdateTest extends MineScreens {

    @After
    public void noNewerVersion() {
        System.clearProperty("ykh.server.version");
    }

    @Test
    public void aNewerVersionIsOfferedOnStart() {
        System.setProperty("ykh.server.version", "99:2.0.0");
        open(MainActivity.class);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        assertEquals("2.0.0", shadowOf(offer).getMessage().toString());
    }

    @Test
    public void updateScreenShowsTheVersionAndChecks() {
        openMine();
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

    @Test
    public void collectionScreenOpens() {
        login();
        CollectionActivity collection = open(CollectionActivity.class);
        assertEquals("收藏", collection.getTitle().toString());
    }
}
