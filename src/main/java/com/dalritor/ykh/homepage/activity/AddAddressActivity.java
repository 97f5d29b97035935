/*
 * Lets the user enter a new shipping address or edit an existing one, then posts it to
 * Api.addOrUpdateAddr. An AddressModel.DataListBean passed under the "address" extra switches the
 * screen into edit mode and prefills the fields. The region is picked in a three-level picker
 * built from the bundled address.json. The picked province, city and district are kept in SPUtil
 * under getProvince, getCity and getDistrict, where both save requests read them back. After a
 * successful response the activity returns RESULT_OK and finishes.
 */
package com.dalritor.ykh.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ideal.library.utils.RegexUtil;
import com.ideal.library.utils.SPUtil;
import com.ideal.library.utils.ToastUtil;
import com.dalritor.ykh.MyApplication;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.homepage.model.AddressBean;
import com.dalritor.ykh.homepage.model.AddressModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.utils.SPUserUtils;
import com.dalritor.ykh.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddAddressActivity extends BaseTooBarActivity {


    @BindView(R.id.ed_username)
    EditText mEdUsername;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.new_address)
    TextView mNewAddress;
    @BindView(R.id.detail_address)
    EditText mDetailAddress;
    /**
     * Three parallel lists feed the picker: index i in options1Items is a province,
     * options2Items.get(i) holds its cities, and options3Items.get(i).get(c) holds the districts
     * of city c; initJsonData fills all three.
     */
    private ArrayList<AddressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();

    /**
     * Full name of the last picked region, which is the text shown in mNewAddress.
     */
    private String address;
    private SPUserUtils config;
    /**
     * The address being edited; null means the screen adds a new one, which decides the title and
     * whether addAddress or updateAddress runs.
     */
    private AddressModel.DataListBean addressBean;

    @Override
    public int setContentViewID() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        if(getIntent()!=null){
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // When extras are present the "address" extra is expected to hold a DataListBean,
                // and the lines below read it directly.
                addressBean = (AddressModel.DataListBean) bundle.getSerializable("address");
                mEdUsername.setText(addressBean.getName());
                mPhone.setText(addressBean.getPhone());
                // The region text is the three names joined with no separator, so province A, city
                // B and area C show as ABC.
                mNewAddress.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getArea());
                mDetailAddress.setText(addressBean.getDetail());
                // The save requests read the region from SPUtil, so it starts as this address's own.
                SPUtil.getInstance(this).put("getProvince", addressBean.getProvince());
                SPUtil.getInstance(this).put("getCity", addressBean.getCity());
                SPUtil.getInstance(this).put("getDistrict", addressBean.getArea());
            }
        }
        if(addressBean == null){
            setTitle("添加地址");
        }else{
            setTitle("修改地址");
        }
        // Parses address.json on each creation, so the picker lists are filled before the user can
        // open the picker.
        initJsonData();

    }

    @Override
    public void initTooBar() {

    }


    /**
     * new_address and province both open the picker; getLocation is wired but handled as a no-op.
     */
    @OnClick({R.id.add_address, R.id.getLocation, R.id.new_address, R.id.province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                // Checks run in order and stop at the first failure: name, phone present, phone
                // format, region, detail. A malformed phone shows the format toast before region
                // or detail are checked.
                if (TextUtils.isEmpty(mEdUsername.getText().toString())) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    toast("请输入联系电话");
                    return;
                }
                if(RegexUtil.isPhone(mPhone.getText().toString())){
                    if (TextUtils.isEmpty(mNewAddress.getText().toString())) {
                        toast("请输入地址");
                        return;
                    }
                    if (TextUtils.isEmpty(mDetailAddress.getText().toString())) {
                        toast("请输入详细地址");
                        return;
                    }
                    // Both branches post to the same endpoint; only the body differs.
                    if(addressBean == null){
                        addAddress();
                    }else{
                        updateAddress();
                    }
                }else{
                    ToastUtil.showShortToast(MyApplication.getContext(), "手机号格式不正确");
                }

                break;
            // Clicks on getLocation are accepted and do nothing.
            case R.id.getLocation:

                break;
            case R.id.new_address:
            case R.id.province:
                selectAddress();
                break;
        }
    }

    private void selectAddress() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                SPUtil spUtil = SPUtil.getInstance(AddAddressActivity.this);
                // initJsonData gives every city at least one district entry, using a blank
                // AreaBean for cities without districts, so in practice the empty-fullName test
                // picks the branch. With a real district, its fullName becomes the shown address
                // and its name is stored as getDistrict.
                if (options3Items.get(options1).get(option2).size() > 0 &&
                        !"".equals(options3Items.get(options1).get(option2).get(options3).getFullName())) {
                    address = options3Items.get(options1).get(option2).get(options3).getFullName();
                    spUtil.put("getProvince", options1Items.get(options1).getName());
                    spUtil.put("getCity", options2Items.get(options1).get(option2).getName());
                    spUtil.put("getDistrict", options3Items.get(options1).get(option2).get(options3).getName());
                    spUtil.put("getCityAndDis", options2Items.get(options1).get(option2).getName() + options3Items.get(options1).get(option2).get(options3).getName());
                } else {
                    // Without a district, the city's fullName is shown and the city name is stored
                    // under both getCity and getDistrict, while getCityAndDis joins province and
                    // city rather than city and district.
                    address = options2Items.get(options1).get(option2).getFullName();
                    spUtil.put("getProvince",  options1Items.get(options1).getName());
                    spUtil.put("getCity", options2Items.get(options1).get(option2).getName());
                    spUtil.put("getDistrict", options2Items.get(options1).get(option2).getName());
                    spUtil.put("getCityAndDis", options1Items.get(options1).getName() + options2Items.get(options1).get(option2).getName());
                }
                mNewAddress.setText(address);
                config.savePreferences();
            }
        })
                .setTitleText("地区选择")//标题
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .build();

        // Passing three lists gives linked columns, where the second and third columns follow the
        // selection in the columns before them, so the lists must stay index-aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        // StringUtils.getJson reads the asset as text, and Gson turns it into the province list,
        // whose child lists hold cities and, below them, districts.
        String jsonData = StringUtils.getJson(this, "address.json");
        ArrayList<AddressBean> jsonBean = new Gson().fromJson(jsonData, new TypeToken<List<AddressBean>>() {
        }.getType());
        // options1Items is replaced while options2Items and options3Items are appended to, so the
        // three stay aligned only after a single call per instance.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<AddressBean.CityBean> cityList = new ArrayList<>();
            // For a province with two cities, the first with three districts and the second with
            // none, this loop yields cityList [c1, c2] and provinceAreaList [[d1, d2, d3],
            // [blank]].
            ArrayList<ArrayList<AddressBean.CityBean.AreaBean>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getChild().size(); c++) {
                String cityName = jsonBean.get(i).getChild().get(c).getName();
                String adCode = jsonBean.get(i).getChild().get(c).getAdCode();
                String fullName = jsonBean.get(i).getChild().get(c).getFullName();
                String location = jsonBean.get(i).getChild().get(c).getLocation();
                List<AddressBean.CityBean.AreaBean> areaList = jsonBean.get(i).getChild().get(c).getChild();
                // Each city is copied into a new CityBean that keeps the original district list as
                // its child.
                AddressBean.CityBean cityBean = new AddressBean.CityBean();
                cityBean.setName(cityName);
                cityBean.setChild(areaList);
                cityBean.setFullName(fullName);
                cityBean.setAdCode(adCode);
                cityBean.setLocation(location);
                cityList.add(cityBean);
                ArrayList<AddressBean.CityBean.AreaBean> cityAreaList = new ArrayList<>();
                // A city with a null or empty district list gets one blank AreaBean, so the third
                // column still has an entry; selectAddress recognises it by its empty fullName.
                if (jsonBean.get(i).getChild().get(c).getChild() == null || jsonBean.get(i).getChild().get(c).getChild().size() == 0) {
                    AddressBean.CityBean.AreaBean emptyArea = new AddressBean.CityBean.AreaBean();
                    emptyArea.setName("");
                    emptyArea.setFullName("");
                    emptyArea.setAdCode("");
                    cityAreaList.add(emptyArea);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getChild().get(c).getChild().size(); d++) {//该城市对应地区所有数据
                        String areaName = jsonBean.get(i).getChild().get(c).getChild().get(d).getName();
                        String areaAdCode = jsonBean.get(i).getChild().get(c).getChild().get(d).getAdCode();
                        String areaFullName = jsonBean.get(i).getChild().get(c).getChild().get(d).getFullName();
                        String areaLocation = jsonBean.get(i).getChild().get(c).getChild().get(d).getLocation();
                        AddressBean.CityBean.AreaBean areaBean = new AddressBean.CityBean.AreaBean();
                        areaBean.setName(areaName);
                        areaBean.setFullName(areaFullName);
                        areaBean.setAdCode(areaAdCode);
                        areaBean.setLocation(areaLocation);
                        cityAreaList.add(areaBean);
                    }
                }

                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * Creates an address: no id is sent and isDefault is empty. A JSONException while building the
     * body is caught and printed, and then no request is sent.
     */
    private void addAddress() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("name", mEdUsername.getText().toString());
            jsonObject.put("phone", mPhone.getText().toString());
            // Region fields come from the SPUtil keys last written by selectAddress or initView,
            // not from the text in mNewAddress.
            jsonObject.put("province", SPUtil.getInstance(this).getString("getProvince"));
            jsonObject.put("city", SPUtil.getInstance(this).getString("getCity"));
            jsonObject.put("area", SPUtil.getInstance(this).getString("getDistrict"));
            jsonObject.put("details", mDetailAddress.getText().toString());
            jsonObject.put("isDefault", "");
            OkGo.<AddressModel>post(Api.addOrUpdateAddr)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<AddressModel>() {
                        @Override
                        public void onSuccess(Response<AddressModel> response) {
                            // The caller receives RESULT_OK with an empty infoValue extra.
                            Intent data = new Intent();
                            data.putExtra("infoValue", "");
                            setResult(Activity.RESULT_OK, data);
                            finish();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body as addAddress plus the edited record's id, with isDefault set to "0".
     */
    private void updateAddress() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            jsonObject.put("id", addressBean.getAddressId());
            jsonObject.put("name", mEdUsername.getText().toString());
            jsonObject.put("phone", mPhone.getText().toString());
            jsonObject.put("province", SPUtil.getInstance(this).getString("getProvince"));
            jsonObject.put("city", SPUtil.getInstance(this).getString("getCity"));
            jsonObject.put("area", SPUtil.getInstance(this).getString("getDistrict"));
            jsonObject.put("details", mDetailAddress.getText().toString());
            jsonObject.put("isDefault", "0");
            OkGo.<AddressModel>post(Api.addOrUpdateAddr)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new DialogCallback<AddressModel>() {
                        @Override
                        public void onSuccess(Response<AddressModel> response) {
                            Intent data = new Intent();
                            data.putExtra("infoValue", "");
                            setResult(Activity.RESULT_OK, data);
                            finish();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
