/*
 * Field names match the JSON keys exactly, so a reflection-based mapper such as Gson can fill them
 * without annotations. Renaming a field stops that part of the answer from being read. Every
 * getter returns the field as stored, so callers must null-check both the response object and its
 * list.
 */
package com.cyrodor.dailynews.micro.model;

import java.util.List;

/**
 * Envelope of every router answer; only the response matching the request type is present, the
 * others stay null.
 */
public class MainGoodsBean {
    public GoodsSearchResponse goods_search_response;
    public GoodsBasicDetailResponse goods_basic_detail_response;
    public GoodsDetailResponse goods_detail_response;
    public GoodsPromotionUrlResponse goods_promotion_url_generate_response;
    public PromotionUrl rp_promotion_url_generate_response;
    public GoodsLotteryUrl lottery_url_response;

    public GoodsSearchResponse getGoods_search_response() {
        return goods_search_response;
    }

    public GoodsBasicDetailResponse getGoods_basic_detail_response() {
        return goods_basic_detail_response;
    }

    public GoodsDetailResponse getGoods_detail_response() {
        return goods_detail_response;
    }

    public GoodsPromotionUrlResponse getGoods_promotion_url_generate_response() {
        return goods_promotion_url_generate_response;
    }

    public PromotionUrl getRp_promotion_url_generate_response() {
        return rp_promotion_url_generate_response;
    }

    public GoodsLotteryUrl getLottery_url_response() {
        return lottery_url_response;
    }

    public static class GoodsSearchResponse {
        public List<TopGoodsBean> goods_list;

        public List<TopGoodsBean> getGoods_list() {
            return goods_list;
        }
    }

    /**
     * This response uses the key list but holds the same TopGoodsBean items as the search
     * response.
     */
    public static class GoodsBasicDetailResponse {
        public List<TopGoodsBean> list;

        public List<TopGoodsBean> getList() {
            return list;
        }
    }

    /**
     * goods_details is always a list. Requests pass ids as a JSON array such as [123], so even a
     * single id comes back as a list.
     */
    public static class GoodsDetailResponse {
        public List<GoodDetailBean> goods_details;

        public List<GoodDetailBean> getGoods_details() {
            return goods_details;
        }
    }

    /**
     * Each entry carries both a url and a mobile_url.
     */
    public static class GoodsPromotionUrlResponse {
        public List<PromotionUrlInfo> goods_promotion_url_list;

        public List<PromotionUrlInfo> getGoods_promotion_url_list() {
            return goods_promotion_url_list;
        }
    }
}
