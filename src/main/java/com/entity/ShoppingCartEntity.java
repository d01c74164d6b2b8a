package com.entity;

import java.util.List;

/**
 * 购物车 (apps/cart/index); cart_list is null when the page holds nothing
 */
public class ShoppingCartEntity {
    private ListBean list;

    public ShoppingCartEntity() {
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CartListBean> cart_list;

        public ListBean() {
        }

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public static class CartListBean {
            private String company_id;
            private String company_logo;
            private String company_name;
            private List<ProductListBean> product_list;

            public CartListBean() {
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public static class ProductListBean {
                private String subid;
                private String goodid;
                private String goodname;
                private String gpic;
                private String nums;
                private String specid;
                private String stock;
                private String unitprice;
                private String spec_info;

                public ProductListBean() {
                }

                public String getSubid() {
                    return subid;
                }

                public void setSubid(String subid) {
                    this.subid = subid;
                }

                public String getGoodid() {
                    return goodid;
                }

                public void setGoodid(String goodid) {
                    this.goodid = goodid;
                }

                public String getGoodname() {
                    return goodname;
                }

                public void setGoodname(String goodname) {
                    this.goodname = goodname;
                }

                public String getGpic() {
                    return gpic;
                }

                public void setGpic(String gpic) {
                    this.gpic = gpic;
                }

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getSpecid() {
                    return specid;
                }

                public void setSpecid(String specid) {
                    this.specid = specid;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public String getUnitprice() {
                    return unitprice;
                }

                public void setUnitprice(String unitprice) {
                    this.unitprice = unitprice;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }
            }
        }
    }
}
