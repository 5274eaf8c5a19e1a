/*
 * Decides when buffered analytics data is uploaded and performs the upload. The constructor picks
 * a ReportPolicy from stored preferences. trigger() consults pending stats, debug mode and that
 * policy. upload() sends either a previously cached message or a newly built and sealed one
 * through ReportSender, and the send result decides whether the payload is cached for retry,
 * dropped or cleared.
 */
package com.umeng.analytics.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.ReportStorage;
import com.umeng.analytics.model.LogEntry;
import com.umeng.analytics.onlineconfig.OnlineConfigListener;
import com.umeng.analytics.transport.CacheFactory;
import com.umeng.analytics.transport.CacheStore;
import com.umeng.analytics.transport.Envelope;
import com.umeng.common.Common;
import com.umeng.common.Log;

public final class PolicyReporter extends BaseReporter implements OnlineConfigListener {

    private ReportSender sender = null;
    private ReportPolicy policy = null;
    private ReportStats stats = null;
    private CacheStore cache = null;

    public PolicyReporter(Context context) {
        super(context);
        this.cache = CacheFactory.create(context);
        this.stats = new ReportStats(context);
        this.sender = new ReportSender(context);
        this.sender.setStats(this.stats);
        ReportStorage.init(context);
        
        SharedPreferences preferences = ReportStorage.preferences();
        
        // 默认上传策略为立即启动
        int policyMode;
        int interval;
        // The net keys win whenever a net policy is stored, whatever the local one says; -1 marks
        // that no net policy is stored.
        if(preferences.getInt("umeng_net_report_policy", -1) != -1){
            policyMode = preferences.getInt("umeng_net_report_policy", 1);
            // The stored interval is a long cast to int, and for policy 7 the same value serves as
            // the count threshold.
            interval = (int) preferences.getLong("umeng_net_report_interval", 0);
        }else{
            policyMode = preferences.getInt("umeng_local_report_policy", 1);
            interval = (int) preferences.getLong("umeng_local_report_interval", 0);
        }
        // Policy 0 uses the base ReportPolicy; modes 2 and 3 and any unknown value fall back to
        // immediate upload.
        switch (policyMode) {
            case 0:
                this.policy = new ReportPolicy();
                break;
            case 1:
                this.policy = new ImmediatePolicy();
                break;
            case 4:
                this.policy = new DailyPolicy(stats);
                break;
            case 5:
                this.policy = new NetworkPolicy(context);
                break;
            case 6:
                this.policy = new IntervalPolicy(stats, interval);
                break;
            case 7:
                this.policy = new CountPolicy(this, interval);
                break;
            default:
                this.policy = new ImmediatePolicy();
                break;
        }
        Log.info("MobclickAgent", "report policy:" + policyMode + " interval:" + interval);
    }

    /**
     * 执行上传动作
     */
    private void upload() {
        try {
            // A pending stats message is queued as a log entry before the message is built, so it
            // travels with this upload.
            if (stats.hasPending()) {
                addLog(new LogEntry(stats.getPendingMessage()));
            }
            ReportStorage.init(getContext());
            boolean oldCache = ReportStorage.hasCachedMessage();
            byte[] toSend;
            // A message cached by an earlier failed send is retried first, and no new content is
            // built in that case, so buffered data waits for a later upload.
            if(oldCache){
                toSend = ReportStorage.readCachedMessage();
            }else{
                cache.open();
                byte[] content = buildMessage();
                if(content == null){
                    Log.error("MobclickAgent", "message is null");
                    return ;
                }
                toSend = Envelope.seal(getContext(), AnalyticsConfig.getAppKey(getContext()), content).toBytes();
                ReportStorage.release();
            }
            
            switch(sender.send(toSend)){
                // 发送失败，缓存本地
                case 1:
                    // A newly built message is stored for retry on connection failure; a cached
                    // one simply stays in place.
                    if(!oldCache){
                        ReportStorage.cacheMessage(toSend);
                    }
                    Log.warn("MobclickAgent", "connection error");
                    break;
                
                // 发送成功
                case 2:
                    // On success, stale stats and the cache store are cleared and the report is
                    // marked; a retried cached message is also removed.
                    if( stats.hasStaleData()){
                        stats.clearStale();
                    }
                    cache.clear();
                    stats.markReported();
                    if(oldCache){
                        ReportStorage.clearCache();
                    }
                    break;
                
                // 发送失败，收到错误消息， 丢弃数据
                case 3:
                    // A server rejection still marks the report and drops the retried message, so
                    // the same payload is not resent.
                    stats.markReported();
                    if(oldCache){
                        ReportStorage.clearCache();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // On running out of memory, the stored cached message is discarded rather than
            // retried.
            if(e instanceof OutOfMemoryError){
                ReportStorage.release();
                ReportStorage.clearCache();
            }
            e.printStackTrace();
        } 
    }

    @Override
    public final boolean trigger(int reason) {
        boolean report = false;
        // 2: 直接上传; 1、4: 根据策略决定是否上传
        if (reason == 2) {
            upload();
            return true;
        } else if ((reason == 4 || reason == 1) 
                && Common.isNetworkAvailable(getContext())) {
            
            if(stats.hasPending()){
                report = true;
            }else if(reason == 2){
                report = true;
            }else{
                if (Log.LOG
                        && Common.isDebuggable(getContext())) {
                    report = true;
                }else{
                    report = policy.shouldReport(reason == 4);
                }
            }
            if (report) {
                upload();
                return true;
            }
        }
        return super.trigger(reason);
    }

}
