package com.umeng.analytics.report;

import com.umeng.analytics.model.Event;
import com.umeng.analytics.model.Session;

/**
 * ekv数据提交器
 * 
 */
public interface ReportTarget {

    /**
     * 触发一次检查, 根据reason决定是否上传数据
     * 
     * @param reason
     */
    public boolean trigger(int reason);

    /**
     * 增加打点(ekv)
     * 
     * @param data
     */
    public void addEvent(Event data);

    /**
     * 增加会话记录
     * 
     * @param s
     */
    public void addSession(Session s);

    /**
     * 设置数据的Token
     * 
     * @param token
     */
    public void setToken(String token);


    /**
     * Sends pending data. ReportManager calls this through TaskDispatcher, not on the caller's
     * thread.
     */
    public void flush();


}
