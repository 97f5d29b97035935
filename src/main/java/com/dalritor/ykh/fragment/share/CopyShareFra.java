/*
 * Builds shareable product text around a share token from the server and lets the user copy it.
 * newInstance packs the tag, price, original price and link (ewm) into the arguments. initView
 * reads them and calls openTklCreate, which posts the link to the token API. On a reply that has a
 * token, it assembles content and shows it in tvContent. Tapping tvCopy copies content to the
 * clipboard.
 */
package com.dalritor.ykh.fragment.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ideal.library.utils.ClipboardUtils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.LazyFragment;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.TklModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONObject;

/**
 * 复制文案分享
 */
public class CopyShareFra extends LazyFragment {

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCopy)
    TextView tvCopy;

    /**
     * Argument values are empty strings when a key is absent, but stay null if no arguments were
     * set at all.
     */
    String tag;
    String price;
    String originalPrice;
    String ewm;

    /**
     * Both stay null until a token request succeeds with a token.
     */
    String tkl;
    String content;

    /**
     * Set in onCreateView and used in onDestroyView to release the bindings.
     */
    Unbinder unbinder;

    public static CopyShareFra newInstance(String tag, String price, String originalPrice, String ewm) {
        CopyShareFra copyShareFra = new CopyShareFra();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("price", price);
        bundle.putString("originalPrice", originalPrice);
        bundle.putString("ewm", ewm);
        copyShareFra.setArguments(bundle);
        return copyShareFra;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fra_share_copy;
    }

    @Override
    protected void initView(View view) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            //获取信息
            tag = bundle.getString("tag", "");
            price = bundle.getString("price", "");
            originalPrice = bundle.getString("originalPrice", "");
            ewm = bundle.getString("ewm", "");
        }

        openTklCreate();
    }

    @OnClick({R.id.tvCopy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvCopy) {
            // Copies whatever text the last successful token request built.
            ClipboardUtils.copyText(getContext(), content);
            toast("淘口令已复制，请打开淘宝app");
        }
    }

    /**
     * 创建淘口令
     */
    private void openTklCreate() {
        try {
            // Request body is a fixed prompt text plus the link in ewm as url; JSONObject.put can
            // throw JSONException, which the catch below handles.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("text", "复制淘口令后，打开淘宝APP");
            jsonObject.put("url", ewm);
            // tag(this) labels the request with this fragment, the key OkGo uses to cancel
            // requests by tag.
            OkGo.<TklModel>post(Api.openTklCreate)//
                    .tag(this)//
                    .upJson(jsonObject)//
                    .execute(new DialogCallback<TklModel>(getActivity()) {
                        @Override
                        public void onSuccess(Response<TklModel> response) {
                            // A reply without a token leaves the shown text unchanged.
                            if (response.body().getTkl() != null) {
                                tkl = response.body().getTkl();
                                // Example: tag "Mug", originalPrice "20" and price "15" give
                                // "Mug", then 【在售价】20元, 【抢购价】15元, the link line, a dashed
                                // separator and the copy prompt with the token.
                                content = tag + "\n【在售价】" + originalPrice + "元\n【抢购价】" + price
                                        + "元\n【福利抢购链接】" + ewm + "\n"
                                        + "------------" + "\n"
                                        + "复制这条信息，" + tkl + ",到【手机淘宝】即可查看";
                                tvContent.setText(content);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder comes from CopyShareFra_ViewBinding, which sets the fields and the
        // tvCopy click listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views and removes the tvCopy listener.
        unbinder.unbind();
    }
}
