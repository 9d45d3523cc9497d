/*
 * Holds a push callback's command, content, app package and response code. It reports message type
 * 4105 and formats its fields into a single string for logging.
 */
package push;


import message.BaseMessage;
import strings.StringBuilderUtils;

public class CallbackResult extends BaseMessage {
    public String content;
    public int command;
    /**
     * Stays -2 until a response code is assigned.
     */
    public int responseCode = -2;
    public String appPackage;

    @Override
    public int getType() {
        return 4105;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CallBackResult{");
        builder.append(", mRegisterID='");
        builder.append((String) null);
        builder.append('\'');
        builder.append(", mSdkVersion='");
        builder.append((String) null);
        builder.append('\'');
        builder.append(", mCommand=");
        builder.append(this.command);
        builder.append('\'');
        builder.append(", mContent='");
        StringBuilderUtils.append(builder, this.content, '\'', ", mAppPackage=");
        StringBuilderUtils.append(builder, this.appPackage, '\'', ", mResponseCode=");
        return builder.append(this.responseCode).append('}').toString();
    }
}
