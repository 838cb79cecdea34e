/*
 * Holds a list of promotion link records, each grouping several string forms of one link plus two
 * nested placeholder objects. Neither class has any logic: every getter returns the stored
 * reference and every setter replaces it, so callers share whatever list or object they pass in.
 * The fields are public, so direct field access and the accessors read and write the same state.
 */
package com.cyrodor.dailynews.micro.model;

import java.util.List;

public class PromotionUrl {

    /**
     * Null until set, since nothing here creates a list, so callers must check for null before
     * iterating.
     */
    public List<url_list> url_list;

    public List<PromotionUrl.url_list> getUrl_list() {
        return url_list;
    }

    public void setUrl_list(List<PromotionUrl.url_list> url_list) {
        this.url_list = url_list;
    }

    /**
     * As a non-static inner class, a record can only be created through an existing PromotionUrl
     * instance (outer.new url_list()), and it keeps a hidden reference to that instance.
     */
    public class url_list {
        public String mobile_short_url;

        public String mobile_url;

        public String multi_group_mobile_short_url;

        public String multi_group_mobile_url;

        public String multi_group_short_url;

        public String multi_group_url;

        /**
         * The field has the same name as the nested type; Java keeps type names and variable names
         * apart, so both resolve.
         */
        public qq_app_info qq_app_info;

        public String schema_url;

        public String short_url;

        public String url;

        public we_app_info we_app_info;

        /**
         * Declares no members, so an instance holds no data beyond its link to the enclosing
         * record, which is also needed to create it.
         */
        public class qq_app_info {

        }


        public class we_app_info {

        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public String getMulti_group_mobile_short_url() {
            return multi_group_mobile_short_url;
        }

        public void setMulti_group_mobile_short_url(String multi_group_mobile_short_url) {
            this.multi_group_mobile_short_url = multi_group_mobile_short_url;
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

        public String getMulti_group_url() {
            return multi_group_url;
        }

        public void setMulti_group_url(String multi_group_url) {
            this.multi_group_url = multi_group_url;
        }

        /**
         * Returns the stored reference itself, not a copy, so changes made through it show up in
         * this record.
         */
        public qq_app_info getQq_app_info() {
            return qq_app_info;
        }

        public void setQq_app_info(qq_app_info qq_app_info) {
            this.qq_app_info = qq_app_info;
        }

        public String getSchema_url() {
            return schema_url;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public we_app_info getWe_app_info() {
            return we_app_info;
        }

        public void setWe_app_info(we_app_info we_app_info) {
            this.we_app_info = we_app_info;
        }
    }
}
