/*
 * Wraps one product list under list.product; each item is a GoodsBean subtype with no extra
 * fields.
 */
package com.entity;

import java.util.List;

/**
 * 首页商品列表 (TestAdapter)
 */
public class HomeOneEntitly {
    private ListBean list;


    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ProductBean> product;


        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * Empty subclass, so each item has exactly GoodsBean's fields.
         */
        public static class ProductBean extends GoodsBean {
        }
    }
}
