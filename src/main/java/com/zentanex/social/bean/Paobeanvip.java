package com.zentanex.social.bean;

/** The VIP screen's ticker (api/user/horseracelamp): the same rows as the wallet's. */
public class Paobeanvip extends Paobean {
}
