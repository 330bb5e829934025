/*
 * Mirrors the course order for teaching supplements, with the same order number and string fee,
 * but each item names a supplement instead of a course. Its ProductBean is a separate type from
 * GetOrderInfoModel.ProductBean, so the two lists cannot be mixed.
 */
package com.tk.education.model;

import java.util.List;
import library.model.BaseModel;

/**
 * 确认订单：教辅订单详情
 */
public class GetOrderTeacherInfoModel extends BaseModel {
    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * 订单金额（分）
     */
    private String orderFee;

    /**
     * 订单中的教辅
     */
    private List<ProductBean> product;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderFee() {
        return orderFee;
    }

    /**
     * Null when the response has no product key.
     */
    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * 订单中的一本教辅
     */
    public static class ProductBean {
        /**
         * 教辅编码
         */
        private String suppCode;

        /**
         * 教辅名称
         */
        private String suppName;

        /**
         * 介绍
         */
        private String introduce;

        /**
         * 封面
         */
        private String coverUrl;

        /**
         * 价格（分）
         */
        private int originalPrice;

        public String getSuppName() {
            return suppName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * An int in fen: 3990 is 39.90 yuan, while orderFee holds the order total as text.
         */
        public int getOriginalPrice() {
            return originalPrice;
        }
    }
}
