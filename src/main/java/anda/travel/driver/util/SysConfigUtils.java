/*
 * Keeps the server-provided system configuration in a lazily created singleton, caching the
 * SysConfigEntity in memory and persisting it through SP under one key. init must be called first,
 * because getConfig reads through the static sp and getServerPhone uses the stored context. Each
 * getter reads one setting and falls back to a fixed default or a string resource when the config
 * is absent, empty or unparsable.
 */
package anda.travel.driver.util;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.SP;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Arrays;
import java.util.List;

import jiguang.chat.controller.JIMPresenter;

public class SysConfigUtils {
    private static final String CONFIG_KEY = "SYS_CONFIG";

    private static SysConfigUtils instance;
    private static Context context;
    private static SP sp;

    private SysConfigUtils() {
    }

    public static SysConfigUtils getInstance() {
        if (instance == null) {
            instance = new SysConfigUtils();
        }

        return instance;
    }

    public static void init(Context context) {
        SysConfigUtils.context = context;
        sp = new SP(context);
    }

    private SysConfigEntity config;

    public SysConfigEntity getConfig() {
        if (config == null) {
            // Storage is read only while nothing is cached; if it holds nothing, config stays null
            // and the next call reads again.
            config = sp.getObject(CONFIG_KEY, SysConfigEntity.class);
        }

        return config;
    }

    public void setConfig(SysConfigEntity sysConfigEntity) {
        // A null entity is ignored and the previous config kept. Saving also switches IM: an
        // imSwitch of "1" enables it, any other value, including null, disables it.
        if (sysConfigEntity != null) {
            config = sysConfigEntity;
            sp.putObject(CONFIG_KEY, config);
            JIMPresenter.getInstance(Application.baseApplication).setEnabled("1".equals(sysConfigEntity.getImSwitch()) ? 1 : 0);
        }
    }

    public String getServerPhone() {
        // getConfig() fills the cached field, so the following reads of config see the loaded
        // value.
        if (getConfig() != null && !TextUtils.isEmpty(config.getDrvTaxiServerPhone())) {
            return config.getDrvTaxiServerPhone();
        } else {
            // Uses the context stored by init, unlike getReportNotice, which uses the caller's.
            return context.getResources().getString(R.string.contact_phone);
        }
    }

    /**
     * 打电话给工作人员
     */
    public void callServer(Context context) {
        PhoneUtil.call(context, getServerPhone());
    }

    public String getReportNotice(Context context) {
        if (getConfig() != null && !TextUtils.isEmpty(config.getOrderReportExplain())) {
            return config.getOrderReportExplain();
        } else {
            return context.getString(R.string.report_notice);
        }
    }

    public double getCashFee() {
        // Stays 1.0 when the config or its value is missing or not a number: "abc" keeps 1.0,
        // while "0.5" gives 0.5.
        double cashFee = 1.0;
        if (getConfig() != null && this.config.getCashFee() != null) {
            try {
                cashFee = Double.valueOf(this.config.getCashFee());
            } catch (Exception e) {
               e.printStackTrace();
            }
        }

        return cashFee;
    }

    /**
     * 路径规划策略
     */
    public int getNaviStrategy() {
        SysConfigEntity config = getConfig();
        // 0 is used when no value is configured or it is not an integer.
        int strategy = 0;
        if(config != null) {
            try {
                if (!TextUtils.isEmpty(config.getNaviStrategy())) {
                    strategy = Integer.valueOf(config.getNaviStrategy());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return strategy;
    }

    public int getNaviRetryThreshold() {
        SysConfigEntity config = getConfig();
        // 60 unless the config holds a parsable integer.
        int threshold = 60;
        if(config != null) {
            try {
                if (!TextUtils.isEmpty(config.getNaviRetryThreshold())) {
                    threshold = Integer.valueOf(config.getNaviRetryThreshold());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return threshold;
    }

    public int getNaviRetryFailThreshold() {
        SysConfigEntity config = getConfig();
        // 2 unless the config holds a parsable integer.
        int threshold = 2;
        if(config != null) {
            try {
                if (!TextUtils.isEmpty(config.getNaviRetryFailThreshod())) {
                    threshold = Integer.valueOf(config.getNaviRetryFailThreshod());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return threshold;
    }
    /**
     * 获取司机标签
     */
    public List<DrvCodeEntity> getDrvCodes(){
        SysConfigEntity config = getConfig();
        // Returns null, not an empty list, when nothing is configured; a malformed JSON string is
        // not caught and reaches the caller, and the list has a fixed size.
        List<DrvCodeEntity> DrvCodes = null;
        //解析drv_code
        if(config != null && !TextUtils.isEmpty(config.getDrvCode())) {
            DrvCodeEntity[] drvCodeEntities = JSON.parseObject(config.getDrvCode(), new TypeReference<DrvCodeEntity[]>() {});
            DrvCodes = Arrays.asList(drvCodeEntities);
        }
        return DrvCodes;
    }

    public String getDefaultText() {
        SysConfigEntity config = getConfig();
        return "";
    }
}
