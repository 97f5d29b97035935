/*
 * SKU picker screen for one product, built from the ProductDetailModel passed in the "skudata"
 * extra. setSkuType gathers the distinct specification values of each group, selects the first
 * value in every group, and records one chosen value per group in checkData, indexed by group.
 * Each tap goes through onItemClick, which updates checkData and each value's selectType, then
 * calls getSelectGoods. getSelectGoods finds the SKU matching all chosen values and shows its
 * image, price, spec label and stock. The quantity counter stays between 1 and skuStock, and the
 * throttled buy button leads either to login or to HandOrderDetailsActivity with the chosen SKU
 * and quantity.
 */
package com.dalritor.ykh.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.HandOrderDetailsActivity;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.model.ProductDetailModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class GoodsDetailsAddCartActivity extends BaseTooBarActivity implements GoodsDetailsAddCartAdapter.MyAddCartItemClickListener {
    @BindView(R.id.tv_goods_details_cart_price)
    TextView mTvGoodsDetailsCartPrice;
    @BindView(R.id.iv_goods_details_dialog_close)
    ImageView mIvGoodsDetailsDialogClose;
    @BindView(R.id.iv_goods_details_dialog_logo)
    RoundedImageView mIvGoodsDetailsDialogLogo;
    @BindView(R.id.tv_goods_details_dialog_price)
    TextView mTvGoodsDetailsDialogPrice;
    @BindView(R.id.tv_goods_details_dialog_repertory)
    TextView mTvGoodsDetailsDialogRepertory;
    @BindView(R.id.tv_goods_details_dialog_num_less)
    TextView mTvGoodsDetailsDialogNumLess;
    @BindView(R.id.tv_goods_details_dialog_num)
    TextView mTvGoodsDetailsDialogNum;
    @BindView(R.id.tv_goods_details_dialog_num_add)
    TextView mTvGoodsDetailsDialogNumAdd;
    @BindView(R.id.v_top_empty)
    View mVTopEmpty;
    @BindView(R.id.skuList1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.skuList2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.rlTop)
    RelativeLayout mRlTop;
    @BindView(R.id.llBottomBar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.sname1)
    TextView mSname1;
    @BindView(R.id.sname2)
    TextView mSname2;
    @BindView(R.id.tv_fright)
    TextView tv_fright;

    /**
     * Created in setSkuType, which must run before onItemClick calls notifyDataSetChanged on it.
     */
    private GoodsDetailsAddCartAdapter addCartAdapter;


    /**
     * Must be present in the extras: setSkuType reads its group list and SKU list right away.
     */
    private ProductDetailModel skudata;
    private String productId;

    @Override
    public int setContentViewID() {
        return R.layout.activity_goods_details_add_cart;
    }


    @Override
    public void initTooBar() {
        hitToolBar();
        ImmersionBar.with(this).reset().init();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            skudata = (ProductDetailModel) extras.getSerializable("skudata");
            productId = extras.getString("productid", "");
        }
        // setSkuType fills checkData and fires the first onItemClick, which already calls
        // getSelectGoods; the second call here runs the same matching again.
        setSkuType();
        getSelectGoods();
        // throttleFirst passes the first tap and drops any further taps for 3 seconds, so one
        // burst of taps starts at most one purchase or login screen.
        RxView.clicks(mTvGoodsDetailsCartPrice)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (config.isLogin()) {
                            productBuy();
                        } else {
                            startBaseActivity(LoginActivity.class);
                        }

                    }
                });

    }


    /**
     * Holds one chosen value for each group, in shunameList order, so checkData.get(i) is the
     * current choice of group i.
     */
    private List<String> checkData = new ArrayList<>();

    private void setSkuType() {
        // For each group, every SKU that uses the group is scanned, and each value of that group
        // is kept once. For example, SKUs [1:Red, 2:S] and [1:Red, 2:M] give group 1 the value
        // [Red] and group 2 the values [S, M].
        for (ProductDetailModel.ShunameListBean shunameListBean : skudata.getShunameList()) {
            List<String> haves = new ArrayList<>();
            for (int i = 0; i < skudata.getSkuList().size(); i++) {
                ProductDetailModel.SkuListBean skuListBean = skudata.getSkuList().get(i);
                // This substring test on the raw specification JSON only narrows the SKUs; the idX
                // comparison below is the exact group match.
                if (skuListBean.getSpecification().contains(shunameListBean.getShuId())) {

                    List<ProductDetailModel.SkuListBean.SpecificationBean> mList = new Gson().fromJson(skuListBean.getSpecification(),
                            new TypeToken<List<ProductDetailModel.SkuListBean.SpecificationBean>>() {
                            }.getType());
                    List<ProductDetailModel.SkuListBean.SpecificationBean> resultList = new ArrayList<>();

                    for (int j=0;j<mList.size();j++) {

                        ProductDetailModel.SkuListBean.SpecificationBean specificationBean=mList.get(j);
                        if (shunameListBean.getShuId().equals(specificationBean.getIdX()) && !haves.contains(specificationBean.getValue())) {
                            haves.add(specificationBean.getValue());
                            resultList.add(specificationBean);

                        }
                    }

                    // The values are appended to the group's existing list, in the order their
                    // SKUs appear.
                    shunameListBean.getSpecificationBeans().addAll(resultList);

                }
            }
            shunameListBean.setxuanzhong(0);
            // Each group needs at least one value, because the first one is selected here and its
            // value goes into checkData.
            shunameListBean.getSpecificationBeans().get(0).setSelectType(0);
            checkData.add(shunameListBean.getSpecificationBeans().get(0).getValue());
        }

        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shows the same group objects this screen changes, so updated selectType
        // values appear after notifyDataSetChanged.
        addCartAdapter = new GoodsDetailsAddCartAdapter(R.layout.item_goods_valu2, skudata.getShunameList(), this);
        mRecyclerView1.setAdapter(addCartAdapter);
        // A simulated tap on the first value of group 0 sets the availability marks and resolves
        // the first SKU.
        onItemClick(0, 0, skudata.getShunameList().get(0).getSpecificationBeans().get(0));
        Logger.d("初始化头部选中了：" + new Gson().toJson(checkData));


    }


    /**
     * count starts at 1 and is not reset when the SKU changes; skuStock stays 0 until some SKU
     * matches.
     */
    private int count = 1;
    private int skuStock;

    @OnClick({R.id.tv_goods_details_dialog_price, R.id.tv_goods_details_dialog_repertory, R.id.tv_goods_details_dialog_num_less, R.id.tv_goods_details_dialog_num_add, R.id.v_top_empty, R.id.iv_goods_details_dialog_logo, R.id.iv_goods_details_dialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either the close icon or the empty area above the panel closes the screen.
            case R.id.iv_goods_details_dialog_close:
            case R.id.v_top_empty:

                finish();
                break;
            case R.id.iv_goods_details_dialog_logo:
                // The preview opens only when a SKU with an image is selected; it shows that
                // single image in a gallery where nothing can be checked, and the result is
                // ignored.
                if (selectGoods == null || selectGoods.getImage() == null) {
                    return;
                } else {
                    ArrayList<String> mList = new ArrayList<>();
                    mList.add(selectGoods.getImage());
                    Album.gallery(mContext)
                            .checkedList(mList)
                            .checkable(false)
                            .widget(
                                    Widget.newDarkBuilder(mContext)
                                            .title("预览")
                                            .build()
                            )
                            .onResult(new Action<ArrayList<String>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<String> result) {

                                }
                            })
                            .currentPosition(0)
                            .start();
                }
                break;
            case R.id.tv_goods_details_dialog_num_add:
                // The count cannot exceed the stock; with skuStock 3 and count 3, tapping add only
                // shows a toast.
                if (count >= skuStock) {
                    toast("库存不足");
                }else {
                    count++;
                    mTvGoodsDetailsDialogNum.setText(count + "");
                }


                break;
            case R.id.tv_goods_details_dialog_num_less:
                // The count never goes below 1.
                if (count <= 1) {
                    return;
                }
                count--;
                mTvGoodsDetailsDialogNum.setText(count + "");
                break;

        }
    }


    private void productBuy() {
        // Calling getSelectGoods again recomputes the SKU and refreshes the labels, instead of
        // using a stale selection.
        if (getSelectGoods() == null) {
            toast("请选择商品");
            return;
        }
        if (skuStock <= 0) {

            toast("库存不足");
            return;
        }
        if (count <= 0) {
            toast("请选择购买的数量");
            return;
        }
        // The count may be higher than the current stock, because it is kept when a different SKU
        // is selected, so it is checked again here.
        if (count > skuStock) {
            toast("购买数量大于库存，请从新选择");
            return;
        }
        Bundle bundle =new Bundle();
        bundle.putSerializable("dataBean", selectGoods);
        bundle.putString("productId", productId);
        bundle.putString("count", count + "");
        bundle.putString("subtitle", skudata.getSubtitle() + "");
        // The spec label text, such as the prefix followed by "Red/M", is passed on as the chosen
        // spec description.
        bundle.putString("skutype", mTvGoodsDetailsDialogRepertory.getText().toString() + "");

        startBaseActivity(HandOrderDetailsActivity.class, bundle);

    }


    /**
     * position is the tapped group and valuePosition the value index in it; checkData[position] is
     * replaced, then values of other groups are re-marked against it.
     */
    @Override
    public void onItemClick(int position, int valuePosition, ProductDetailModel.SkuListBean.SpecificationBean specificationBean) {
        Logger.d("点击了第" + position + "组----第" + valuePosition + "条数据----" + specificationBean.getValue());
        Logger.d("原来选中的：" + new Gson().toJson(checkData));

        // The i == 0 branch runs once per tap. It writes the value at valuePosition in the tapped
        // group into checkData, and later groups are then compared against that value.
        for (int i = 0; i < skudata.getShunameList().size(); i++) {

            ProductDetailModel.ShunameListBean shunameListBean = skudata.getShunameList().get(i);


            if (i == 0) {
                //头部的规格点击了第几条
                checkData.set(position, skudata.getShunameList().get(position).getSpecificationBeans().get(valuePosition).getValue());
                Logger.d("点击选中了：" + new Gson().toJson(checkData));
            }

            // Only groups other than the tapped one are marked again, and a tap in group 1 marks
            // no group.
            if (position != i && position != 1) {
                {


                    // A candidate counts as available when at least one SKU contains both the
                    // tapped group's chosen value and the candidate.
                    for (ProductDetailModel.SkuListBean.SpecificationBean candidate : shunameListBean.getSpecificationBeans()) {
                        String checkValue = candidate.getValue();

                        Logger.d("点击的" + checkData.get(position) + "+" + checkValue + " 和原sku比较");
                        boolean canCheck = false;
                        for (ProductDetailModel.SkuListBean skuListBean : skudata.getSkuList()) {

                            // Every SKU's specification is parsed, even after a match has set
                            // canCheck; only the counting is skipped.
                            List<ProductDetailModel.SkuListBean.SpecificationBean> mList = new Gson().fromJson(skuListBean.getSpecification(),
                                    new TypeToken<List<ProductDetailModel.SkuListBean.SpecificationBean>>() {
                                    }.getType());
                            if (canCheck) {
                                continue;
                            }

                            // skunum reaches 2 when the SKU holds both values; with the chosen
                            // value Red and candidate M, SKU [Red, M] gives 2 and SKU [Blue, M]
                            // gives 1.
                            int skunum = 0;
                            for (ProductDetailModel.SkuListBean.SpecificationBean skuSpec : mList) {

                                if (skuSpec.getValue().equals(checkData.get(position))) {
                                    skunum++;
                                }

                                if (skuSpec.getValue().equals(checkValue)) {
                                    skunum++;
                                }

                            }
                            // A value with selectType 0 (the chosen one) keeps it; others become
                            // 1. A non-matching SKU sets the others to 2, which a later matching
                            // SKU turns back to 1.
                            if (skunum == 2) {
                                if (candidate.getSelectType() != 0) {
                                    candidate.setSelectType(1);
                                }

                                canCheck = true;
                            } else if (candidate.getSelectType() != 0) {
                                candidate.setSelectType(2);
                            }

                        }


                    }


                }
            }

        }


        // The adapter is refreshed first so the marks appear, then the SKU for the new checkData
        // is resolved.
        addCartAdapter.notifyDataSetChanged();
        getSelectGoods();

    }


    //选中的sku
    private ProductDetailModel.SkuListBean selectGoods;

    /**
     * Picks the last SKU whose specification values include every value in checkData, each
     * compared whole rather than per group. When none matches, selectGoods is null and the image,
     * price, labels and skuStock keep earlier values.
     */
    private ProductDetailModel.SkuListBean getSelectGoods() {

        // Reset so that a selection without a match leaves selectGoods null instead of the
        // previous SKU.
        selectGoods = null;
        for (ProductDetailModel.SkuListBean skuListBean : skudata.getSkuList()) {
            //是否选中了
            boolean isCheck = true;
            List<ProductDetailModel.SkuListBean.SpecificationBean> mList = new Gson().fromJson(skuListBean.getSpecification(),
                    new TypeToken<List<ProductDetailModel.SkuListBean.SpecificationBean>>() {
                    }.getType());
            List<String> values = new ArrayList<>();
            for (ProductDetailModel.SkuListBean.SpecificationBean specificationBean : mList) {
                values.add(specificationBean.getValue());
            }

            for (String ischeckValue : checkData) {
                if (!values.contains(ischeckValue)) {
                    //该sku不包含选中的值
                    isCheck = false;
                }
            }
            if (isCheck) {
                //修改选中的sku
                selectGoods = skuListBean;
            }
        }


        if (selectGoods != null) {
            Logger.d("选中的sku:" + new Gson().toJson(selectGoods));
            GlideUtils.load(mIvGoodsDetailsDialogLogo, selectGoods.getImage());
            mTvGoodsDetailsDialogPrice.setText(selectGoods.getPrice());
            String checkName = "";
            for (String str : checkData) {
                // The chosen values are joined with "/", and the last "/" is then cut off: [Red,
                // M] becomes "Red/M/" and then "Red/M".
                checkName += str + "/";
            }
            mTvGoodsDetailsDialogRepertory.setText("规格:");

            mTvGoodsDetailsDialogRepertory.append(checkName.substring(0, checkName.length() - 1));


            // The stock is stored here, because the quantity buttons and productBuy check against
            // it.
            skuStock = selectGoods.getStock();
            tv_fright.setText("库存" + skuStock + "件");

        }

        return selectGoods;

    }


}
