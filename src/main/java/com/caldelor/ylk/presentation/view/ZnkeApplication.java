/*
 * Process-wide setup that runs once in onCreate. It opens the writable znke.db and keeps a single
 * DaoSession, and stores the application in a static field for global access. It then starts a
 * service by action, initializes the Volley singleton, and registers both push handlers on the
 * PushAgent. getInstance returns null until onCreate has passed the assignment.
 */
package com.caldelor.ylk.presentation.view;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.CookieManager;

import com.baidu.lbsapi.BMapManager;
import com.caldelor.ylk.daogenerator.DaoSession;
import com.caldelor.ylk.daogenerator.ReportDaoMaster;
import com.caldelor.ylk.daogenerator.ReportOpenHelper;
import com.caldelor.ylk.util.VolleyManager;
import com.umeng.message.PushAgent;

public class ZnkeApplication extends Application {
	private PushAgent pushAgent;
	//应用上下文
	private static Application instance = null;
	public BMapManager mapManager = null;
	public DaoSession daoSession;
	public CookieManager cookieManager;

    @Override
    public void onCreate() {
        super.onCreate();
        initDatabase();
        com.umeng.a.b_2.b(false);
        com.umeng.a.b_2.a(false);
        com.umeng.a.b_2.c(this);
        cookieManager = CookieManager.getInstance();
        instance = this; //运行程序初始化同时变量赋值
        // Must come after the instance assignment. startPushService calls startService on the
        // static instance, which would throw NullPointerException while it is still null.
        startPushService();
        //初始化volley
        VolleyManager.getInstance(this);
        //获取push代理
        pushAgent = PushAgent.getInstance(this);
        // Has to run after PushAgent.getInstance, because initPush registers the handlers on
        // pushAgent.
        initPush();
    }

    private void initDatabase() {
        ReportOpenHelper helper = new ReportOpenHelper(this, "znke.db", null);
        // getWritableDatabase creates or upgrades znke.db on first use. That work happens on the
        // main thread during startup.
        SQLiteDatabase db = helper.getWritableDatabase();
        ReportDaoMaster daoMaster = new ReportDaoMaster(db);
        daoSession = daoMaster.newSession();
    }
    
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 初始化推送
     */
    private void initPush() {
    	PushMessageHandler pushMessageHandler = new PushMessageHandler(this);
    	pushAgent.setMessageHandler(pushMessageHandler);
    	//设置notification的点击事件
    	PushNotificationClickHandler pushNotificationClickHandler = new PushNotificationClickHandler(this);
    	pushAgent.setNotificationClickHandler(pushNotificationClickHandler);
	}

    //获取程序的上下文
    public static Application getInstance() {
        return instance;
    }
    
    /**
     * 开启service；
     */
    private void startPushService() {
        Intent intent = new Intent();
        // Setting the package makes the intent explicit, and Android refuses to start a service
        // from an implicit intent.
        intent.setPackage("com.caldelor.ylk");
        intent.setAction("android.intent.action.STARTSERVICE");
        instance.startService(intent);
    }
}
