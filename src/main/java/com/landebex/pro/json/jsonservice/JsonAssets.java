/*
 * Holds the app-wide model list used for ad ids and tap handling; setList1 reverses the given list
 * in place, so the last fetched entry becomes index 0.
 */
package com.landebex.pro.json.jsonservice;

import com.landebex.pro.json.jsonservice.model.JsonModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JsonAssets {
    public static List<JsonModel> list1 =new ArrayList<>();

    public static List<JsonModel> getList1(){
        return list1;
    }
    public static void setList1(List<JsonModel> list){
        Collections.reverse(list);
        list1 = list;
    }

}
