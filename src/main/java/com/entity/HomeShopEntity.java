/*
 * Models a reply with seven sections under list, from a flash block to carousel entries. Every
 * type is plain fields with getters and setters. Setters store the given reference without
 * copying, so later changes to a list passed in are visible through the getter. Each product item
 * type extends GoodsBean with nothing added.
 */
package com.entity;

import java.util.List;

/**
 * 首页 (apps/index/index)
 */
public class HomeShopEntity {
    /**
     * Null until set; each section inside can be null on its own, so check each one before use.
     */
    private ListBean list;


    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A single object, not a list, unlike the other six sections.
         */
        private FlashBean flash;
        /**
         * The field and accessor spelling prodcut stays as it is; renaming it changes the getter
         * and setter names that callers use.
         */
        private List<RecommendProdcutBean> recommend_prodcut;
        /**
         * Plain strings, unlike the other list sections, which hold objects.
         */
        private List<String> top;
        private List<CategoryBean> category;
        private List<ProductThemeBean> product_theme;
        private List<CompanyThemeBean> company_theme;
        private List<CarouselBean> carousel;


        public FlashBean getFlash() {
            return flash;
        }

        public void setFlash(FlashBean flash) {
            this.flash = flash;
        }

        public List<RecommendProdcutBean> getRecommend_prodcut() {
            return recommend_prodcut;
        }

        public void setRecommend_prodcut(List<RecommendProdcutBean> recommend_prodcut) {
            this.recommend_prodcut = recommend_prodcut;
        }

        public List<String> getTop() {
            return top;
        }

        public void setTop(List<String> top) {
            this.top = top;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<ProductThemeBean> getProduct_theme() {
            return product_theme;
        }

        public void setProduct_theme(List<ProductThemeBean> product_theme) {
            this.product_theme = product_theme;
        }

        public List<CompanyThemeBean> getCompany_theme() {
            return company_theme;
        }

        public void setCompany_theme(List<CompanyThemeBean> company_theme) {
            this.company_theme = company_theme;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public static class FlashBean {
            /**
             * Kept as text, so checking it means comparing strings rather than testing a boolean.
             */
            private String is_start;
            /**
             * The only long in this reply; left unset it stays 0, not null, so 0 and missing look
             * the same.
             */
            private long residue_time;
            private List<ProductListBean> product_list;


            public String getIs_start() {
                return is_start;
            }

            public void setIs_start(String is_start) {
                this.is_start = is_start;
            }

            public long getResidue_time() {
                return residue_time;
            }

            public void setResidue_time(long residue_time) {
                this.residue_time = residue_time;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * This ProductListBean, ProductThemeBean.ProductListBean and
             * CompanyThemeBean.ProductListBean are three separate types with the same GoodsBean
             * fields, so a list of one cannot be assigned to a field of another without
             * converting.
             */
            public static class ProductListBean extends GoodsBean {
            }
        }

        public static class RecommendProdcutBean extends GoodsBean {
        }

        public static class CategoryBean {
            /**
             * Named category_id here but cid in ClassifyEntity; the two category types share no
             * class.
             */
            private String category_id;
            private String name;
            private String logo;


            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Each theme carries its own product list, so products are grouped per theme rather than
         * kept in one flat list.
         */
        public static class ProductThemeBean {
            private String theme_id;
            private String theme_img;
            private List<ProductListBean> product_list;


            public String getTheme_id() {
                return theme_id;
            }

            public void setTheme_id(String theme_id) {
                this.theme_id = theme_id;
            }

            public String getTheme_img() {
                return theme_img;
            }

            public void setTheme_img(String theme_img) {
                this.theme_img = theme_img;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public static class ProductListBean extends GoodsBean {
            }
        }

        /**
         * Same shape as ProductThemeBean, with company_id and logo in place of theme_id and
         * theme_img.
         */
        public static class CompanyThemeBean {
            private String company_id;
            private String logo;
            private List<ProductListBean> product_list;


            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public static class ProductListBean extends GoodsBean {
            }
        }

        /**
         * Unlike the news reply's CarouselBean, this one has no name field, only thumbnail and
         * url.
         */
        public static class CarouselBean {
            private String thumbnail;
            private String url;


            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
