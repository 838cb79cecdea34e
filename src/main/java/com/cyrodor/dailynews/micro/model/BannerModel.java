/*
 * Holds image URLs and tips. Only imgs has a setter; tips is set through its public field.
 */
package com.cyrodor.dailynews.micro.model;

import java.util.List;

/**
 * Image URLs and optional tips handed to the BGABanner.
 */
public class BannerModel {
    public List<String> imgs;
    public List<String> tips;

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
