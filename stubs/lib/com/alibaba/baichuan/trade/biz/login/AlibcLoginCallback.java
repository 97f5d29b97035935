// Plain stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, vendor SDK, not served): outcome of AlibcLogin.showLogin.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String nickname);

    void onFailure(int code, String msg);
}
