package com.dalritor.ykh.details;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.GoodsDetail2Activity;
import com.dalritor.ykh.activity.LiWebviewtwoActivity;
import com.dalritor.ykh.homepage.activity.TianMaoActivity;
import com.dalritor.ykh.homepage.fragment.IndexGoodsFragment;
import com.dalritor.ykh.homepage.fragment.IndexTopFragment1;
import com.dalritor.ykh.server.Backend;
import com.dalritor.ykh.widget.MyWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/** How a user reaches a product detail from the start, and what the detail tests read back. */
abstract class DetailFlow extends Harness {

    /** Home, 热销榜 tab, first row: the Taobao product 600001. */
    static GoodsDetail2Activity taobaoFromHome() {
        MainActivity main = open(MainActivity.class);
        click(row(fragment(main, IndexGoodsFragment.class).getView().findViewById(R.id.mRecyclerView), 0));
        return follow(main, GoodsDetail2Activity.class);
    }

    /** Home, the platform tile at grid position tile, its channel page, first row of the list. */
    static <T extends Activity> T channelFromHome(int tile, Class<? extends Fragment> list, Class<T> detail) {
        MainActivity main = open(MainActivity.class);
        click(row(fragment(main, IndexTopFragment1.class).getView().findViewById(R.id.mRecyclerView1), tile));
        TianMaoActivity channel = follow(main, TianMaoActivity.class);
        click(row(fragment(channel, list).getView().findViewById(R.id.mRecyclerView), 0));
        return follow(channel, detail);
    }

    /** A detail screen opened as the lists open it. */
    static <T extends Activity> T detail(Class<T> cls, String type, String productId, String categoryId) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("productId", productId);
        extras.putString("categoryId", categoryId);
        return open(cls, extras);
    }

    static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The address the in-app browser screen loaded. */
    static String loaded(LiWebviewtwoActivity web) {
        return shadowOf(web.<MyWebView>findViewById(R.id.webView).getWebView()).getLastLoadedUrl();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Answers a recommendation list endpoint with 4 pages of no rows, the first ask for page 3 failing; returns the pages asked for. */
    static List<String> recommendationPages(String endpoint) {
        List<String> asked = new CopyOnWriteArrayList<>();
        backend.handle(endpoint, req -> {
            asked.add(req.get("pageNo"));
            if (asked.size() == 3) throw Backend.fail("网络繁忙");
            JsonObject out = Backend.ok("成功");
            out.add("dataList", new JsonArray());
            out.addProperty("totalPage", 4);
            return out;
        });
        return asked;
    }

    /** Pulls the recommendations up as often as given. */
    static void loadMore(Activity detail, int times) {
        for (int i = 0; i < times; i++) {
            loadMore(detail.getWindow().getDecorView());
        }
    }

    /** The text of the QR code an ImageView shows. */
    static String qrText(ImageView view) {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code on the card", e);
        }
    }
}
