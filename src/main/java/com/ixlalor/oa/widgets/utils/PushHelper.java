/*
 * Registers the device with the push service that matches the handset brand, and unregisters it
 * again. It also turns a received push message into the page that the message points to.
 * initMsgPush runs only in the app's main process. It checks brands in a fixed order (Xiaomi,
 * Huawei, OPPO, vivo) and handles only the first match. For Huawei and OPPO, the token is stored
 * on the in-memory user and in the local user database, and sent to the server through
 * MsgPushRegisterPresenter. loginOut walks the same order to undo this and reuses the stored
 * token. CURRENT_OS_TYPE is shared state recording which service was set up. messageProcess
 * restores the last login and then opens the page chosen by the message's jump field.
 */
package com.ixlalor.oa.widgets.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.ixlalor.oa.database.UserInfoHelper;
import com.ixlalor.oa.manager.AppPermissionManager;
import com.ixlalor.oa.manager.LoginManager;
import com.ixlalor.oa.model.CustomMsg;
import com.ixlalor.oa.model.user.User;
import com.ixlalor.oa.model.user.UserInfo;
import com.ixlalor.oa.presenter.MsgPushRegisterPresenter;
import com.ixlalor.oa.utils.DeviceUtil;
import com.ixlalor.oa.utils.Global;
import com.ixlalor.oa.utils.LogUtil;
import com.ixlalor.oa.utils.ThreadUtils;
import com.ixlalor.oa.utils.ToastUtils;
import com.ixlalor.oa.widgets.activities.AnnounceDetailsActivity;
import com.ixlalor.oa.widgets.activities.FlowApproveDetailsActivity;
import com.ixlalor.oa.widgets.activities.MeetingDetailsActivity;
import com.ixlalor.oa.widgets.activities.PerformanceConfirmActivity;
import com.ixlalor.oa.widgets.activities.PerformanceScoreActivity;
import com.ixlalor.oa.widgets.activities.TrainDetailsActivity;
import com.vivo.push.PushClient;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushHelper {
    /**
     * Public and writable; starts as OTHER_OS (0) and changes only when a brand branch reaches its
     * success point, so an unsupported or failing device keeps the earlier value.
     */
    public static int CURRENT_OS_TYPE = 0;
    /**
     * Codes stored in CURRENT_OS_TYPE. The server registrations pass "4" for Huawei and "2" for
     * OPPO, the same numbers as HUAWEI_OS and OPPO_OS.
     */
    private static final int OTHER_OS = 0;
    private static final int MI_OS = 1;
    private static final int OPPO_OS = 2;
    private static final int VIVO_OS = 3;
    private static final int HUAWEI_OS = 4;
    //小米
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    /**
     * This test pair replaces MI_APP_ID and MI_APP_KEY when apkIsReleaseMode reports a debuggable
     * APK.
     */
    private static final String MI_APP_ID_TEST = "YOUR_MI_APP_ID_TEST";
    private static final String MI_APP_KEY_TEST = "YOUR_MI_APP_KEY_TEST";
    //oppo
    private static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    //vivo
    private static final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";
    private static final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY";
    private static final String VIVO_APP_SECRET = "YOUR_VIVO_APP_SECRET";

    public static void initMsgPush(Context paramContext) {
        // Computed for every call, but only the Xiaomi branch reads it.
        boolean isReleaseMode = apkIsReleaseMode(paramContext);

        //仅在主进程中初始化推送服务
        if (shouldInit(paramContext)) {
            //初始化小米推送
            if (DeviceUtil.isXiaomi()) {
                if (isReleaseMode) {
                    MiPushClient.registerPush(paramContext, PushHelper.MI_APP_ID, PushHelper.MI_APP_KEY);
                } else {
                    MiPushClient.registerPush(paramContext, PushHelper.MI_APP_ID_TEST, PushHelper.MI_APP_KEY_TEST);
                }
                // Set as soon as registerPush returns, without waiting for a registration result;
                // the return then skips every other brand.
                CURRENT_OS_TYPE = MI_OS;
                return;
            }

            //初始化华为 push
            if (DeviceUtil.isHuawei()) {
                try {
                    // The app id is read from the bundled AGConnect services config under the key
                    // client/app_id.
                    String appId = AGConnectServicesConfig.fromContext(paramContext).getString("client/app_id");
                    // getToken can throw ApiException, which is caught below; with an empty token
                    // nothing is stored or sent and CURRENT_OS_TYPE is left unchanged.
                    String token = HmsInstanceId.getInstance(paramContext).getToken(appId, "HCM");

                    LogUtil.d("【华为】", "get token " + token);
                    if (!TextUtils.isEmpty(token)) {
                        ThreadUtils.runOnUIThread(() -> {
                            ToastUtils.showToast("华为手机token获取成功");
                        });

                        CURRENT_OS_TYPE = HUAWEI_OS;

                        // Storing and reporting the token needs a logged-in user; with no user
                        // info or no user, the token is only logged.
                        UserInfo userInfo = LoginManager.Companion.getUserInfo();
                        if (userInfo != null) {
                            User user = userInfo.getUser();
                            if (user != null) {
                                // Also kept on the in-memory user, which loginOut reads to
                                // unregister.
                                user.setPushMsgRegId(token);
                                // The database helper is opened for this one update and closed
                                // right after.
                                UserInfoHelper mUserInfoHelper = new UserInfoHelper(paramContext);
                                mUserInfoHelper.updatePushMsgRegId(user.getId(), token);
                                mUserInfoHelper.closeDB();


                                // The last argument is 1 here; loginOut makes the same call with 0
                                // and the stored token.
                                new MsgPushRegisterPresenter(null).registerMsgPush("4", user.getLoginName(), token, 1);
                            }
                        }
                    }
                } catch (ApiException e) {
                    LogUtil.d("【华为】", "华为推送获取Token失败，推送注册失败");
                }
                // Huawei devices return here whether or not a token was obtained, so the OPPO and
                // vivo checks never run for them.
                return;
            }

            //初始化OPPO推送
            if (DeviceUtil.isOppo()) {
                try {
                    HeytapPushManager.init(paramContext, true);      //调用该方法初始化sdk，必须首先调用
                    //判断设备是否支持oppo Push
                    if (HeytapPushManager.isSupportPush()) {
                        // Set once support is confirmed, before the asynchronous registration
                        // result arrives.
                        CURRENT_OS_TYPE = OPPO_OS;
                        HeytapPushManager.register(paramContext, PushHelper.OPPO_APP_KEY, PushHelper.OPPO_APP_SECRET, //开发者调用register方法时，通过实现ICallBackResultService的对象参数，实现回调功能
                                new ICallBackResultService() {
                                    //回调返回的code中，0代表注册成功 ；
                                    //注册成功返回的registerId,注册失败返回的错误码
                                    @Override
                                    public void onRegister(int responseCode, String registerId) {
                                        // Only a zero code stores and reports registerId; any
                                        // other code just logs it.
                                        if (responseCode == 0) {

                                            //当注册成功时，取出registerId进行保存
                                            LogUtil.d("【OPPO】", "oppo push 注册成功;registerId=" + registerId);
                                            UserInfo userInfo = LoginManager.Companion.getUserInfo();
                                            if (userInfo != null) {
                                                User user = userInfo.getUser();
                                                if (user != null) {
                                                    user.setPushMsgRegId(registerId);
                                                    UserInfoHelper mUserInfoHelper = new UserInfoHelper(paramContext);
                                                    mUserInfoHelper.updatePushMsgRegId(user.getId(), registerId);
                                                    mUserInfoHelper.closeDB();

                                                    // "2" matches OPPO_OS; the final 1 is paired with
                                                    // the 0 sent by loginOut.
                                                    new MsgPushRegisterPresenter(null).registerMsgPush("2", user.getLoginName(), registerId, 1);

                                                }
                                            }
                                        } else {
                                            LogUtil.d("【OPPO】", "oppo push 注册失败;code=" + responseCode + ";msg=" + registerId);
                                        }
                                    }

                                    //保留接口
                                    @Override
                                    public void onUnRegister(int responseCode) {
                                    }

                                    //回调返回的code中，0代表状态正常；
                                    @Override
                                    public void onGetPushStatus(int code, int status) {
                                        if (code == 0 && status == 0) {
                                            LogUtil.d("【OPPO】", "Push状态正常: code=" + code + ",status=" + status);
                                        } else {
                                            LogUtil.d("【OPPO】", "Push状态错误:code=" + code + ",status=" + status);
                                        }
                                    }


                                    //回调返回的code中，0代表状态正常；
                                    @Override
                                    public void onGetNotificationStatus(int code, int status) {
                                        if (code == 0 && status == 0) {
                                            LogUtil.d("【OPPO】", "通知状态正常: code=" + code + ",status=" + status);
                                        } else {
                                            LogUtil.d("【OPPO】", "通知状态错误:code=" + code + ",status=" + status);
                                        }
                                    }

                                    //保留接口
                                    @Override
                                    public void onSetPushTime(int code, String result) {
                                    }
                                });
                        // The return is on the supported path only; if push is unsupported or init
                        // throws, control reaches the end of the method with CURRENT_OS_TYPE
                        // unchanged.
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.d("【oppo】", "push init exception:" + e.getLocalizedMessage());
                }

            } else if (DeviceUtil.isVivo()) {
                //初始化VIVO推送
                try {
                    // initialize runs before isSupport and the turn-on and alias calls, all on the
                    // PushClient instance for this context.
                    PushClient.getInstance(paramContext).initialize();
                    if (PushClient.getInstance(paramContext).isSupport()) {
                        CURRENT_OS_TYPE = VIVO_OS;
                        //turnOn或turnOff为异步操作，通过返回码进行判断，0为成功
                        PushClient.getInstance(paramContext).turnOnPush(code -> {
                            if (code == 0) {
                                UserInfo userInfo = LoginManager.Companion.getUserInfo();
                                if (userInfo != null) {
                                    User user = userInfo.getUser();
                                    if (user != null) {
                                        PushClient.getInstance(paramContext).bindAlias(user.getLoginName(), aliasCode -> {
                                            if (aliasCode == 0) {
                                                LogUtil.d("【vivo】", "设置别名成功");
                                            } else {
                                                LogUtil.d("【vivo】", "设置别名成功失败");
                                            }

                                        });
                                    }
                                }


                                LogUtil.d("【vivo】", "打开vivo推送成功");
                            } else {
                                LogUtil.d("【vivo】", "打开vivo推送失败");
                            }
                        });


                        //初始化统一推送联盟
                        VUpsManager.getInstance().turnOnPush(paramContext, new UPSTurnCallback() {
                            @Override
                            public void onResult(CodeResult codeResult) {
                                //返回码，0表示成功
                                if (codeResult.getReturnCode() == 0) {
                                    LogUtil.d("【vivo】", "vivo初始化统一推送联盟成功");
                                } else {
                                    LogUtil.d("【vivo】", "vivo初始化统一推送联盟失败");
                                }

                            }


                        });


                        //注册统一推送联盟
                        VUpsManager.getInstance().registerToken(paramContext, VIVO_APP_ID, VIVO_APP_KEY, VIVO_APP_SECRET, new UPSRegisterCallback() {
                            @Override
                            public void onResult(TokenResult data) {
                                //返回码，0表示成功，成功时可获取regid
                                if (data.getReturnCode() == 0) {
                                    // The token from this registration is only logged, not saved.
                                    LogUtil.d("【vivo】", "vivo注册统一推送联盟成功,regId=" + data.getToken());
                                } else {
                                    LogUtil.d("【vivo】", "vivo注册统一推送联盟失败");
                                }
                            }
                        });

                        return;
                    }
                } catch (Exception e) {
                    // Any exception from the vivo SDK ends up here and is logged as an unsupported
                    // device.
                    LogUtil.d("【vivo】", "该vivo手机不支持vivo推送系统");
                }
            }
        }
    }


    /**
     * @param context 判断是否为release 开发环境
     * @return true：release, false : debug
     */
    public static boolean apkIsReleaseMode(Context context) {
        boolean isReleaseMode = true;
        try {
            // FLAG_DEBUGGABLE is a single bit. If it is set, the masked value is non-zero and the
            // result is false (debug). If it is clear, 0 == 0 and the result is true. If reading
            // the flags throws, the default true is returned.
            isReleaseMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;

        } catch (Exception e) {

        }
        return isReleaseMode;
    }

    //判断当前进程是否为主进程
    public static boolean shouldInit(Context paramContext) {
        //获得当前进程的ID
        ActivityManager am = ((ActivityManager) paramContext.getSystemService("activity"));
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            String mainProcessName = paramContext.getApplicationInfo().processName;
            int myPid = Process.myPid();
            // In a secondary process, the entry with our pid carries that process's own name,
            // which differs from the application's processName, so the loop finds no match.
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == myPid && info.processName.equals(mainProcessName)) {
                    return true;
                }
            }
        }
        // Also reached when no ActivityManager is available or our pid is not listed.
        return false;
    }

    public static void messageProcess(Context paramContext, CustomMsg paramMsg) {
        Global global=Global.getInstance();
        // The database is read through Global's application context, not paramContext; if Global
        // has none, no user is loaded and the login step is skipped.
        Context ctx = global.getMApp();
        User curUser = null;

        if (ctx != null) {
            UserInfoHelper mUserInfoHelper = new UserInfoHelper(ctx);
            curUser = mUserInfoHelper.getLastLoginUser();
            mUserInfoHelper.closeDB();
        }
        // Only a stored user with a non-empty token is logged in again; the navigation below runs
        // either way.
        if (curUser != null && !TextUtils.isEmpty(curUser.getToken())) {
            LoginManager.Companion.autoLogin(curUser);
            // Once mAppInited is true, later messages skip launching MainActivity; the flag is set
            // right after the launch.
            if (!Global.getInstance().getMAppInited()) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // MainActivity is named by explicit package and class, with the launcher action
                // and category.
                ComponentName cn = new ComponentName("com.ixlalor.oa", "com.ixlalor.oa.widgets.activities.MainActivity");
                intent.setComponent(cn);
                // paramContext may be a receiver's or a service's context, not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paramContext.startActivity(intent);

                Global.getInstance().setMAppInited(true);
            }

        }

        //根据消息类型跳转到对应页面
        ThreadUtils.runOnUIThread(() -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // getJump must not be null, because switching on a null String throws. An unmatched
            // value opens no page.
            switch (paramMsg.getJump()) {
                case "train_list":
                    intent.setClass(paramContext, TrainDetailsActivity.class);
                    // For the training, announcement and meeting pages, the message id goes in the
                    // data extra.
                    intent.putExtra("data",paramMsg.getId());
                    break;
                case "annouce_list":
                    intent.setClass(paramContext, AnnounceDetailsActivity.class);
                    intent.putExtra("data",paramMsg.getId());
                    break;
                case "meet_list":
                    intent.setClass(paramContext, MeetingDetailsActivity.class);
                    intent.putExtra("data",paramMsg.getId());
                    break;
                case "flow_list":

                    String key = paramMsg.getProDefKey();
                    // For these process keys no page opens. The return leaves only this Runnable,
                    // so startActivity is skipped but the login above has already happened. For
                    // example, a flow_list message with key materialIn opens nothing.
                    if (key.equals("financeCashOut") || key.equals("financePrettyCashReturn") || key.equals("evectionProcess") || key.equals("externalofficial") || key.equals("internalofficial" )|| key.equals("projectContractExpApply" )|| key.equals("materialOut")  || key.equals("project_pref_bond_send_bank" ) || key.equals("depositSendBack") || key.equals("materialIn") ) {
                        return;
                    }

                    intent.setClass(paramContext, FlowApproveDetailsActivity.class);
                    // This page gets the process key under data and the message id under
                    // procInsId, unlike the other detail pages.
                    intent.putExtra("data",paramMsg.getProDefKey());
                    intent.putExtra("procInsId",paramMsg.getId());

                    break;
                case "assessment_score":
                    intent.setClass(paramContext, PerformanceScoreActivity.class);
                    // page_type and state come from the message's own fields here; the appeal,
                    // reject and agree case reads page_type from getData() instead.
                    intent.putExtra("page_type",paramMsg.getType());
                    intent.putExtra("state",paramMsg.getState());
                    break;
                case "assessment_appeal":
                case "assessment_reject":
                case "assessment_agree":
                    // The score page is set first; the permission check below keeps it or switches
                    // to PerformanceConfirmActivity, which also gets the search time as datetime.
                    intent.setClass(paramContext, PerformanceScoreActivity.class);

                    // page_type is added only when getData() is non-null, for whichever page is
                    // finally chosen.
                    if (paramMsg.getData()!=null){
                        intent.putExtra("page_type",paramMsg.getData().getType());
                    }

                    boolean hasPermission=AppPermissionManager.Companion.getInstance().hasPublishAnnoucePermission("achieve:achieveAssessmentScoreConfirm:handle");
                    if (hasPermission){
                        intent.setClass(paramContext, PerformanceScoreActivity.class);
                    }else{
                        intent.setClass(paramContext, PerformanceConfirmActivity.class);
                        intent.putExtra("datetime",paramMsg.getSearchTime());
                    }


                    break;



                // Any other jump value ends the Runnable without starting an activity.
                default:
                    return;
            }
            paramContext.startActivity(intent);

        });
    }

    /**
     * Undoes initMsgPush for the first matching brand, in the same order; each branch returns, so
     * only one service is handled. There is no main-process check here.
     */
    public static void loginOut(Context paramContext) {
        //关闭小米推送
        if (DeviceUtil.isXiaomi()) {
            // Xiaomi unregistration sends nothing to the server and leaves CURRENT_OS_TYPE as it
            // is.
            MiPushClient.unregisterPush(paramContext);
            return;
        }

        //关闭华为推送
        if (DeviceUtil.isHuawei()) {
            try {
                String appId = AGConnectServicesConfig.fromContext(paramContext).getString("client/app_id");
                // deleteToken runs first; if it throws ApiException, the server call below is
                // skipped.
                HmsInstanceId.getInstance(paramContext).deleteToken(appId, "HCM");


                UserInfo userInfo = LoginManager.Companion.getUserInfo();
                if (userInfo != null) {
                    User user = userInfo.getUser();
                    if (user != null) {
                        // Sends the token that initMsgPush stored on the user, with 0 as the last
                        // argument.
                        new MsgPushRegisterPresenter(null).registerMsgPush("4", user.getLoginName(), user.getPushMsgRegId(), 0);
                    }
                }
                LogUtil.d("【华为】", "华为推送解注册成功");
            } catch (ApiException e) {
                LogUtil.d("【华为】", "华为推送解注册失败");
            }

            return;
        }


        //解除OPPO注册
        if (DeviceUtil.isOppo()) {
            try {
                // The SDK is initialised here too before checking support and unregistering.
                HeytapPushManager.init(paramContext, true);
                if (HeytapPushManager.isSupportPush()) {
                    CURRENT_OS_TYPE = OPPO_OS;
                    // Unregistration is requested first, then the server is told with the stored
                    // registerId and 0.
                    HeytapPushManager.unRegister();

                    UserInfo userInfo = LoginManager.Companion.getUserInfo();
                    if (userInfo != null) {
                        User user = userInfo.getUser();
                        if (user != null) {
                            new MsgPushRegisterPresenter(null).registerMsgPush("2", user.getLoginName(), user.getPushMsgRegId(), 0);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.d("【oppo】", "解注册" + e.getLocalizedMessage());
            }
            return;
        }


        //解除VIVO注册
        if (DeviceUtil.isVivo()) {
            try {
                PushClient.getInstance(paramContext).initialize();
                if (PushClient.getInstance(paramContext).isSupport()) {
                    CURRENT_OS_TYPE = VIVO_OS;
                    // Asynchronous; the callback checks the result code, where 0 means success.
                    PushClient.getInstance(paramContext).turnOffPush(code -> {
                        if (code == 0) {
                            UserInfo userInfo = LoginManager.Companion.getUserInfo();
                            if (userInfo != null) {
                                User user = userInfo.getUser();
                                if (user != null) {
                                    PushClient.getInstance(paramContext).bindAlias(user.getLoginName(), aliasCode -> {
                                        if (aliasCode == 0) {
                                            LogUtil.d("【vivo】", "设置别名成功");
                                        } else {
                                            LogUtil.d("【vivo】", "设置别名成功失败");
                                        }

                                    });
                                }
                            }


                            LogUtil.d("【vivo】", "解注册成功");
                        } else {
                            LogUtil.d("【vivo】", "解注册失败");
                        }
                    });

                    // Started without waiting for the turnOffPush result.
                    VUpsManager.getInstance().turnOffPush(paramContext, new UPSTurnCallback() {
                        @Override
                        public void onResult(CodeResult codeResult) {
                            //返回码，0表示成功
                            if (codeResult.getReturnCode() == 0) {
                                LogUtil.d("【vivo】", "解注册统一推送联盟成功");
                            } else {
                                LogUtil.d("【vivo】", "解注册统一推送联盟失败");
                            }

                        }
                    });


                }
            } catch (Exception e) {
                // Any exception from the vivo SDK while unregistering is caught and logged here.
                LogUtil.d("【vivo】", "该vivo手机不支持vivo推送系统");
            }
        }
    }

}
