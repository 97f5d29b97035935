/*
 * Builds a new list of three numbered test-data labels, counting from one, on each call.
 */
package com.dalritor.ykh.utils;

import java.util.ArrayList;
import java.util.List;

public class TestDatas {

    public static List<String> getDatas(){
        List<String> datas=new ArrayList<>();
        for (int i = 0; i < 3 ; i++) {
            datas.add("第"+(i+1)+"组测试数据");
        }
        return datas;
    }

}
