package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backend replacement's sign-in rules, over plain HTTP. */
public class BackendServerTest
{
    private static final String AUTH = "generics/v1/authentication/users/";
    private static String base;

    @BeforeClass
    public static void startServer() {
        base = TestBackend.start();
    }

    private static HttpResponse<String> call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path)).method(method,
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return HttpClient.newHttpClient().send(b.header("Content-Type", "application/json").build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private static String confirmKey(String kind, String confirmPath, String mobile) throws Exception {
        call("POST", AUTH + kind + "?mobileNumber=" + mobile, null, null);
        String body = "{\"mobileNumber\":\"" + mobile + "\",\"confirmCode\":\"" + TestBackend.lastCode(mobile) + "\"}";
        return json(call("POST", AUTH + confirmPath, body, null)).get("result").getAsString();
    }

    private static String register(String mobile, String password) throws Exception {
        String key = confirmKey("register-codes/send", "registration-codes/confirm", mobile);
        String body = "{\"mobileNumber\":\"" + mobile + "\",\"confirmKey\":\"" + key + "\",\"password\":\"" + password + "\"}";
        String token = json(call("POST", AUTH + "registration", body, null)).get("result").getAsString();
        return JsonParser.parseString(token).getAsJsonObject().get("access_token").getAsString();
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        register("09121110001", "Secret#123");
        HttpResponse<String> wrong = call("POST", AUTH + "login", "{\"mobileNumber\":\"09121110001\",\"password\":\"Secret#124\"}", null);
        assertEquals(400, wrong.statusCode());
        assertFalse(json(wrong).get("message").getAsString().isEmpty());
        HttpResponse<String> right = call("POST", AUTH + "login", "{\"mobileNumber\":\"09121110001\",\"password\":\"Secret#123\"}", null);
        assertEquals(200, right.statusCode());
        assertTrue(json(right).get("result").toString().contains("access_token"));
    }

    @Test
    public void confirmNeedsTheCodeSent() throws Exception {
        call("POST", AUTH + "register-codes/send?mobileNumber=09121110002", null, null);
        String code = TestBackend.lastCode("09121110002");
        String wrongCode = code.equals("0000") ? "1111" : "0000";
        assertEquals(400, call("POST", AUTH + "registration-codes/confirm", "{\"mobileNumber\":\"09121110002\",\"confirmCode\":\"" + wrongCode + "\"}", null).statusCode());
        HttpResponse<String> right = call("POST", AUTH + "registration-codes/confirm", "{\"mobileNumber\":\"09121110002\",\"confirmCode\":\"" + code + "\"}", null);
        assertEquals(200, right.statusCode());
        assertFalse(json(right).get("result").getAsString().isEmpty());
    }

    @Test
    public void authorisedCallsNeedTheToken() throws Exception {
        String token = register("09121110003", "Secret#123");
        assertEquals(401, call("GET", "generics/v1/user/information", null, null).statusCode());
        assertEquals(401, call("GET", "generics/v1/user/information", null, "not-a-token").statusCode());
        HttpResponse<String> ok = call("GET", "generics/v1/user/information", null, token);
        assertEquals(200, ok.statusCode());
        assertEquals("09121110003", json(ok).getAsJsonObject("result").get("mobileNumber").getAsString());
    }
}
