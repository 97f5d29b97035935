/*
 * Binds the views of GoodsDetailsAddCartActivity's window into the activity's fields, sends taps
 * on seven of those views to the activity's onViewClicked, and undoes both steps in unbind. The
 * constructor looks up each id under source and casts the view when the field has a narrower type.
 * It stores the view on the target and, for each clickable view, also keeps its own reference so
 * that unbind can remove the listener later. Binding runs on the UI thread once the activity's
 * content is in place. unbind may run only once, and afterwards the target's bound fields are
 * null.
 */
package com.dalritor.ykh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsDetailsAddCartActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, and a null
     * value here is how a second unbind call is detected.
     */
    private GoodsDetailsAddCartActivity target;

    /**
     * Each of these seven fields holds one of the clickable views. unbind can then detach their
     * listeners without reading the target's fields, which it has already cleared by then.
     */
    private View view2131231570;
    private View view2131231508;
    private View view2131231509;
    private View view2131231018;
    private View view2131231019;
    private View view2131231507;
    private View view2131231506;

    @UiThread
    public GoodsDetailsAddCartActivity_ViewBinding(GoodsDetailsAddCartActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the whole window can be
        // found. The activity must already have a window with its content set, or the required
        // lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsAddCartActivity_ViewBinding(final GoodsDetailsAddCartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source, so every id listed here
        // must exist in the layout. The description string only names the field and the method in
        // that error message.
        view = Utils.findRequiredView(source, R.id.v_top_empty, "field 'mVTopEmpty' and method 'onViewClicked'");
        // mVTopEmpty is typed as a plain View, so it is stored without a castView step, unlike the
        // other clickable views.
        target.mVTopEmpty = view;
        view2131231570 = view;
        // The anonymous listener captures the final target. Every listener here calls the same
        // onViewClicked, which has to tell the views apart by their id. The debouncing base class
        // ignores further clicks until the next frame, so a fast double tap reaches the activity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_details_dialog_price, "field 'mTvGoodsDetailsDialogPrice' and method 'onViewClicked'");
        // castView throws, using the same description, if the view with this id is not a TextView.
        target.mTvGoodsDetailsDialogPrice = Utils.castView(view, R.id.tv_goods_details_dialog_price, "field 'mTvGoodsDetailsDialogPrice'", TextView.class);
        view2131231508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_details_dialog_repertory, "field 'mTvGoodsDetailsDialogRepertory' and method 'onViewClicked'");
        target.mTvGoodsDetailsDialogRepertory = Utils.castView(view, R.id.tv_goods_details_dialog_repertory, "field 'mTvGoodsDetailsDialogRepertory'", TextView.class);
        view2131231509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose' and method 'onViewClicked'");
        target.mIvGoodsDetailsDialogClose = Utils.castView(view, R.id.iv_goods_details_dialog_close, "field 'mIvGoodsDetailsDialogClose'", ImageView.class);
        view2131231018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so no extra reference is kept
        // for them and unbind only nulls the target field.
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'mRlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_goods_details_dialog_logo, "field 'mIvGoodsDetailsDialogLogo' and method 'onViewClicked'");
        // Here the cast is to RoundedImageView, so the layout must declare this id with that class
        // or a subclass of it.
        target.mIvGoodsDetailsDialogLogo = Utils.castView(view, R.id.iv_goods_details_dialog_logo, "field 'mIvGoodsDetailsDialogLogo'", RoundedImageView.class);
        view2131231019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the quantity controls, the views are display-only: the labels, the bottom
        // bar and the two recyclers with their name labels.
        target.tv_fright = Utils.findRequiredViewAsType(source, R.id.tv_fright, "field 'tv_fright'", TextView.class);
        target.mTvGoodsDetailsCartPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice'", TextView.class);
        target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'mLlBottomBar'", LinearLayout.class);
        target.mSname1 = Utils.findRequiredViewAsType(source, R.id.sname1, "field 'mSname1'", TextView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.skuList1, "field 'mRecyclerView1'", RecyclerView.class);
        target.mSname2 = Utils.findRequiredViewAsType(source, R.id.sname2, "field 'mSname2'", TextView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.skuList2, "field 'mRecyclerView2'", RecyclerView.class);
        // The decrease and increase controls are clickable, while the count between them
        // (mTvGoodsDetailsDialogNum) is only displayed.
        view = Utils.findRequiredView(source, R.id.tv_goods_details_dialog_num_less, "field 'mTvGoodsDetailsDialogNumLess' and method 'onViewClicked'");
        target.mTvGoodsDetailsDialogNumLess = Utils.castView(view, R.id.tv_goods_details_dialog_num_less, "field 'mTvGoodsDetailsDialogNumLess'", TextView.class);
        view2131231507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvGoodsDetailsDialogNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_dialog_num, "field 'mTvGoodsDetailsDialogNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_details_dialog_num_add, "field 'mTvGoodsDetailsDialogNumAdd' and method 'onViewClicked'");
        target.mTvGoodsDetailsDialogNumAdd = Utils.castView(view, R.id.tv_goods_details_dialog_num_add, "field 'mTvGoodsDetailsDialogNumAdd'", TextView.class);
        view2131231506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsAddCartActivity target = this.target;
        // A second call fails here. Clearing the binding twice would otherwise call
        // setOnClickListener on the nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped first, so that this instance no longer holds the
        // activity even if one of the later steps throws.
        this.target = null;

        target.mVTopEmpty = null;
        target.mTvGoodsDetailsDialogPrice = null;
        target.mTvGoodsDetailsDialogRepertory = null;
        target.mIvGoodsDetailsDialogClose = null;
        target.mRlTop = null;
        target.mIvGoodsDetailsDialogLogo = null;
        target.tv_fright = null;
        target.mTvGoodsDetailsCartPrice = null;
        target.mLlBottomBar = null;
        target.mSname1 = null;
        target.mRecyclerView1 = null;
        target.mSname2 = null;
        target.mRecyclerView2 = null;
        target.mTvGoodsDetailsDialogNumLess = null;
        target.mTvGoodsDetailsDialogNum = null;
        target.mTvGoodsDetailsDialogNumAdd = null;

        // Removing each listener breaks the path from the view through the captured target back to
        // the activity. Each reference is then nulled so that this binding holds no views.
        view2131231570.setOnClickListener(null);
        view2131231570 = null;
        view2131231508.setOnClickListener(null);
        view2131231508 = null;
        view2131231509.setOnClickListener(null);
        view2131231509 = null;
        view2131231018.setOnClickListener(null);
        view2131231018 = null;
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
        view2131231507.setOnClickListener(null);
        view2131231507 = null;
        view2131231506.setOnClickListener(null);
        view2131231506 = null;
    }
}
