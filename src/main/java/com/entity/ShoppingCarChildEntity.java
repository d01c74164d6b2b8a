/*
 * Holds one cart line as plain get/set pairs. Every field is a String except the boolean check
 * flag, so quantity, stock and unit price must be parsed as numbers before any arithmetic.
 */
package com.entity;

/**
 * 购物车商品 (one cart line)
 */
public class ShoppingCarChildEntity {
    /**
     * Starts false. The accessor is named getCheck rather than isCheck.
     */
    private boolean check;
    private String subid;
    private String goodid;
    private String goodname;
    private String gpic;
    /**
     * Quantity is kept as text. Nothing here compares it with stock or rejects a non-numeric
     * value.
     */
    private String nums;
    private String specid;
    private String stock;
    /**
     * Price is kept as text, so any total needs a parse step for each line.
     */
    private String unitprice;
    private String spec_info;


    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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
