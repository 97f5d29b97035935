/*
 * Gson-mapped beans for a three-level region tree, where every node also serves as a row for the
 * pickerview library's picker through getPickerViewText. A picker walks the tree by calling
 * getChild at each level, from AddressBean to CityBean to AreaBean. Every String getter turns a
 * missing JSON key into an empty string, and every list getter turns it into an empty list, so
 * callers can chain lookups without null checks.
 */
package com.dalritor.ykh.homepage.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of the region tree in assets/address.json: province, city, area. Each level
 * shows its name in the region picker.
 */
public class AddressBean implements IPickerViewData {
    @SerializedName("name")
    private String name;
    /**
     * An absent or null "child" value in the JSON leaves this field null, and getChild covers that
     * case.
     */
    @SerializedName("child")
    private List<CityBean> child;

    public String getName() {
        return name==null?"":name;
    }

    /**
     * When child is null, this builds a fresh empty list on every call, so items added to the
     * returned list are not kept. Only a parsed list is returned by reference, and only that list
     * keeps edits.
     */
    public List<CityBean> getChild() {
        return child==null? new ArrayList<>():child;
    }

    /**
     * The picker shows this text for the row, so a node without a name shows an empty row.
     */
    @Override
    public String getPickerViewText() {
        return getName();
    }

    public static class CityBean implements IPickerViewData {
        @SerializedName("name")
        private String name;
        @SerializedName("fullName")
        private String fullName;
        @SerializedName("adCode")
        private String adCode;
        @SerializedName("location")
        private String location;
        @SerializedName("child")
        private List<AreaBean> child;

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullName() {
            return fullName==null?"":fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getAdCode() {
            return adCode==null?"":adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getLocation() {
            return location==null?"":location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public List<AreaBean> getChild() {
            return child==null? new ArrayList<>():child;
        }

        /**
         * Replaces the list outright. Passing null makes getChild fall back to a new empty list
         * again.
         */
        public void setChild(List<AreaBean> child) {
            this.child = child;
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }

        /**
         * This is the leaf level: it has no child list, so a picker walking the tree stops here.
         */
        public static class AreaBean implements IPickerViewData {
            @SerializedName("name")
            private String name;
            @SerializedName("fullName")
            private String fullName;
            @SerializedName("adCode")
            private String adCode;
            @SerializedName("location")
            private String location;

            public String getName() {
                return name==null?"":name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFullName() {
                return fullName==null?"":fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getAdCode() {
                return adCode==null?"":adCode;
            }

            public void setAdCode(String adCode) {
                this.adCode = adCode;
            }

            public String getLocation() {
                return location==null?"":location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            @Override
            public String getPickerViewText() {
                return getName();
            }
        }
    }
}
