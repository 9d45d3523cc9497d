/*
 * Wraps the recharge tiers as data.list inside the usual reply envelope. Each ListBean keeps its
 * price both as a raw value and as display text, alongside its labels and first-charge bonus.
 */
package com.zentanex.social.bean;

import java.util.ArrayList;
import java.util.List;

/** The wallet's recharge tiers (api/chat/goodslist, type 1). */
public class Piecebean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts as an empty list, so a reply without list still gives MymoneyActivity something
         * to add from. A reply that sets list to null replaces that empty default.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        /** A recharge tier: its price, the diamonds it buys and its labels. */
        public static class ListBean {
            private String goodsid;
            private String price;
            private String pricewriting;
            private String valuewriting;
            /** "3" popular, "2" new-comer discount. */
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
    }
}
