// Plain stand-in for the Alibaba Baichuan login SDK (com.alibaba.baichuan, vendor sign-in service,
// not served).
// Choice: on a device without the Taobao app the real SDK falls back to its own web sign-in page,
// and the user signs in there; that page is the part not rebuilt. The account step the app relies on
// still happens on the web: after showLogin succeeds the app opens the Taobao OAuth page
// (QuDaoWebActivity), which asks for the Taobao sign-in itself and yields the authorization code the
// server exchanges for a relation id. So showLogin reports onSuccess at once, with loginResult 0, an
// empty openId and nickname (no account data is known here), and the session carries no SDK token
// (topAccessToken null; the app only puts it in a local JSON object that it neither sends nor logs).
// Nothing is reported to the server from here.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Hands the sign-in over to the web flow that follows; see the note at the top. */
    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onSuccess(0, "", "");
        }
    }

    public Session getSession() {
        return session;
    }

    /** The SDK session; no SDK token is ever issued by the stand-in. */
    public static class Session {
        public String topAccessToken;
    }
}
