package com.welsara.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * User centre: login with account and password, and with a message code; registration of a company;
 * forgotten and changed passwords.
 */
final class UserCentreRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private UserCentreRoutes() {
    }

    static void register(StandInServer server) {
        server.route("usercenter/AuthApi/WebLogin/Passport", call -> {
            String account = call.required("account", "请输入账号");
            String password = call.required("password", "请输入密码");
            JsonObject user = account(server.store(), account);
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new Refusal("账号或密码错误");
            }
            return login(server, call, user);
        });
        server.route("usercenter/AuthApi/WebLogin/SendVerification", call -> {
            String mobile = call.required("mobile", "请输入手机号");
            if (server.store().findUser("mobile", mobile) == null) throw new Refusal("该手机号未注册");
            sendCode(server, mobile);
            return "验证码已发送";
        });
        server.route("usercenter/AuthApi/WebLogin/Verification", call -> {
            String mobile = call.required("mobile", "请输入手机号");
            String code = call.required("verificationCode", "请输入验证码");
            JsonObject user = server.store().findUser("mobile", mobile);
            if (user == null || !code.equals(server.sentCode(mobile))) throw new Refusal("验证码错误");
            server.takeSentCode(mobile);
            return login(server, call, user);
        });
        // registration: a code to a number not yet registered, then a new company with the number as its manager
        server.route("usercenter/AuthApi/WebLogin/JhtRegisterVerification", call -> {
            String mobile = call.required("mobile", "请输入手机号");
            if (server.store().findUser("mobile", mobile) != null) throw new Refusal("该手机号已注册，请直接登录");
            sendCode(server, mobile);
            return "验证码已发送";
        });
        server.route("usercenter/AuthApi/WebLogin/JhtRegister", call -> {
            String mobile = call.required("login_id", "请输入手机号");
            String password = call.required("password", "请输入密码");
            String company = call.required("company_name", "请输入公司名称");
            String nick = call.required("user_nick", "请输入姓名");
            takeCode(server, mobile, call.required("verify_code", "请输入验证码"));
            if (server.store().findUser("mobile", mobile) != null) throw new Refusal("该手机号已注册，请直接登录");
            int count = server.store().table("factories").size() + server.store().table("users").size();
            JsonObject factory = new JsonObject();
            factory.addProperty("coId", String.valueOf(30000 + count));
            factory.addProperty("coName", company);
            factory.addProperty("coType", "factory");
            factory.addProperty("apps", server.store().factory().get("apps").getAsString());
            factory.addProperty("menuSet", "cooperative");
            JsonObject user = new JsonObject();
            user.addProperty("uId", String.valueOf(70000 + count));
            user.addProperty("loginId", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("name", nick);
            user.addProperty("deptId", "");
            user.addProperty("roles", "11");
            user.addProperty("safeLevel", "1");
            user.addProperty("enabled", true);
            user.addProperty("coId", factory.get("coId").getAsString());
            JsonArray users = new JsonArray();
            users.add(user);
            factory.add("users", users);
            server.store().table("factories").add(factory);
            return "注册成功";
        });
        // forgotten password: the account and the last four digits of its number, then the code sent to it
        server.route("usercenter/AuthApi/WebLogin/ForgotPwdSendVerification", call -> {
            JsonObject user = forgotten(server, call);
            sendCode(server, user.get("mobile").getAsString());
            return "验证码已发送";
        });
        server.route("usercenter/AuthApi/WebLogin/ForgotPwdResetPwd", call -> {
            JsonObject user = forgotten(server, call);
            String password = newPassword(call);
            takeCode(server, user.get("mobile").getAsString(), call.required("verifyCode", "请输入验证码"));
            user.addProperty("password", password);
            return "密码修改成功";
        });
        // change of password by the logged-in user: a code to the user's number
        server.route("usercenterapi/Passport/PwdResetSendVerification", call -> {
            JsonObject user = call.user();
            sendCode(server, user.get("mobile").getAsString());
            return "验证码已发送";
        });
        server.route("usercenterapi/Passport/PasswordResetByMobile", call -> {
            JsonObject user = call.user();
            String password = newPassword(call);
            takeCode(server, user.get("mobile").getAsString(), call.required("verifyCode", "请输入验证码"));
            user.addProperty("password", password);
            return "密码修改成功";
        });
    }

    /** The user of the forgotten-password form: its account, and the last four digits of its number. */
    private static JsonObject forgotten(StandInServer server, Call call) throws Refusal {
        String account = call.required("loginId", "请输入账号");
        JsonObject user = account(server.store(), account);
        if (user == null) throw new Refusal("账号不存在");
        if (!user.get("mobile").getAsString().endsWith(call.required("mobile", "请输入手机号后四位"))) throw new Refusal("手机号与账号不匹配");
        return user;
    }

    /** The user of an account: its login id, else its mobile number; null when none. */
    private static JsonObject account(Store store, String account) {
        JsonObject user = store.findUser("loginId", account);
        return user != null ? user : store.findUser("mobile", account);
    }

    /** "Sends" a new six-digit message code to [mobile]: the server keeps it for the check. */
    private static void sendCode(StandInServer server, String mobile) {
        server.putSentCode(mobile, String.format("%06d", RANDOM.nextInt(1_000_000)));
    }

    /** Uses up the code sent to [mobile]; refused when it is not that code. */
    private static void takeCode(StandInServer server, String mobile, String code) throws Refusal {
        if (!code.equals(server.sentCode(mobile))) throw new Refusal("验证码错误");
        server.takeSentCode(mobile);
    }

    /** The new password, refused when the repeated one differs. */
    private static String newPassword(Call call) throws Refusal {
        String password = call.required("newPassword", "请输入新密码");
        if (!password.equals(call.string("repeatPassword"))) throw new Refusal("两次输入的密码不一致");
        return password;
    }

    /** Opens a session: the session travels as the envelope's cookies, the data is the login model. */
    private static JsonObject login(StandInServer server, Call call, JsonObject user) throws Refusal {
        if (!Store.enabled(user)) throw new Refusal("账号已停用");
        JsonObject factory = server.store().factoryOf(user);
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
