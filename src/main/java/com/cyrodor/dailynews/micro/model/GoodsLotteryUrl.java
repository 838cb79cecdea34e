/*
 * Holds one link-generation result as a plain mutable data tree: the outer object carries
 * request_id, a total count and a list of url_list entries, and each url_list entry carries many
 * link strings plus four nested objects (qq_app_info, multi_url_list, single_url_list,
 * we_app_info). Every class here is only fields with matching getters and setters, so data goes in
 * through setters or direct writes to the public fields and comes out through getters or field
 * reads, with no checks, copies or computed values in between. All nested classes are inner
 * (non-static), so each nested instance is tied to an enclosing GoodsLotteryUrl instance.
 */
package com.cyrodor.dailynews.micro.model;

import java.util.List;

/**
 * There is no explicit constructor, so a new instance starts with request_id and url_list null and
 * total 0 until something assigns them; because the fields are public, a direct field write and
 * the matching setter reach the same storage.
 */
public class GoodsLotteryUrl {

    public String request_id;
    /**
     * total is a primitive int, so it can never be null and defaults to 0; nothing here derives it
     * from url_list, so setting a list of 3 entries leaves total at whatever was last assigned.
     */
    public int total;
    /**
     * The field and the nested type share the name url_list; in a type position such as
     * List<url_list> Java resolves the name to the nested class, which is why the accessors below
     * spell the same type as GoodsLotteryUrl.url_list.
     */
    public List<url_list> url_list;
    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsLotteryUrl.url_list> getUrl_list() {
        // Returns the stored list object itself, so a caller that adds or removes entries changes
        // what this object holds.
        return url_list;
    }

    /**
     * Stores the caller's list reference as given, including null, so later changes the caller
     * makes to that list show up here too.
     */
    public void setUrl_list(List<GoodsLotteryUrl.url_list> url_list) {
        this.url_list = url_list;
    }

    /**
     * As a non-static inner class, each url_list instance holds a hidden reference to an enclosing
     * GoodsLotteryUrl, and code outside the outer class must create one through an existing
     * instance, as outer.new url_list(); that hidden reference also keeps the outer object
     * reachable while the entry is.
     */
    public class url_list {

        /**
         * Like the link fields below, sign is a free-form String that nothing here parses or
         * checks.
         */
        public String sign;
        public String we_app_web_view_url;
        public String we_app_web_view_short_url;
        public String we_app_page_path;
        /**
         * The flat link fields on this entry are separate storage from the same-named fields
         * inside multi_url_list and single_url_list; setting url here does not change
         * single_url_list.url, and the reverse also holds.
         */
        public String url;
        public String mobile_url;
        public String mobile_short_url;
        public String short_url;
        public String weibo_app_web_view_url;
        public String weibo_app_web_view_short_url;
        public String multi_group_url;
        public String multi_group_mobile_url;
        public String multi_group_short_url;
        public String multi_group_mobile_short_url;
        public String multi_weibo_app_web_view_url;
        public String multi_weibo_app_web_view_short_url;
        public String multi_we_app_web_view_url;
        public String multi_we_app_web_view_short_url;
        public String multi_we_app_page_path;
        public String multi_qq_app_page_path;
        public String qq_app_page_path;
        /**
         * The qq_app_info type is private to GoodsLotteryUrl, so code outside the outer class
         * cannot name or construct it in source; it can only read this field through the public
         * getter or hand back a value it already got, or null, to the setter.
         */
        public GoodsLotteryUrl.qq_app_info qq_app_info;
        public String multi_schema_url;
        /**
         * Holds a multi_url_list object, whose eight fields carry the same names as those of
         * single_url_list at the next nested field; the two are distinct types, so a value of one
         * cannot be assigned to a field of the other without copying field by field.
         */
        public GoodsLotteryUrl.multi_url_list multi_url_list;
        public String mobile_super_short_url;
        public String multi_group_mobile_super_short_url;
        /**
         * Unlike multi_url_list, qq_app_info and we_app_info, the single_url_list type is public,
         * so outside code can declare variables of it, though creating one still needs an
         * enclosing GoodsLotteryUrl instance.
         */
        public GoodsLotteryUrl.single_url_list single_url_list;
        /**
         * Like qq_app_info, this type is private to the outer class, with the same limits on
         * naming and constructing it from outside.
         */
        public GoodsLotteryUrl.we_app_info we_app_info;
        public String schema_url;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getWe_app_web_view_url() {
            return we_app_web_view_url;
        }

        public void setWe_app_web_view_url(String we_app_web_view_url) {
            this.we_app_web_view_url = we_app_web_view_url;
        }

        public String getWe_app_web_view_short_url() {
            return we_app_web_view_short_url;
        }

        public void setWe_app_web_view_short_url(String we_app_web_view_short_url) {
            this.we_app_web_view_short_url = we_app_web_view_short_url;
        }

        public String getWe_app_page_path() {
            return we_app_page_path;
        }

