/*
 * Holds one company group of the cart: its id, logo and name, plus a check flag.
 * ShoppingCartEntity's group type extends this class and adds the group's product lines.
 */
package com.entity;

/**
 * 购物车分组 (one company)
 */
public class ShoppingCarParentEntity {
    /**
     * Starts false. Nothing in this class ties it to the check flags of the group's lines.
     */
    private boolean check;
    private String company_id;
    private String company_logo;
    private String company_name;


    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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
}
