/*
 * Walks the tool entries of the personal centre, each reached by a tap on the Mine fragment:
 * collection, earnings, team, invitation poster, help pages and savings calculator. Expected
 * values come either from the backend's data, looked up through backend.data(...), or from another
 * screen, as when each earnings page is compared with the centre's estimate for that period. Pager
 * pages are read through page(), and settle() follows a page change or tap so the screen's pending
 * work has run before its views are read.
 */
package com.dalritor.ykh.mine;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetailsActivity;
import com.dalritor.ykh.dialog.SharetDialog;
import com.dalritor.ykh.homepage.activity.CalculatorActivity;
import com.dalritor.ykh.homepage.activity.HelpActivity;
import com.dalritor.ykh.homepage.activity.InviteActivity;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.server.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H7, H11-H15: collection, earnings, team, invitation poster, help, savings calculator. */
public class ToolsTest extends MineScreens {

    /**
     * Asks the pager's adapter for the item at that position and casts it to a support Fragment to
     * reach its view; an adapter whose items are not Fragments would fail the cast.
     */
    private static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void myCollectionOpensAProductAndDeletes() {
        openMine();
        MyCollectionActivity collection = tapMine(R.id.tv_my_collect, MyCollectionActivity.class);
        View root = collection.getWindow().getDecorView();
        // The demo user starts with three collected products.
        assertEquals(3, rowCount(root, R.id.mRecyclerView));

        // Tapping a row's content opens GoodsDetailsActivity; its productId extra is used to look
        // up the product in the mall data, whose name must equal the row's title.
        click(scrolledRow(root.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.content));
        Intent detail = shadowOf(collection).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        String productId = detail.getStringExtra("productId");
        assertEquals(Backend.str(Backend.find(backend.data("mall").getAsJsonArray("products"), "id", productId), "name"),
                text(scrolledRow(root.findViewById(R.id.mRecyclerView), 0), R.id.tvTitle));

        // Deleting the first row leaves two, and the loop checks that no collection entry with
        // that productId remains in the backend.
        click(scrolledRow(root.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tv_del));
        assertEquals("删除成功", toast());
        assertEquals(2, rowCount(root, R.id.mRecyclerView));
        for (com.google.gson.JsonElement c : backend.data("mall").getAsJsonArray("collections")) {
            assertFalse(productId.equals(((JsonObject) c).get("productId").getAsString()));
        }
    }

