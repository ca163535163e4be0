package com.welsara.standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * User centre: login with account and password, and with a message code (J2, J3).
 */
final class UserCentreRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private UserCentreRoutes() {
    }

    static void register(StandInServer server) {
        server.route("usercenter/AuthApi/WebLogin/Passport", call -> {
            String account = call.required("account", "请输入账号");
            String password = call.required("password", "请输入密码");
            JsonObject user = server.store().find("users", "loginId", account);
            if (user == null) user = server.store().find("users", "mobile", account);
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new Refusal("账号或密码错误");
            }
            return login(server, call, user);
        });
        server.route("usercenter/AuthApi/WebLogin/SendVerification", call -> {
            String mobile = call.required("mobile", "请输入手机号");
            if (server.store().find("users", "mobile", mobile) == null) throw new Refusal("该手机号未注册");
            server.putSentCode(mobile, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return "验证码已发送";
        });
        server.route("usercenter/AuthApi/WebLogin/Verification", call -> {
            String mobile = call.required("mobile", "请输入手机号");
            String code = call.required("verificationCode", "请输入验证码");
            JsonObject user = server.store().find("users", "mobile", mobile);
            if (user == null || !code.equals(server.sentCode(mobile))) throw new Refusal("验证码错误");
            server.takeSentCode(mobile);
            return login(server, call, user);
        });
    }

    /** Opens a session: the session travels as the envelope's cookies, the data is the login model. */
    private static JsonObject login(StandInServer server, Call call, JsonObject user) throws Refusal {
        if (user.has("enabled") && !user.get("enabled").getAsBoolean()) throw new Refusal("账号已停用");
        JsonObject factory = server.store().factory();
        call.addCookie("u_sso_token", server.openSession(user));
        call.addCookie("u_id", user.get("uId").getAsString());
        call.addCookie("u_lid", user.get("loginId").getAsString());
        call.addCookie("u_name", user.get("name").getAsString());
        call.addCookie("u_co_id", factory.get("coId").getAsString());
        call.addCookie("u_co_name", factory.get("coName").getAsString());
        call.addCookie("u_r", user.get("roles").getAsString());
        call.addCookie("u_apps", factory.get("apps").getAsString());
        call.addCookie("co_type", factory.get("coType").getAsString());
        JsonObject model = new JsonObject();
        model.addProperty("hasRisk", false);
        model.addProperty("mobile", user.get("mobile").getAsString());
        model.addProperty("safeLevel", user.get("safeLevel").getAsString());
        model.addProperty("msg", "登录成功");
        return model;
    }
}
