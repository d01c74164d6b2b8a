/*
 * Holds a product list nested two levels deep. The entity wraps a ListBean, whose product_list
 * holds ProductListBean items, and each item adds no fields to GoodsBean. Every level stays null
 * until its setter runs.
 */
package com.entity;

import java.util.List;

/**
 * 产品列表 (apps/product/index)
 */
public class ProductEntity {
    private ListBean list;


    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ProductListBean> product_list;


        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * An empty subclass, so each list item carries exactly the fields GoodsBean declares.
         */
        public static class ProductListBean extends GoodsBean {
        }
    }
}
