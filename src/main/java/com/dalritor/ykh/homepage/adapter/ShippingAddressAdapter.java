/*
 * Binds address rows with name, phone, a full address built from its parts and a default marker
 * icon. Five child views are registered so their taps reach the adapter's item-child-click
 * listener.
 */
package com.dalritor.ykh.homepage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.AddressModel;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<AddressModel.DataListBean, BaseViewHolder> {

    private int selectedItemPosition = -1;
    public ShippingAddressAdapter(@Nullable List<AddressModel.DataListBean> data) {
        super(R.layout.item_shipping_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressModel.DataListBean item) {
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.tv_del);
        holder.addOnClickListener(R.id.choose_address);
        holder.addOnClickListener(R.id.tv_default);
        holder.addOnClickListener(R.id.cb_moren);

        ImageView cb_moren = holder.getView(R.id.cb_moren);

        // Only the exact string "1" shows the default icon; any other value shows the unset icon.
        // The background is set in both branches, so a recycled row never keeps the previous icon.
        if (item.getIsDefault().equals("1")){
            cb_moren.setBackgroundResource(R.drawable.moren);
        }else {
            cb_moren.setBackgroundResource(R.drawable.moren_weishezhi);
        }

        // The parts are joined with no separator, so province A, city B, area C and detail D
        // display as ABCD.
        holder.setText(R.id.tv_address,item.getProvince() + item.getCity() + item.getArea() + item.getDetail())
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone,item.getPhone());
    }

    /**
     * Only stores the value; it does not call notifyDataSetChanged, so rows already on screen are
     * not rebound by this call.
     */
    public void setSelectPosition(int selectedItemPosition){
        this.selectedItemPosition = selectedItemPosition;
    }
}