        public void setWe_app_page_path(String we_app_page_path) {
            this.we_app_page_path = we_app_page_path;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }

        public String getWeibo_app_web_view_url() {
            return weibo_app_web_view_url;
        }

        public void setWeibo_app_web_view_url(String weibo_app_web_view_url) {
            this.weibo_app_web_view_url = weibo_app_web_view_url;
        }

        public String getWeibo_app_web_view_short_url() {
            return weibo_app_web_view_short_url;
        }

        public void setWeibo_app_web_view_short_url(String weibo_app_web_view_short_url) {
            this.weibo_app_web_view_short_url = weibo_app_web_view_short_url;
        }

        public String getMulti_group_url() {
            return multi_group_url;
        }

        public void setMulti_group_url(String multi_group_url) {
            this.multi_group_url = multi_group_url;
        }

        public String getMulti_group_mobile_url() {
            return multi_group_mobile_url;
        }

        public void setMulti_group_mobile_url(String multi_group_mobile_url) {
            this.multi_group_mobile_url = multi_group_mobile_url;
        }

        public String getMulti_group_short_url() {
            return multi_group_short_url;
        }

        public void setMulti_group_short_url(String multi_group_short_url) {
            this.multi_group_short_url = multi_group_short_url;
        }

        public String getMulti_group_mobile_short_url() {
            return multi_group_mobile_short_url;
        }

        public void setMulti_group_mobile_short_url(String multi_group_mobile_short_url) {
            this.multi_group_mobile_short_url = multi_group_mobile_short_url;
        }

        public String getMulti_weibo_app_web_view_url() {
            return multi_weibo_app_web_view_url;
        }

        public void setMulti_weibo_app_web_view_url(String multi_weibo_app_web_view_url) {
            this.multi_weibo_app_web_view_url = multi_weibo_app_web_view_url;
        }

        public String getMulti_weibo_app_web_view_short_url() {
            return multi_weibo_app_web_view_short_url;
        }

        public void setMulti_weibo_app_web_view_short_url(String multi_weibo_app_web_view_short_url) {
            this.multi_weibo_app_web_view_short_url = multi_weibo_app_web_view_short_url;
        }

        public String getMulti_we_app_web_view_url() {
            return multi_we_app_web_view_url;
        }

        public void setMulti_we_app_web_view_url(String multi_we_app_web_view_url) {
            this.multi_we_app_web_view_url = multi_we_app_web_view_url;
        }

        public String getMulti_we_app_web_view_short_url() {
            return multi_we_app_web_view_short_url;
        }

        public void setMulti_we_app_web_view_short_url(String multi_we_app_web_view_short_url) {
            this.multi_we_app_web_view_short_url = multi_we_app_web_view_short_url;
        }

        public String getMulti_we_app_page_path() {
            return multi_we_app_page_path;
        }

        public void setMulti_we_app_page_path(String multi_we_app_page_path) {
            this.multi_we_app_page_path = multi_we_app_page_path;
        }

        public String getMulti_qq_app_page_path() {
            return multi_qq_app_page_path;
        }

        public void setMulti_qq_app_page_path(String multi_qq_app_page_path) {
            this.multi_qq_app_page_path = multi_qq_app_page_path;
        }

        public String getQq_app_page_path() {
            return qq_app_page_path;
        }

        public void setQq_app_page_path(String qq_app_page_path) {
            this.qq_app_page_path = qq_app_page_path;
        }

        public GoodsLotteryUrl.qq_app_info getQq_app_info() {
            // Returns the stored reference unchanged, so it is null unless the setter or a direct
            // field write has assigned one.
            return qq_app_info;
        }

        public void setQq_app_info(GoodsLotteryUrl.qq_app_info qq_app_info) {
            this.qq_app_info = qq_app_info;
        }

        public String getMulti_schema_url() {
            return multi_schema_url;
        }

        public void setMulti_schema_url(String multi_schema_url) {
            this.multi_schema_url = multi_schema_url;
        }

        public GoodsLotteryUrl.multi_url_list getMulti_url_list() {
            return multi_url_list;
        }

        public void setMulti_url_list(GoodsLotteryUrl.multi_url_list multi_url_list) {
            // Stores the given object by reference; edits made later through that object are seen
            // here.
            this.multi_url_list = multi_url_list;
        }

        public String getMobile_super_short_url() {
            return mobile_super_short_url;
        }

        public void setMobile_super_short_url(String mobile_super_short_url) {
            this.mobile_super_short_url = mobile_super_short_url;
        }

        public String getMulti_group_mobile_super_short_url() {
            return multi_group_mobile_super_short_url;
        }

        public void setMulti_group_mobile_super_short_url(String multi_group_mobile_super_short_url) {
            this.multi_group_mobile_super_short_url = multi_group_mobile_super_short_url;
        }

        public GoodsLotteryUrl.single_url_list getSingle_url_list() {
            return single_url_list;
        }

