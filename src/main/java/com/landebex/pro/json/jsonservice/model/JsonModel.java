/*
 * Holds one app entry of the list the splash loads: its name, package, icon and link, plus ad ids
 * for each ad format. Only getters are declared, with no setters or constructor, so every value
 * comes from deserialization, and a key missing from an entry leaves that getter returning null.
 */
package com.landebex.pro.json.jsonservice.model;

/**
 * One entry of the JSON list; Jackson fills the fields through their getters' names.
 */
public class JsonModel {
    private String app_name;
    private String package_name;
    private String icon;
    private String url;
    private String fb_inter;
    private String fb_native;
    private String fb_native_banner;
    private String fb_banner;
    private String admob_inter;
    private String admob_banner;

    /**
     * Read by the more-apps grid as each tile's title, and printed by AppStart beside getUrl.
     */
    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getFb_inter() {
        return fb_inter;
    }

    public String getFb_native() {
        return fb_native;
    }

    public String getFb_native_banner() {
        return fb_native_banner;
    }

    public String getFb_banner() {
        return fb_banner;
    }

    public String getAdmob_inter() {
        return admob_inter;
    }

    public String getAdmob_banner() {
        return admob_banner;
    }
}
