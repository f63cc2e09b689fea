/*
 * Sends GeTui push messages to clients named by alias, using the app id, key, master secret and
 * host from the injected GetuiConfig. Each public method turns the aliases into Targets for the
 * configured app and wraps a template in a ListMessage that is kept for offline delivery for one
 * day. It then obtains a task id with getContentId, pushes that task to the targets and logs the
 * server response. pushNotification shows a titled notification with the text, while
 * pushTransmission hands the text to the app as transmission content. A new IGtPush client is
 * built on every call, so no client state is shared between pushes.
 */
package com.bravobex.push.getui;

import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.impl.ListMessage;
import com.gexin.rp.sdk.base.impl.Target;
import com.gexin.rp.sdk.http.IGtPush;
import com.gexin.rp.sdk.template.NotificationTemplate;
import com.gexin.rp.sdk.template.TransmissionTemplate;
import com.bravobex.push.PushType;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GeTuiPushServicer {

    @Autowired
    private GetuiConfig getuiConfig;
    private Logger logger = Logger.getLogger(GeTuiPushServicer.class);


    /**
     * Builds one Target per alias, in input order, each bound to the configured app id; an empty
     * alias list gives an empty target list.
     */
    private List<Target> getTargetsByAliases(List<String> clientAliases) {
        List<Target> targets = new ArrayList<Target>();

        for (String clientAlias : clientAliases) {
            Target newTarget = new Target();
            newTarget.setAppId(getuiConfig.getAppID());
            newTarget.setAlias(clientAlias);
            targets.add(newTarget);
        }

        return targets;
    }

    public void pushNotification(PushType pushType, List<String> clientAliases, String message) {

        // target 转换
        List<Target> targets = getTargetsByAliases(clientAliases);

        NotificationTemplate notificationTemplate = new NotificationTemplate();
        notificationTemplate.setAppId(getuiConfig.getAppID());
        notificationTemplate.setAppkey(getuiConfig.getAppKey());
        String notificationTitle;
        // Only NewOrderPush gets the new-order title; any other type, including null, falls back
        // to the generic notice title, and calling equals on the constant keeps a null pushType
        // from throwing.
        if (PushType.NewOrderPush.equals(pushType)) {
            notificationTitle = "新订单";
        } else {
            notificationTitle = "通知";
        }
        notificationTemplate.setTitle(notificationTitle);
        notificationTemplate.setText(message);
        notificationTemplate.setLogo("icon.png");
        notificationTemplate.setLogoUrl("");
        // 设置通知铃声
        notificationTemplate.setIsRing(true);
        // 设置通知震动
        notificationTemplate.setIsVibrate(true);
        // 设置通知是否可清除，true为可清除，false为不可清除
        notificationTemplate.setIsClearable(true);
        // 透传
        notificationTemplate.setTransmissionType(2);
        notificationTemplate.setTransmissionContent("请输入您要透传的内容");

        ListMessage listMessage = new ListMessage();
        listMessage.setData(notificationTemplate);
        listMessage.setOffline(true);
        // Expiry is in milliseconds: 1000 * 3600 * 24 = 86,400,000, one day, which still fits in
        // an int.
        listMessage.setOfflineExpireTime(1000 * 3600 * 24);

        // Sets a JVM-wide system property read by the SDK's list push; being global, it stays set
        // for every later push in the process, not just this one.
        System.setProperty("gexin.rp.sdk.pushlist.needDetails", "true");
        IGtPush push = new IGtPush(getuiConfig.getHost(), getuiConfig.getAppKey(), getuiConfig.getMasterSecret());
        // The task id from getContentId is what pushMessageToList sends, so the same content
        // reaches every target in one call.
        String taskId = push.getContentId(listMessage);

        IPushResult ret = push.pushMessageToList(taskId, targets);
        // The outcome is only logged and the method returns nothing, so callers cannot tell a
        // rejected push from a delivered one.
        logger.info(ret.getResponse().toString());
    }

    public void pushTransmission(List<String> clientAliases, String message) {
        // target 转换
        List<Target> targets = getTargetsByAliases(clientAliases);

        TransmissionTemplate transmissionTemplate = new TransmissionTemplate();
        transmissionTemplate.setAppId(getuiConfig.getAppID());
        transmissionTemplate.setAppkey(getuiConfig.getAppKey());
        transmissionTemplate.setTransmissionType(2);
        // Unlike pushNotification, the caller's message itself becomes the transmission content,
        // and no title, text or ring settings are set.
        transmissionTemplate.setTransmissionContent(message);

        ListMessage listMessage = new ListMessage();
        listMessage.setData(transmissionTemplate);
        listMessage.setOffline(true);
        listMessage.setOfflineExpireTime(1000 * 3600 * 24);
        System.setProperty("gexin.rp.sdk.pushlist.needDetails", "true");
        IGtPush push = new IGtPush(getuiConfig.getHost(), getuiConfig.getAppKey(), getuiConfig.getMasterSecret());
        String taskId = push.getContentId(listMessage);

        IPushResult ret = push.pushMessageToList(taskId, targets);
        logger.info(ret.getResponse().toString());

    }

}
