/*
 * Models a product detail reply: list holds the main detail record, recommended products, carousel
 * strings, a spec1 string list and a list of spec entries. Every type is plain fields with getters
 * and setters and no logic, and setters keep the reference they are given. Every scalar is a
 * String, so numeric values need parsing, and an absent value is null.
 */
package com.entity;

import java.util.List;

/**
 * 商品详情 (apps/product/detail)
 */
public class ProductDetailEntity {
    /**
     * Null until set; detail, each list and each field below can also be null, so each level needs
     * its own check.
     */
    private ListBean list;


    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;
        /**
         * Items are GoodsBean subtypes, so one reader written for GoodsBean fields can handle
         * them.
         */
        private List<RecommendBean> recommend;
        /**
         * Plain strings, one per carousel entry, unlike the object lists beside it.
         */
        private List<String> carousel;
        /**
         * A List<String> here while SpecBean.spec1 is a single String; the shared name does not
         * mean a shared type, so neither can be assigned to the other.
         */
        private List<String> spec1;
        /**
         * Entries are kept in the order set; nothing here indexes or looks them up, so finding one
         * means scanning the list.
         */
        private List<SpecBean> spec;


        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        /**
         * Puts the product's own fields and its company fields in one flat record; it is not a
         * GoodsBean subclass, so it cannot stand in where a GoodsBean is expected, even though
         * several names match.
         */
        public static class DetailBean {
            private String product_id;
            private String title;
            private String short_title;
            private String company_id;
            private String company_name;
            private String logo;
            private String business;
            private String service_phone;
            private String collect_code;
            private String activity_status;
            /**
             * price and oprice are text; compared as strings, "10" sorts before "9", so parse them
             * before comparing or sorting.
             */
            private String price;
            private String oprice;
            /**
             * Parsing num or sale_num with Integer.parseInt throws NumberFormatException when the
             * value is null or not a whole number.
             */
            private String num;
            private String sale_num;
            /**
             * A String here but a long in HomeShopEntity's FlashBean, so a value cannot be copied
             * between the two without converting.
             */
            private String residue_time;
            /**
             * Kept as text, so checking it means comparing strings rather than testing a boolean.
             */
            private String is_spec;
            /**
             * weburl and shareurl are stored as given, with no check that they parse as addresses.
             */
            private String weburl;
            private String shareurl;
            /**
             * One string per entry; the list itself can be null when absent.
             */
            private List<String> content_img;


            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(String activity_status) {
                this.activity_status = activity_status;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getResidue_time() {
                return residue_time;
            }

            public void setResidue_time(String residue_time) {
                this.residue_time = residue_time;
            }

            public String getIs_spec() {
                return is_spec;
            }

            public void setIs_spec(String is_spec) {
                this.is_spec = is_spec;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }
        }

        /**
         * Adds nothing to GoodsBean, so recommended items carry only its five fields, yet it is a
         * different type from the other GoodsBean subclasses.
         */
        public static class RecommendBean extends GoodsBean {
        }

        /**
         * Every field is a String. A spec record is kept apart from DetailBean, so its price does
         * not replace the detail price unless a caller copies it.
         */
        public static class SpecBean {
            /**
             * spec_id is text, so it matches another id only on an exact string match.
             */
            private String spec_id;
            private String title1;
            private String title2;
            private String spec1;
            private String spec2;
            private String price;
            /**
             * stock and buymin are text and need parsing before any arithmetic; a null value makes
             * Integer.parseInt throw.
             */
            private String stock;
            private String buymin;
            /**
             * img belongs to each spec record, separate from DetailBean's logo and content_img.
             */
            private String img;


            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getBuymin() {
                return buymin;
            }

            public void setBuymin(String buymin) {
                this.buymin = buymin;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