        public void setSingle_url_list(GoodsLotteryUrl.single_url_list single_url_list) {
            // Stores the reference as given with no copy or null check, the same pattern as every
            // other setter in this file.
            this.single_url_list = single_url_list;
        }

        public GoodsLotteryUrl.we_app_info getWe_app_info() {
            return we_app_info;
        }

        public void setWe_app_info(GoodsLotteryUrl.we_app_info we_app_info) {
            this.we_app_info = we_app_info;
        }

        public String getSchema_url() {
            return schema_url;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }
    }

    /**
     * A private inner class whose eight String fields match single_url_list name for name, only in
     * a different declaration order; its public constructor does not widen access, since code
     * outside GoodsLotteryUrl still cannot name this type.
     */
    private class multi_url_list {

        public String url;
        public String mobile_url;
        public String short_url;
        public String we_app_web_view_url;
        public String we_app_web_view_short_url;
        public String we_app_page_path;
        public String schema_url;
        public String mobile_short_url;

        /**
         * Declared empty; as with any inner-class constructor, it still implicitly takes the
         * enclosing GoodsLotteryUrl instance, so there is no way to create one without an outer
         * object.
         */
        public multi_url_list() {}

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }

        public String getWe_app_web_view_url() {
            return we_app_web_view_url;
        }

        public void setWe_app_web_view_url(String we_app_web_view_url) {
            this.we_app_web_view_url = we_app_web_view_url;
        }

        public String getWe_app_web_view_short_url() {
            return we_app_web_view_short_url;
        }

        public void setWe_app_web_view_short_url(String we_app_web_view_short_url) {
            this.we_app_web_view_short_url = we_app_web_view_short_url;
        }

        public String getWe_app_page_path() {
            return we_app_page_path;
        }

        public void setWe_app_page_path(String we_app_page_path) {
            this.we_app_page_path = we_app_page_path;
        }

        public String getSchema_url() {
            return schema_url;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }
    }

    /**
     * Has the same fields as we_app_info except the icon field, which is qq_app_icon_url here and
     * we_app_icon_url there; the other seven names are shared, but the two types are separate and
     * do not convert into each other.
     */
    private class qq_app_info {

        public String app_id;
        public String page_path;
        public String qq_app_icon_url;
        public String title;
        public String desc;
        public String user_name;
        public String source_display_name;
        public String banner_url;

        /**
         * An empty explicit constructor, so every field starts null until a setter or direct write
         * assigns it.
         */
        public qq_app_info() {}

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getPage_path() {
            return page_path;
        }

        public void setPage_path(String page_path) {
            this.page_path = page_path;
        }

        public String getQq_app_icon_url() {
            return qq_app_icon_url;
        }

        public void setQq_app_icon_url(String qq_app_icon_url) {
            this.qq_app_icon_url = qq_app_icon_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getSource_display_name() {
            return source_display_name;
        }

        public void setSource_display_name(String source_display_name) {
            this.source_display_name = source_display_name;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }
    }

    /**
     * Has no explicit constructor, so it gets the default one, which for an inner class also takes
     * the enclosing instance; all eight fields start null.
     */
    public class single_url_list {

        public String url;
        public String we_app_web_view_url;
        public String we_app_web_view_short_url;
        public String we_app_page_path;
        public String mobile_url;
        public String mobile_short_url;
        public String short_url;
        public String schema_url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWe_app_web_view_url() {
            return we_app_web_view_url;
        }

        public void setWe_app_web_view_url(String we_app_web_view_url) {
            this.we_app_web_view_url = we_app_web_view_url;
        }

        public String getWe_app_web_view_short_url() {
            return we_app_web_view_short_url;
        }

        public void setWe_app_web_view_short_url(String we_app_web_view_short_url) {
            this.we_app_web_view_short_url = we_app_web_view_short_url;
        }

        public String getWe_app_page_path() {
            return we_app_page_path;
        }

        public void setWe_app_page_path(String we_app_page_path) {
            this.we_app_page_path = we_app_page_path;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }

        public String getSchema_url() {
            return schema_url;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }
    }

    /**
     * A private inner class mirroring qq_app_info apart from we_app_icon_url; like it, it cannot
     * be named or constructed from outside GoodsLotteryUrl.
     */
    private class we_app_info {

        public String title;
        public String desc;
        public String we_app_icon_url;
        public String app_id;
        public String page_path;
        public String user_name;
        public String source_display_name;
        public String banner_url;

        /**
         * An empty constructor: title, desc and the other six fields all stay null until assigned.
         */
        public we_app_info() {}

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWe_app_icon_url() {
            return we_app_icon_url;
        }

        public void setWe_app_icon_url(String we_app_icon_url) {
            this.we_app_icon_url = we_app_icon_url;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getPage_path() {
            return page_path;
        }

        public void setPage_path(String page_path) {
            this.page_path = page_path;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getSource_display_name() {
            return source_display_name;
        }

        public void setSource_display_name(String source_display_name) {
            this.source_display_name = source_display_name;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }
    }
}
