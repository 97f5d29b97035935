// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): an item that names its own wheel label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
