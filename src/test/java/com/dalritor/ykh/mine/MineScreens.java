package com.dalritor.ykh.mine;

import android.app.Activity;

import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.fragment.MineFragment;

/** Reaching the personal centre as a user does: log in, open the app, tap 我的. */
abstract class MineScreens extends Harness {

    protected MainActivity main;
    protected MineFragment mine;

    protected MineFragment openMine() {
        login();
        main = open(MainActivity.class);
        click(main, R.id.ll_navigation_my);
        mine = fragment(main, MineFragment.class);
        return mine;
    }

    /** Taps an entry of the personal centre and opens the screen it starts. */
    protected <T extends Activity> T tapMine(int id, Class<T> expected) {
        click(mine.getView().findViewById(id));
        return follow(main, expected);
    }
}
