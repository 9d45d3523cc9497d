/*
 * Both values are computed once, when the class is first loaded, reading the context holder at
 * that moment.
 */
package app.network;

import app.config.ChannelUtils;
import common.AppContextHolder;
import app.env.BaseUrlProvider;

public class ApiConstants {
    public static final String baseUrl = BaseUrlProvider.getBaseUrl(AppContextHolder.context);
    public static final String channel = ChannelUtils.getChannel();
}
