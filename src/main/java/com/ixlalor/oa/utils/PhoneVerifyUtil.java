/*
 * Checks a phone number against a regex chosen by its dialing code; a code with no entry,
 * including null, lets any number pass.
 */
package com.ixlalor.oa.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PhoneVerifyUtil {
    private static Map<String,String> verifyMap=new HashMap<>();
    static {
        verifyMap.put("+86", "^[1][3-8]\\d{9}$");//+86手机号
        verifyMap.put("+852", "^([6|9])\\d{7}$");//+852
    }

    /**
     * 校验手机号
     * @param code  国家编号
     * @param phone 手机号
     * @return true：校验成功  false：校验失败
     */
    public static boolean verifyPhone(String code,String phone){
        if(null!=verifyMap.get(code)){
            // The whole string must match, e.g. under +86, "13812345678" passes because it has 11
            // digits and starts with 13–18.
            return Pattern.matches(verifyMap.get(code), phone);
        }
        return true;
    }

}
