/*
 * Supplies fallback JSON text; by default an array with one empty object.
 */
package com.landebex.pro.json.jsonservice.service;

public class ServerBackup {
    private String Json = "[{}]";

    public String getJson() {
        return Json;
    }

    public void setJson(String json) {
        Json = json;
    }


}
