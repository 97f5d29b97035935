/*
 * Shows a two-pane category screen: a left list of four platform names and a three-column right
 * grid of categories for the selected platform. Selecting a left row, or showing the screen before
 * anything has loaded, moves the highlight and posts the row index as type to Api.categoryList.
 * The result of that request replaces the right grid. Tapping a right cell stamps the highlighted
 * platform name onto that category and opens ErJiProductActivity with it. lastPosition links the
 * two panes, because it names the highlighted row both for the redraw and for the click hand-off.
 */
package com.dalritor.ykh.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.homepage.activity.ErJiProductActivity;
import com.dalritor.ykh.homepage.adapter.ClassLeftAdapter;
import com.dalritor.ykh.homepage.adapter.ClassRightAdapter;
import com.dalritor.ykh.homepage.model.ClassModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class  ClassFragment extends LazyFragment {


    /**
     * Starts at 0, the same row that onUserVisible selects first.
     */
    private int lastPosition = 0; //上一个左菜单选中位置

    @BindView(R.id.recy_left)
    RecyclerView mRecyLeft;
    @BindView(R.id.recy_right)
    RecyclerView mRecyRight;



    private ClassLeftAdapter mLeftAdapter;
    private ClassRightAdapter mRightAdapter;
    private List<String> leftData;
    private SPUserUtils config;


    public static ClassFragment newInstance(String type) {
        ClassFragment f = new ClassFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_classify_index;
    }



    @Override
    protected void onUserVisible() {


        // Applied again on every show, so the status bar is white with dark text whichever screen
        // was shown before.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .init();
        // Loads the first platform's categories only while isAlreadyLoad is false.
        if (!isAlreadyLoad) {
            changeLeftSelect( 0);
        }
    }


    @Override
    protected void initView(View view) {
        config = SPUserUtils.sharedInstance();
        leftData = new ArrayList<>();

        //左侧列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyLeft.setLayoutManager(layoutManager);
        mLeftAdapter = new ClassLeftAdapter(leftData);
        mRecyLeft.setNestedScrollingEnabled(false);
        mRecyLeft.setAdapter(mLeftAdapter);

        //右侧列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Three categories per row, scrolling vertically.
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyRight.setLayoutManager(gridLayoutManager);
        mRightAdapter = new ClassRightAdapter(new ArrayList<>());
        mRecyRight.setNestedScrollingEnabled(false);
        mRecyRight.setAdapter(mRightAdapter);

        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeLeftSelect(position);
            }
        });

        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                ClassModel.DataListBean bean = mRightAdapter.getData().get(position);
                // The bean is changed in place in the grid's data; with 京东 highlighted
                // (lastPosition 2), for example, it carries type 京东 into the bundle.
                bean.setType(mLeftAdapter.getData().get(lastPosition));
                bundle.putSerializable("type", bean);
                // from = 1 is passed to ErJiProductActivity together with the bean.
                bundle.putInt("from", 1);
                startBaseActivity(ErJiProductActivity.class, bundle);
            }
        });

        // This order fixes the index later sent as type: 天猫 0, 淘宝 1, 京东 2, 拼多多 3.
        List<String> types = new ArrayList<>();
        types.add("天猫");
        types.add("淘宝");
        types.add("京东");
        types.add("拼多多");
        mLeftAdapter.setNewData(types);
    }



    /**
     * 改变左侧高亮
     */
    private void changeLeftSelect(int position) {
        // Both the old and the new row are redrawn so that only one shows the highlight; tapping
        // the current row redraws it and fetches its categories again.
        mLeftAdapter.setSelectPosition(position);
        if (lastPosition != -1) {
            mLeftAdapter.notifyItemChanged(lastPosition);
        }
        lastPosition = position;
        mLeftAdapter.notifyItemChanged(lastPosition);
        // The index is sent rather than the name, so position 2 becomes "2".
        categoryList(position + "");
    }



    /**
     * 商品分类
     */
    private void categoryList(String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            OkGo.<ClassModel>post(Api.categoryList)
                    .tag(this)
                    .upJson(object)
                    .execute(new DialogCallback<ClassModel>(getActivity()) {

                        @Override
                        public void onSuccess(Response<ClassModel> response) {
                            // Each successful response replaces the grid's whole content.
                            mRightAdapter.setNewData(response.body().getDataList());
                        }

                        @Override
                        public void onError(Response<ClassModel> response) {
                            super.onError(response);
                            // A failed request empties the grid so the previous platform's
                            // categories are not left showing.
                            mRightAdapter.setNewData(new ArrayList<>());

                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }





}