    @Test
    public void earningsOfEachPeriodAddUpToTheCentresEstimates() {
        View centre = openMine().getView();
        // Centre estimate views in pager order: position 0 is jryg, 1 is byyg, 2 is syyg.
        int[] estimates = {R.id.jryg, R.id.byyg, R.id.syyg};
        MyProfitActivity profit = tapMine(R.id.profit2, MyProfitActivity.class);
        ViewPager pager = profit.findViewById(R.id.viewpager);
        // Opened from profit2, the earnings screen starts on page 1, not 0.
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            settle();
            View page = page(pager, i);
            // Each page's three platform incomes, tbsr plus jdsr plus pddsr, must add up to that
            // period's estimate on the centre. compareTo ignores scale, so a sum of 12.50 equals a
            // shown 12.5. Page 2 may sum to zero; pages 0 and 1 must be positive.
            BigDecimal sum = new BigDecimal(text(page, R.id.tbsr)).add(new BigDecimal(text(page, R.id.jdsr)))
                    .add(new BigDecimal(text(page, R.id.pddsr)));
            assertEquals(0, new BigDecimal(text(centre, estimates[i])).compareTo(sum));
            assertTrue(i == 2 || sum.signum() > 0);
        }
        // The balance on the earnings screen must be positive.
        assertEquals(1, new BigDecimal(text(profit.getWindow().getDecorView(), R.id.my_money)).signum());
    }

    @Test
    public void teamOfTwoLevels() {
        openMine();
        MyTeamActivity team = tapMine(R.id.ll_my_team, MyTeamActivity.class);
        View root = team.getWindow().getDecorView();
        // The header counts three direct invitees and tuijian is hidden.
        assertEquals("直接邀请人（3）", text(root, R.id.invitation));
        assertEquals(View.GONE, root.findViewById(R.id.tuijian).getVisibility());
        assertEquals(3, rowCount(root, R.id.mRecyclerView));
        View member = null;
        // Finds the member by the name shown rather than by position, since the list order is not
        // asserted; with no match member stays null and the next text read fails.
        for (int i = 0; i < 3; i++) {
            if ("团队成员小明".equals(text(scrolledRow(root.findViewById(R.id.mRecyclerView), i), R.id.tv_name))) {
                member = scrolledRow(root.findViewById(R.id.mRecyclerView), i);
            }
        }
        assertEquals("直属邀请人：2", text(member, R.id.tv_zhishu));

        // Tapping that member opens a second-level list titled with the member's name, holding 2
        // rows as the row's direct-invitee count said.
        MyTeamInvitationActivity second = follow(member, MyTeamInvitationActivity.class);
        View header = second.getWindow().getDecorView();
        assertEquals("团队成员小明", text(header, R.id.tvTitle));
        assertEquals(2, rowCount(header, R.id.mRecyclerView));
    }

    @Test
    public void invitationPosterSavesToTheGalleryAndShares() {
        openMine();
        InviteActivity invite = tapMine(R.id.ll_my_yao, InviteActivity.class);
        ImageView poster = invite.findViewById(R.id.code_qr);
        ImageView qr = invite.findViewById(R.id.code);
        // Poster and QR code load asynchronously, so the test settles again and again, for at most
        // 10 seconds of wall-clock time, until both ImageViews have a drawable.
        long end = System.currentTimeMillis() + 10000;
        while ((poster.getDrawable() == null || qr.getDrawable() == null) && System.currentTimeMillis() < end) {
            settle();
        }
        assertNotNull(poster.getDrawable());
        assertNotNull(qr.getDrawable());

        // Saving inserts into MediaStore's external images URI, read from the resolver's first
        // recorded insert; the toast that follows has a custom view.
        click(invite, R.id.tv_baocun);
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(invite.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
        assertNotNull(ShadowToast.getLatestToast().getView());

        // Sharing shows SharetDialog under that tag; tapping the first share target must remove it
        // while InviteActivity stays open.
        click(invite, R.id.tv_fenxiang);
        SharetDialog share = (SharetDialog) invite.getSupportFragmentManager().findFragmentByTag("SharetDialog");
        click(scrolledRow(share.getView().findViewById(R.id.rv_goods_details_parameter), 0));
        assertNull(invite.getSupportFragmentManager().findFragmentByTag("SharetDialog"));
        assertFalse(invite.isFinishing());
    }

    /** The share dialog shown while the screen rotates is built again, and it still closes. */
    @Test
    public void shareDialogOutlivesARotation() {
        login();
        // Built through a controller so the activity can be recreated as on rotation; after
        // recreate() the dialog is looked up in the new activity's fragment manager, and its close
        // button must remove it.
        ActivityController<InviteActivity> controller = Robolectric.buildActivity(InviteActivity.class).setup();
        settle();
        click(controller.get(), R.id.tv_fenxiang);
        controller.recreate();
        settle();
        InviteActivity invite = controller.get();
        SharetDialog share = (SharetDialog) invite.getSupportFragmentManager().findFragmentByTag("SharetDialog");
        click(share.getView().findViewById(R.id.iv_goods_details_dialog_close));
        assertNull(invite.getSupportFragmentManager().findFragmentByTag("SharetDialog"));
    }

    @Test
    public void helpEntryOpensItsPage() {
        openMine();
        HelpActivity help = tapMine(R.id.ll_help, HelpActivity.class);
        View root = help.getWindow().getDecorView();
        // Five help entries; the first row's title becomes the WebActivity title, and the loaded
        // URL ends with "/page/help-1".
        assertEquals(5, rowCount(root, R.id.mRecyclerView));
        View first = scrolledRow(root.findViewById(R.id.mRecyclerView), 0);
        assertEquals("如何领取优惠券？", text(first, R.id.name));
        WebActivity web = follow(first, WebActivity.class);
        assertEquals("如何领取优惠券？", web.getTitle().toString());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/help-1"));
    }

    @Test
    public void savingsCalculatorListsBothKinds() {
        openMine();
        CalculatorActivity calc = tapMine(R.id.ll_jisuanqi, CalculatorActivity.class);
        ViewPager pager = calc.findViewById(R.id.viewpager);
        // Page 0 lists own purchases: 9 rows, titles starting "自购 " and amounts with "+".
        View own = page(pager, 0);
        assertEquals(9, rowCount(own, R.id.mRecyclerView));
        assertTrue(text(scrolledRow(own.findViewById(R.id.mRecyclerView), 0), R.id.title).startsWith("自购 "));
        assertTrue(text(scrolledRow(own.findViewById(R.id.mRecyclerView), 0), R.id.money).startsWith("+"));
        // Page 1 is settled after the switch so its list has loaded; it holds 5 rows whose first
        // title names a member.
        pager.setCurrentItem(1);
        settle();
        View shared = page(pager, 1);
        assertEquals(5, rowCount(shared, R.id.mRecyclerView));
        assertTrue(text(scrolledRow(shared.findViewById(R.id.mRecyclerView), 0), R.id.title).contains("成员"));
    }
}
