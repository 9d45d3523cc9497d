package com.zentanex.social.bean;

/** A recharge tier: its price, the diamonds it buys and its labels. */
public class Piecebean {
    private String goodsid;
    private String price;
    private String pricewriting;
    private String valuewriting;
    /** "2" popular, "3" new-comer discount. */
    private String label_type;
    /** "1" when the first charge gives first_charge diamonds more. */
    private String first_type;
    private String first_charge;

    public String getGoodsid() {
        return goodsid;
    }

    public String getPrice() {
        return price;
    }

    public String getPricewriting() {
        return pricewriting;
    }

    public String getValuewriting() {
        return valuewriting;
    }

    public String getLabel_type() {
        return label_type;
    }

    public String getFirst_type() {
        return first_type;
    }

    public String getFirst_charge() {
        return first_charge;
    }
}
