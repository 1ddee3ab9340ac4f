/*
 * String codes for the two express types, normal and elec.
 */
package com.briviren.merchant;

public class ExpressConstants {

    /**
     * 普通快递
     */
    public static final String TYPE_NORMAL = "normal";

    /**
     * 电子面单
     */
    public static final String TYPE_ELE = "elec";

}
