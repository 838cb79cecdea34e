/*
 * Static lookup data for goods browsing: category labels, a shared list of promotion goods types,
 * and a mapping from sort labels to sort codes.
 */
package app.goods.api;

import com.cyrodor.dailynews.micro.model.GoodsOptBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组: 分类命名和排序
 */
public class GoodsCatalog {

    // 分类
    public static String[] categoryNames = new String[]{
            "女装", "百货", "男装", "美妆", "鞋包", "内衣", "水果", "母婴", "美食", "电器", "运动", "汽车", "家访", "家装", "家具", "手机", "电脑"
    };

    // 搜索商品排序
    public static String sortCode(String sort) {
        // Unknown labels fall back to "0", the same as 综合; a null label throws
        // NullPointerException.
        switch (sort) {
            case "综合":
                return "0";
            case "佣金":
                return "2";
            case "价格":
                return "4";
            case "销量":
                return "6";
        }
        return "0";
    }

    // 推广商品类型
    public static List<GoodsOptBean> optBeans = new ArrayList<>();
}
