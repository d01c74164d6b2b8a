/*
 * Carries the five shared product fields, all as text, with plain getters and setters. The product
 * classes nested in HomeOneEntitly, HomeShopEntity and ProductDetailEntity extend it without
 * adding fields, so each of them has exactly these fields.
 */
package com.entity;

/**
 * A product as the lists of the replies show it (home sections, category products, recommendations).
 */
public class GoodsBean {
    private String product_id;
    private String title;
    private String short_title;
    private String img;
    /**
     * Held as a String, so arithmetic needs parsing first, and a missing value is null.
     */
    private String price;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
