/*
 * Models the cart as groups of product lines. ListBean holds cart_list, each CartListBean is a
 * company group with its own product_list, and each ProductListBean is a cart line that adds
 * nothing to ShoppingCarChildEntity.
 */
package com.entity;

import java.util.List;

/**
 * 购物车 (apps/cart/index); cart_list is null when the page holds nothing
 */
public class ShoppingCartEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        /**
         * Inherits the group's company fields and check flag. Its product_list is a separate field
         * and stays null until set, whatever cart_list holds.
         */
        public static class CartListBean extends ShoppingCarParentEntity {
            private List<ProductListBean> product_list;

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public static class ProductListBean extends ShoppingCarChildEntity {
            }
        }
    }
}
