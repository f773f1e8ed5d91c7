// Stand-in for the app's backend: accounts. Register with an SMS code (printed to the log instead of sent),
// log in, change the password. Passwords arrive MD5-hashed, as the app sends them.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.security.SecureRandom;
import java.util.Map;

public final class AccountPart implements Part {
    private static final String MD5_OF_EMPTY = "d41d8cd98f00b204e9800998ecf8427e";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Routes routes, Store store) {
        store.load("account");
        Table users = store.table("users");
        Table codes = store.table("codes");

        routes.on("/app/newdata/user/reg/PhoneCode.ashx", req -> {
            String phone = req.param("phone", "");
            if (!phone.matches("1[3456789]\\d{9}")) return codeAnswer("0", "手机格式不正确");
            if (users.find("phone", phone) != null) return codeAnswer("0", "该手机号已注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.remove("phone", phone);
            codes.insert(map("phone", phone, "code", code));
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return codeAnswer("1", "验证码已发送");
        });

        routes.on("/app/newdata/user/reg/phoReg.ashx", req -> {
            String phone = req.param("phone", ""), code = req.param("code", ""), pwd = req.param("pwd", "");
            if (phone.isEmpty() || code.isEmpty() || pwd.isEmpty() || pwd.equalsIgnoreCase(MD5_OF_EMPTY)) {
                return answer("error", "请填写手机号、验证码和密码");
            }
            Map<String, Object> sent = codes.find("phone", phone);
            if (sent == null || !code.equals(sent.get("code"))) return answer("error", "验证码错误");
            if (users.find("phone", phone) != null) return answer("error", "该手机号已注册");
            codes.remove("phone", phone);
            users.insert(map("phone", phone, "name", phone, "pwd", pwd));
            return answer("success", "账号：" + phone);
        });

        routes.on("/app/newdata/user/login/login.ashx", req -> {
            String account = req.param("phone", "");
            Map<String, Object> user = users.find("phone", account);
            if (user == null) user = users.find("name", account);
            if (user == null || !req.param("pwd", "").equalsIgnoreCase(String.valueOf(user.get("pwd")))) {
                return answer("error", "账号或密码错误");
            }
            return map("state", "success", "data", map("userId", String.valueOf(user.get("id")),
                    "userName", user.get("name"), "userPhone", user.get("phone")));
        });

        routes.on("/WxApp/wxSmallProgram/ChangePassword.ashx", req -> {
            Map<String, Object> user = users.find("phone", req.param("phone", ""));
            String newpwd = req.param("newpwd", "");
            if (user == null || !req.param("oldpwd", "").equalsIgnoreCase(String.valueOf(user.get("pwd")))) {
                return answer("201", "原密码错误");
            }
            if (newpwd.isEmpty() || newpwd.equalsIgnoreCase(MD5_OF_EMPTY)) return answer("201", "新密码不能为空");
            user.put("pwd", newpwd);
            return answer("success", "修改成功");
        });
    }

    /** The SMS code the stand-in made for this phone number and has not used yet, or null: what the user gets by SMS. */
    public static String codeFor(Backend backend, String phone) {
        Map<String, Object> sent = backend.store().table("codes").find("phone", phone);
        return sent == null ? null : String.valueOf(sent.get("code"));
    }

    private static Map<String, Object> codeAnswer(String state, String msg) {
        return map("state", state, "msg", msg);
    }

    private static Map<String, Object> answer(String state, String data) {
        return map("state", state, "data", data);
    }

}
