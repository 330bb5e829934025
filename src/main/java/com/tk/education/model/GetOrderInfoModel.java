/*
 * Read-only course order for the confirm page: the order number, the fee and the list of courses
 * in it. The fee is a string while each course price is an int, both in fen, so orderFee must be
 * parsed before it can be compared with a summed price.
 */
package com.tk.education.model;

import java.util.List;
import library.model.BaseModel;

/**
 * 确认订单：课程订单详情
 */
public class GetOrderInfoModel extends BaseModel {
    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * 订单金额（分）
     */
    private String orderFee;

    /**
     * 订单中的课程
     */
    private List<ProductBean> product;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderFee() {
        return orderFee;
    }

    /**
     * Gson leaves this null when the response has no product key.
     */
    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * 订单中的一门课程
     */
    public static class ProductBean {
        /**
         * 课程编码
         */
        private String productCode;

        /**
         * 课程名称
         */
        private String productName;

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

        public String getProductName() {
            return productName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * In fen like orderFee: 2500 is 25.00 yuan.
         */
        public int getOriginalPrice() {
            return originalPrice;
        }
    }
}
