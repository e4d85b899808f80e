// Stand-in for the app's back end (not available here): SMS codes, login, partner, init, password.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Accounts: sending SMS codes, login by code or password, the partner's API, init, reset. */
public class AuthApi {

    private final State state;

    public AuthApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("POST", "/app-api/sms-code", this::sendCode)
                .api("POST", "/app-api/user/login", this::login)
                .api("GET", "/app-api/partner", this::partner)
                .api("GET", "/api/user/init", this::init)
                .api("POST", "/api/user/sms-code", this::sendCode)
                .api("PUT", "/api/user/reset-password", this::resetPassword);
    }

    /** {mobile, ts, type} -> GetCodeModel{success}; the code goes to the log (the phone). */
    Object sendCode(Request request) {
        String mobile = mobile(request);
        String type = request.required("type");
        account(mobile);
        String code = state.issueSmsCode(mobile);
        System.out.println("[server] 短信验证码 -> " + mobile + " (type " + type + "): " + code
                + "，5分钟内有效");
        JsonObject model = new JsonObject();
        model.addProperty("success", true);
        return model;
    }

    /** {method:"1", mobile, sms_code} or {method:"2", mobile, password} -> UserModel. */
    Object login(Request request) {
        String method = request.required("method");
        String mobile = mobile(request);
        JsonObject account;
        if ("1".equals(method)) {
            String code = request.required("sms_code");
            account = account(mobile);
            state.useSmsCode(mobile, code);
        } else if ("2".equals(method)) {
            String password = request.required("password");
            account = state.accountByMobile(mobile);
            if (account == null || !password.equals(account.get("password").getAsString())) {
                throw new ApiException(ApiException.BAD_LOGIN, "账号或密码错误");
            }
        } else {
            throw new ApiException(ApiException.BAD_PARAMS, "不支持的登录方式");
        }
        JsonObject user = new JsonObject();
        user.add("id", account.get("id"));
        user.add("username", account.get("username"));
        user.addProperty("access_token", state.issueToken(account));
        user.addProperty("app_api_url", request.baseUrl());
        return user;
    }

    /** {mobile} -> CommonRespModel<PartnerApiModel>: the account's partner and its API URL. */
    Object partner(Request request) {
        JsonObject account = account(mobile(request));
        String partnerId = account.has("partner") ? account.get("partner").getAsString() : null;
        JsonArray list = new JsonArray();
        for (JsonElement element : state.list("partners")) {
            JsonObject partner = element.getAsJsonObject();
            if (partnerId == null || partnerId.equals(partner.get("id").getAsString())) {
                JsonObject model = partner.deepCopy();
                model.addProperty("app_api_url", request.baseUrl());
                list.add(model);
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("list", list);
        return resp;
    }

    /**
     * Authorization token -> CommonConfigModel{tabs, access_token, permissions}: the app config,
     * with the account's own overrides, and a new token the app uses from then on.
     */
    Object init(Request request) {
        JsonObject account = request.user();
        JsonObject config = state.object("config");
        JsonObject model = new JsonObject();
        model.add("tabs", merged(config, account, "tabs"));
        model.addProperty("access_token", state.issueToken(account));
        model.add("permissions", merged(config, account, "permissions"));
        return model;
    }

    /** {mobile, password, repassword, sms_code} -> {success}; stores the new password. */
    Object resetPassword(Request request) {
        String mobile = mobile(request);
        String password = request.required("password");
        String repassword = request.required("repassword");
        String code = request.required("sms_code");
        JsonObject account = account(mobile);
        if (!password.equals(repassword)) {
            throw new ApiException(ApiException.BAD_PARAMS, "两次输入的密码不一致");
        }
        if (password.length() < 8) {
            throw new ApiException(ApiException.BAD_PARAMS, "密码长度不能少于8位");
        }
        state.useSmsCode(mobile, code);
        account.addProperty("password", password);
        System.out.println("[server] 密码已重置 -> " + mobile);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }

    private static String mobile(Request request) {
        String mobile = request.required("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(ApiException.BAD_PARAMS, "手机号格式错误");
        }
        return mobile;
    }

    private JsonObject account(String mobile) {
        JsonObject account = state.accountByMobile(mobile);
        if (account == null) {
            throw new ApiException(ApiException.NO_ACCOUNT, "该手机号未注册");
        }
        return account;
    }

    /** config[name] with the account's own config[name] fields laid over it. */
    private static JsonObject merged(JsonObject config, JsonObject account, String name) {
        JsonObject result = config.has(name) ? config.getAsJsonObject(name).deepCopy() : new JsonObject();
        if (account.has(name)) {
            for (java.util.Map.Entry<String, JsonElement> entry : account.getAsJsonObject(name).entrySet()) {
                result.add(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
