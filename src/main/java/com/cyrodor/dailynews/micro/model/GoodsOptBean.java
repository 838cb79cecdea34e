/*
 * Holds one option record as four String fields with plain getters and setters, and implements
 * Serializable so instances can pass through Java object serialization.
 */
package com.cyrodor.dailynews.micro.model;

import java.io.Serializable;

public class GoodsOptBean implements Serializable {
    /**
     * level is a String rather than a number, so comparing or ordering levels needs parsing
     * outside this class.
     */
    public String level;
    public String parent_opt_id;
    public String opt_id;
    public String opt_name;

    public String getLevel() {
        return level;
    }

    public String getParent_opt_id() {
        return parent_opt_id;
    }

    public String getOpt_id() {
        return opt_id;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParent_opt_id(String parent_opt_id) {
        this.parent_opt_id = parent_opt_id;
    }

    public void setOpt_id(String opt_id) {
        this.opt_id = opt_id;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }
}
